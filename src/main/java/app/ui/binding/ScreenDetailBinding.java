/*
 * Binds a detail screen with a ConstraintLayout root to typed references for its buttons, text
 * rows, sections, a ViewSwitcher, a scroll container and two included layouts. Callers inflate
 * through either overload or pass a root to bind, which looks up each child by id in a fixed
 * order. The binding is built only once every child is found. The views for the two includes go to
 * IncludedInfoBinding.bind and ToolbarBackInfoAltBinding.bind, and the nested bindings are stored
 * in place of the raw views. The first absent id ends the search and is reported by its resource
 * name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.includes.ToolbarBackInfoAltBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Each view field is final and set once by the private constructor; rebinding means calling bind
 * again.
 */
public final class ScreenDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aboutBtn;

  @NonNull
  public final TextView contactUsBtn;

  /**
   * container is the root itself, filled by a cast in bind, so it and getRoot return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Holds a nested binding rather than a view; the included layout's children are reached through
   * it.
   */
  @NonNull
  public final IncludedInfoBinding infoPanel;

  @NonNull
  public final TextView freeRideBtn;

  @NonNull
  public final MaterialButton getStartedBtn;

  /**
   * Also a nested binding; bind builds it from the included view before continuing with the
   * remaining lookups.
   */
  @NonNull
  public final ToolbarBackInfoAltBinding footerPanel;

  @NonNull
  public final TextView helpBtn;

  @NonNull
  public final TextView howItWorksBtn;

  @NonNull
  public final TextView logoutBtn;

  @NonNull
  public final LinearLayout logoutSection;

  @NonNull
  public final TextView membershipCodeBtn;

  @NonNull
  public final TextView membershipPlansBtn;

  @NonNull
  public final TextView pricingBtn;

  @NonNull
  public final TextView profileDetail;

  /**
   * A ViewSwitcher shows one of its children at a time; the choice of which one is left to
   * callers.
   */
  @NonNull
  public final ViewSwitcher contentSwitcher;

  @NonNull
  public final TextView rideHistoryDetail;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView walletBtn;

  @NonNull
  public final LinearLayout walletSection;

  /**
   * Arguments are stored by position into fields with different names: headerText becomes
   * aboutBtn, subtitleText contactUsBtn, priceText freeRideBtn, actionButton getStartedBtn, and so
   * on until footerRow becomes walletSection. Reordering parameters or arguments therefore
   * silently changes which view each field holds.
   */
  private ScreenDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView headerText,
      @NonNull TextView subtitleText, @NonNull ConstraintLayout contentLayout,
      @NonNull IncludedInfoBinding infoPanel, @NonNull TextView priceText,
      @NonNull MaterialButton actionButton, @NonNull ToolbarBackInfoAltBinding footerPanel,
      @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree,
      @NonNull LinearLayout detailRow, @NonNull TextView valueOne, @NonNull TextView valueTwo,
      @NonNull TextView valueThree, @NonNull TextView valueFour, @NonNull ViewSwitcher contentSwitcher,
      @NonNull TextView statusText, @NonNull NestedScrollView scrollContainer,
      @NonNull TextView captionText, @NonNull ImageView iconImage, @NonNull View dividerView,
      @NonNull TextView hintText, @NonNull LinearLayout footerRow) {
    this.rootView = rootView;
    this.aboutBtn = headerText;
    this.contactUsBtn = subtitleText;
    this.container = contentLayout;
    this.infoPanel = infoPanel;
    this.freeRideBtn = priceText;
    this.getStartedBtn = actionButton;
    this.footerPanel = footerPanel;
    this.helpBtn = labelOne;
    this.howItWorksBtn = labelTwo;
    this.logoutBtn = labelThree;
    this.logoutSection = detailRow;
    this.membershipCodeBtn = valueOne;
    this.membershipPlansBtn = valueTwo;
    this.pricingBtn = valueThree;
    this.profileDetail = valueFour;
    this.contentSwitcher = contentSwitcher;
    this.rideHistoryDetail = statusText;
    this.scrollContainer = scrollContainer;
    this.captionText = captionText;
    this.iconImage = iconImage;
    this.dividerView = dividerView;
    this.walletBtn = hintText;
    this.walletSection = footerRow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root gets default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the returned view is the inflated root; with true the inflater would
    // return the parent, which bind cannot use.
    View root = inflater.inflate(2131558833, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child throws after the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static ScreenDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its id.
    int id;
    // id is set before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = 2131361806;
      // findChildViewById gives null for an absent id; its generic result is cast to the declared
      // type, so a view of another class under this id throws ClassCastException.
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = 2131362113;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // This cast sits after the first two lookups: a missing aboutBtn or contactUsBtn view is
      // reported before a wrong root type, while every later missing view is reported only after
      // the cast succeeds.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = 2131362179;
      // Looked up as a plain View, since only the nested binding needs the include's concrete
      // children.
      View infoPanel = ViewBindings.findChildViewById(rootView, id);
      if (infoPanel == null) {
        break missingId;
      }
      // The included view becomes the root for the nested bind, which runs before the remaining
      // lookups; any failure it raises comes before a later missing id here.
      IncludedInfoBinding binding_infoPanel = IncludedInfoBinding.bind(infoPanel);

      id = 2131362427;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131362434;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131362466;
      View footerPanel = ViewBindings.findChildViewById(rootView, id);
      if (footerPanel == null) {
        break missingId;
      }
      // Built at this point in the sequence, so the footer include is bound before the rest of the
      // screen's children are checked.
      ToolbarBackInfoAltBinding binding_footerPanel = ToolbarBackInfoAltBinding.bind(footerPanel);

      id = 2131362481;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = 2131362493;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = 2131362650;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = 2131362651;
      LinearLayout detailRow = ViewBindings.findChildViewById(rootView, id);
      if (detailRow == null) {
        break missingId;
      }

      id = 2131362701;
      TextView valueOne = ViewBindings.findChildViewById(rootView, id);
      if (valueOne == null) {
        break missingId;
      }

      id = 2131362705;
      TextView valueTwo = ViewBindings.findChildViewById(rootView, id);
      if (valueTwo == null) {
        break missingId;
      }

      id = 2131362921;
      TextView valueThree = ViewBindings.findChildViewById(rootView, id);
      if (valueThree == null) {
        break missingId;
      }

      id = 2131362931;
      TextView valueFour = ViewBindings.findChildViewById(rootView, id);
      if (valueFour == null) {
        break missingId;
      }

      id = 2131362932;
      ViewSwitcher contentSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (contentSwitcher == null) {
        break missingId;
      }

      id = 2131363015;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131363036;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = 2131363342;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // This id is looked up before 2131363367, so lookup order here does not follow ascending
      // ids; when both are missing, the icon's id is the one reported.
      id = 2131363369;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131363367;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131363442;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = 2131363446;
      LinearLayout footerRow = ViewBindings.findChildViewById(rootView, id);
      if (footerRow == null) {
        break missingId;
      }

      // Argument order must match the constructor, which decides the field each view lands in;
      // contentLayout and rootView are the same object.
      return new ScreenDetailBinding((ConstraintLayout) rootView, headerText, subtitleText,
          contentLayout, binding_infoPanel, priceText, actionButton, binding_footerPanel, labelOne,
          labelTwo, labelThree, detailRow, valueOne, valueTwo, valueThree, valueFour,
          contentSwitcher, statusText, scrollContainer, captionText, iconImage, dividerView,
          hintText, footerRow);
    }
    // getResourceName yields the full package:type/entry name; an id these resources do not know
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named, so fixing one missing id may reveal the next on the
    // following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
