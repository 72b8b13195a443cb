/*
 * Provides typed access to a list picker's chevron image and title frame under a ConstraintLayout
 * root. inflate builds the view_list_picker layout and passes its root to bind, and bind alone
 * serves when the layout already exists.
 */
package app.includes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bike.donkey.core.R;

public final class ViewListPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final FrameLayout titleSection;

  private ViewListPickerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView chevron,
      @NonNull FrameLayout titleSection) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.titleSection = titleSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * There is no inflater-only overload, so callers always state a parent and whether to attach.
   * parent may be null only with attachToParent false.
   */
  @NonNull
  public static ViewListPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_list_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks chevron first and titleSection second. Either one missing aborts binding with a
   * NullPointerException naming that id, before any object is built.
   */
  @NonNull
  public static ViewListPickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.titleSection;
      FrameLayout titleSection = ViewBindings.findChildViewById(rootView, id);
      if (titleSection == null) {
        break missingId;
      }

      return new ViewListPickerBinding((ConstraintLayout) rootView, chevron, titleSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
