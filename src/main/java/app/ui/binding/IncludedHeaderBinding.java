/*
 * Binds an included header that holds a message view and a try-again button. There is no inflate,
 * only bind, so the header is always bound from a view that some other layout already contains.
 * The root is kept as a plain View and never cast, so any container type is accepted, and the two
 * lookups decide whether bind succeeds or throws with the missing view's name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.R;

/**
 * The error header of a list screen: a message and a try-again button.
 */
public final class IncludedHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final MaterialButton tryAgainBtn;

  private IncludedHeaderBinding(@NonNull View rootView, @NonNull TextView messageText,
      @NonNull MaterialButton tryAgainBtn) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.tryAgainBtn = tryAgainBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The message view is looked up under the messageTextView id, not an id spelled like the
      // field. Renaming that id in the layout means changing this line.
      id = R.id.messageTextView;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }
      id = R.id.tryAgainBtn;
      MaterialButton tryAgainBtn = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainBtn == null) {
        break missingId;
      }
      // rootView is stored uncast, so this constructor call cannot fail on the root's type.
      return new IncludedHeaderBinding(rootView, messageText, tryAgainBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
