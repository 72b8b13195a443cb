/*
 * Binds the list_screen layout: a CoordinatorLayout root holding a list container and
 * RecyclerView, an included state view wrapped in CaptionBinding, a ViewStub, a ProgressBar, a
 * NestedScrollView, a content frame and a title. bind looks up eight children in a fixed order and
 * also exposes the root a second time as coordinator. The ViewStub must still be in the hierarchy
 * when bind runs, which holds when bind is reached through inflate.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ListScreenBinding2 implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CaptionBinding includedState;

  /**
   * After ViewStub.inflate the stub replaces itself in its parent with the inflated layout. From
   * then on this reference no longer points into the visible hierarchy; the inflated view is the
   * one that inflate returns.
   */
  @NonNull
  public final ViewStub stub;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * The same object as the root; it is obtained by a cast, not by a lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView titleText;

  private ListScreenBinding2(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout listContainer, @NonNull RecyclerView recyclerView,
      @NonNull CaptionBinding includedState, @NonNull ViewStub stub,
      @NonNull ProgressBar progressBar, @NonNull NestedScrollView scrollView,
      @NonNull FrameLayout contentFrame, @NonNull CoordinatorLayout coordinator,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.listContainer = listContainer;
    this.recyclerView = recyclerView;
    this.includedState = includedState;
    this.stub = stub;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.contentFrame = contentFrame;
    this.coordinator = coordinator;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListScreenBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListScreenBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListScreenBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listContainer;
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.included_state;
      View includedState = ViewBindings.findChildViewById(rootView, id);
      if (includedState == null) {
        break missingId;
      }
      // CaptionBinding.bind runs at once on the include's root. An exception thrown inside it
      // escapes bind before the stub and later views are checked.
      CaptionBinding binding_includedState = CaptionBinding.bind(includedState);

      id = R.id.stub;
      // If bind is applied to a hierarchy whose stub has already been inflated, this lookup
      // returns null and bind throws with the stub's ID.
      ViewStub stub = ViewBindings.findChildViewById(rootView, id);
      if (stub == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // No lookup here. A root that is not a CoordinatorLayout throws a ClassCastException at this
      // point, before titleText is checked.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ListScreenBinding2((CoordinatorLayout) rootView, listContainer, recyclerView,
          binding_includedState, stub, progressBar, scrollView, contentFrame, coordinator,
          titleText);
    }
    // For example, if progressBar is absent, the lookups stop there and the message ends with
    // id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
