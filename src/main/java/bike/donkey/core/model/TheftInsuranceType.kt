/*
 * Maps insurance entry strings to enum constants through a lookup built once. Unknown or null
 * entries give null, which orDefault turns into NORMAL.
 */
package bike.donkey.core.model

enum class TheftInsuranceType (val entry: String) {
    NORMAL("normal"),
    HOURLY("hour");

    companion object {
        private val map = TheftInsuranceType.values().associateBy(TheftInsuranceType::entry)
        fun fromEntry(entry: String?): TheftInsuranceType? = map[entry]
    }
}

fun TheftInsuranceType?.orDefault(): TheftInsuranceType {
    if(this == null) return TheftInsuranceType.NORMAL
    else return this
}
