/*
 * Binds a hub card widget: a header with name and distance labels and a close button, a drag
 * anchor, a vehicle list, a loader, and body and error groups with a retry button. inflate adds
 * the layout's content to the given parent and then binds parent, so the card's views live
 * directly in that parent and getRoot returns it. All thirteen children must be found or binding
 * throws.
 */
package app.includes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bike.donkey.core.R;

import com.google.android.material.button.MaterialButton;

public final class WidgetHubCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A ConstraintLayout Group, which controls the visibility of the views it references rather than
   * holding them as children.
   */
  @NonNull
  public final Group body;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout dragAnchor;

  /**
   * Also a Group, separate from the errorMessage TextView; this field holds the group, not the
   * text.
   */
  @NonNull
  public final Group error;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final TextView hubDistanceLabel;

  @NonNull
  public final TextView hubNameLabel;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final RecyclerView vehicleList;

  private WidgetHubCardBinding(@NonNull View rootView, @NonNull Group body,
      @NonNull Space bottomSpace, @NonNull ImageButton closeButton, @NonNull View divider,
      @NonNull FrameLayout dragAnchor, @NonNull Group error, @NonNull TextView errorMessage,
      @NonNull ConstraintLayout header, @NonNull TextView hubDistanceLabel,
      @NonNull TextView hubNameLabel, @NonNull ProgressBar loader,
      @NonNull MaterialButton retryButton, @NonNull RecyclerView vehicleList) {
    this.rootView = rootView;
    this.body = body;
    this.bottomSpace = bottomSpace;
    this.closeButton = closeButton;
    this.divider = divider;
    this.dragAnchor = dragAnchor;
    this.error = error;
    this.errorMessage = errorMessage;
    this.header = header;
    this.hubDistanceLabel = hubDistanceLabel;
    this.hubNameLabel = hubNameLabel;
    this.loader = loader;
    this.retryButton = retryButton;
    this.vehicleList = vehicleList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A null parent fails with the message parent before inflation. Otherwise the two-argument
   * inflate attaches the card content to parent.
   */
  @NonNull
  public static WidgetHubCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_hub_card, parent);
    // Binding parent rather than an inflated root means lookups cover every child of parent. Views
    // placed there earlier with matching ids, such as divider or loader, are found before the
    // card's own.
    return bind(parent);
  }

  /**
   * Checks the thirteen ids in alphabetical order of id name, from body through vehicleList. For
   * example, if both loader and vehicleList are missing, loader is checked first and named in the
   * exception.
   */
  @NonNull
  public static WidgetHubCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.body;
      Group body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      // The id is closeBtn while the field is closeButton, and messages use the id name.
      id = R.id.closeBtn;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dragAnchor;
      FrameLayout dragAnchor = ViewBindings.findChildViewById(rootView, id);
      if (dragAnchor == null) {
        break missingId;
      }

      id = R.id.error;
      Group error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.hubDistanceLabel;
      TextView hubDistanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (hubDistanceLabel == null) {
        break missingId;
      }

      id = R.id.hubNameLabel;
      TextView hubNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (hubNameLabel == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // The same mapping applies to retryBtn and the retryButton field, a MaterialButton. A
      // different view type under that id would surface as ClassCastException at this assignment.
      id = R.id.retryBtn;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.vehicleList;
      RecyclerView vehicleList = ViewBindings.findChildViewById(rootView, id);
      if (vehicleList == null) {
        break missingId;
      }

      // rootView is passed uncast, since any View may serve as the card's root.
      return new WidgetHubCardBinding(rootView, body, bottomSpace, closeButton, divider, dragAnchor,
          error, errorMessage, header, hubDistanceLabel, hubNameLabel, loader, retryButton,
          vehicleList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
