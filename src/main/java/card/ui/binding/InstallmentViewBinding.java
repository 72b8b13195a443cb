/*
 * Binds one row of the installment_view layout: a LinearLayout root and the AppCompatTextView
 * under textView_installmentOption. inflate creates the row detached and attaches it to parent
 * only when asked. bind then resolves the text view or throws NullPointerException naming the
 * missing id.
 */
package card.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adyen.checkout.card.R;

/**
 * View binding class for {@code installment_view.xml}.
 */
public final class InstallmentViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView installmentOption;

  private InstallmentViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView installmentOption) {
    this.rootView = rootView;
    this.installmentOption = installmentOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * As in BrandLogoBinding.inflate, the row is always inflated with attachToRoot false. parent may
   * be null only when attachToParent is false; otherwise addView throws NullPointerException.
   */
  @NonNull
  public static InstallmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.installment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstallmentViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.textView_installmentOption;
      AppCompatTextView installmentOption = ViewBindings.findChildViewById(rootView, id);
      if (installmentOption == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Because the text view is looked up first,
      // a root of another type that contains the id fails here with ClassCastException.
      return new InstallmentViewBinding((LinearLayout) rootView, installmentOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
