/*
 * Binds the scroll_detail layout, a RelativeLayout root, into typed fields, including a
 * ToolbarBackInfoBinding for one included subtree. inflate builds the view tree and passes its
 * root to bind, which looks up each required view by ID in a fixed order and aborts on the first
 * one missing. Several fields hold views whose IDs differ from the field names, so the lookups in
 * bind are what determine which view each field refers to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.includes.ToolbarBackInfoBinding;

import app.R;

public final class ScrollDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout idContent;

  /**
   * Holds the TextView found under R.id.id_heading, not R.id.id_title.
   */
  @NonNull
  public final TextView idTitle;

  @NonNull
  public final TextView idSubTitle;

  /**
   * Nested binding built from the view found under R.id.id_footer.
   */
  @NonNull
  public final ToolbarBackInfoBinding idSummary;

  @NonNull
  public final TextView idText2;

  @NonNull
  public final TextView idCaption;

  @NonNull
  public final NestedScrollView idScrollView;

  @NonNull
  public final TextView idLeft;

  @NonNull
  public final TextView idCenter;

  /**
   * Holds the TextView found under R.id.id_title.
   */
  @NonNull
  public final TextView idRight;

  /**
   * Arguments are stored by position, and most are TextViews, so swapping two of them here or in
   * the call in bind still compiles but puts views in the wrong fields.
   */
  private ScrollDetailBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout idContent,
      @NonNull TextView idTitle, @NonNull TextView idSubTitle,
      @NonNull ToolbarBackInfoBinding idSummary, @NonNull TextView idText2,
      @NonNull TextView idCaption, @NonNull NestedScrollView idScrollView,
      @NonNull TextView idLeft, @NonNull TextView idCenter, @NonNull TextView idRight) {
    this.rootView = rootView;
    this.idContent = idContent;
    this.idTitle = idTitle;
    this.idSubTitle = idSubTitle;
    this.idSummary = idSummary;
    this.idText2 = idText2;
    this.idCaption = idCaption;
    this.idScrollView = idScrollView;
    this.idLeft = idLeft;
    this.idCenter = idCenter;
    this.idRight = idRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.scroll_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it naming the first view that was not
    // found, in the order listed.
    missingId: {
      id = R.id.id_content;
      LinearLayout idContent = ViewBindings.findChildViewById(rootView, id);
      if (idContent == null) {
        break missingId;
      }

      id = R.id.id_heading;
      TextView idTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTitle == null) {
        break missingId;
      }

      id = R.id.id_subheading;
      TextView idSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (idSubTitle == null) {
        break missingId;
      }

      // The include is found as a plain View and handed to ToolbarBackInfoBinding.bind only after
      // the null check, so a missing include is reported as id_footer.
      id = R.id.id_footer;
      View idSummary = ViewBindings.findChildViewById(rootView, id);
      if (idSummary == null) {
        break missingId;
      }
      ToolbarBackInfoBinding binding_idSummary = ToolbarBackInfoBinding.bind(idSummary);

      id = R.id.id_detail;
      TextView idText2 = ViewBindings.findChildViewById(rootView, id);
      if (idText2 == null) {
        break missingId;
      }

      id = R.id.id_hint;
      TextView idCaption = ViewBindings.findChildViewById(rootView, id);
      if (idCaption == null) {
        break missingId;
      }

      id = R.id.id_scrollView;
      NestedScrollView idScrollView = ViewBindings.findChildViewById(rootView, id);
      if (idScrollView == null) {
        break missingId;
      }

      id = R.id.id_left;
      TextView idLeft = ViewBindings.findChildViewById(rootView, id);
      if (idLeft == null) {
        break missingId;
      }

      id = R.id.id_center;
      TextView idCenter = ViewBindings.findChildViewById(rootView, id);
      if (idCenter == null) {
        break missingId;
      }

      // This lookup of id_title fills idRight. Renaming either the ID or the field changes which
      // view callers reach through idRight.
      id = R.id.id_title;
      TextView idRight = ViewBindings.findChildViewById(rootView, id);
      if (idRight == null) {
        break missingId;
      }

      // The cast runs after all lookups, so a non-RelativeLayout root fails here with
      // ClassCastException and not with the missing-ID message.
      return new ScrollDetailBinding((RelativeLayout) rootView, idContent, idTitle, idSubTitle,
          binding_idSummary, idText2, idCaption, idScrollView, idLeft, idCenter, idRight);
    }
    // For example, if id_heading is absent, id still holds R.id.id_heading when the break lands
    // here, and the message names id_heading, not idTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
