/*
 * Holds typed references to the views of the button_frame layout: a FrameLayout root and one
 * DisabledButton inside it. Both inflate overloads end in bind, which finds the button by ID, so a
 * caller can either inflate through this class or bind a view that is already inflated.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import bike.donkey.core.android.widgets.DisabledButton;

public final class ButtonFrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final DisabledButton button;

  private ButtonFrameBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frame,
      @NonNull DisabledButton button) {
    this.rootView = rootView;
    this.frame = frame;
    this.button = button;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params from
    // the parent without adding the view yet; the view is added on the next step only when
    // attachToParent asks for it.
    View root = inflater.inflate(R.layout.button_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonFrameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as frame, so frame and rootView hold the same object. A root that
      // is not a FrameLayout fails here with a ClassCastException.
      FrameLayout frame = (FrameLayout) rootView;

      id = R.id.button;
      DisabledButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new ButtonFrameBinding((FrameLayout) rootView, frame, button);
    }
    // Reached only through a break, when id still holds the ID whose lookup came back null.
    // getResourceName turns that ID into a package:type/entry name, one ending in id/button when
    // the button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
