/*
 * Binds thirteen child views of a ConstraintLayout: two MaterialDividers, nine TextViews and two
 * constraint Groups, each Group listed next to a text view. There is no inflate method, so callers
 * pass in a view already inflated from the matching layout. bind looks up the children in the
 * order the fields are declared. It turns the first missing one into a NullPointerException that
 * names its resource ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.google.android.material.divider.MaterialDivider;

public final class DividerListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialDivider topDivider;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final MaterialDivider bottomDivider;

  @NonNull
  public final TextView footerView;

  /**
   * A Group only sets the visibility of the views it references by ID. Which views those are is
   * set in the layout XML, not here, and firstGroupText is a separate lookup.
   */
  @NonNull
  public final Group firstGroup;

  @NonNull
  public final TextView firstGroupText;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final TextView secondGroupText;

  @NonNull
  public final TextView noteView;

  @NonNull
  public final TextView actionView;

  private DividerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialDivider topDivider, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull TextView valueView, @NonNull TextView detailView,
      @NonNull MaterialDivider bottomDivider, @NonNull TextView footerView,
      @NonNull Group firstGroup, @NonNull TextView firstGroupText, @NonNull Group secondGroup,
      @NonNull TextView secondGroupText, @NonNull TextView noteView, @NonNull TextView actionView) {
    this.rootView = rootView;
    this.topDivider = topDivider;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.valueView = valueView;
    this.detailView = detailView;
    this.bottomDivider = bottomDivider;
    this.footerView = footerView;
    this.firstGroup = firstGroup;
    this.firstGroupText = firstGroupText;
    this.secondGroup = secondGroup;
    this.secondGroupText = secondGroupText;
    this.noteView = noteView;
    this.actionView = actionView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerListBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress. The code after the labelled block relies
    // on this to report the right view when a lookup fails.
    int id;
    missingId: {
      id = R.id.topDivider;
      MaterialDivider topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.valueView;
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      id = R.id.detailView;
      TextView detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      MaterialDivider bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.footerView;
      TextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.firstGroup;
      Group firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = R.id.firstGroupText;
      TextView firstGroupText = ViewBindings.findChildViewById(rootView, id);
      if (firstGroupText == null) {
        break missingId;
      }

      id = R.id.secondGroup;
      Group secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      // This lookup uses the snake_case ID second_group_text, while the IDs around it are
      // camelCase. Renaming the view in the layout has to keep this spelling in step.
      id = R.id.second_group_text;
      TextView secondGroupText = ViewBindings.findChildViewById(rootView, id);
      if (secondGroupText == null) {
        break missingId;
      }

      id = R.id.noteView;
      TextView noteView = ViewBindings.findChildViewById(rootView, id);
      if (noteView == null) {
        break missingId;
      }

      id = R.id.actionView;
      TextView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups return views. The cast to ConstraintLayout throws a
      // ClassCastException if the layout root is of another type.
      return new DividerListBinding((ConstraintLayout) rootView, topDivider, titleView, subtitleView,
          valueView, detailView, bottomDivider, footerView, firstGroup, firstGroupText,
          secondGroup, secondGroupText, noteView, actionView);
    }
    // For example, if noteView and actionView are both absent, only noteView is reported, because
    // the break happens at the first null. The message then ends with id/noteView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
