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

import bike.donkey.core.android.widgets.HTMLTextView;

/**
 * Binds R.layout.activity_detail_screen. It nests AppBarBinding from included_view and
 * SummaryPanelBinding from detailPanel, so their required views are checked as part of this bind.
 */
public final class DetailScreenBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ViewFlipper contentFlipper;

  @NonNull
  public final HTMLTextView descriptionText;

  @NonNull
  public final SummaryPanelBinding detailPanel;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final AppBarBinding headerPanel;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Parameter order differs from field order. loadingBar is third, headerPanel sixth and
   * detailPanel seventh, so calls follow this list.
   */
  private DetailScreenBinding2(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull ProgressBar loadingBar,
      @NonNull ViewFlipper contentFlipper, @NonNull HTMLTextView descriptionText,
      @NonNull AppBarBinding headerPanel, @NonNull SummaryPanelBinding detailPanel,
      @NonNull ConstraintLayout bodyLayout, @NonNull TextView priceText,
      @NonNull TextView discountText, @NonNull NestedScrollView scrollView,
      @NonNull CardView cardView, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.contentFlipper = contentFlipper;
    this.descriptionText = descriptionText;
    this.detailPanel = detailPanel;
    this.discountText = discountText;
    this.cardView = cardView;
    this.bodyLayout = bodyLayout;
    this.footerText = footerText;
    this.headerPanel = headerPanel;
    this.loadingBar = loadingBar;
    this.priceText = priceText;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailScreenBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailScreenBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives the inflated root rather than parent.
    View root = inflater.inflate(R.layout.activity_detail_screen, parent, false);
    // parent must be non-null when attachToParent is true.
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

      id = R.id.loadingBar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.contentFlipper;
      ViewFlipper contentFlipper = ViewBindings.findChildViewById(rootView, id);
      if (contentFlipper == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      HTMLTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.included_view;
      View includedView = ViewBindings.findChildViewById(rootView, id);
      if (includedView == null) {
        break missingId;
      }
      // In this layout, included_view is bound as an AppBarBinding. The included view needs a
      // ConstraintLayout root and all of AppBarBinding's ids, including its own nested summary
      // panel.
      AppBarBinding binding_includedView = AppBarBinding.bind(includedView);

      id = R.id.detailPanel;
      View summaryPanel = ViewBindings.findChildViewById(rootView, id);
      if (summaryPanel == null) {
        break missingId;
      }
      // SummaryPanelBinding requires the detailPanel view itself to be a ViewFlipper, since it
      // becomes that binding's root and detailFlipper.
      SummaryPanelBinding binding_summaryPanel = SummaryPanelBinding.bind(summaryPanel);

      // bodyLayout is the root itself, cast mid-lookup. A root that is not a ConstraintLayout
      // throws ClassCastException here, before priceText and later ids are checked.
      ConstraintLayout bodyLayout = (ConstraintLayout) rootView;

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.textView;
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

      // The root is passed both as rootView and as bodyLayout.
      return new DetailScreenBinding2((ConstraintLayout) rootView, contentFrame, loadingBar,
          contentFlipper, descriptionText, binding_includedView, binding_summaryPanel, bodyLayout,
          priceText, textView, scrollView, cardView, footerText);
    }
    // Names the first missing id. Ids missing inside the nested bindings are reported by those
    // bindings instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
