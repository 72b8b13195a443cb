/*
 * Concrete ride history activity. On initialize it inflates a fragment container binding and gets
 * the presenter from Koin, passing the intent's view id and booking id. It then hands binding,
 * presenter and saved state to injectWith.
 */
package com.cyvizo.bike.android.screens.ride_history

import android.os.Bundle
import app.ui.binding.FragmentContainerBinding
import app.dialogs.showAccessDeniedDialog
import app.view.ext.getIntentExtra
import app.view.ext.getIntentExtraValue
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class RideHistoryView : RideHistoryScreen.RideHistoryViewBase() {
  /**
   * Shows the access denied dialog, and the dialog's callback finishes this activity with result
   * code 5.
   */
  fun onAccessDenied() {
    this.showAccessDeniedDialog {
      this.finishWithResult(5)
    }
  }

  override fun onInitialize(savedInstanceState: Bundle?) {
    val binding = FragmentContainerBinding.inflate(this.layoutInflater)
    // Koin invokes this lambda when it builds the presenter. A missing VIEW_ID becomes an empty
    // string and a missing BOOKING_ID becomes null.
    val parametersDefinition = {
      val viewId = this.getIntentExtra("VIEW_ID", "")
      val bookingId = this.getIntentExtraValue<Int>("BOOKING_ID")

      parametersOf(viewId, bookingId)
    }
    // The order of the parametersOf values matters: view id first, booking id second.
    val presenter = this.getViewModel<RideHistoryScreen.RideHistoryPresenterBase>(parameters = parametersDefinition)

    this.injectWith(
      binding = binding,
      presenter = presenter,
      state = savedInstanceState
    )
  }
}
