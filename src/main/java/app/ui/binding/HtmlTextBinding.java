/*
 * Binds the html_text layout, whose root is itself an HTMLTextView, so the binding's root and its
 * one view field are the same object. inflate creates the view, and bind casts it without any
 * child lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import bike.donkey.core.android.widgets.HTMLTextView;

import app.R;

public final class HtmlTextBinding implements ViewBinding {
  @NonNull
  private final HTMLTextView rootView;

  @NonNull
  public final HTMLTextView idText;

  private HtmlTextBinding(@NonNull HTMLTextView rootView, @NonNull HTMLTextView idText) {
    this.rootView = rootView;
    this.idText = idText;
  }

  @Override
  @NonNull
  public HTMLTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HtmlTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.html_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HtmlTextBinding bind(@NonNull View rootView) {
    // With no children to look up, this test is the only failure check, and it throws with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException; the same object then fills both
    // constructor arguments.
    HTMLTextView idText = (HTMLTextView) rootView;

    return new HtmlTextBinding((HTMLTextView) rootView, idText);
  }
}
