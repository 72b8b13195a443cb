/*
 * Binds the icon_linear layout, a FrameLayout root holding an icon, a label and a row. inflate
 * inflates the layout and passes the root to bind. bind looks up the three children in the order
 * icon, label, row, and throws at the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class IconLinearBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout row;

  /**
   * The root is a FrameLayout while row is a LinearLayout found beneath it, so the two are
   * separate views even if the row fills the frame.
   */
  private IconLinearBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon, @NonNull TextView label, @NonNull LinearLayout row) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
    this.row = row;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconLinearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout params come from the parent if one is given; a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.icon_linear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconLinearBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because icon is searched first, a layout missing all three views produces a message naming
      // icon.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // row is searched after icon and label, so it is named in the message only when both of
      // those were found.
      id = R.id.row;
      LinearLayout row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout; any other root type throws ClassCastException here.
      return new IconLinearBinding((FrameLayout) rootView, icon, label, row);
    }
    // id still holds the id of the lookup that returned null, so the message reports exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
