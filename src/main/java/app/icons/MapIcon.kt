package app.icons

import android.graphics.Bitmap

/**
 * A marker icon: a drawn bitmap, or a drawable resource when there is no bitmap.
 */
class MapIcon(val bitmap: Bitmap?, val resourceId: Int) {
    constructor(resourceId: Int) : this(null, resourceId)
    constructor(bitmap: Bitmap) : this(bitmap, 0)
}
