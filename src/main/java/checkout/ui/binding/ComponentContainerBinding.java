/*
 * Binds a container view that has two FrameLayout slots, one for a component and one for its
 * button. inflate adds the layout's views directly into the given parent and binds that parent, so
 * the caller's container is the root. bind finds both slots and throws, naming the first missing
 * id.
 */
package checkout.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adyen.checkout.ui.core.R;

public final class ComponentContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final FrameLayout componentContainer;

  private ComponentContainerBinding(@NonNull View rootView, @NonNull FrameLayout buttonContainer,
      @NonNull FrameLayout componentContainer) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.componentContainer = componentContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentContainerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the error after the block names the slot that was not found.
    // frameLayout_buttonContainer is checked first, so if both are missing only it is reported.
    missingId: {
      id = R.id.frameLayout_buttonContainer;
      FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.frameLayout_componentContainer;
      FrameLayout componentContainer = ViewBindings.findChildViewById(rootView, id);
      if (componentContainer == null) {
        break missingId;
      }

      return new ComponentContainerBinding(rootView, buttonContainer, componentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ComponentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked up front because the layout is inflated into parent and parent is then bound.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.adyen_component_view, parent);
    return bind(parent);
  }
}
