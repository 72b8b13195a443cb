/*
 * Binds the six VerificationField views of the verification_form layout to typed fields. inflate
 * adds the layout into the given parent and binds that parent as the root. bind looks each field
 * up by id in order and throws on the first one missing.
 */
package app.includes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import bike.donkey.core.R;
import bike.donkey.core.android.widgets.VerificationField;

public final class VerificationFormBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final VerificationField field1;

  @NonNull
  public final VerificationField field2;

  @NonNull
  public final VerificationField field3;

  @NonNull
  public final VerificationField field4;

  @NonNull
  public final VerificationField field5;

  @NonNull
  public final VerificationField field6;

  /**
   * Private: instances come only from bind, after every view was found.
   */
  private VerificationFormBinding(@NonNull View rootView, @NonNull VerificationField field1, @NonNull VerificationField field2, @NonNull VerificationField field3, @NonNull VerificationField field4, @NonNull VerificationField field5, @NonNull VerificationField field6) {
    this.rootView = rootView;
    this.field1 = field1;
    this.field2 = field2;
    this.field3 = field3;
    this.field4 = field4;
    this.field5 = field5;
    this.field6 = field6;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VerificationFormBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation does not stop Java callers from passing null, so the parent is checked by
    // hand.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent, so the parent itself becomes the
    // binding's root.
    inflater.inflate(R.layout.verification_form, parent);
    return bind(parent);
  }

  @NonNull
  public static VerificationFormBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that finds nothing breaks out of this block, with id still holding the missing
    // view's id.
    missingId: {
      id = R.id.field1;
      VerificationField field1 = ViewBindings.findChildViewById(rootView, id);
      if (field1 == null) {
        break missingId;
      }

      id = R.id.field2;
      VerificationField field2 = ViewBindings.findChildViewById(rootView, id);
      if (field2 == null) {
        break missingId;
      }

      id = R.id.field3;
      VerificationField field3 = ViewBindings.findChildViewById(rootView, id);
      if (field3 == null) {
        break missingId;
      }

      id = R.id.field4;
      VerificationField field4 = ViewBindings.findChildViewById(rootView, id);
      if (field4 == null) {
        break missingId;
      }

      id = R.id.field5;
      VerificationField field5 = ViewBindings.findChildViewById(rootView, id);
      if (field5 == null) {
        break missingId;
      }

      id = R.id.field6;
      VerificationField field6 = ViewBindings.findChildViewById(rootView, id);
      if (field6 == null) {
        break missingId;
      }

      return new VerificationFormBinding(rootView, field1, field2, field3, field4, field5, field6);
    }
    // Turns that id into its resource name, so with field3 missing the message names field3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
