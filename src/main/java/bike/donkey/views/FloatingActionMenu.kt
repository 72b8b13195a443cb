/*
 * Shows a rounded card holding a vertical column of image buttons, one per Item, each running that
 * Item's click handler when tapped. Buttons are appended to famItems in the order given, and
 * getItemView reads them back by that same child index.
 */
package bike.donkey.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import app.view.ext.ColorResolver
import app.view.ext.DimenUtils
import app.view.ext.inflate

class FloatingActionMenu
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CardView(context, attrs, defStyleAttr) {
    init {
        inflate(context, R.layout.view_fam, this)
        radius = DimenUtils.getDimension(R.dimen.card_corners)
        // Forces a vertical stack whatever the layout file sets.
        findViewById<LinearLayout>(R.id.famItems).orientation = LinearLayout.VERTICAL
    }

    fun addItems(items: List<Item>) {
        items.forEach { item ->
            val view = findViewById<LinearLayout>(R.id.famItems).inflate(R.layout.view_fam_item) as ImageButton

            view.imageTintList = ColorResolver.getColorStateList(R.color.charcoal_grey)
            view.setImageResource(item.icon)
            view.setOnClickListener {
                item.clickHandler()
            }

            findViewById<LinearLayout>(R.id.famItems).addView(view)
        }
    }

    // The position is a child index of famItems, so it counts buttons in the order they were added
    // across every addItems call.
    fun getItemView(position: Int): View =
        findViewById<LinearLayout>(R.id.famItems).getChildAt(position)

    data class Item(
        val icon: Int,
        val clickHandler: () -> Unit
    )
}
