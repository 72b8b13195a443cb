/*
 * Holds the child views of one address-lookup option row so callers reach them without repeated id
 * lookups. inflate builds the row from its layout and passes it to bind, and bind can also wrap a
 * row that already exists. In both paths bind checks all four views and fails fast on the first
 * one it cannot find.
 */
package checkout.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adyen.checkout.ui.core.R;

public final class AddressLookupOptionItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the row to ConstraintLayout, so a row with any other root type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView addressDescription;

  @NonNull
  public final AppCompatTextView addressHeader;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Arguments are positional and both text views share a type, so swapping description and header
   * in bind would compile yet fill the wrong fields.
   */
  private AddressLookupOptionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider,
      @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView addressDescription,
      @NonNull AppCompatTextView addressHeader) {
    this.rootView = rootView;
    this.divider = divider;
    this.addressDescription = addressDescription;
    this.addressHeader = addressHeader;
    this.progressBar  = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressLookupOptionItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still names the view that came back null.
    // For example, if only textView_addressDescription is absent, divider and progressBar pass and
    // the exception names that description id.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView_addressDescription;
      AppCompatTextView addressDescription = ViewBindings.findChildViewById(rootView, id);
      if (addressDescription == null) {
        break missingId;
      }

      id = R.id.textView_addressHeader;
      AppCompatTextView addressHeader = ViewBindings.findChildViewById(rootView, id);
      if (addressHeader == null) {
        break missingId;
      }

      return new AddressLookupOptionItemBinding((ConstraintLayout) rootView, divider, progressBar, addressDescription,
          addressHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AddressLookupOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes inflate return the row itself, which bind needs. With
    // attachToParent true the row is then added by hand, so parent must be non-null.
    View root = inflater.inflate(R.layout.address_lookup_option_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
