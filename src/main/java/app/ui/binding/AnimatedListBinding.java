/*
 * Binds the animated_list layout, a LinearLayout root with a RecyclerView, an AnimationWidget and
 * a TextView, into one object whose final fields give typed access to those views without repeated
 * lookups. inflate creates the view tree and hands the root to bind; bind can also be called
 * directly on a root that is already inflated.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bike.donkey.core.android.animation.AnimationWidget;

import app.R;

public final class AnimatedListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView idRecyclerView;

  @NonNull
  public final AnimationWidget idAnim;

  @NonNull
  public final TextView idTitle;

  private AnimatedListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView idRecyclerView, @NonNull AnimationWidget idAnim,
      @NonNull TextView idTitle) {
    this.rootView = rootView;
    this.idRecyclerView = idRecyclerView;
    this.idAnim = idAnim;
    this.idTitle = idTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimatedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without adding the view; the view is
    // added below instead, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.animated_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimatedListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before searching, so a break leaves id holding the first missing
    // view's ID; with id_recyclerView present and id_anim absent, the message names id_anim.
    missingId: {
      id = R.id.id_recyclerView;
      RecyclerView idRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (idRecyclerView == null) {
        break missingId;
      }

      id = R.id.id_anim;
      AnimationWidget idAnim = ViewBindings.findChildViewById(rootView, id);
      if (idAnim == null) {
        break missingId;
      }

      id = R.id.id_title;
      TextView idTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTitle == null) {
        break missingId;
      }

      return new AnimatedListBinding((LinearLayout) rootView, idRecyclerView, idAnim, idTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
