/*
 * Binds the payment-in-progress view: a title, a description, a progress bar and a cancel button.
 * inflate adds the layout's views into the given parent and binds that parent, so the caller's
 * container becomes the root. bind resolves all four views in a fixed order and throws, naming the
 * first id it cannot find.
 */
package checkout.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adyen.checkout.ui.core.R;
import com.google.android.material.button.MaterialButton;

public final class PaymentInProgressBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  /**
   * Arguments are positional, and description and title are both TextViews. Their order here and
   * in bind must match, or each field gets the other's view.
   */
  private PaymentInProgressBinding(@NonNull View rootView, @NonNull MaterialButton cancelButton,
      @NonNull ProgressBar progressBar, @NonNull TextView description, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.progressBar = progressBar;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentInProgressBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the exception after the block names the view that
    // failed. The cancel button is checked first, then the progress bar, description and title.
    missingId: {
      id = R.id.button_paymentInProgress_cancel;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.progressBar_paymentInProgress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView_paymentInProgress_description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.textView_paymentInProgress_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PaymentInProgressBinding(rootView, cancelButton, progressBar, description, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PaymentInProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, which is why parent, not a returned
    // child, is bound.
    inflater.inflate(R.layout.view_payment_in_progress, parent);
    return bind(parent);
  }
}
