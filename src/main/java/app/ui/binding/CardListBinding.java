/*
 * Binds an inflated card-list layout to typed references, so callers reach its children without
 * repeated lookups. A caller either inflates the layout through one of the inflate overloads,
 * which pass the new root to bind, or passes an existing root straight to bind. bind resolves each
 * required child by id in a fixed order. It builds the immutable binding only when every child is
 * found; the first absent id stops the search and is reported by its resource name. The root must
 * be a CoordinatorLayout, and that same object is also exposed as coordinator.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

/**
 * Every view field is final and set once by the private constructor, so a binding cannot be
 * pointed at a new root; a new root needs a new bind call.
 */
public final class CardListBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as coordinator.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * An alias of the root rather than a child: bind fills it by casting rootView instead of
   * searching for an id.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageButton actionButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView bodyText;

  /**
   * Like the other three Group fields, this is a ConstraintLayout helper whose visibility applies
   * to every view it references, so one call can show or hide several views together.
   */
  @NonNull
  public final Group groupStart;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final View upperDivider;

  @NonNull
  public final View lowerDivider;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final Group groupCenter;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView latiText;

  @NonNull
  public final Group groupEnd;

  @NonNull
  public final TextView longiText;

  @NonNull
  public final TextView middleText;

  @NonNull
  public final Group groupBottom;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView footerText;

  /**
   * Only bind calls this, and only after every lookup has returned non-null; each argument is
   * stored in the field of the same name.
   */
  private CardListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinator, @NonNull ImageButton actionButton,
      @NonNull RecyclerView recyclerView, @NonNull TextView bodyText, @NonNull Group groupStart,
      @NonNull TextView captionText, @NonNull View upperDivider, @NonNull View lowerDivider,
      @NonNull ImageButton closeButton, @NonNull TextView codeText, @NonNull Group groupCenter,
      @NonNull TextView headerText, @NonNull TextView latiText, @NonNull Group groupEnd,
      @NonNull TextView longiText, @NonNull TextView middleText, @NonNull Group groupBottom,
      @NonNull TextView statusText, @NonNull MaterialCardView card,
      @NonNull ConstraintLayout cardContainer, @NonNull TextView titleText,
      @NonNull TextView valueText, @NonNull TextView detailText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.actionButton = actionButton;
    this.recyclerView = recyclerView;
    this.bodyText = bodyText;
    this.groupStart = groupStart;
    this.captionText = captionText;
    this.upperDivider = upperDivider;
    this.lowerDivider = lowerDivider;
    this.closeButton = closeButton;
    this.codeText = codeText;
    this.groupCenter = groupCenter;
    this.headerText = headerText;
    this.latiText = latiText;
    this.groupEnd = groupEnd;
    this.longiText = longiText;
    this.middleText = middleText;
    this.groupBottom = groupBottom;
    this.statusText = statusText;
    this.card = card;
    this.cardContainer = cardContainer;
    this.titleText = titleText;
    this.valueText = valueText;
    this.detailText = detailText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets default layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here because with true LayoutInflater returns the parent instead
    // of the inflated root, and bind needs the root; a non-null parent still lets the inflater
    // build matching layout params.
    View root = inflater.inflate(2131558835, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so a missing child still throws after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static CardListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its id.
    int id;
    // id is assigned before each lookup, so when a break leaves the block, id still holds the id
    // that failed.
    missingId: {
      // This cast runs before any lookup, so a root that is not a CoordinatorLayout fails with
      // ClassCastException rather than a missing-id error.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = 2131362077;
      // findChildViewById returns null when nothing under rootView has this id; its generic result
      // is cast to the declared type, so a view with this id but another class throws
      // ClassCastException.
      ImageButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131362123;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131362229;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = 2131362230;
      Group groupStart = ViewBindings.findChildViewById(rootView, id);
      if (groupStart == null) {
        break missingId;
      }

      id = 2131362233;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = 2131362364;
      View upperDivider = ViewBindings.findChildViewById(rootView, id);
      if (upperDivider == null) {
        break missingId;
      }

      id = 2131362467;
      View lowerDivider = ViewBindings.findChildViewById(rootView, id);
      if (lowerDivider == null) {
        break missingId;
      }

      id = 2131362545;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = 2131362556;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = 2131362557;
      Group groupCenter = ViewBindings.findChildViewById(rootView, id);
      if (groupCenter == null) {
        break missingId;
      }

      id = 2131362558;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = 2131363001;
      TextView latiText = ViewBindings.findChildViewById(rootView, id);
      if (latiText == null) {
        break missingId;
      }

      id = 2131363002;
      Group groupEnd = ViewBindings.findChildViewById(rootView, id);
      if (groupEnd == null) {
        break missingId;
      }

      id = 2131363005;
      TextView longiText = ViewBindings.findChildViewById(rootView, id);
      if (longiText == null) {
        break missingId;
      }

      id = 2131363166;
      TextView middleText = ViewBindings.findChildViewById(rootView, id);
      if (middleText == null) {
        break missingId;
      }

      id = 2131363167;
      Group groupBottom = ViewBindings.findChildViewById(rootView, id);
      if (groupBottom == null) {
        break missingId;
      }

      id = 2131363168;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131363170;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = 2131363171;
      ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = 2131363342;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363375;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131363378;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = 2131363405;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded; rootView is cast again for the root field, so
      // it and coordinator are one object.
      return new CardListBinding((CoordinatorLayout) rootView, coordinator, actionButton,
          recyclerView, bodyText, groupStart, captionText, upperDivider, lowerDivider, closeButton,
          codeText, groupCenter, headerText, latiText, groupEnd, longiText, middleText, groupBottom,
          statusText, card, cardContainer, titleText, valueText, detailText, footerText);
    }
    // getResourceName turns the id back into its full name, in the form package:type/entry; an id
    // unknown to these resources throws Resources.NotFoundException before any message is built.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported: if actionButton and closeButton were both absent,
    // only actionButton's id appears, because the search stops there.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
