/*
 * Binds the fab_menu layout, a CoordinatorLayout that holds an included app bar, a label, a marker
 * image, a menu container, a floating action menu widget, a fragment container and a
 * DisabledButton. The included toolbar is wrapped in its own AppBarBinding, so its children are
 * reached through that nested binding and not directly. Several public field names differ from the
 * IDs and constructor parameters that feed them, which matters when you trace a view from the
 * layout to code.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import app.includes.AppBarBinding;

import bike.donkey.core.android.widgets.DisabledButton;
import bike.donkey.core.android.widgets.FloatingActionMenuWidget;

public final class FabMenuBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarBinding toolbar;

  @NonNull
  public final TextView infoLabel;

  @NonNull
  public final ImageView manualMarker;

  @NonNull
  public final LinearLayout menuContainer;

  @NonNull
  public final FloatingActionMenuWidget fabMenu;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final DisabledButton submitLocationBtn;

  /**
   * The parameters are named after the IDs, but the fields carry other names: titleText is stored
   * as infoLabel, iconView as manualMarker, and actionButton as submitLocationBtn.
   */
  private FabMenuBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarBinding toolbar,
      @NonNull TextView titleText, @NonNull ImageView iconView,
      @NonNull LinearLayout menuContainer, @NonNull FloatingActionMenuWidget fabMenu,
      @NonNull FragmentContainerView fragmentContainer, @NonNull DisabledButton actionButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.infoLabel = titleText;
    this.manualMarker = iconView;
    this.menuContainer = menuContainer;
    this.fabMenu = fabMenu;
    this.fragmentContainer = fragmentContainer;
    this.submitLocationBtn = actionButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FabMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FabMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fab_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FabMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      // Fetched as a plain View because only the include's root is needed here. The nested binding
      // resolves the toolbar's own children.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // AppBarBinding.bind runs before the remaining lookups. Any exception it throws leaves bind
      // directly, not through the missing-ID report at the end.
      AppBarBinding binding_toolbar = AppBarBinding.bind(toolbar);

      // The view with ID menuTitleText is what the infoLabel field ends up holding.
      id = R.id.menuTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.menuContainer;
      LinearLayout menuContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }

      id = R.id.fabMenu;
      FloatingActionMenuWidget fabMenu = ViewBindings.findChildViewById(rootView, id);
      if (fabMenu == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The actionButton ID supplies the submitLocationBtn field.
      id = R.id.actionButton;
      DisabledButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout for this cast. binding_toolbar is passed on, not the
      // raw toolbar view.
      return new FabMenuBinding((CoordinatorLayout) rootView, binding_toolbar, titleText, iconView,
          menuContainer, fabMenu, fragmentContainer, actionButton);
    }
    // id still names the lookup that failed. For example, when only the floating menu widget is
    // absent, the message ends with id/fabMenu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
