/*
 * Holds the views of the payment_history layout so screen code can reach them through fields
 * instead of lookups. inflate builds the view tree and passes it to bind. bind can also be called
 * on its own for a tree that already exists. It looks up seven children by id and fails on the
 * first one that is absent. The finished object only holds these references and never reassigns
 * them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/** A booking's payment history: its rentals, the amounts, and the charges and invoice actions. */
public final class PaymentHistoryBinding implements ViewBinding {
  /**
   * Reached only through getRoot. bind casts the view it receives to LinearLayout, so a layout
   * with any other root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final TextView errorText;
  @NonNull
  public final TextView rentalsText;
  @NonNull
  public final TextView detailText;
  @NonNull
  public final Button chargesButton;
  @NonNull
  public final Button invoicesButton;
  @NonNull
  public final LinearLayout invoiceList;

  private PaymentHistoryBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull TextView errorText, @NonNull TextView rentalsText, @NonNull TextView detailText,
      @NonNull Button chargesButton, @NonNull Button invoicesButton,
      @NonNull LinearLayout invoiceList) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.errorText = errorText;
    this.rentalsText = rentalsText;
    this.detailText = detailText;
    this.chargesButton = chargesButton;
    this.invoicesButton = invoicesButton;
    this.invoiceList = invoiceList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams from, so the root's
    // layout_ attributes are dropped until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then adding by hand makes the call return the layout
    // root, not the parent, and that root is what bind needs. If attachToParent is true, parent
    // must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.payment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup. When any lookup returns null, the break leaves
    // the block with id naming that exact view. The throw below is reached only through such a
    // break.
    missingId: {
      id = R.id.paymentProgress;
      // The generic result is cast on assignment, so a view with this id but another class throws
      // ClassCastException instead of breaking out.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) break missingId;
      id = R.id.paymentErrorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) break missingId;
      id = R.id.paymentRentalsText;
      TextView rentalsText = ViewBindings.findChildViewById(rootView, id);
      if (rentalsText == null) break missingId;
      id = R.id.paymentDetailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) break missingId;
      id = R.id.paymentChargesButton;
      Button chargesButton = ViewBindings.findChildViewById(rootView, id);
      if (chargesButton == null) break missingId;
      id = R.id.paymentInvoicesButton;
      Button invoicesButton = ViewBindings.findChildViewById(rootView, id);
      if (invoicesButton == null) break missingId;
      id = R.id.paymentInvoiceList;
      LinearLayout invoiceList = ViewBindings.findChildViewById(rootView, id);
      if (invoiceList == null) break missingId;
      return new PaymentHistoryBinding((LinearLayout) rootView, progressBar, errorText,
          rentalsText, detailText, chargesButton, invoicesButton, invoiceList);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
