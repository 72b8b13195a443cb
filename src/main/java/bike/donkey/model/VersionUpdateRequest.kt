/*
 * Pairs a version with the kind of update it calls for.
 */
package bike.donkey.model

data class VersionUpdateRequest(val type: Type,
                                val versionNumber: VersionNumber
) {

    enum class Type {
        MAJOR_UPDATE,
        MINOR_UPDATE,
        NO_UPDATE
    }
}
