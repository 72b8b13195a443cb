/*
 * Binds the item container of a floating action menu whose content is added straight into a
 * caller's parent. inflate attaches the layout to parent and binds parent, so getRoot returns that
 * parent and lookups run over all of its children.
 */
package app.includes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bike.donkey.core.R;

public final class WidgetFloatingActionMenuBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout famItems;

  private WidgetFloatingActionMenuBinding(@NonNull View rootView,
      @NonNull LinearLayout famItems) {
    this.rootView = rootView;
    this.famItems = famItems;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFloatingActionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards the annotated parameter at run time; otherwise bind(parent) would be called on null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_floating_action_menu, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetFloatingActionMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // famItems is the only required child. If it is absent, binding throws naming famItems.
      id = R.id.famItems;
      LinearLayout famItems = ViewBindings.findChildViewById(rootView, id);
      if (famItems == null) {
        break missingId;
      }

      return new WidgetFloatingActionMenuBinding(rootView, famItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
