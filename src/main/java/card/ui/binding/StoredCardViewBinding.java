/*
 * Resolves nine child views of the stored_card_view layout: the primary brand logo slot, the card
 * number, expiry date and security code inputs, and their three TextInputLayout fields. Like
 * CardViewBinding, inflate merges the layout into the caller's parent and binds that parent, so
 * the parent becomes the root. bind checks the ids in a fixed order and throws
 * NullPointerException naming the first one that is absent. Its ids are a subset of those
 * CardViewBinding looks up, so renaming a view may need changes in both layouts.
 */
package card.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adyen.checkout.card.R;
import com.adyen.checkout.card.internal.ui.view.CardNumberInput;
import com.adyen.checkout.card.internal.ui.view.ExpiryDateInput;
import com.adyen.checkout.card.internal.ui.view.SecurityCodeInput;
import com.adyen.checkout.ui.core.internal.ui.view.RoundCornerImageView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding class for {@code stored_card_view.xml}.
 */
public final class StoredCardViewBinding implements ViewBinding {
  /**
   * When created through inflate, this is the caller's parent, so getRoot can return a view that
   * also holds children from outside this layout.
   */
  @NonNull
  private final View rootView;

  /**
   * No secondary logo container or image is bound here, unlike CardViewBinding.
   */
  @NonNull
  public final LinearLayout cardBrandLogoContainer;

  @NonNull
  public final FrameLayout cardBrandLogoContainerPrimary;

  @NonNull
  public final RoundCornerImageView cardBrandLogoPrimary;

  @NonNull
  public final CardNumberInput cardNumber;

  @NonNull
  public final ExpiryDateInput expiryDate;

  @NonNull
  public final SecurityCodeInput securityCode;

  @NonNull
  public final TextInputLayout cardNumberLayout;

  @NonNull
  public final TextInputLayout expiryDateLayout;

  @NonNull
  public final TextInputLayout securityCodeLayout;

  /**
   * Only stores references. Argument order must match the call at the end of bind, where three
   * TextInputLayout parameters sit side by side and can be swapped without a compile error.
   */
  private StoredCardViewBinding(@NonNull View rootView,
      @NonNull LinearLayout cardBrandLogoContainer,
      @NonNull FrameLayout cardBrandLogoContainerPrimary,
      @NonNull RoundCornerImageView cardBrandLogoPrimary, @NonNull CardNumberInput cardNumber,
      @NonNull ExpiryDateInput expiryDate, @NonNull SecurityCodeInput securityCode,
      @NonNull TextInputLayout cardNumberLayout, @NonNull TextInputLayout expiryDateLayout,
      @NonNull TextInputLayout securityCodeLayout) {
    this.rootView = rootView;
    this.cardBrandLogoContainer = cardBrandLogoContainer;
    this.cardBrandLogoContainerPrimary = cardBrandLogoContainerPrimary;
    this.cardBrandLogoPrimary = cardBrandLogoPrimary;
    this.cardNumber = cardNumber;
    this.expiryDate = expiryDate;
    this.securityCode = securityCode;
    this.cardNumberLayout = cardNumberLayout;
    this.expiryDateLayout = expiryDateLayout;
    this.securityCodeLayout = securityCodeLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StoredCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Backs the @NonNull annotation at runtime, failing with the message "parent" before anything
    // is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, inflate attaches the views to parent and returns parent. So bind gets
    // parent itself, and a second inflate on the same parent leaves two copies of every id under
    // it.
    inflater.inflate(R.layout.stored_card_view, parent);
    return bind(parent);
  }

  @NonNull
  public static StoredCardViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // A found view moves on to the next id. A null leaves id set to the failing id and breaks out
    // of the block, skipping the return.
    missingId: {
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

      id = R.id.cardBrandLogo_imageView_primary;
      RoundCornerImageView cardBrandLogoPrimary = ViewBindings.findChildViewById(rootView, id);
      if (cardBrandLogoPrimary == null) {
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

      id = R.id.editText_securityCode;
      SecurityCodeInput securityCode = ViewBindings.findChildViewById(rootView, id);
      if (securityCode == null) {
        break missingId;
      }

      // A card number input found above does not mean its TextInputLayout exists; each layout is
      // required by its own id.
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

      id = R.id.textInputLayout_securityCode;
      TextInputLayout securityCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (securityCodeLayout == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views. rootView is stored as a plain View with
      // no cast, so any view containing these ids is accepted.
      return new StoredCardViewBinding(rootView, cardBrandLogoContainer,
          cardBrandLogoContainerPrimary, cardBrandLogoPrimary, cardNumber, expiryDate, securityCode,
          cardNumberLayout, expiryDateLayout, securityCodeLayout);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
