/*
 * Binds a ConstraintLayout-rooted row to six child views: two plain Views, an ImageButton and
 * three TextViews. inflate builds the layout and passes its root to bind, which looks each child
 * up by id and either returns a filled holder or throws naming the first id it could not find.
 * Only the three-argument inflate exists here, so callers always give a parent and say whether to
 * attach.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageButtonRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView captionText;

  /**
   * Parameter order follows bind's lookups, which differs from the field order above.
   */
  private ImageButtonRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull View bottomDivider,
      @NonNull TextView subtitleText, @NonNull View topDivider, @NonNull TextView titleText,
      @NonNull TextView captionText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.bottomDivider = bottomDivider;
    this.subtitleText = subtitleText;
    this.topDivider = topDivider;
    this.titleText = titleText;
    this.captionText = captionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageButtonRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, so the returned view is the row root
    // itself; attaching, if asked, happens on the next line.
    View root = inflater.inflate(2131558573, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageButtonRowBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out here with id still set to the view just searched for.
    missingId: {
      id = 2131362545;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = 2131362604;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = 2131362763;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363364;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = 2131363403;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363404;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // The cast requires the passed root to be a ConstraintLayout.
      return new ImageButtonRowBinding((ConstraintLayout) rootView, closeButton, bottomDivider,
          subtitleText, topDivider, titleText, captionText);
    }
    // Turns the first missing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
