/*
 * Builds a dialog of three bold, centred text choices stacked vertically on the background from
 * PaymentActivity.bg_buttonPay(). Each tap first dismisses the dialog and then calls the matching
 * Listener method. The lambdas read the listener field only at tap time, so setListener may come
 * after construction but must come before any choice is tapped.
 */
package com.torrolin.novisoramong89;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

// Asks the user leaving the paywall to go on with ads or to buy one of the two products
public class ContinueDialog extends Dialog {

    /**
     * The order of the choices is fixed: buyM is the first choice, buyY the second and close the
     * third.
     */
    public interface Listener {
        void close();

        void buyM();

        void buyY();
    }

    private Listener listener;

    public ContinueDialog(Context context) {
        super(context);
        LinearLayout ln_root = new LinearLayout(context);
        ln_root.setOrientation(LinearLayout.VERTICAL);
        ln_root.setBackground(PaymentActivity.bg_buttonPay());
        addChoice(ln_root, "Unlock Remove ADS", () -> listener.buyM());
        addChoice(ln_root, "Unlock all LIFETIME", () -> listener.buyY());
        // Added last, so it sits at the bottom, under the two buying choices.
        addChoice(ln_root, "Continue with ADS", () -> listener.close());
        setContentView(ln_root);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private void addChoice(LinearLayout ln_root, String text, final Runnable choice) {
        TextView txt_choice = new TextView(getContext());
        txt_choice.setText(text);
        txt_choice.setGravity(Gravity.CENTER);
        // Padding is in raw pixels, so on a denser screen the choice looks smaller.
        txt_choice.setPadding(60, 40, 60, 40);
        txt_choice.setTextColor(Color.parseColor("#000000"));
        txt_choice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        txt_choice.setTypeface(null, Typeface.BOLD);
        txt_choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is closed before the choice runs, so it is already gone if the
                // listener finishes the activity or starts another screen.
                dismiss();
                choice.run();
            }
        });
        ln_root.addView(txt_choice);
    }
}
