// Stand-in for Realm Java (io.realm:realm-android-library, native-only): keeps objects in memory per
// configuration name and queries them by field through reflection. Only the members the app calls.
package io.realm

import android.content.Context
import java.lang.reflect.Field
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import java.lang.reflect.Modifier

interface RealmModel

abstract class RealmObject : RealmModel {
    @Transient
    internal var managed = false
    val isManaged: Boolean get() = managed
}

open class RealmList<E> : ArrayList<E> {
    constructor() : super()
    constructor(vararg items: E) : super(items.asList())
}

enum class Sort { ASCENDING, DESCENDING }

enum class ImportFlag { CHECK_SAME_VALUES_BEFORE_SET }

fun interface RealmMigration {
    fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long)
}

class RealmConfiguration private constructor(
    val realmFileName: String,
    val schemaVersion: Long,
    val migration: RealmMigration?,
) {
    /** The classes whose objects this realm has stored so far. */
    val realmObjectClasses: Set<Class<out RealmModel>> get() = Realm.store(this).keys.toSet()

    class Builder {
        private var name = "default.realm"
        private var version = 0L
        private var migration: RealmMigration? = null

        fun name(name: String) = apply { this.name = name }
        // The modules are ignored here, so any class may be stored, while Realm limits a realm to
        // its modules' classes.
        fun modules(baseModule: Any, vararg additionalModules: Any) = this
        fun schemaVersion(schemaVersion: Long) = apply { version = schemaVersion }
        fun allowWritesOnUiThread(allow: Boolean) = this
        fun migration(migration: RealmMigration) = apply { this.migration = migration }
        fun build() = RealmConfiguration(name, version, migration)
    }
}

class Realm private constructor(val configuration: RealmConfiguration) {
    private val objects = store(configuration)
    // The classes written in the running transaction: their results' flows emit once it is done, as Realm's do.
    private var written: MutableSet<Class<*>>? = null

    var isClosed = false
        private set

    fun interface Transaction {
        fun execute(realm: Realm)
    }

    /**
     * Only sets the flag, so later calls still work, where Realm releases the instance and throws
     * on use after close.
     */
    fun close() {
        isClosed = true
    }

    /** Runs the block; when it throws, the stored objects go back to what they were before. */
    fun executeTransaction(transaction: Transaction) {
        val before = synchronized(objects) { objects.mapValues { it.value.toMutableList() } }
        val outer = written
        if (outer == null) written = mutableSetOf()
        try {
            transaction.execute(this)
        } catch (e: Throwable) {
            synchronized(objects) {
                objects.clear()
                objects.putAll(before)
            }
            throw e
        } finally {
            if (outer == null) written?.let { classes -> written = null; classes.forEach(::changed) }
        }
    }

    fun <T : RealmModel> where(clazz: Class<T>): RealmQuery<T> =
        RealmQuery(changes(configuration, clazz)) { synchronized(objects) { objects[clazz].orEmpty().map { clazz.cast(it) } } }

    /**
     * Needs no transaction here, where Realm throws IllegalStateException outside one.
     */
    fun delete(clazz: Class<out RealmModel>) {
        synchronized(objects) { objects.remove(clazz) }
        changed(clazz)
    }

    private fun changed(clazz: Class<*>) {
        written?.add(clazz) ?: changes(configuration, clazz).update { it + 1 }
    }

    fun <E : RealmModel> copyToRealmOrUpdate(obj: E, vararg flags: ImportFlag): E {
        // As in Realm, the objects it links to are stored in their own tables too (a rental's vehicle, its lock).
        fields(obj.javaClass).flatMap { (it.get(obj) as? RealmList<*>) ?: listOf(it.get(obj)) }.filterIsInstance<RealmObject>().forEach { copyToRealmOrUpdate(it) }
        val managed = copy(obj, true)
        val list = synchronized(objects) { objects.getOrPut(obj.javaClass) { mutableListOf() } }
        val key = primaryKey(obj.javaClass)
        synchronized(objects) {
            val index = if (key == null) -1 else list.indexOfFirst { key.get(it) == key.get(obj) }
            if (index >= 0) list[index] = managed else list += managed
        }
        changed(obj.javaClass)
        return managed
    }

    fun <E : RealmModel> copyToRealmOrUpdate(objects: Iterable<E>, vararg flags: ImportFlag): List<E> =
        objects.map { copyToRealmOrUpdate(it) }

    fun insertOrUpdate(obj: RealmModel) {
        copyToRealmOrUpdate(obj)
    }

    fun insertOrUpdate(objects: Collection<RealmModel>) {
        objects.forEach { copyToRealmOrUpdate(it) }
    }

    /**
     * Copies unmanaged objects too, which Realm rejects with IllegalArgumentException.
     */
    fun <E : RealmModel> copyFromRealm(obj: E): E = copy(obj, false)

    fun <E : RealmModel> copyFromRealm(objects: Iterable<E>): List<E> = objects.map { copy(it, false) }

