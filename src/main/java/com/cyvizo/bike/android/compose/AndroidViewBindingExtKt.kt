/*
 * Wraps Compose's AndroidViewBinding so that each update first turns off clipping on the binding
 * root's parent, letting views draw past it.
 */
package com.cyvizo.bike.android.compose

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.viewbinding.ViewBinding

@Composable
public fun <T : ViewBinding> UnboundedAndroidViewBinding(
  factory: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> T,
  modifier: Modifier = Modifier,
  update: T.() -> Unit = {}
) {
  // Clipping is reset in the update block before the caller's update runs, so it is reapplied on
  // every update.
  AndroidViewBinding(factory, modifier) {
    disableClipping()
    update()
  }
}

public fun ViewBinding.disableClipping() {
  disableParentClipping()
}

// Lets the bound view draw outside the bounds and padding of its parent.
private fun ViewBinding.disableParentClipping() {
  // Returns without change while the root has no ViewGroup parent.
  val parent = root.parent as? ViewGroup ?: return
  parent.clipChildren = false
  parent.clipToPadding = false
}
