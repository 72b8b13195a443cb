package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import bike.donkey.core.android.widgets.HTMLTextView;

import app.R;

/**
 * Holds the views of R.layout.html_text. The root is itself the HTMLTextView, so htmlText and
 * getRoot() return the same object.
 */
public final class HtmlTextBinding2 implements ViewBinding {
  private final HTMLTextView rootView;

  public final HTMLTextView htmlText;

  private HtmlTextBinding2(@NonNull HTMLTextView rootView, @NonNull HTMLTextView htmlText) {
    this.rootView = rootView;
    this.htmlText = htmlText;
  }

  @Override
  @NonNull
  public HTMLTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HtmlTextBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, so the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.html_text, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HtmlTextBinding2 bind(@NonNull View rootView) {
    // A root that is not the HTMLTextView breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.htmlText;
      HTMLTextView htmlText = rootView instanceof HTMLTextView ? (HTMLTextView) rootView : null;
      if (htmlText == null) {
        break missingId;
      }

      return new HtmlTextBinding2(htmlText, htmlText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
