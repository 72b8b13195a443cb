/*
 * Binds the fragment_screen layout under a CoordinatorLayout root: a FragmentContainerView, an
 * included toolbar wrapped in ToolbarBackInfoBinding and exposed as included, a NestedScrollView
 * and a title TextView. Both inflate overloads build the view unattached, add it to the parent
 * only on request, and then call bind. bind looks up each child in a fixed order and reports the
 * first missing ID through a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import app.includes.ToolbarBackInfoBinding;

public final class FragmentScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * This field is named included, but it is found through the toolbar ID and gives access to the
   * included toolbar's own views.
   */
  @NonNull
  public final ToolbarBackInfoBinding included;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView titleText;

  private FragmentScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView fragmentContainer,
      @NonNull ToolbarBackInfoBinding included, @NonNull NestedScrollView scrollView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.included = included;
    this.scrollView = scrollView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive layout params; attaching is left to the addView
    // call below, so the view is never added twice.
    View root = inflater.inflate(R.layout.fragment_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Kept as a plain View because ToolbarBackInfoBinding.bind resolves the children inside the
      // include.
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // Called right after the include is found. If it throws, bind exits with that exception
      // before scrollView or titleText is checked.
      ToolbarBackInfoBinding binding_included = ToolbarBackInfoBinding.bind(included);

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new FragmentScreenBinding((CoordinatorLayout) rootView, fragmentContainer,
          binding_included, scrollView, titleText);
    }
    // id holds the last ID tried. For example, a layout without scrollView yields a message ending
    // with id/scrollView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
