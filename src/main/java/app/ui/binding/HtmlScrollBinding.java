package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bike.donkey.core.android.widgets.HTMLTextView;

import com.google.android.material.button.MaterialButton;

/**
 * Holds a NestedScrollView root and eleven child views. All fields are non-null once bind returns.
 */
public final class HtmlScrollBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final HTMLTextView htmlContent;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView valueText;

  /**
   * Parameters follow the lookup order in bind. Several share a type (TextView, plain View), so a
   * reordered call compiles and mixes them up.
   */
  private HtmlScrollBinding(@NonNull NestedScrollView rootView, @NonNull TextView captionText,
      @NonNull ImageView iconImage, @NonNull MaterialButton actionButton,
      @NonNull HTMLTextView htmlContent, @NonNull TextView footerText, @NonNull TextView noteText,
      @NonNull TextView subtitleText, @NonNull View bottomDivider, @NonNull View topDivider,
      @NonNull TextView titleText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.captionText = captionText;
    this.iconImage = iconImage;
    this.actionButton = actionButton;
    this.htmlContent = htmlContent;
    this.footerText = footerText;
    this.noteText = noteText;
    this.subtitleText = subtitleText;
    this.bottomDivider = bottomDivider;
    this.topDivider = topDivider;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static HtmlScrollBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HtmlScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the inflated view, not parent, is returned for bind. A true flag
    // then needs a non-null parent.
    View root = inflater.inflate(2131558730, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HtmlScrollBinding bind(@NonNull View rootView) {
    // Set before every lookup so the exception below names the first missing view.
    int id;
    missingId: {
      id = 2131361882;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = 2131362078;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362130;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131362182;
      HTMLTextView htmlContent = ViewBindings.findChildViewById(rootView, id);
      if (htmlContent == null) {
        break missingId;
      }

      id = 2131362187;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131362267;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = 2131362918;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Both dividers are typed as plain View, so any view class under these ids is accepted.
      id = 2131363326;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = 2131363327;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = 2131363408;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363421;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a NestedScrollView.
      return new HtmlScrollBinding((NestedScrollView) rootView, captionText, iconImage,
          actionButton, htmlContent, footerText, noteText, subtitleText, bottomDivider, topDivider,
          titleText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
