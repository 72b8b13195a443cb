/*
 * Binds a tabbed layout with a ConstraintLayout root to typed references for several HTMLTextView
 * blocks, images, labels, a divider, a TabLayout and two ConstraintLayout helpers. inflate creates
 * the layout and passes its root to bind. bind resolves each of the sixteen children by id in a
 * fixed order and builds the binding only when every one exists. Otherwise it throws with the
 * resource name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bike.donkey.core.android.widgets.HTMLTextView;

import com.google.android.material.tabs.TabLayout;

/**
 * Every field is final and assigned once by the private constructor; a fresh bind is needed for
 * another root.
 */
public final class TabbedHtmlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The HTMLTextView fields are checked only by type here; what they render is set by callers.
   */
  @NonNull
  public final HTMLTextView bodyHtml;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final HTMLTextView descriptionHtml;

  @NonNull
  public final View dividerView;

  @NonNull
  public final HTMLTextView footerHtml;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final ImageView footerImage;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final HTMLTextView quoteHtml;

  /**
   * A Group applies its visibility and elevation to every view it references, so one call can hide
   * or show a whole set.
   */
  @NonNull
  public final Group contentGroup;

  /**
   * A Layer is a ConstraintLayout helper that applies transforms such as rotation, scale and
   * translation to its referenced views together.
   */
  @NonNull
  public final Layer contentLayer;

  /**
   * Tabs are not added here; this binding only exposes the view for callers to fill.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final HTMLTextView summaryHtml;

  /**
   * Only bind calls this, after all sixteen lookups succeeded; each argument goes to the field of
   * the same name.
   */
  private TabbedHtmlBinding(@NonNull ConstraintLayout rootView, @NonNull HTMLTextView bodyHtml,
      @NonNull ImageView thumbnailImage, @NonNull HTMLTextView descriptionHtml,
      @NonNull View dividerView, @NonNull HTMLTextView footerHtml, @NonNull TextView captionText,
      @NonNull ImageView footerImage, @NonNull TextView footerText,
      @NonNull HTMLTextView quoteHtml, @NonNull Group contentGroup, @NonNull Layer contentLayer,
      @NonNull TabLayout tabLayout, @NonNull TextView badgeText, @NonNull ImageView imageOne,
      @NonNull TextView titleText, @NonNull HTMLTextView summaryHtml) {
    this.rootView = rootView;
    this.bodyHtml = bodyHtml;
    this.thumbnailImage = thumbnailImage;
    this.descriptionHtml = descriptionHtml;
    this.dividerView = dividerView;
    this.footerHtml = footerHtml;
    this.captionText = captionText;
    this.footerImage = footerImage;
    this.footerText = footerText;
    this.quoteHtml = quoteHtml;
    this.contentGroup = contentGroup;
    this.contentLayer = contentLayer;
    this.tabLayout = tabLayout;
    this.badgeText = badgeText;
    this.imageOne = imageOne;
    this.titleText = titleText;
    this.summaryHtml = summaryHtml;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate overload, so callers always pick the parent and whether to attach.
   */
  @NonNull
  public static TabbedHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaching during inflation keeps the return value the inflated root rather than the
    // parent; a given parent still shapes the root's layout params.
    View root = inflater.inflate(2131558625, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching precedes bind, so a missing child throws after the root has been added to parent.
    return bind(root);
  }

  @NonNull
  public static TabbedHtmlBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its id.
    int id;
    // Each id is written before its lookup, so after a break it still names the child that was not
    // found.
    missingId: {
      id = 2131362416;
      // A null result means nothing under rootView has this id; a view of another class under it
      // throws ClassCastException at this assignment.
      HTMLTextView bodyHtml = ViewBindings.findChildViewById(rootView, id);
      if (bodyHtml == null) {
        break missingId;
      }

      id = 2131362579;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = 2131362580;
      HTMLTextView descriptionHtml = ViewBindings.findChildViewById(rootView, id);
      if (descriptionHtml == null) {
        break missingId;
      }

      id = 2131362581;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131362583;
      HTMLTextView footerHtml = ViewBindings.findChildViewById(rootView, id);
      if (footerHtml == null) {
        break missingId;
      }

      id = 2131362719;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = 2131362720;
      ImageView footerImage = ViewBindings.findChildViewById(rootView, id);
      if (footerImage == null) {
        break missingId;
      }

      id = 2131362721;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131362722;
      HTMLTextView quoteHtml = ViewBindings.findChildViewById(rootView, id);
      if (quoteHtml == null) {
        break missingId;
      }

      id = 2131362904;
      // Helpers are found like ordinary children, so a missing Group or Layer id aborts the bind
      // too.
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = 2131362905;
      Layer contentLayer = ViewBindings.findChildViewById(rootView, id);
      if (contentLayer == null) {
        break missingId;
      }

      id = 2131363194;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131363329;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = 2131363330;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = 2131363332;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363333;
      HTMLTextView summaryHtml = ViewBindings.findChildViewById(rootView, id);
      if (summaryHtml == null) {
        break missingId;
      }

      // The root cast happens only here, after all sixteen lookups, so a wrong root type is
      // reported only when every child exists.
      return new TabbedHtmlBinding((ConstraintLayout) rootView, bodyHtml, thumbnailImage,
          descriptionHtml, dividerView, footerHtml, captionText, footerImage, footerText, quoteHtml,
          contentGroup, contentLayer, tabLayout, badgeText, imageOne, titleText, summaryHtml);
    }
    // getResourceName gives the package:type/entry name; an id unknown to these resources throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent child is named: if both tabLayout and titleText were missing, the
    // message would show tabLayout's id, since it is checked earlier.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
