/*
 * Binds a three-row timer table under a TableLayout root. Each row contributes a label, a
 * RentalChronometer and a value text along with the TableRow itself. Two more texts follow, stored
 * as footerLabel and footerValue, for fourteen lookups in all. inflate creates the table and calls
 * bind, which resolves them row by row and throws naming the first ID it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvizo.bike.android.widgets.RentalChronometer;

public final class RentalTimerBinding implements ViewBinding {
    public final RentalChronometer chronometerOne;
    public final RentalChronometer chronometerThree;
    public final RentalChronometer chronometerTwo;

    public final TextView footerLabel;
    public final TextView footerValue;
    public final TextView labelOne;
    public final TextView labelThree;
    public final TextView labelTwo;

    private final TableLayout root;
    public final TableRow rowOne;
    public final TableRow rowThree;
    public final TableRow rowTwo;
    public final TextView valueOne;
    public final TextView valueThree;
    public final TextView valueTwo;

    /**
     * Fifteen parameters are grouped per row as label, chronometer, value, row, followed by the
     * two footer texts. Eight are TextViews and three are RentalChronometers, so a misordered
     * argument compiles silently and wires the wrong view.
     */
    private RentalTimerBinding(@NonNull TableLayout tableLayout, @NonNull TextView textView, @NonNull RentalChronometer rentalChronometer, @NonNull TextView textView2, @NonNull TableRow tableRow, @NonNull TextView textView3, @NonNull RentalChronometer rentalChronometer2, @NonNull TextView textView4, @NonNull TableRow tableRow2, @NonNull TextView textView5, @NonNull RentalChronometer rentalChronometer3, @NonNull TextView textView6, @NonNull TableRow tableRow3, @NonNull TextView textView7, @NonNull TextView textView8) {
        this.root = tableLayout;
        this.labelOne = textView;
        this.chronometerOne = rentalChronometer;
        this.valueOne = textView2;
        this.rowOne = tableRow;
        this.labelTwo = textView3;
        this.chronometerTwo = rentalChronometer2;
        this.valueTwo = textView4;
        this.rowTwo = tableRow2;
        this.labelThree = textView5;
        this.chronometerThree = rentalChronometer3;
        this.valueThree = textView6;
        this.rowThree = tableRow3;
        this.footerLabel = textView7;
        this.footerValue = textView8;
    }

    @NonNull
    public static RentalTimerBinding bind(@NonNull View view) {
        int i = 2131362187;
        // Each row's children are looked up before the TableRow that holds them. bind only checks
        // that every ID exists somewhere under the root, not which row it sits in.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362187);
        if (textView != null) {
            i = 2131362188;
            // A view with this ID that is not a RentalChronometer fails the cast with
            // ClassCastException instead of the missing-view message.
            RentalChronometer rentalChronometer = (RentalChronometer) ViewBindings.findChildViewById(view, 2131362188);
            if (rentalChronometer != null) {
                i = 2131362189;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131362189);
                if (textView2 != null) {
                    i = 2131362190;
                    TableRow tableRow = (TableRow) ViewBindings.findChildViewById(view, 2131362190);
                    if (tableRow != null) {
                        // The second row begins here, with the same four-part pattern as the
                        // first.
                        i = 2131362424;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131362424);
                        if (textView3 != null) {
                            i = 2131362425;
                            RentalChronometer rentalChronometer2 = (RentalChronometer) ViewBindings.findChildViewById(view, 2131362425);
                            if (rentalChronometer2 != null) {
                                i = 2131362426;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131362426);
                                if (textView4 != null) {
                                    i = 2131362428;
                                    TableRow tableRow2 = (TableRow) ViewBindings.findChildViewById(view, 2131362428);
                                    if (tableRow2 != null) {
                                        // The third row begins here, with the same pattern.
                                        i = 2131362591;
                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, 2131362591);
                                        if (textView5 != null) {
                                            i = 2131362592;
                                            RentalChronometer rentalChronometer3 = (RentalChronometer) ViewBindings.findChildViewById(view, 2131362592);
                                            if (rentalChronometer3 != null) {
                                                i = 2131362593;
                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, 2131362593);
                                                if (textView6 != null) {
                                                    i = 2131362594;
                                                    TableRow tableRow3 = (TableRow) ViewBindings.findChildViewById(view, 2131362594);
                                                    if (tableRow3 != null) {
                                                        i = 2131362763;
                                                        // The two texts after the rows go to footerLabel and
                                                        // footerValue, in that order.
                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(view, 2131362763);
                                                        if (textView7 != null) {
                                                            i = 2131363142;
                                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(view, 2131363142);
                                                            if (textView8 != null) {
                                                                // The root is cast to TableLayout only after all
                                                                // fourteen lookups succeed.
                                                                return new RentalTimerBinding((TableLayout) view, textView, rentalChronometer, textView2, tableRow, textView3, rentalChronometer2, textView4, tableRow2, textView5, rentalChronometer3, textView6, tableRow3, textView7, textView8);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the second row's chronometer is missing, the first five lookups succeed,
        // i holds the sixth ID, and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static RentalTimerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The table is inflated without attaching so bind receives the table itself. addView
        // attaches it afterwards when z is true, which requires a non-null viewGroup.
        View viewInflate = layoutInflater.inflate(2131558600, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override
    @NonNull
    public TableLayout getRoot() {
        return this.root;
    }
}
