/*
 * Hosts the create-account flow in a screen with a scrollable header titled from the
 * create-account string. onInitialize inflates the layout, then binds it, turns on edge-to-edge
 * drawing and wires the header and back button. It stores the binding and then registers a back
 * callback. System back and openNextStep both finish through finishFrom, which returns a result
 * code with the same slide animations.
 */
package com.cyvizo.bike.android.screens.create_account

import android.app.Activity
import android.os.Bundle
import app.core2.createBackCallback
import app.ui.binding.FragmentScreenBinding
import app.ui.ext.bindScrollableHeader
import app.ui.insets.enableEdgeToEdge
import app.view.ext.getStringOrEmpty
import app.view.ext.setThrottledClickListener
import com.cyvizo.bike.android.R
import mvp.BaseBindingFragment
import extensions.bindTo

class CreateAccountContainer :
  BaseBindingFragment<FragmentScreenBinding>(), CreateAccountContract.Container {
  override fun onInitialize(state: Bundle?) {
    val binding = FragmentScreenBinding.inflate(layoutInflater)
    binding?.apply {
      bindTo(this@CreateAccountContainer)
      enableEdgeToEdge(this@CreateAccountContainer)
      bindScrollableHeader(
        getStringOrEmpty(R.string.create_account_title),
        titleText,
        included.label,
        included.appBar,
        scrollView,
      )
      included.backButton.setThrottledClickListener { onBackPressed() }
    }
    this.binding = binding
    // Registered with this container as lifecycle owner, so system back finishes with
    // RESULT_CANCELED.
    onBackPressedDispatcher.addCallback(
      this,
      createBackCallback { finishFrom(Activity.RESULT_CANCELED) },
    )
  }

  override fun hideLoading() {
    // No-op
  }

  override fun openNextStep(proceed: Boolean) {
    finishFrom(4)
  }

  private fun finishFrom(resultCode: Int) {
    finishWithResult(resultCode, null, R.anim.slide_left_in, R.anim.slide_right_out)
  }
}
