/*
 * Wraps a button_row view tree whose root is a LinearLayout, exposing its message text and action
 * button as fields. inflate builds the tree and hands it to bind, which resolves both children and
 * throws if either is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.R;

import com.google.android.material.button.MaterialButton;

public final class ButtonRowBinding2 implements ViewBinding {
    private final LinearLayout rootLayout;

    public final TextView messageView;
    public final MaterialButton tryAgainBtn;

    private ButtonRowBinding2(
            LinearLayout root,
            TextView textViewMessage,
            MaterialButton buttonAction
    ) {
        this.rootLayout = root;
        this.messageView = textViewMessage;
        this.tryAgainBtn = buttonAction;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static ButtonRowBinding2 bind(View root) {
        // Records the ID being looked up when a check fails, so the exception after the labeled
        // block names that view; a tree with the message view but no button reports
        // R.id.buttonAction.
        int id;
        missingId: {
            id = R.id.textViewMessage;
            TextView textViewMessage = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (textViewMessage == null) break missingId;

            id = R.id.buttonAction;
            MaterialButton buttonAction = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (buttonAction == null) break missingId;

            return new ButtonRowBinding2((LinearLayout) root, textViewMessage, buttonAction);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    public static ButtonRowBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // attachToRoot is false so the returned view is the layout root itself; attaching happens
        // below, and attach true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.button_row, parent, false);
        if (attach)
            parent.addView(root);
        return ButtonRowBinding2.bind(root);
    }
}
