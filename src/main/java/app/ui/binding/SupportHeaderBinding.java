/*
 * Wraps the support_header layout. bind takes its root as a FrameLayout and looks up no children,
 * so the object carries only that root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.R;

/** The title over a list of support questions. */
public final class SupportHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private SupportHeaderBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.support_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportHeaderBinding bind(@NonNull View rootView) {
    // With no ids to look up, bind has no missing-view path. This check and the FrameLayout cast
    // are its only validation, and the exception message is the parameter's name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new SupportHeaderBinding((FrameLayout) rootView);
  }
}
