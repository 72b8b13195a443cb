/*
 * Binds an included section made of a ConstraintLayout root with a dashboard card and a list. It
 * has only a bind method and no inflate, so it is built from a view already in another layout.
 * bind checks dashboardCard, then recyclerView, and builds the holder only when both are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;

import app.R;

public final class IncludedInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView dashboardCard;

  @NonNull
  public final RecyclerView recyclerView;

  private IncludedInfoBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView dashboardCard, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.dashboardCard = dashboardCard;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // dashboardCard is checked first, so if both views are absent the message names
      // dashboardCard.
      id = R.id.dashboardCard;
      MaterialCardView dashboardCard = ViewBindings.findChildViewById(rootView, id);
      if (dashboardCard == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast means the included layout's top element must be a ConstraintLayout, or this
      // line throws ClassCastException.
      return new IncludedInfoBinding((ConstraintLayout) rootView, dashboardCard, recyclerView);
    }
    // The stored id belongs to whichever of the two lookups failed, and getResourceName converts
    // it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
