/*
 * Declares a Koin module binding DbStorage to the single DbModelStorage object.
 */
package bike.donkey.model.dependencies

import bike.donkey.ralvolin.model.db.DbStorage
import bike.donkey.model.db.DbModelStorage
import org.koin.dsl.module

val models = module {
    single<DbStorage> { DbModelStorage }
}
