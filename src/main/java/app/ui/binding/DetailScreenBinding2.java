/*
 * Binds the detail screen, whose ConstraintLayout root holds a frame, a loading bar, a content
 * flipper, an HTMLTextView, several text views, a scroll view, a card and two nested subtrees.
 * bind resolves children in a fixed order. It turns the included_view subtree into an
 * AppBarBinding, which in turn binds its own SummaryPanelBinding, and turns the detailPanel
 * subtree into a separate SummaryPanelBinding, then builds the instance. The first id that
 * resolves to nothing ends the lookup with a NullPointerException naming it; a root of the wrong
 * type ends it with ClassCastException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import bike.donkey.core.android.widgets.HTMLTextView;

public final class DetailScreenBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ViewFlipper contentFlipper;

  @NonNull
  public final HTMLTextView descriptionLabel;

  /**
   * Bound from the detailPanel id; it is a different SummaryPanelBinding from the one nested
   * inside headerPanel.
   */
  @NonNull
  public final SummaryPanelBinding detailPanel;

  /**
   * Filled from the view with id textView; no lookup uses an id named discountLabel.
   */
  @NonNull
  public final TextView discountLabel;

  @NonNull
  public final CardView cardView;

  /**
   * Same object as the root. bind fills it by casting the root, since the child lookups skip the
   * root itself.
   */
  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final TextView footerText;

  /**
   * Built from the included_view subtree by AppBarBinding.bind, so that subtree must carry the app
   * bar's own ids, including a summary panel.
   */
  @NonNull
  public final AppBarBinding headerPanel;

  /**
   * Holds the view with id loadingBar.
   */
  @NonNull
  public final ProgressBar containerProgress;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView titleLabel;

  /**
   * Parameter order differs from field order. containerProgress is third, headerPanel sixth and
   * detailPanel seventh, so calls follow this list.
   */
  private DetailScreenBinding2(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull ProgressBar containerProgress,
      @NonNull ViewFlipper contentFlipper, @NonNull HTMLTextView descriptionLabel,
      @NonNull AppBarBinding headerPanel, @NonNull SummaryPanelBinding detailPanel,
      @NonNull ConstraintLayout bodyLayout, @NonNull TextView priceTextView,
      @NonNull TextView discountLabel, @NonNull NestedScrollView scrollView,
      @NonNull CardView cardView, @NonNull TextView footerText, @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.contentFlipper = contentFlipper;
    this.descriptionLabel = descriptionLabel;
    this.detailPanel = detailPanel;
    this.discountLabel = discountLabel;
    this.cardView = cardView;
    this.bodyLayout = bodyLayout;
    this.footerText = footerText;
    this.headerPanel = headerPanel;
    this.containerProgress = containerProgress;
    this.priceTextView = priceTextView;
    this.scrollView = scrollView;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailScreenBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailScreenBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters during inflation. Attaching happens explicitly
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_detail_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailScreenBinding2 bind(@NonNull View rootView) {
    // Breaking out of the block reports the id that was not found.
    int id;
    missingId: {
      id = R.id.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // loadingBar is checked second, so it is reported before contentFlipper when both are
      // missing.
      id = R.id.loadingBar;
      ProgressBar containerProgress = ViewBindings.findChildViewById(rootView, id);
      if (containerProgress == null) {
        break missingId;
      }

      id = R.id.contentFlipper;
      ViewFlipper contentFlipper = ViewBindings.findChildViewById(rootView, id);
      if (contentFlipper == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      HTMLTextView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.id.included_view;
      View includedView = ViewBindings.findChildViewById(rootView, id);
      if (includedView == null) {
        break missingId;
      }
      // AppBarBinding.bind throws for any of its own ids missing inside the include, naming that
      // inner id, before detailPanel is looked up.
      AppBarBinding binding_includedView = AppBarBinding.bind(includedView);

      id = R.id.detailPanel;
      // The local is named summaryPanel, but the id searched is detailPanel; the result becomes
      // the detailPanel field.
      View summaryPanel = ViewBindings.findChildViewById(rootView, id);
      if (summaryPanel == null) {
        break missingId;
      }
      SummaryPanelBinding binding_summaryPanel = SummaryPanelBinding.bind(summaryPanel);

      // bodyLayout is the root itself, cast mid-lookup. A root that is not a ConstraintLayout
      // throws ClassCastException here, before priceTextView and later ids are checked.
      ConstraintLayout bodyLayout = (ConstraintLayout) rootView;

      id = R.id.priceText;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.textView;
      // This view has no field of its own name; it is passed in the discountLabel position.
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // Arguments follow the constructor list: the app bar binding lands in headerPanel and
      // textView in discountLabel. The root is cast again here and yields the same object as
      // bodyLayout.
      return new DetailScreenBinding2((ConstraintLayout) rootView, contentFrame, containerProgress,
          contentFlipper, descriptionLabel, binding_includedView, binding_summaryPanel, bodyLayout,
          priceTextView, textView, scrollView, cardView, footerText, titleLabel);
    }
    // id names the first missing view in lookup order. For example, with cardView and titleLabel
    // both absent, cardView is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
