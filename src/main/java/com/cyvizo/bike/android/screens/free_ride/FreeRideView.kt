/*
 * Implements the free-ride activity on a coordinator sheet layout. onInitialize binds the layout
 * to a presenter obtained from Koin and routes the back arrow, system back, the code field and the
 * main button to it. The remaining methods are the setters, clipboard copy and share sheet that
 * the presenter calls.
 */
package com.cyvizo.bike.android.screens.free_ride

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.core.view.isVisible
import app.animation.AnimationEntry
import bike.donkey.core.model.Referral
import com.cyvizo.bike.android.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.core2.createBackCallback
import app.ui.binding.CoordinatorSheetBinding
import app.ui.binding.RecyclerListBinding
import app.view.ext.DimenUtils
import app.view.ext.getClipboardManager
import app.view.ext.getStringOrEmpty
import app.view.ext.setThrottledClickListener
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.share.ShareOptionAdapter
import app.ui.ext.bindScrollableHeader

class FreeRideView : FreeRideContract.View2() {

	//region Callback
	override fun onInitialize(savedInstanceState: Bundle?) {
		val binding = CoordinatorSheetBinding.inflate(layoutInflater)
		injectWith(
			binding = binding,
			presenter = getViewModel<FreeRideContract.Presenter>(),
			onLayoutBound = { with(it) {
				includedBinding.backButton.setThrottledClickListener { presenter?.closeScreen() }
				codeField.setThrottledClickListener {
					// Sends the field's current enabled state, which lets the presenter tell the
					// locked own-code mode from the entry mode.
					presenter?.onCodeFieldEnabledChanged(codeField.isEnabled)
				}
				mainBtn.setThrottledClickListener { presenter?.onCodeSubmitted(codeField.text.toString()) }
			} },
			state = savedInstanceState,
		)
		// System back also goes through closeScreen, so it finishes with result 0 instead of a
		// plain finish.
		onBackPressedDispatcher.addCallback(this, createBackCallback { presenter?.closeScreen() })
	}

	//endregion
	override fun finishWithResult(resultCode: Int) {
		setResult(resultCode, createNavigationIntent())
		finish()
		overridePendingTransition(R.anim.slide_in_left, R.anim.anim_horizontal_exit)
	}

	override fun enableCodeField(enable: Boolean) = updateUi {
		val isFieldEnabled = enable
		// Only the disabled state adds the end check icon and adjusted padding; enabling just
		// flips isEnabled.
		if (!isFieldEnabled) {
			codeField.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_check_line, 0)
			codeField.setPadding(DimenUtils.dimenPx(R.dimen.accordion_view_padding), 0, DimenUtils.dimenPx(R.dimen.separator_margin_vertical), 0)
		}
		codeField.isEnabled = isFieldEnabled
	}

	override fun showAnimation(animation: AnimationEntry) = updateUi {
		animationView.setAnimation(animation)
		animationView.setLoop()
		animationView.isVisible = true
	}

	override fun copyToClipboard(text: String) {
		// The text is stored as a raw URI clip parsed from the same string, and a short toast then
		// confirms the copy.
		getClipboardManager(this)?.setPrimaryClip(ClipData.newRawUri(text, Uri.parse(text)))
		Toast.makeText(this, R.string.freeride_copied_share_view, Toast.LENGTH_SHORT).show()
	}

	override fun showShareSheet(referral: Referral) {
		val sheet = BottomSheetDialog(this)
		val sheetBinding = RecyclerListBinding.inflate(layoutInflater)

		sheet.run {
			sheetBinding.recyclerView.run {
				setHasFixedSize(true)
				// Each choice dismisses the sheet first, then hands the option back to the
				// presenter together with the same referral.
				adapter = ShareOptionAdapter { shareOption ->
					dismiss()
					presenter?.onShareOptionSelected(shareOption, referral)
				}
			}
			// The list's empty-text label shows the share title string.
			sheetBinding.emptyText.text = getStringOrEmpty(R.string.freeride_share_view)
			setContentView(sheetBinding.root)
			show()
		}

	}

	override fun setReferralCode(text: String) = updateUi {
		codeField.setText(text)
	}

	override fun setDescription(text: String) = updateUi {
		descriptionLabel.setHtmlText(text)
	}

	override fun setMainButtonText(text: String) = updateUi {
		mainBtn.text = text
	}

	override fun setHeadline(text: String) = updateUi {
		bindScrollableHeader(text, title, includedBinding.label, includedBinding.appBar, scrollView)
	}
}
