/*
 * Runs a referral screen that shows a title, an HTML description, a code field and a main button,
 * and sends every user action to a FreeRidePresenter. setUpScreen injects that presenter and wires
 * the close button, the code field and the main button. The presenter then calls back into the
 * overrides here to fill in text, toggle the code field, play an animation, copy or share text,
 * open a share sheet, or finish with a result. Both the system back action and the close button go
 * to presenter.onBack.
 */
package com.cyvizo.bike.android.screens.free_ride

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import bike.donkey.animation.AnimationResource
import bike.donkey.animation.AnimationView
import bike.donkey.core.extensions.asString
import app.view.ext.clipboardManager
import bike.donkey.core.extensions.dimenPx
import bike.donkey.core.extensions.onClickDebounced
import bike.donkey.model.Referral
import bike.donkey.core.android.widgets.DisabledTextInput
import bike.donkey.core.android.widgets.HTMLTextView
import bike.donkey.views.utils.setUpScrollTitle
import com.cyvizo.bike.android.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import bike.donkey.model.R as ModelR
import bike.donkey.views.R as ViewsR

class FreeRideActivity : BaseFreeRideActivity() {

    /**
     * overridePendingTransition runs right after finish so this exit slides in from the left and
     * out to the right.
     */
    override fun finishWithResult(resultCode: Int) {
        setResult(resultCode)
        finish()
        overridePendingTransition(ModelR.anim.slide_in_from_left, ModelR.anim.slide_out_to_right)
    }

    /**
     * Only disabling changes the look: a share icon goes at the end, with a bigger start padding
     * and the normal screen-edge end padding. The enabled flag set here is what onCodeFieldClicked
     * later reports to the presenter.
     */
    override fun setCodeFieldEnabled(enable: Boolean) {
        val textInput = findViewById<DisabledTextInput>(R.id.codeField)
        if (!enable) {
            textInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, ModelR.drawable.share_icn, 0)
            textInput.setPadding(dimenPx(ModelR.dimen.screenEdge_margin_bigger), 0, dimenPx(ModelR.dimen.screenEdge_margin), 0)
        }
        textInput.isEnabled = enable
    }

    override fun showAnimation(animation: AnimationResource) {
        findViewById<AnimationView>(R.id.animationView).setAnimation(animation)
        // The animation is set to loop before the view becomes visible.
        findViewById<AnimationView>(R.id.animationView).loop()
        findViewById<AnimationView>(R.id.animationView).visibility = View.VISIBLE
    }

    override fun copyToClipboard(text: String) {
        // If no clipboard manager is available, the copy step is skipped. The text is stored both
        // as the clip label and as a raw Uri.
        clipboardManager()?.let { clipboard ->
            clipboard.setPrimaryClip(ClipData.newRawUri(text, Uri.parse(text)))
        }
        Toast.makeText(this, ModelR.string.share_copy_success, Toast.LENGTH_SHORT).show()
    }

    override fun shareWithSubject(subject: String, text: String) {
        // These two strings are the standard subject and text extra keys that share targets read.
        subjectShareIntent().withExtra("android.intent.extra.SUBJECT" to subject).withExtra("android.intent.extra.TEXT" to text).launch()
    }

    override fun shareText(text: String) {
        textShareIntent().withExtra("android.intent.extra.TEXT" to text).launch()
    }

    /**
     * Choosing a share target closes the sheet first and then passes that target, together with
     * the referral captured here, to the presenter.
     */
    override fun showShareSheet(referral: Referral) {
        val dialog = BottomSheetDialog(this)
        val bottomSheetView = View.inflate(this, R.layout.sheet_share, null)
        bottomSheetView?.let {
            it.findViewById<RecyclerView>(R.id.sheetRecycler)?.apply {
                setHasFixedSize(true)
                adapter = ShareTargetAdapter {
                    dialog.dismiss()
                    presenter?.onShareTargetSelected(it, referral)
                }
            }

            // titleLabel here is looked up inside the inflated sheet view, not in the activity
            // layout.
            it.findViewById<TextView>(R.id.titleLabel).text = ModelR.string.share.asString()
            dialog.setContentView(it)
            dialog.show()
        }
    }

    override fun setCode(text: String) {
        findViewById<DisabledTextInput>(R.id.codeField).setText(text)
    }

    override fun setDescription(text: String) {
        findViewById<HTMLTextView>(R.id.descriptionLabel).setHtmlText(text)
    }

    override fun setMainButtonText(text: String) {
        findViewById<MaterialButton>(R.id.mainBtn).text = text
    }

    override fun showTitle(text: String) {
        setUpScrollTitle(text, findViewById<TextView>(R.id.titleLabel), findViewById<NestedScrollView>(R.id.scroll))
    }

    override fun setUpScreen(savedInstanceState: Bundle?) {
        // The setup block passed to setUpView wires the click handlers. If none of the three close
        // or back buttons is found, no close handler is set.
        setUpView(R.layout.activity_free_ride, inject(null, FreeRidePresenter::class, null), {
            // The layout contains only one of the possible close/back buttons
            val closeButton =
                findViewById<ImageButton>(ViewsR.id.closeHomeBtn) ?: findViewById<ImageButton>(ViewsR.id.backHomeBtn)
                    ?: findViewById<ImageButton>(ViewsR.id.backHomeLightBtn)

            closeButton?.let {
                it.onClickDebounced {
                    presenter?.onBack()
                }
            }

            findViewById<DisabledTextInput>(R.id.codeField).onClickDebounced {
                // The field's current enabled state is read at click time, so the presenter can
                // tell the editable case from the shared-code case.
                presenter?.onCodeFieldClicked(findViewById<DisabledTextInput>(R.id.codeField).isEnabled)
            }

            findViewById<MaterialButton>(R.id.mainBtn).onClickDebounced {
                // The code field's current text is sent as entered, with no trimming.
                presenter?.onMainButtonClicked(findViewById<DisabledTextInput>(R.id.codeField).text.toString())
            }
        }, savedInstanceState = savedInstanceState)
    }

    /**
     * super is not called, so back navigation does only what presenter.onBack decides.
     */
    override fun onBackPressed() {
        presenter?.onBack()
    }
}
