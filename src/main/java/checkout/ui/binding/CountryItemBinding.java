/*
 * Holds the two text views of one country row, a country label and a flag. inflate builds the row
 * detached, binds it and optionally adds it to parent. bind can also wrap an existing row, and it
 * fails on the first missing view.
 */
package checkout.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adyen.checkout.ui.core.R;

public final class CountryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView country;

  @NonNull
  public final AppCompatTextView flag;

  private CountryItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView country,
      @NonNull AppCompatTextView flag) {
    this.rootView = rootView;
    this.country = country;
    this.flag = flag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryItemBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup the labeled block is left with id still holding the missing view's id,
    // which the message then names. textView_country is tried before textView_flag.
    missingId: {
      id = R.id.textView_country;
      AppCompatTextView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.textView_flag;
      AppCompatTextView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      // The row's root must be a LinearLayout; any other type fails with a ClassCastException
      // here.
      return new CountryItemBinding((LinearLayout) rootView, country, flag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CountryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the row, not parent, is returned and bound.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.country_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
