/*
 * Binds four MaterialButtons under a LinearLayout root. There is no inflate method, so callers
 * pass bind a view tree that already exists. bind resolves createAccountBtn, facebookBtn,
 * googleBtn and loginBtn in that order and throws on the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

import app.R;

public final class ThreeButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton createAccountBtn;

  @NonNull
  public final MaterialButton facebookBtn;

  @NonNull
  public final MaterialButton googleBtn;

  @NonNull
  public final MaterialButton loginBtn;

  private ThreeButtonsBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton createAccountBtn, @NonNull MaterialButton facebookBtn, @NonNull MaterialButton googleBtn, @NonNull MaterialButton loginBtn) {
    this.rootView = rootView;
    this.createAccountBtn = createAccountBtn;
    this.facebookBtn = facebookBtn;
    this.googleBtn = googleBtn;
    this.loginBtn = loginBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeButtonsBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still holding that button's id, which the
    // code below turns into a resource name for the exception. Lookups stop at the first failure,
    // so if facebookBtn and loginBtn are both missing, only facebookBtn is named.
    missingId: {
      id = R.id.createAccountBtn;
      MaterialButton createAccountBtn = ViewBindings.findChildViewById(rootView, id);
      if (createAccountBtn == null) {
        break missingId;
      }

      id = R.id.facebookBtn;
      MaterialButton facebookBtn = ViewBindings.findChildViewById(rootView, id);
      if (facebookBtn == null) {
        break missingId;
      }

      id = R.id.googleBtn;
      MaterialButton googleBtn = ViewBindings.findChildViewById(rootView, id);
      if (googleBtn == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      MaterialButton loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      // All four buttons were found. The root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new ThreeButtonsBinding((LinearLayout) rootView, createAccountBtn, facebookBtn, googleBtn, loginBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
