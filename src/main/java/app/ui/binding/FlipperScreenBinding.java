/*
 * Binds the flipper_screen layout, whose root is a LinearLayout. Two of its children are included
 * layouts, and those are exposed as nested bindings rather than raw views. bind looks up seven ids
 * in order. Each included root is wrapped by its own binding class's bind as soon as it is found,
 * and the holder is built only after every lookup has passed. The inflate overloads inflate the
 * layout and route through bind, so bind is the single place where the checks run.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.includes.ToolbarBackInfoBinding;
import bike.donkey.core.android.widgets.HTMLTextView;

import app.R;

/**
 * The ride history list: header bar, title, a flipper of list / loading / error / error-with-support
 * states, and a footer.
 */
public final class FlipperScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a view; the included layout's own children are reached through it.
   */
  @NonNull
  public final ToolbarBackInfoBinding bannerBinding;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final ViewFlipper viewFlipper;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ButtonRowBinding2 headerBinding;

  @NonNull
  public final HTMLTextView descriptionText;

  @NonNull
  public final View footerView;

  private FlipperScreenBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBackInfoBinding bannerBinding, @NonNull TextView titleLabel,
      @NonNull ViewFlipper viewFlipper, @NonNull RecyclerView recyclerView,
      @NonNull ButtonRowBinding2 headerBinding, @NonNull HTMLTextView descriptionText,
      @NonNull View footerView) {
    this.rootView = rootView;
    this.bannerBinding = bannerBinding;
    this.titleLabel = titleLabel;
    this.viewFlipper = viewFlipper;
    this.recyclerView = recyclerView;
    this.headerBinding = headerBinding;
    this.descriptionText = descriptionText;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlipperScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlipperScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since the root is added to it directly
    // after inflation.
    View root = inflater.inflate(R.layout.flipper_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlipperScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bannerBinding;
      View bannerBinding = ViewBindings.findChildViewById(rootView, id);
      if (bannerBinding == null) {
        break missingId;
      }
      // The included root reaches the nested bind only after the null check above, so that call
      // never receives null from here.
      ToolbarBackInfoBinding binding_bannerBinding = ToolbarBackInfoBinding.bind(bannerBinding);

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.headerBinding;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // As with the banner, the view found under headerBinding is converted into a
      // ButtonRowBinding2 before the search moves on to descriptionText.
      ButtonRowBinding2 binding_headerBinding = ButtonRowBinding2.bind(headerBinding);

      id = R.id.descriptionText;
      // Assigning to HTMLTextView casts the lookup result, so a plain TextView under this id
      // throws ClassCastException instead of taking the missing-id path.
      HTMLTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.footerView;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // The nested bindings are passed in place of the raw included views, so the fields expose
      // the wrappers.
      return new FlipperScreenBinding((LinearLayout) rootView, binding_bannerBinding, titleLabel,
          viewFlipper, recyclerView, binding_headerBinding, descriptionText, footerView);
    }
    // id still holds the last id tried, so the message names the first view found missing; a
    // missing titleLabel, for example, is named even though viewFlipper was never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
