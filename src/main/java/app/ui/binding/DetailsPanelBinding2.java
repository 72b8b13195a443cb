/*
 * Binds an already inflated panel. bind is the only factory, so callers inflate or include the
 * layout themselves and pass its root to bind. bind looks up eighteen children by id in a fixed
 * order and wraps them, together with the root, in a holder whose fields are all final. The root
 * must be a ConstraintLayout. The fields are declared in five sections, each opening with a Group
 * field followed by text views, with a divider after the header texts. getRoot returns the same
 * root that was passed to bind.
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

public final class DetailsPanelBinding2 implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Group headerGroup;

  /**
   * Filled from R.id.headerTitleText, not R.id.titleText. If that id changes in the layout, the
   * lookup in bind must change, not this field's name.
   */
  public final TextView titleText;

  public final TextView subtitleText;

  public final View divider;

  public final Group detailsGroup;

  public final TextView detailTitle;

  public final TextView detailValue;

  public final Group statsGroup;

  public final TextView statOne;

  public final TextView statTwo;

  public final Group actionsGroup;

  public final TextView actionOne;

  public final TextView actionTwo;

  public final TextView actionThree;

  public final TextView actionFour;

  public final Group footerGroup;

  /**
   * Filled from R.id.panelFooterText, so this field's name and its layout id differ.
   */
  public final TextView footerText;

  public final TextView footerNote;

  private DetailsPanelBinding2(@NonNull ConstraintLayout rootView, @NonNull Group headerGroup,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull View divider,
      @NonNull Group detailsGroup, @NonNull TextView detailTitle, @NonNull TextView detailValue,
      @NonNull Group statsGroup, @NonNull TextView statOne, @NonNull TextView statTwo,
      @NonNull Group actionsGroup, @NonNull TextView actionOne, @NonNull TextView actionTwo,
      @NonNull TextView actionThree, @NonNull TextView actionFour, @NonNull Group footerGroup,
      @NonNull TextView footerText, @NonNull TextView footerNote) {
    this.rootView = rootView;
    this.headerGroup = headerGroup;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
    this.detailsGroup = detailsGroup;
    this.detailTitle = detailTitle;
    this.detailValue = detailValue;
    this.statsGroup = statsGroup;
    this.statOne = statOne;
    this.statTwo = statTwo;
    this.actionsGroup = actionsGroup;
    this.actionOne = actionOne;
    this.actionTwo = actionTwo;
    this.actionThree = actionThree;
    this.actionFour = actionFour;
    this.footerGroup = footerGroup;
    this.footerText = footerText;
    this.footerNote = footerNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsPanelBinding2 bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The eighteen checks run in field order, and the first null ends the search. Only one missing
    // id is reported per call, even when several are absent, so a layout edit that drops two views
    // takes two runs to surface both.
    missingId: {
      id = R.id.headerGroup;
      Group headerGroup = ViewBindings.findChildViewById(rootView, id);
      if (headerGroup == null) {
        break missingId;
      }

      id = R.id.headerTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.headerSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // divider is typed View, so a view of any class with this id is accepted. For the typed
      // fields, a view of the wrong class fails with ClassCastException at the assignment, not
      // with the missing-view message.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.detailsGroup;
      Group detailsGroup = ViewBindings.findChildViewById(rootView, id);
      if (detailsGroup == null) {
        break missingId;
      }

      id = R.id.detailTitle;
      TextView detailTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailTitle == null) {
        break missingId;
      }

      id = R.id.detailValue;
      TextView detailValue = ViewBindings.findChildViewById(rootView, id);
      if (detailValue == null) {
        break missingId;
      }

      id = R.id.statsGroup;
      Group statsGroup = ViewBindings.findChildViewById(rootView, id);
      if (statsGroup == null) {
        break missingId;
      }

      id = R.id.statOne;
      TextView statOne = ViewBindings.findChildViewById(rootView, id);
      if (statOne == null) {
        break missingId;
      }

      id = R.id.statTwo;
      TextView statTwo = ViewBindings.findChildViewById(rootView, id);
      if (statTwo == null) {
        break missingId;
      }

      id = R.id.actionsGroup;
      Group actionsGroup = ViewBindings.findChildViewById(rootView, id);
      if (actionsGroup == null) {
        break missingId;
      }

      id = R.id.actionOne;
      TextView actionOne = ViewBindings.findChildViewById(rootView, id);
      if (actionOne == null) {
        break missingId;
      }

      id = R.id.actionTwo;
      TextView actionTwo = ViewBindings.findChildViewById(rootView, id);
      if (actionTwo == null) {
        break missingId;
      }

      id = R.id.actionThree;
      TextView actionThree = ViewBindings.findChildViewById(rootView, id);
      if (actionThree == null) {
        break missingId;
      }

      id = R.id.actionFour;
      TextView actionFour = ViewBindings.findChildViewById(rootView, id);
      if (actionFour == null) {
        break missingId;
      }

      id = R.id.footerGroup;
      Group footerGroup = ViewBindings.findChildViewById(rootView, id);
      if (footerGroup == null) {
        break missingId;
      }

      id = R.id.panelFooterText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.footerNote;
      TextView footerNote = ViewBindings.findChildViewById(rootView, id);
      if (footerNote == null) {
        break missingId;
      }

      // The root cast runs only after all eighteen lookups succeed. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new DetailsPanelBinding2((ConstraintLayout) rootView, headerGroup, titleText,
          subtitleText, divider, detailsGroup, detailTitle, detailValue, statsGroup, statOne,
          statTwo, actionsGroup, actionOne, actionTwo, actionThree, actionFour, footerGroup,
          footerText, footerNote);
    }
    // getResourceName turns the failing int id back into its full resource name, in the
    // package:type/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
