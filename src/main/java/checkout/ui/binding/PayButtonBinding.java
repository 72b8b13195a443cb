/*
 * Binds a single pay button. inflate puts the layout's views into the given parent and binds that
 * parent, so the caller's container is the root, and bind throws if no payButton is found under
 * it.
 */
package checkout.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adyen.checkout.ui.core.R;
import com.google.android.material.button.MaterialButton;

public final class PayButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton payButton;

  private PayButtonBinding(@NonNull View rootView, @NonNull MaterialButton payButton) {
    this.rootView = rootView;
    this.payButton = payButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PayButtonBinding bind(@NonNull View rootView) {
    // With a single lookup, a break can only mean payButton was not found, and the message names
    // its id.
    MaterialButton payButton;
    int id;
    missingId: {
      id = R.id.payButton;
      payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      return new PayButtonBinding(rootView, payButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PayButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards the inflate-into-parent call below, which needs an existing container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.default_pay_button_view, parent);
    return bind(parent);
  }
}
