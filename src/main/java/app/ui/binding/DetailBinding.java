/*
 * Collects eleven views of a detail screen under a ConstraintLayout root: three HTML text views,
 * three plain text views, an image, a scroll view, a constraint Group, a TabLayout and a
 * MaterialButton. Only bind is offered, so the caller must inflate the matching layout elsewhere
 * and pass in its root. bind checks each required view in a fixed sequence. It stops at the first
 * one that is absent and reports that view's resource name in a NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import bike.donkey.core.android.widgets.HTMLTextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public final class DetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HTMLTextView descriptionText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final HTMLTextView bodyText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView subtitleText;

  /**
   * A ConstraintLayout Group holds no children of its own. It sets the visibility of the views it
   * references by ID, and the layout XML decides which views those are.
   */
  @NonNull
  public final Group infoGroup;

  @NonNull
  public final HTMLTextView notesText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final MaterialButton actionButton;

  private DetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull HTMLTextView descriptionText, @NonNull ImageView imageView,
      @NonNull HTMLTextView bodyText, @NonNull NestedScrollView scrollView,
      @NonNull TextView headerText, @NonNull TextView subtitleText, @NonNull Group infoGroup,
      @NonNull HTMLTextView notesText, @NonNull TextView priceText, @NonNull TabLayout tabs,
      @NonNull MaterialButton actionButton) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.imageView = imageView;
    this.bodyText = bodyText;
    this.scrollView = scrollView;
    this.headerText = headerText;
    this.subtitleText = subtitleText;
    this.infoGroup = infoGroup;
    this.notesText = notesText;
    this.priceText = priceText;
    this.tabs = tabs;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailBinding bind(@NonNull View rootView) {
    // id is set to the ID being sought before each lookup. When a null result breaks out of the
    // labelled block, id therefore names exactly the view that was missing.
    int id;
    missingId: {
      id = R.id.descriptionText;
      HTMLTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.bodyText;
      HTMLTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      // The scrollView field is filled from the bodyScrollView ID, and the actionButton field
      // further down from detailButton. These field names differ from their IDs, so search by ID
      // when you change the layout.
      id = R.id.bodyScrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // This ID is spelled in snake_case as info_group, unlike the camelCase IDs around it. A
      // rename in the layout has to keep this spelling in step.
      id = R.id.info_group;
      Group infoGroup = ViewBindings.findChildViewById(rootView, id);
      if (infoGroup == null) {
        break missingId;
      }

      id = R.id.notesText;
      HTMLTextView notesText = ViewBindings.findChildViewById(rootView, id);
      if (notesText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.detailButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast requires the root to be a
      // ConstraintLayout; otherwise a ClassCastException is thrown, but only after every child has
      // been found.
      return new DetailBinding((ConstraintLayout) rootView, descriptionText, imageView, bodyText,
          scrollView, headerText, subtitleText, infoGroup, notesText, priceText, tabs,
          actionButton);
    }
    // Only the first gap is reported. For example, if tabs is absent but every earlier view
    // exists, the message ends in id/tabs and detailButton is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
