/*
 * Resolves twenty-eight child views of the card_view layout and exposes them as final public
 * fields. inflate adds the layout's views straight into the given parent and then binds that
 * parent, so the binding's root is the caller's ViewGroup, not a new view. bind looks up each id
 * in a fixed order and builds the instance only when every lookup succeeds. The first miss stops
 * the search and becomes a NullPointerException carrying that id's resource name. The fields are
 * final, so if the view tree is rebuilt, a fresh bind is needed to get the new views.
 */
package card.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adyen.checkout.card.R;
import com.adyen.checkout.card.internal.ui.view.CardNumberInput;
import com.adyen.checkout.card.internal.ui.view.ExpiryDateInput;
import com.adyen.checkout.card.internal.ui.view.SecurityCodeInput;
import com.adyen.checkout.ui.core.internal.ui.view.AddressFormInput;
import com.adyen.checkout.ui.core.internal.ui.view.AdyenTextInputEditText;
import com.adyen.checkout.ui.core.internal.ui.view.RoundCornerImageView;
import com.adyen.checkout.ui.core.internal.ui.view.SocialSecurityNumberInput;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding class for {@code card_view.xml}.
 */
public final class CardViewBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind. After inflate this is the caller's parent, so getRoot
   * can return a view this binding did not create and that may hold other children too.
   */
  @NonNull
  private final View rootView;

  /**
   * Every field below is non-null only because bind checks each lookup before construction; the
   * constructor itself checks nothing.
   */
  @NonNull
  public final AddressFormInput addressFormInput;

  @NonNull
  public final AppCompatAutoCompleteTextView addressLookup;

  /**
   * installments has the same type as addressLookup, so swapping their ids in bind would compile
   * and bind the wrong view without any error.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView installments;

  /**
   * The ids for the logo container, its primary slot and the primary image are also looked up by
   * StoredCardViewBinding, so renaming one in the layouts affects both bindings.
   */
  @NonNull
  public final LinearLayout cardBrandLogoContainer;

  @NonNull
  public final FrameLayout cardBrandLogoContainerPrimary;

  @NonNull
  public final FrameLayout cardBrandLogoContainerSecondary;

  @NonNull
  public final RoundCornerImageView cardBrandLogoPrimary;

  /**
   * Only this binding has the secondary logo slot; StoredCardViewBinding binds the primary slot
   * alone.
   */
  @NonNull
  public final RoundCornerImageView cardBrandLogoSecondary;

  @NonNull
  public final AdyenTextInputEditText cardHolder;

  @NonNull
  public final CardNumberInput cardNumber;

  @NonNull
  public final ExpiryDateInput expiryDate;

  /**
   * The two kcp inputs and their layouts are required like every other field. A layout that lacks
   * them fails bind even if those inputs are never used.
   */
  @NonNull
  public final AdyenTextInputEditText kcpBirthDateOrTaxNumber;

  @NonNull
  public final AdyenTextInputEditText kcpCardPassword;

  @NonNull
  public final AdyenTextInputEditText postalCode;

  @NonNull
  public final SecurityCodeInput securityCode;

  @NonNull
  public final SocialSecurityNumberInput socialSecurityNumber;

  /**
   * bind only finds this RecyclerView and attaches no adapter or layout manager to it.
   */
  @NonNull
  public final RecyclerView cardList;

  /**
   * bind only checks that the switch exists and sets no checked state on it.
   */
  @NonNull
  public final SwitchCompat storePaymentMethod;

  @NonNull
  public final TextInputLayout addressLookupLayout;

  @NonNull
  public final TextInputLayout cardHolderLayout;

  @NonNull
  public final TextInputLayout cardNumberLayout;

  @NonNull
  public final TextInputLayout expiryDateLayout;

  @NonNull
  public final TextInputLayout installmentsLayout;

  @NonNull
  public final TextInputLayout kcpBirthDateOrTaxNumberLayout;

  @NonNull
  public final TextInputLayout kcpCardPasswordLayout;

  @NonNull
  public final TextInputLayout postalCodeLayout;

  @NonNull
  public final TextInputLayout securityCodeLayout;

  @NonNull
  public final TextInputLayout socialSecurityNumberLayout;

  /**
   * Only stores references. Its 29 parameters must match, in order, the arguments at the end of
   * bind, and ten of them are TextInputLayout, so two swapped arguments still compile.
   */
  private CardViewBinding(@NonNull View rootView, @NonNull AddressFormInput addressFormInput,
      @NonNull AppCompatAutoCompleteTextView addressLookup,
      @NonNull AppCompatAutoCompleteTextView installments,
      @NonNull LinearLayout cardBrandLogoContainer,
      @NonNull FrameLayout cardBrandLogoContainerPrimary,
      @NonNull FrameLayout cardBrandLogoContainerSecondary,
      @NonNull RoundCornerImageView cardBrandLogoPrimary,
      @NonNull RoundCornerImageView cardBrandLogoSecondary,
      @NonNull AdyenTextInputEditText cardHolder, @NonNull CardNumberInput cardNumber,
      @NonNull ExpiryDateInput expiryDate, @NonNull AdyenTextInputEditText kcpBirthDateOrTaxNumber,
      @NonNull AdyenTextInputEditText kcpCardPassword, @NonNull AdyenTextInputEditText postalCode,
      @NonNull SecurityCodeInput securityCode,
      @NonNull SocialSecurityNumberInput socialSecurityNumber, @NonNull RecyclerView cardList,
      @NonNull SwitchCompat storePaymentMethod, @NonNull TextInputLayout addressLookupLayout,
      @NonNull TextInputLayout cardHolderLayout, @NonNull TextInputLayout cardNumberLayout,
      @NonNull TextInputLayout expiryDateLayout, @NonNull TextInputLayout installmentsLayout,
      @NonNull TextInputLayout kcpBirthDateOrTaxNumberLayout,
      @NonNull TextInputLayout kcpCardPasswordLayout, @NonNull TextInputLayout postalCodeLayout,
      @NonNull TextInputLayout securityCodeLayout,
      @NonNull TextInputLayout socialSecurityNumberLayout) {
    this.rootView = rootView;
    this.addressFormInput = addressFormInput;
    this.addressLookup = addressLookup;
    this.installments = installments;
    this.cardBrandLogoContainer = cardBrandLogoContainer;
    this.cardBrandLogoContainerPrimary = cardBrandLogoContainerPrimary;
    this.cardBrandLogoContainerSecondary = cardBrandLogoContainerSecondary;
    this.cardBrandLogoPrimary = cardBrandLogoPrimary;
    this.cardBrandLogoSecondary = cardBrandLogoSecondary;
    this.cardHolder = cardHolder;
    this.cardNumber = cardNumber;
    this.expiryDate = expiryDate;
    this.kcpBirthDateOrTaxNumber = kcpBirthDateOrTaxNumber;
    this.kcpCardPassword = kcpCardPassword;
    this.postalCode = postalCode;
    this.securityCode = securityCode;
    this.socialSecurityNumber = socialSecurityNumber;
    this.cardList = cardList;
    this.storePaymentMethod = storePaymentMethod;
    this.addressLookupLayout = addressLookupLayout;
    this.cardHolderLayout = cardHolderLayout;
    this.cardNumberLayout = cardNumberLayout;
    this.expiryDateLayout = expiryDateLayout;
    this.installmentsLayout = installmentsLayout;
    this.kcpBirthDateOrTaxNumberLayout = kcpBirthDateOrTaxNumberLayout;
    this.kcpCardPasswordLayout = kcpCardPasswordLayout;
    this.postalCodeLayout = postalCodeLayout;
    this.securityCodeLayout = securityCodeLayout;
    this.socialSecurityNumberLayout = socialSecurityNumberLayout;
  }

  /**
   * Returns a plain View rather than a concrete layout type, because the root is either the parent
   * passed to inflate or any view given to bind.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so this explicit check fails fast with
    // the message "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to a non-null parent and returns
    // parent, so its result is not needed and bind receives parent itself. Calling inflate twice
    // on the same parent leaves two copies of every id under it.
    inflater.inflate(R.layout.card_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CardViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call while id still
    // holds the id that failed. A successful pass returns from inside the block, so the code after
    // it runs only on failure.
    missingId: {
      id = R.id.addressFormInput;
      // findChildViewById infers its return type from this local. If the layout holds a view of
      // another class under this id, the assignment throws ClassCastException instead of reaching
      // the missing-id path.
      AddressFormInput addressFormInput = ViewBindings.findChildViewById(rootView, id);
      if (addressFormInput == null) {
        break missingId;
      }

      id = R.id.autoCompleteTextView_addressLookup;
      AppCompatAutoCompleteTextView addressLookup = ViewBindings.findChildViewById(rootView, id);
      if (addressLookup == null) {
        break missingId;
      }

      id = R.id.autoCompleteTextView_installments;
      AppCompatAutoCompleteTextView installments = ViewBindings.findChildViewById(rootView, id);
      if (installments == null) {
        break missingId;
      }

      // The lookup order decides what is reported. For example, if both cardBrandLogo_container
      // and recyclerView_cardList are absent, bind stops here and names only
      // cardBrandLogo_container; once that is fixed, the next call reports recyclerView_cardList.
      id = R.id.cardBrandLogo_container;
      LinearLayout cardBrandLogoContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardBrandLogoContainer == null) {
        break missingId;
      }

      id = R.id.cardBrandLogo_container_primary;
      FrameLayout cardBrandLogoContainerPrimary = ViewBindings.findChildViewById(rootView, id);
      if (cardBrandLogoContainerPrimary == null) {
        break missingId;
      }

      id = R.id.cardBrandLogo_container_secondary;
      FrameLayout cardBrandLogoContainerSecondary = ViewBindings.findChildViewById(rootView, id);
      if (cardBrandLogoContainerSecondary == null) {
        break missingId;
      }

      id = R.id.cardBrandLogo_imageView_primary;
      RoundCornerImageView cardBrandLogoPrimary = ViewBindings.findChildViewById(rootView, id);
      if (cardBrandLogoPrimary == null) {
        break missingId;
      }

      id = R.id.cardBrandLogo_imageView_secondary;
      RoundCornerImageView cardBrandLogoSecondary = ViewBindings.findChildViewById(rootView, id);
      if (cardBrandLogoSecondary == null) {
        break missingId;
      }

      // Each text input is required by its own id, separately from the TextInputLayout looked up
      // later under a related name; finding one says nothing about the other.
      id = R.id.editText_cardHolder;
      AdyenTextInputEditText cardHolder = ViewBindings.findChildViewById(rootView, id);
      if (cardHolder == null) {
        break missingId;
      }

      id = R.id.editText_cardNumber;
      CardNumberInput cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.editText_expiryDate;
      ExpiryDateInput expiryDate = ViewBindings.findChildViewById(rootView, id);
      if (expiryDate == null) {
        break missingId;
      }

      id = R.id.editText_kcpBirthDateOrTaxNumber;
      AdyenTextInputEditText kcpBirthDateOrTaxNumber = ViewBindings.findChildViewById(rootView, id);
      if (kcpBirthDateOrTaxNumber == null) {
        break missingId;
      }

      id = R.id.editText_kcpCardPassword;
      AdyenTextInputEditText kcpCardPassword = ViewBindings.findChildViewById(rootView, id);
      if (kcpCardPassword == null) {
        break missingId;
      }

      id = R.id.editText_postalCode;
      AdyenTextInputEditText postalCode = ViewBindings.findChildViewById(rootView, id);
      if (postalCode == null) {
        break missingId;
      }

      id = R.id.editText_securityCode;
      SecurityCodeInput securityCode = ViewBindings.findChildViewById(rootView, id);
      if (securityCode == null) {
        break missingId;
      }

      id = R.id.editText_socialSecurityNumber;
      SocialSecurityNumberInput socialSecurityNumber = ViewBindings.findChildViewById(rootView, id);
      if (socialSecurityNumber == null) {
        break missingId;
      }

      id = R.id.recyclerView_cardList;
      RecyclerView cardList = ViewBindings.findChildViewById(rootView, id);
      if (cardList == null) {
        break missingId;
      }

      id = R.id.switch_storePaymentMethod;
      SwitchCompat storePaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (storePaymentMethod == null) {
        break missingId;
      }

      // Ten TextInputLayout lookups follow. Since they share one type, swapping two ids here would
      // bind the wrong layout with no error at runtime.
      id = R.id.textInputLayout_addressLookup;
      TextInputLayout addressLookupLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLookupLayout == null) {
        break missingId;
      }

      id = R.id.textInputLayout_cardHolder;
      TextInputLayout cardHolderLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardHolderLayout == null) {
        break missingId;
      }

      id = R.id.textInputLayout_cardNumber;
      TextInputLayout cardNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberLayout == null) {
        break missingId;
      }

      id = R.id.textInputLayout_expiryDate;
      TextInputLayout expiryDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateLayout == null) {
        break missingId;
      }

      id = R.id.textInputLayout_installments;
      TextInputLayout installmentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (installmentsLayout == null) {
        break missingId;
      }

      id = R.id.textInputLayout_kcpBirthDateOrTaxNumber;
      TextInputLayout kcpBirthDateOrTaxNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (kcpBirthDateOrTaxNumberLayout == null) {
        break missingId;
      }

      id = R.id.textInputLayout_kcpCardPassword;
      TextInputLayout kcpCardPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (kcpCardPasswordLayout == null) {
        break missingId;
      }

      id = R.id.textInputLayout_postalCode;
      TextInputLayout postalCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (postalCodeLayout == null) {
        break missingId;
      }

      id = R.id.textInputLayout_securityCode;
      TextInputLayout securityCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (securityCodeLayout == null) {
        break missingId;
      }

      id = R.id.textInputLayout_socialSecurityNumber;
      TextInputLayout socialSecurityNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (socialSecurityNumberLayout == null) {
        break missingId;
      }

      // All twenty-eight lookups succeeded. rootView is passed as a plain View with no cast,
      // unlike BrandLogoBinding and InstallmentViewBinding, so any view containing these ids is
      // accepted.
      return new CardViewBinding(rootView, addressFormInput, addressLookup, installments,
          cardBrandLogoContainer, cardBrandLogoContainerPrimary, cardBrandLogoContainerSecondary,
          cardBrandLogoPrimary, cardBrandLogoSecondary, cardHolder, cardNumber, expiryDate,
          kcpBirthDateOrTaxNumber, kcpCardPassword, postalCode, securityCode, socialSecurityNumber,
          cardList, storePaymentMethod, addressLookupLayout, cardHolderLayout, cardNumberLayout,
          expiryDateLayout, installmentsLayout, kcpBirthDateOrTaxNumberLayout, kcpCardPasswordLayout,
          postalCodeLayout, securityCodeLayout, socialSecurityNumberLayout);
    }
    // getResourceName gives the package:type/name form of the failing id for the message. The
    // local String reuses the label's name, which Java allows because labels and variables live in
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
