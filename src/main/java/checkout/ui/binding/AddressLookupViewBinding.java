/*
 * Binds the address-lookup screen: a search field, a results list, manual-entry and submit
 * buttons, a divider, a progress bar, an address form and four text views. inflate adds the
 * layout's views straight into the given parent and then binds that parent, so the container
 * passed in becomes the root. bind looks up all eleven child views in a fixed order and throws on
 * the first one missing.
 */
package checkout.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adyen.checkout.ui.core.R;
import com.adyen.checkout.ui.core.internal.ui.view.AddressFormInput;
import com.google.android.material.button.MaterialButton;

public final class AddressLookupViewBinding implements ViewBinding {
  /**
   * Not cast to any layout type. When the binding is built through inflate, this is the parent
   * container the caller passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AddressFormInput addressFormInput;

  @NonNull
  public final RecyclerView addressLookupOptions;

  @NonNull
  public final Button manualEntryButton;

  @NonNull
  public final SearchView querySearch;

  @NonNull
  public final MaterialButton submitAddressButton;

  @NonNull
  public final View divider;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView initialDisclaimer;

  @NonNull
  public final TextView manualEntryErrorText;

  @NonNull
  public final TextView manualEntryInitialText;

  /**
   * The positional order differs from the field order. The last four arguments are all TextViews,
   * so bind must pass errorText, initialDisclaimer, manualEntryErrorText and
   * manualEntryInitialText in exactly this order, or they land in the wrong fields.
   */
  private AddressLookupViewBinding(@NonNull View rootView, @NonNull AddressFormInput addressFormInput,
      @NonNull Button manualEntryButton, @NonNull MaterialButton submitAddressButton,
      @NonNull View divider, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView addressLookupOptions,
      @NonNull SearchView querySearch,
      @NonNull TextView errorText, @NonNull TextView initialDisclaimer,
      @NonNull TextView manualEntryErrorText,
      @NonNull TextView manualEntryInitialText) {
    this.rootView = rootView;
    this.addressFormInput = addressFormInput;
    this.manualEntryButton = manualEntryButton;
    this.querySearch = querySearch;
    this.submitAddressButton = submitAddressButton;
    this.divider = divider;
    this.progressBar = progressBar;
    this.addressLookupOptions = addressLookupOptions;
    this.errorText = errorText;
    this.initialDisclaimer = initialDisclaimer;
    this.manualEntryErrorText = manualEntryErrorText;
    this.manualEntryInitialText = manualEntryInitialText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressLookupViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the id just tried,
    // so the code after the block reports exactly that view. Lookups stop at the first miss: if
    // both buttons are absent, only button_manualEntry is named.
    missingId: {
      id = R.id.addressFormInput;
      AddressFormInput addressFormInput = ViewBindings.findChildViewById(rootView, id);
      if (addressFormInput == null) {
        break missingId;
      }

      id = R.id.button_manualEntry;
      Button manualEntryButton = ViewBindings.findChildViewById(rootView, id);
      if (manualEntryButton == null) {
        break missingId;
      }

      id = R.id.button_submitAddress;
      MaterialButton submitAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (submitAddressButton == null) {
        break missingId;
      }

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

      id = R.id.recyclerView_addressLookupOptions;
      RecyclerView addressLookupOptions = ViewBindings.findChildViewById(rootView, id);
      if (addressLookupOptions == null) {
        break missingId;
      }

      id = R.id.textInputLayout_addressLookupQuerySearch;
      // The view under this id is taken as a SearchView. findChildViewById returns it without a
      // type check, so a view of another type there fails with a ClassCastException at this
      // assignment.
      SearchView querySearch = ViewBindings.findChildViewById(rootView, id);
      if (querySearch == null) {
        break missingId;
      }

      id = R.id.textView_error;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.textView_initialDisclaimer;
      TextView initialDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (initialDisclaimer == null) {
        break missingId;
      }

      id = R.id.textView_manualEntryError;
      TextView manualEntryErrorText = ViewBindings.findChildViewById(rootView, id);
      if (manualEntryErrorText == null) {
        break missingId;
      }

      id = R.id.textView_manualEntryInitial;
      TextView manualEntryInitialText = ViewBindings.findChildViewById(rootView, id);
      if (manualEntryInitialText == null) {
        break missingId;
      }

      return new AddressLookupViewBinding(rootView, addressFormInput, manualEntryButton,
          submitAddressButton, divider, progressBar, addressLookupOptions,
          querySearch, errorText, initialDisclaimer, manualEntryErrorText, manualEntryInitialText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message, and the NullPointerException signals that a required view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AddressLookupViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is inflated into it. A null parent fails at once with
    // the message parent, rather than inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so parent itself is bound
    // and becomes the root that getRoot returns.
    inflater.inflate(R.layout.address_lookup_view, parent);
    return bind(parent);
  }
}
