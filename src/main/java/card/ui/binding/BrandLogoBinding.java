/*
 * Holds a FrameLayout root and the one RoundCornerImageView found beneath it under the id
 * imageView_brandLogo. inflate builds the view tree from the brand_logo layout and adds it to a
 * parent when asked. It then hands the root to bind, which either returns the binding or throws
 * NullPointerException naming the missing resource id.
 */
package card.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adyen.checkout.card.R;
import com.adyen.checkout.ui.core.internal.ui.view.RoundCornerImageView;

/**
 * View binding class for {@code brand_logo.xml}.
 */
public final class BrandLogoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundCornerImageView brandLogo;

  private BrandLogoBinding(@NonNull FrameLayout rootView, @NonNull RoundCornerImageView brandLogo) {
    this.rootView = rootView;
    this.brandLogo = brandLogo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is always inflated with attachToRoot false and added by hand. So parent may be null
   * only when attachToParent is false; otherwise addView throws NullPointerException. With false,
   * parent only supplies layout parameters for the new root.
   */
  @NonNull
  public static BrandLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.brand_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandLogoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.imageView_brandLogo;
      RoundCornerImageView brandLogo = ViewBindings.findChildViewById(rootView, id);
      if (brandLogo == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout. A root of another type that does contain
      // the id fails here with ClassCastException, not through the missing-id path.
      return new BrandLogoBinding((FrameLayout) rootView, brandLogo);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
