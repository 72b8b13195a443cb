/*
 * Binds an onboarding screen made of an action button, an OnboardingWidget, a constraint Group and
 * a progress bar on a ConstraintLayout root, which is also exposed as contentLayout. inflate
 * creates the layout and forwards it to bind. bind looks up the four children in button, widget,
 * group, progress order, then casts the root both for contentLayout and for the private root. Any
 * missing id ends the lookup with a NullPointerException carrying its name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvizo.bike.android.widgets.OnboardingWidget;
import com.google.android.material.button.MaterialButton;

import app.R;

public final class OnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * Refers to the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Group group;

  @NonNull
  public final OnboardingWidget onboardingWidget;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The contentLayout argument is the root again, so rootView and contentLayout always arrive as
   * one object from bind.
   */
  private OnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull ConstraintLayout contentLayout,
      @NonNull Group group, @NonNull OnboardingWidget onboardingWidget,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.group = group;
    this.onboardingWidget = onboardingWidget;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.onboarding_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id that was not found.
    int id;
    missingId: {
      // The id onboardingActionButton fills actionButton.
      id = R.id.onboardingActionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.onboardingWidget;
      // The widget is looked up second although it is the fifth constructor argument, so a missing
      // widget is reported before a missing group.
      OnboardingWidget onboardingWidget = ViewBindings.findChildViewById(rootView, id);
      if (onboardingWidget == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root doubles as contentLayout. It is taken by cast because the child lookups never
      // return the root itself, and this cast throws ClassCastException for a root of another
      // type.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      return new OnboardingBinding((ConstraintLayout) rootView, actionButton, contentLayout, group,
          onboardingWidget, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
