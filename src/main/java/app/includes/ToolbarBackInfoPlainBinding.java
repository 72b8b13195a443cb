/*
 * Maps a toolbar header layout rooted in a ConstraintLayout onto four typed fields: app bar, back
 * button, info button and label. Callers reach it only through bind with a root view they already
 * hold, since nothing is inflated here.
 */
package app.includes;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bike.donkey.core.R;

import com.google.android.material.appbar.AppBarLayout;

public final class ToolbarBackInfoPlainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton infoButton;

  @NonNull
  public final TextView label;

  private ToolbarBackInfoPlainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageButton backButton,
      @NonNull ImageButton infoButton, @NonNull TextView label) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backButton = backButton;
    this.infoButton = infoButton;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup sets id before testing its result, so when the labeled block is left early, id
   * still holds the failing id for the message built after the block. For example, a root lacking
   * only infoBtn passes the first two checks and fails with infoBtn named.
   */
  @NonNull
  public static ToolbarBackInfoPlainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups search the children of rootView, not rootView itself, and return null when
      // rootView is not a ViewGroup.
      id = R.id.backBtn;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.infoBtn;
      ImageButton infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ToolbarBackInfoPlainBinding((ConstraintLayout) rootView, appBar, backButton,
          infoButton, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
