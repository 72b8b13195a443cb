/*
 * Binds the list_progress layout, a ConstraintLayout root, into typed fields. Two of the fields
 * are nested bindings for included subtrees: IncludedHeaderBinding and
 * ToolbarBackInfoPlainBinding. inflate builds the view tree and passes the root to bind, which
 * finds each required view by ID in a fixed order, binds the two includes as it reaches them, and
 * passes everything to the constructor. Several fields are named differently from the IDs they
 * come from, so the constructor's parameter-to-field mapping is the place to check which view a
 * field holds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.includes.ToolbarBackInfoPlainBinding;

import app.R;

public final class ListProgressBinding implements ViewBinding {
  /** The root view of this binding. */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the view found under R.id.id_layout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final RecyclerView contentRecycler;

  @NonNull
  public final IncludedHeaderBinding header;

  @NonNull
  public final ToolbarBackInfoPlainBinding footer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView titleText;

  /**
   * Holds the view found under R.id.id_body, typed as a plain View, so any widget type under that
   * ID is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView idSubTitle;

  /**
   * Holds the TextView found under R.id.id_text.
   */
  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView idText2;

  /**
   * Parameters are named after layout IDs, and each is stored in a field of another name. For
   * example, idBody goes to divider and idText goes to detailText. Callers pass arguments by
   * position, so the order must match the call in bind.
   */
  private ListProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout idLayout, @NonNull Group idGroup,
      @NonNull RecyclerView idRecyclerView, @NonNull IncludedHeaderBinding idHeader,
      @NonNull ToolbarBackInfoPlainBinding idFooter, @NonNull ProgressBar idProgress,
      @NonNull NestedScrollView idScrollView, @NonNull TextView idTitle, @NonNull View idBody,
      @NonNull TextView idSubTitle, @NonNull TextView idText, @NonNull TextView idText2) {
    this.rootView = rootView;
    this.container = idLayout;
    this.contentGroup = idGroup;
    this.contentRecycler = idRecyclerView;
    this.header = idHeader;
    this.footer = idFooter;
    this.progressBar = idProgress;
    this.scrollView = idScrollView;
    this.titleText = idTitle;
    this.divider = idBody;
    this.idSubTitle = idSubTitle;
    this.detailText = idText;
    this.idText2 = idText2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent is given, and the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attaching is explicit below, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListProgressBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out of this block leaves id at the first
    // view that was not found, which the error message then names.
    missingId: {
      id = R.id.id_layout;
      ConstraintLayout idLayout = ViewBindings.findChildViewById(rootView, id);
      if (idLayout == null) {
        break missingId;
      }

      id = R.id.id_group;
      Group idGroup = ViewBindings.findChildViewById(rootView, id);
      if (idGroup == null) {
        break missingId;
      }

      id = R.id.id_recyclerView;
      RecyclerView idRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (idRecyclerView == null) {
        break missingId;
      }

      id = R.id.id_header;
      View idHeader = ViewBindings.findChildViewById(rootView, id);
      if (idHeader == null) {
        break missingId;
      }
      // The header include is bound right after its null check. A missing id_header is reported as
      // that ID before any nested lookup runs.
      IncludedHeaderBinding binding_idHeader = IncludedHeaderBinding.bind(idHeader);

      id = R.id.id_footer;
      View idFooter = ViewBindings.findChildViewById(rootView, id);
      if (idFooter == null) {
        break missingId;
      }
      ToolbarBackInfoPlainBinding binding_idFooter = ToolbarBackInfoPlainBinding.bind(idFooter);

      id = R.id.id_progress;
      ProgressBar idProgress = ViewBindings.findChildViewById(rootView, id);
      if (idProgress == null) {
        break missingId;
      }

      id = R.id.id_scrollView;
      NestedScrollView idScrollView = ViewBindings.findChildViewById(rootView, id);
      if (idScrollView == null) {
        break missingId;
      }

      id = R.id.id_title;
      TextView idTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTitle == null) {
        break missingId;
      }

      id = R.id.id_body;
      View idBody = ViewBindings.findChildViewById(rootView, id);
      if (idBody == null) {
        break missingId;
      }

      id = R.id.id_subTitle;
      TextView idSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (idSubTitle == null) {
        break missingId;
      }

      id = R.id.id_text;
      TextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.id_text2;
      TextView idText2 = ViewBindings.findChildViewById(rootView, id);
      if (idText2 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all lookups succeed. A root of another
      // type with all children present fails here with ClassCastException.
      return new ListProgressBinding((ConstraintLayout) rootView, idLayout, idGroup, idRecyclerView,
          binding_idHeader, binding_idFooter, idProgress, idScrollView, idTitle, idBody, idSubTitle,
          idText, idText2);
    }
    // For example, if id_header and id_footer are both absent, only id_header is reported, because
    // its check comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
