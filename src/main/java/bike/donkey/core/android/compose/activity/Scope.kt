/*
 * Marker interface with no members; implementers must be Parcelable.
 */
package bike.donkey.core.android.compose.activity

import android.os.Parcelable

interface Scope : Parcelable
