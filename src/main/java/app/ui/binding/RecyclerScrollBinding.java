/*
 * Binds a NestedScrollView-rooted layout to a RecyclerView, an ImageView, a TextView and a
 * MaterialButton. inflate builds the layout and passes the root to bind. bind looks the four
 * children up by id, then builds the holder through the constructor, which stores each view on a
 * field named differently from the local used in bind. If any lookup fails it throws with the
 * missing id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class RecyclerScrollBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton submitBtn;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final RecyclerView answersList;

  @NonNull
  public final TextView titleText;

  /**
   * Maps parameters to fields by position: recyclerView becomes answersList, iconImage becomes
   * closeBtn and actionButton becomes submitBtn.
   */
  private RecyclerScrollBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView recyclerView, @NonNull ImageView iconImage,
      @NonNull TextView titleText, @NonNull MaterialButton actionButton) {
    this.rootView = rootView;
    this.answersList = recyclerView;
    this.closeBtn = iconImage;
    this.titleText = titleText;
    this.submitBtn = actionButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerScrollBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is attached nowhere and gets no container layout params; the
    // caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558733, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerScrollBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so a break leaves it naming the view not found.
    missingId: {
      id = 2131361899;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131362077;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362947;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363162;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView.
      return new RecyclerScrollBinding((NestedScrollView) rootView, recyclerView, iconImage,
          titleText, actionButton);
    }
    // Converts the missing id to its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
