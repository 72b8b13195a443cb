/*
 * Card holding a vertical column of icon buttons, each built from an Item's icon and click
 * handler. addItems appends after any buttons already present, and getItemView reads a button back
 * by its position in that column.
 */
package bike.donkey.core.android.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import bike.donkey.core.R
import app.includes.WidgetFloatingActionMenuBinding
import app.view.ext.ColorResolver
import app.view.ext.DimenUtils
import app.view.ext.inflateView
import app.view.ext.layoutInflater

class FloatingActionMenuWidget @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

  val bind: WidgetFloatingActionMenuBinding = WidgetFloatingActionMenuBinding.inflate(layoutInflater, this)

  init {
    radius = DimenUtils.getDimen(R.dimen.card_corners)
    bind.famItems.orientation = LinearLayout.VERTICAL
  }

  fun addItems(items: List<Item>) {
    // Each item becomes one tinted button added in list order, so positions follow the list after
    // any earlier items.
    items.map { item ->
      val view = bind.famItems.inflateView(R.layout.item_floating_action_menu) as ImageButton

      view.imageTintList = ColorResolver.tintOf(R.color.charcoal_grey)
      view.setImageResource(item.icon)
      view.setOnClickListener { item.clickHandler.invoke() }
      bind.famItems.addView(view)

      view
    }
  }

  fun getItemView(position: Int): View {
    // Positions count across every addItems call, starting at 0.
    return bind.famItems.getChildAt(position)
  }

  data class Item(val icon: Int, val clickHandler: () -> Unit)
}
