/*
 * Reports granted, denied or permanently denied outcomes for a requested permission.
 */
package app.core

interface PermissionCallback {
    fun onPermissionGranted(requestedPermission: String?)
    fun onPermissionDenied(requestedPermission: String?)
    fun onPermissionPermanentlyDenied(requestedPermission: String?)
}
