/*
 * Gathers the views of the rental_detail_sheet layout into one object. inflate builds the tree and
 * passes it to bind, which resolves fourteen children by id in a fixed order. Two of those
 * children are not stored as views: they are handed to ButtonRowBinding2.bind and
 * ListItemBinding.bind, and the resulting nested binding objects are kept instead. The root
 * FrameLayout is both the public container field and the result of getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * A booking's detail: the map under a header bar with the back button, and a bottom sheet with the
 * rental tabs, the rental's rows, an error state and the booking's total.
 */
public final class RentalDetailSheetBinding implements ViewBinding {
  /**
   * container is the root view itself, the same object getRoot returns, and it is also reachable
   * directly as a field.
   */
  @NonNull
  public final FrameLayout container;
  @NonNull
  public final CoordinatorLayout sheetContainer;
  @NonNull
  public final LinearLayout sheet;
  @NonNull
  public final RecyclerView rentalTabRecycler;
  @NonNull
  public final ProgressBar progressBar;
  /**
   * Holds a binding object, not a view. It is built from the child with id rentalDetailError, and
   * its own fields reach into that subtree.
   */
  @NonNull
  public final ButtonRowBinding2 headerBinding;
  @NonNull
  public final LinearLayout rentalDetailGroup;
  @NonNull
  public final TextView priceText;
  @NonNull
  public final TextView totalText;
  @NonNull
  public final RecyclerView listView;
  @NonNull
  public final LinearLayout totalCostGroup;
  @NonNull
  public final TextView subtitleText;
  /**
   * Built through ListItemBinding.bind from the child with id rentalDetailFooter.
   */
  @NonNull
  public final ListItemBinding footerBinding;
  @NonNull
  public final LinearLayout backHeaderBar;
  @NonNull
  public final ImageButton backHomeBtn;

  private RentalDetailSheetBinding(@NonNull FrameLayout container,
      @NonNull CoordinatorLayout sheetContainer, @NonNull LinearLayout sheet,
      @NonNull RecyclerView rentalTabRecycler, @NonNull ProgressBar progressBar,
      @NonNull ButtonRowBinding2 headerBinding, @NonNull LinearLayout rentalDetailGroup,
      @NonNull TextView priceText, @NonNull TextView totalText, @NonNull RecyclerView listView,
      @NonNull LinearLayout totalCostGroup, @NonNull TextView subtitleText,
      @NonNull ListItemBinding footerBinding, @NonNull LinearLayout backHeaderBar,
      @NonNull ImageButton backHomeBtn) {
    this.container = container;
    this.sheetContainer = sheetContainer;
    this.sheet = sheet;
    this.rentalTabRecycler = rentalTabRecycler;
    this.progressBar = progressBar;
    this.headerBinding = headerBinding;
    this.rentalDetailGroup = rentalDetailGroup;
    this.priceText = priceText;
    this.totalText = totalText;
    this.listView = listView;
    this.totalCostGroup = totalCostGroup;
    this.subtitleText = subtitleText;
    this.footerBinding = footerBinding;
    this.backHeaderBar = backHeaderBar;
    this.backHomeBtn = backHomeBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return container;
  }

  @NonNull
  public static RentalDetailSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RentalDetailSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root rather than the parent is returned and bound.
    // If attachToParent is true and parent is null, the call throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.rental_detail_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RentalDetailSheetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and id is updated before each one, so the exception below
    // names the first child found missing. For example, if priceText and listView are both absent,
    // the message names priceText.
    missingId: {
      id = R.id.sheetContainer;
      CoordinatorLayout sheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (sheetContainer == null) break missingId;
      id = R.id.sheet;
      LinearLayout sheet = ViewBindings.findChildViewById(rootView, id);
      if (sheet == null) break missingId;
      id = R.id.rentalTabRecycler;
      RecyclerView rentalTabRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rentalTabRecycler == null) break missingId;
      id = R.id.rentalDetailProgress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) break missingId;
      id = R.id.rentalDetailError;
      // Looked up as a plain View because its type is checked by ButtonRowBinding2.bind, which
      // receives it only after every lookup here has succeeded.
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) break missingId;
      id = R.id.rentalDetailGroup;
      LinearLayout rentalDetailGroup = ViewBindings.findChildViewById(rootView, id);
      if (rentalDetailGroup == null) break missingId;
      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) break missingId;
      id = R.id.totalText;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) break missingId;
      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) break missingId;
      id = R.id.totalCostGroup;
      LinearLayout totalCostGroup = ViewBindings.findChildViewById(rootView, id);
      if (totalCostGroup == null) break missingId;
      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) break missingId;
      id = R.id.rentalDetailFooter;
      View footerBinding = ViewBindings.findChildViewById(rootView, id);
      if (footerBinding == null) break missingId;
      id = R.id.backHeaderBar;
      LinearLayout backHeaderBar = ViewBindings.findChildViewById(rootView, id);
      if (backHeaderBar == null) break missingId;
      id = R.id.backHomeBtn;
      ImageButton backHomeBtn = ViewBindings.findChildViewById(rootView, id);
      if (backHomeBtn == null) break missingId;
      // The nested bind calls run inside this return expression, left to right, after all fourteen
      // lookups. An exception thrown by either of them propagates as it is and never reaches the
      // missingId message below. The root is cast to FrameLayout here.
      return new RentalDetailSheetBinding((FrameLayout) rootView, sheetContainer, sheet,
          rentalTabRecycler, progressBar, ButtonRowBinding2.bind(headerBinding), rentalDetailGroup,
          priceText, totalText, listView, totalCostGroup, subtitleText,
          ListItemBinding.bind(footerBinding), backHeaderBar, backHomeBtn);
    }
    // Reached only by a break. At that point id holds the failing lookup's id, which is turned
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
