/*
 * Shows the detailed charges of one booking as a view that switches among loading, error and
 * content states. onInitialize inflates the list-with-progress layout, gets a ChargeDetailBase
 * presenter from Koin using the booking id argument, and wires up the divider, scrollable header
 * and back button. The overridden show methods then update the UI inside updateUi. The three state
 * methods animate the container and toggle the progress bar, content group and error header so
 * that exactly one of them is visible.
 */
package app.booking

import android.os.Bundle
import androidx.core.view.isVisible
import app.booking.ChargeDetailScreen.ChargeDetailBase
import app.booking.ChargeDetailScreen.ChargeDetailView
import app.core2.BaseActivity
import app.ui.binding.LayerCardBinding
import app.ui.binding.ListProgressBinding
import app.ui.ext.animateWithTransition
import app.ui.ext.bindScrollableHeader
import app.view.ext.getArgument
import app.view.ext.getLayoutInflater
import app.view.ext.getStringOrEmpty
import app.view.ext.setThrottledClickListener
import checks.isNotNull
import checks.orZero
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import ui.viewbinding.setupRecyclerView

class BookingDetailsFragment : ChargeDetailView() {

    /**
     * Null entries still count toward itemCount, but their rows get no binding because apply runs
     * only on non-null items.
     */
    override fun showCharges(details: List<ChargeDetailItem?>) {
        updateUi {
            container.animateWithTransition {
                progressBar.isVisible = false
                header.root.isVisible = false
                contentGroup.isVisible = true

                contentRecycler.setupRecyclerView<LayerCardBinding> {
                    onCreateBinding = {
                        LayerCardBinding.inflate(it.getLayoutInflater(), it, false)
                    }
                    itemCount = details.size
                    bindAction = { position, bind ->
                        details[position]?.apply {
                            bind.iconImage.setImageResource(imgRes)
                            bind.detailText.setText(paymentName)
                            bind.captionText.setText(paymentDate)
                            // The error label and each amount label below are shown only when
                            // their value is non-null, but the text is assigned either way.
                            bind.errorMessageLabel.isVisible = errorMessage.isNotNull()
                            bind.errorMessageLabel.text = errorMessage
                            // orZero turns a null background into resource id 0, which clears the
                            // badge background.
                            bind.badgeLayer.setBackgroundResource(backgroundRes.orZero())

                            bind.reservedLabel.isVisible = reservedAmount.isNotNull()
                            bind.extraText.setText(reservedAmount)

                            bind.chargedLabel.isVisible = chargedAmount.isNotNull()
                            bind.subtitleText.setText(chargedAmount)

                            bind.releasedLabel.isVisible = releasedAmount.isNotNull()
                            bind.footerText.setText(releasedAmount)

                            bind.refundedLabel.isVisible = refundedAmount.isNotNull()
                            bind.amountText.setText(refundedAmount)

                            // The subtotal has no paired label, so it is set without any
                            // visibility check.
                            bind.actionText.setText(subtotalAmount)

                        }
                    }

                }
            }

        }


    }
    override fun showError(message: String?) {

        updateUi {
            container.animateWithTransition {
                progressBar.isVisible = false
                contentGroup.isVisible = false
                header.root.isVisible = true

                header.messageText.text = message

                // The retry listener is attached again on every showError call and asks the
                // presenter to reload the charges. If presenter is null, a tap does nothing.
                header.tryAgainBtn.setThrottledClickListener {
                    presenter?.loadCharges()
                }
            }
        }

    }

    override fun showLoading() {
        updateUi {
            container.animateWithTransition {
                progressBar.isVisible = true
                contentGroup.isVisible = false
                header.root.isVisible = false
            }
        }
    }

    /**
     * Only the total text changes here, and visibility is left alone, so the current loading,
     * error or content state stays as it is.
     */
    override fun showTotal(total: String) {

        updateUi {
            detailText.text = total
        }
    }

    // The line under the header that separates it from the charges.
    private fun applyDivider(divider: android.view.View) {
        divider.isVisible = true
    }

    override fun onInitialize(savedInstanceState: Bundle?) {
        injectWith(
            binding = ListProgressBinding.inflate(layoutInflater),

            presenter = getViewModel<ChargeDetailBase> {
                // The BOOKING_ID fragment argument becomes the presenter's construction parameter.
                parametersOf(getArgument("BOOKING_ID"))
            },
            onLayoutBound = { it.apply {
                applyDivider(divider)
                (activity as? BaseActivity<*>)?.bindScrollableHeader(
                    getStringOrEmpty(R.string.payments_card_detailed_charges_caption),
                    titleText,
                    footer.label,
                    footer.appBar,
                    scrollView
                )
                // The back tap is delegated to the presenter through dispatchViewListener rather
                // than handled here.
                footer.backButton.setThrottledClickListener {
                    presenter?.dispatchViewListener()
                }

            } },
            state = savedInstanceState
        )

    }
}
