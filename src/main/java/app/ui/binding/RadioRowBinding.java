/*
 * Binds a ConstraintLayout-rooted row to six direct views and one included layout. The included
 * layout is wrapped in a TitleRowBinding. bind finds the views in ascending id order and resolves
 * the included layout last. It returns a holder only when every lookup succeeds, otherwise it
 * throws naming the first id missing. inflate builds the layout and routes its root through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;

public final class RadioRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, not a view; it is created in bind from the child found under its id.
   */
  @NonNull
  public final TitleRowBinding includedRow;

  /**
   * A ConstraintLayout found under the root, distinct from rootView itself.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final MaterialRadioButton radioButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final TextView saveUpToLabel;

  @NonNull
  public final TextView valueText;

  /**
   * The nested binding comes last in the parameter list because it is resolved last in bind.
   */
  private RadioRowBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout,
      @NonNull TextView titleText, @NonNull TextView priceLabel,
      @NonNull MaterialRadioButton radioButton, @NonNull TextView saveUpToLabel,
      @NonNull TextView valueText, @NonNull TitleRowBinding includedRow) {
    this.rootView = rootView;
    this.layout = layout;
    this.titleText = titleText;
    this.priceLabel = priceLabel;
    this.radioButton = radioButton;
    this.saveUpToLabel = saveUpToLabel;
    this.valueText = valueText;
    this.includedRow = includedRow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so parent affects only the root's layout params.
    View root = inflater.inflate(2131558576, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioRowBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks here, leaving id set to the view being looked up.
    missingId: {
      id = 2131362699;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // The same id as ImageButtonRowBinding.subtitleText and TwoTextBinding.primaryText; each
      // binding searches only its own root.
      id = 2131362763;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Same id as HtmlScrollBinding.priceLabel.
      id = 2131362918;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = 2131362949;
      MaterialRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = 2131363029;
      TextView saveUpToLabel = ViewBindings.findChildViewById(rootView, id);
      if (saveUpToLabel == null) {
        break missingId;
      }

      id = 2131363091;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131363196;
      // The included layout is checked last, so if it and an earlier view are both absent, the
      // exception names the earlier view.
      View includedRow = ViewBindings.findChildViewById(rootView, id);
      if (includedRow == null) {
        break missingId;
      }
      // Built only after all direct views were found; the nested binding receives the included
      // child, not rootView.
      TitleRowBinding binding_includedRow = TitleRowBinding.bind(includedRow);

      // The cast requires the root to be a ConstraintLayout.
      return new RadioRowBinding((ConstraintLayout) rootView, layout, titleText, priceLabel,
          radioButton, saveUpToLabel, valueText, binding_includedRow);
    }
    // Names the missing view by resource name in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
