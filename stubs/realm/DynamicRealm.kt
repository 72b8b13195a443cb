// Stand-in for Realm Java's migration types (DynamicRealm, RealmSchema, RealmObjectSchema, DynamicRealmObject):
// the schema is kept as class and field names; the stand-in's realms start empty, so transforms find no rows.
package io.realm

enum class FieldAttribute { INDEXED, PRIMARY_KEY, REQUIRED }

class DynamicRealmObject(internal val values: MutableMap<String, Any?> = mutableMapOf()) : RealmObject() {
    fun getString(fieldName: String) = values[fieldName] as String?
    fun getInt(fieldName: String) = (values[fieldName] as Number?)?.toInt() ?: 0
    fun getLong(fieldName: String) = (values[fieldName] as Number?)?.toLong() ?: 0L
    fun getDouble(fieldName: String) = (values[fieldName] as Number?)?.toDouble() ?: 0.0
    fun getBoolean(fieldName: String) = values[fieldName] as Boolean? ?: false
    fun getObject(fieldName: String) = values[fieldName] as DynamicRealmObject?
    fun setString(fieldName: String, value: String?) { values[fieldName] = value }
    fun setInt(fieldName: String, value: Int) { values[fieldName] = value }
    fun setLong(fieldName: String, value: Long) { values[fieldName] = value }
    fun setBoolean(fieldName: String, value: Boolean) { values[fieldName] = value }
}

class DynamicRealm internal constructor(val schema: RealmSchema = RealmSchema()) {
    fun where(className: String): RealmQuery<DynamicRealmObject> =
        RealmQuery(schema.get(className)?.rows.orEmpty())

    fun delete(className: String) {
        schema.get(className)?.rows?.clear()
    }
}

class RealmSchema {
    private val classes = mutableMapOf<String, RealmObjectSchema>()

    operator fun get(className: String): RealmObjectSchema? = classes[className]
    fun contains(className: String) = className in classes
    /**
     * Replaces any existing class of that name, where Realm throws IllegalArgumentException when
     * the class already exists.
     */
    fun create(className: String) = RealmObjectSchema(className).also { classes[className] = it }
    fun remove(className: String) { classes.remove(className) }
    /**
     * Gives null for an unknown class name, where Realm throws IllegalArgumentException.
     */
    fun rename(oldClassName: String, newClassName: String): RealmObjectSchema? =
        classes.remove(oldClassName)?.also { it.className = newClassName; classes[newClassName] = it }
}

class RealmObjectSchema internal constructor(var className: String) {
    internal val rows = mutableListOf<DynamicRealmObject>()
    private val fields = mutableSetOf<String>()
    private var primaryKey: String? = null
    private val nullableFields = mutableSetOf<String>()
    var isEmbedded = false
        private set

    fun interface Function {
        fun apply(obj: DynamicRealmObject)
    }

    fun hasField(fieldName: String) = fieldName in fields
    /**
     * A field name already present is accepted silently here, while Realm throws
     * IllegalArgumentException for it.
     */
    fun addField(fieldName: String, fieldType: Class<*>, vararg attributes: FieldAttribute) = apply {
        fields += fieldName
        if (FieldAttribute.PRIMARY_KEY in attributes) primaryKey = fieldName
        if (!fieldType.isPrimitive && FieldAttribute.REQUIRED !in attributes) nullableFields += fieldName
    }
    fun addRealmObjectField(fieldName: String, objectSchema: RealmObjectSchema) = apply { fields += fieldName }
    fun addRealmListField(fieldName: String, objectSchema: RealmObjectSchema) = apply { fields += fieldName }
    fun addRealmListField(fieldName: String, primitiveType: Class<*>) = apply { fields += fieldName }
    fun removeField(fieldName: String) = apply {
        fields -= fieldName
        rows.forEach { it.values.remove(fieldName) }
    }
    fun renameField(currentFieldName: String, newFieldName: String) = apply {
        if (fields.remove(currentFieldName)) fields += newFieldName
        rows.forEach { if (currentFieldName in it.values) it.values[newFieldName] = it.values.remove(currentFieldName) }
    }
    /**
     * Records no index, unlike Realm, which adds a search index and throws for a field that does
     * not exist.
     */
    fun addIndex(fieldName: String) = this
    fun addPrimaryKey(fieldName: String) = apply { primaryKey = fieldName }
    fun removePrimaryKey() = apply { primaryKey = null }
    fun isNullable(fieldName: String) = fieldName in nullableFields
    fun setRequired(fieldName: String, required: Boolean) = apply {
        if (required) nullableFields -= fieldName else nullableFields += fieldName
    }
    fun setNullable(fieldName: String, nullable: Boolean) = setRequired(fieldName, !nullable)
    fun setEmbedded(embedded: Boolean) = apply { isEmbedded = embedded }
    fun transform(function: Function) = apply { rows.forEach(function::apply) }
}