    companion object {
        private val stores = mutableMapOf<String, MutableMap<Class<out RealmModel>, MutableList<RealmModel>>>()
        private var defaultConfiguration: RealmConfiguration? = null
        private val changes = mutableMapOf<Pair<String, Class<*>>, MutableStateFlow<Int>>()

        internal fun store(configuration: RealmConfiguration) =
            synchronized(stores) { stores.getOrPut(configuration.realmFileName) { mutableMapOf() } }

        /** Counts the writes to a class's objects in a realm; its results' flows emit on each. */
        private fun changes(configuration: RealmConfiguration, clazz: Class<*>) =
            synchronized(changes) { changes.getOrPut(configuration.realmFileName to clazz) { MutableStateFlow(0) } }

        @JvmStatic
        fun init(context: Context) = Unit

        @JvmStatic
        fun setDefaultConfiguration(configuration: RealmConfiguration) {
            defaultConfiguration = configuration
        }

        @JvmStatic
        fun getDefaultInstance(): Realm =
            Realm(defaultConfiguration ?: throw IllegalStateException("Call Realm.init() first"))

        @JvmStatic
        fun deleteRealm(configuration: RealmConfiguration): Boolean =
            synchronized(stores) { stores.remove(configuration.realmFileName) != null }

        internal fun fields(clazz: Class<*>): List<Field> =
            generateSequence<Class<*>>(clazz) { it.superclass }
                .takeWhile { it != RealmObject::class.java && it != Any::class.java }
                .flatMap { it.declaredFields.asSequence() }
                .filter { !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) }
                .onEach { it.isAccessible = true }
                .toList()

        private fun primaryKey(clazz: Class<*>) =
            fields(clazz).firstOrNull { it.isAnnotationPresent(io.realm.annotations.PrimaryKey::class.java) }

        /** A deep copy: nested objects and lists are copied too, marked managed or not. */
        @Suppress("UNCHECKED_CAST")
        private fun <E> copy(obj: E, managed: Boolean): E = when (obj) {
            is RealmList<*> -> RealmList<Any?>().also { list -> obj.forEach { list += copy(it, managed) } } as E
            is RealmObject -> {
                val clazz = obj.javaClass
                val copy = clazz.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
                fields(clazz).forEach { it.set(copy, copy(it.get(obj), managed)) }
                copy.managed = managed
                copy as E
            }
            else -> obj
        }
    }
}

/** A query runs when its results are asked for, and again for its flow after each change. */
class RealmQuery<E> internal constructor(private val changes: StateFlow<Int>?, private val items: () -> List<E>) {
    internal constructor(items: List<E>) : this(null, { items })

    /**
     * An unknown field name reads as null here and so matches only a null value, where Realm
     * throws IllegalArgumentException.
     */
    fun equalTo(fieldName: String, value: Any?) = RealmQuery(changes) { items().filter { same(valueOf(it, fieldName), value) } }
    fun notEqualTo(fieldName: String, value: Any?) = RealmQuery(changes) { items().filter { !same(valueOf(it, fieldName), value) } }
    fun isNotNull(fieldName: String) = RealmQuery(changes) { items().filter { valueOf(it, fieldName) != null } }
    fun findFirst(): E? = items().firstOrNull()
    /**
     * The results are a snapshot of the matches at this call, while Realm's results update
     * themselves live on looper threads.
     */
    fun findAll(): RealmResults<E> = RealmResults(items(), changes, items)

    private fun same(a: Any?, b: Any?) =
        a == b || (a is Number && b is Number && a.toDouble() == b.toDouble())

    internal companion object {
        fun valueOf(item: Any?, fieldName: String): Any? = when (item) {
            is DynamicRealmObject -> item.values[fieldName]
            null -> null
            else -> fieldName.split('.').fold<String, Any?>(item) { value, name ->
                value?.let { v -> Realm.fields(v.javaClass).firstOrNull { it.name == name }?.get(v) }
            }
        }
    }
}

class RealmResults<E> internal constructor(
    private val items: List<E>,
    private val changes: StateFlow<Int>? = null,
    private val query: () -> List<E> = { items },
) : AbstractList<E>() {
    override val size get() = items.size
    override fun get(index: Int) = items[index]

    /** Emits the query's results, and again after each change of their class's objects, as Realm's flows do. */
    fun asFlow(): Flow<RealmResults<E>> = changes?.map { RealmResults(query(), changes, query) } ?: flowOf(this)

    fun sort(fieldName: String, sortOrder: Sort = Sort.ASCENDING) = sort(arrayOf(fieldName), arrayOf(sortOrder))

    fun sort(fieldName1: String, sortOrder1: Sort, fieldName2: String, sortOrder2: Sort) =
        sort(arrayOf(fieldName1, fieldName2), arrayOf(sortOrder1, sortOrder2))

    @Suppress("UNCHECKED_CAST")
    fun sort(fieldNames: Array<String>, sortOrders: Array<Sort>): RealmResults<E> {
        val comparator = fieldNames.indices.map { i ->
            val byField = compareBy<E> { RealmQuery.valueOf(it, fieldNames[i]) as Comparable<Any>? }
            if (sortOrders[i] == Sort.ASCENDING) byField else byField.reversed()
        }.reduce { a, b -> a.then(b) }
        return RealmResults(items.sortedWith(comparator), changes) { query().sortedWith(comparator) }
    }
}
