/*
 * Wraps an app bar layout so callers get typed references to its back button, its second image
 * button, its title text and a nested summary panel, without looking them up by id. bind is the
 * only factory: it finds each child under the given root in a fixed order, hands the summary panel
 * subtree to SummaryPanelBinding.bind, and only then builds the instance. The first id it cannot
 * find becomes a NullPointerException that names that id. getRoot returns the layout root, and the
 * child views are held in final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import app.R;

public final class AppBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout bar;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final ImageButton infoBtn;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final SummaryPanelBinding summaryPanel;

  /**
   * backBtn comes before bar here, which differs from field order. Arguments must follow
   * this list.
   */
  private AppBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backBtn,
      @NonNull AppBarLayout bar, @NonNull ImageButton infoBtn, @NonNull TextView titleTextView,
      @NonNull SummaryPanelBinding summaryPanel) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bar = bar;
    this.infoBtn = infoBtn;
    this.titleTextView = titleTextView;
    this.summaryPanel = summaryPanel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id that was not found.
    int id;
    missingId: {
      // id is reassigned before every lookup, so it still names the failing view when the block is
      // left. With backButton present but appBar absent, the message names appBar even if later
      // ids are missing too.
      id = R.id.backButton;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.menuButton;
      ImageButton infoBtn = ViewBindings.findChildViewById(rootView, id);
      if (infoBtn == null) {
        break missingId;
      }

      id = R.id.toolbarTitleText;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.summaryPanel;
      View summaryPanel = ViewBindings.findChildViewById(rootView, id);
      if (summaryPanel == null) {
        break missingId;
      }
      // The summary panel is bound before the outer instance exists. A missing id inside that
      // panel throws from SummaryPanelBinding.bind and names the inner id, not one from this
      // layout.
      SummaryPanelBinding binding_summaryPanel = SummaryPanelBinding.bind(summaryPanel);

      // The root is cast only after every lookup succeeds. A root that is not a ConstraintLayout
      // throws ClassCastException here instead of the missing-id exception.
      return new AppBarBinding((ConstraintLayout) rootView, backBtn, bar, infoBtn,
          titleTextView, binding_summaryPanel);
    }
    // getResourceName yields the full package:type/entry form, such as <package>:id/appBar, and
    // that is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
