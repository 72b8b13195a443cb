/*
 * Wraps the themed_compose layout, whose root is a custom compose view type. getRoot and
 * composeView return the same object. inflate creates the view unattached, adds it to the parent
 * on request, and then passes it to bind, which only guards against null and casts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.R;

import com.cyvizo.bike.android.compose.DonkeyComposeView;

public final class ThemedComposeBinding implements ViewBinding {
  @NonNull
  private final DonkeyComposeView rootView;

  @NonNull
  public final DonkeyComposeView composeView;

  private ThemedComposeBinding(@NonNull DonkeyComposeView rootView,
      @NonNull DonkeyComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public DonkeyComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemedComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemedComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false; the explicit addView below does
    // the attaching when it is requested.
    View root = inflater.inflate(R.layout.themed_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemedComposeBinding bind(@NonNull View rootView) {
    // There is no child lookup here that would fail first, so a null root is rejected with a
    // NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the layout's root is any other view type.
    DonkeyComposeView composeView = (DonkeyComposeView) rootView;

    return new ThemedComposeBinding((DonkeyComposeView) rootView, composeView);
  }
}
