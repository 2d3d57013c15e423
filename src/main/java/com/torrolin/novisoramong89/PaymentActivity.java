/*
 * Shows a paywall screen built entirely in code, with two selectable purchase cards and a pulsing
 * main button. It leaves for ContentActivity only after the user goes through a dialog and an ad.
 * onCreate creates the BaseInappPurchase helper first, then builds one of two almost identical
 * view trees depending on screen pixel height. Both trees store their views in the same fields, so
 * the click handlers behave the same whichever tree was built. Every purchase path ends in
 * pur.paymentInapp with index 0 or 1. The close icon stays hidden for four seconds and the back
 * key is ignored; closing goes through ContinueDialog, whose Listener callbacks come back into
 * this activity.
 */
package com.torrolin.novisoramong89;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrolin.novisoramong89.ads.UnityHelp;
import com.torrolin.novisoramong89.inp.BaseInappPurchase;
import com.torrolin.novisoramong89.slider.ContentActivity;

import java.io.InputStream;
import java.util.Random;

/**
 * Acts as ContinueDialog's listener, so close, buyM and buyY below are invoked from the dialog
 * that showDialog opens, not from views on this screen.
 */
public class PaymentActivity extends Activity implements ContinueDialog.Listener {
    /**
     * Both image fields are assigned by initView or initView2x; img_close has to exist by the time
     * the four-second timer in onCreate finishes, because its onFinish reveals it.
     */
    ImageView img_banner, img_close;
    /**
     * ln_btn_1 and ln_btn_2 are the two selectable purchase cards whose backgrounds pay1Click and
     * pay2Click swap; the other layouts are containers that are only built and filled once.
     */
    LinearLayout ln_bottom, ln_btn_1, ln_btn_2, ln_des_1, ln_des_2, ln_des_3, ln_policy;
    /**
     * The four pay title and description fields are recolored on every card tap: white text on the
     * selected orange card and black text on the grey one.
     */
    TextView txt_title, txt_tit_pay_1, txt_des_pay_1, txt_tit_pay_2, txt_des_pay_2, txt_npay;
    RelativeLayout rootView;
    /**
     * Created once in onCreate before any view exists, and shared by every purchase path: both
     * cards, the main button and the two dialog buy callbacks.
     */
    BaseInappPurchase pur;
    /**
     * Set to this activity in onCreate; size() reads this field, so no layout code may run before
     * that assignment.
     */
    Context mContext;
    /**
     * Overwritten with a fresh dialog on every showDialog call.
     */
    ContinueDialog dialogContinue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception during setup lands in the empty catch below and the activity stays open
        // with whatever was built; the init methods catch their own errors, so this outer catch
        // mainly covers the helper construction and the timer.
        try {
            mContext = this;
            // The purchase helper is built before the layout, so any tap that reaches a handler
            // after setContentView finds pur already assigned.
            pur = new BaseInappPurchase(this);
            // heightPixels is the reported display height in physical pixels, not dp, so the
            // choice depends on resolution and orientation rather than density: a 1080x2340
            // portrait screen takes initView2x, while a 1080x1920 one takes initView.
            int screenHeight = getResources().getDisplayMetrics().heightPixels;
            if (screenHeight > 2000) initView2x(PaymentActivity.this);
            else initView(PaymentActivity.this);
            // the close button only shows up after a short delay
            CountDownTimer countDownTimer = new CountDownTimer(4000, 800) {

                // The 800 ms tick interval has no effect because onTick is empty; only the end of
                // the 4000 ms countdown matters.
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    // CountDownTimer calls back on the thread that created it, here the main
                    // thread, so changing the view is allowed; this is the only place img_close
                    // changes from GONE to VISIBLE.
                    img_close.setVisibility(View.VISIBLE);

                }
            };
            // The countdown starts right after the layout is built, so the four seconds are
            // counted from creation, not from when the screen is first drawn.
            countDownTimer.start();
        } catch (Exception e) {

        }
    }

    /**
     * Highlights card one, dims card two, and starts purchase index 0. The selection lives only in
     * the views' colors; no field records which card is active.
     */
    private void pay1Click() {
        try {
            // Each call builds new drawables through the static helpers, so the two cards never
            // share one GradientDrawable instance.
            ln_btn_1.setBackground(bg_buttonPaySelected());
            txt_tit_pay_1.setTextColor(Color.parseColor("#ffffff"));
            txt_des_pay_1.setTextColor(Color.parseColor("#ffffff"));

            ln_btn_2.setBackground(bg_buttonPay());
            txt_tit_pay_2.setTextColor(Color.parseColor("#000000"));
            txt_des_pay_2.setTextColor(Color.parseColor("#000000"));

            // A purchase starts on every tap, even if card one was already highlighted, so two
            // quick taps issue two paymentInapp(0) calls.
            pur.paymentInapp(0);
        } catch (Exception e) {

        }
    }

    /**
     * Mirror image of pay1Click: highlights card two, dims card one and starts purchase index 1.
     */
    private void pay2Click() {
        try {
            ln_btn_2.setBackground(bg_buttonPaySelected());
            txt_tit_pay_2.setTextColor(Color.parseColor("#ffffff"));
            txt_des_pay_2.setTextColor(Color.parseColor("#ffffff"));

            ln_btn_1.setBackground(bg_buttonPay());
            txt_tit_pay_1.setTextColor(Color.parseColor("#000000"));
            txt_des_pay_1.setTextColor(Color.parseColor("#000000"));

            // As with card one, every tap issues a new request, here for index 1.
            pur.paymentInapp(1);
        } catch (Exception e) {

        }
    }

    /**
     * Picks the purchase index by a coin flip that is independent of which card is highlighted:
     * nextBoolean returning true gives index 1, false gives index 0, each about half the time.
     * Unlike the card handlers it leaves the card colors as they are.
     */
    private void npayClick() {
        // A new Random is created per tap using the default seed.
        Random randomNumber = new Random();
        if (randomNumber.nextBoolean()) {
            pur.paymentInapp(1);
        } else {
            pur.paymentInapp(0);
        }
    }

    /**
     * The close icon never leaves the screen directly; it only opens ContinueDialog, whose
     * callbacks decide what happens next.
     */
    private void closeClick() {
        showDialog();
    }

    /**
     * Called by ContinueDialog. Asks the shared UnityHelp instance to show an ad and waits for its
     * onAdClosed callback before leaving, so the paywall stays up until that callback runs.
     */
    @Override
    public void close() {
        UnityHelp.getInstance().showAd(PaymentActivity.this, new UnityHelp.AdCalbackListener() {
            @Override
            public void onAdClosed() {
                // finish() only schedules teardown, so starting ContentActivity from this context
                // right afterwards still works; the paywall is removed from the back stack, so
                // Back on the next screen does not return here.
                finish();
                Intent intent = new Intent(PaymentActivity.this, ContentActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Dialog callback that requests index 0, the same product as the first card, without touching
     * card colors.
     */
    @Override
    public void buyM() {

        pur.paymentInapp(0);
    }

    /**
     * Dialog callback that requests index 1, the same product as the second card, without touching
     * card colors.
     */
    @Override
    public void buyY() {

        pur.paymentInapp(1);
    }

    /**
     * The empty override, with no super call, consumes the Back key, so the only exit is the close
     * icon followed by the dialog.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * A new dialog is built on each call; the previous instance held in dialogContinue is simply
     * replaced.
     */
    private void showDialog() {
        dialogContinue = new ContinueDialog(PaymentActivity.this);
        // Touches outside the dialog do not dismiss it, so the user has to act through the dialog
        // itself.
        dialogContinue.setCanceledOnTouchOutside(false);
        // Registering this activity routes the dialog's choices to close, buyM and buyY above.
        dialogContinue.setListener(this);
        // A transparent window background lets the dialog's own content define its visible shape
        // instead of the default framed window.
        dialogContinue.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        dialogContinue.getWindow().getAttributes().windowAnimations = android.R.anim.cycle_interpolator;
        dialogContinue.show();
    }

    /**
     * Shorthand used by all layout code for converting dp to pixels through the activity stored in
     * mContext.
     */
    public int size(int i) {
        return convertDpToPixel(mContext, i);
    }

    /**
     * Converts dp to pixels with integer math as dp * densityDpi / 160, where DENSITY_DEFAULT is
     * 160 and the result is truncated. Example: 45 dp at 420 dpi gives 18900 / 160 = 118.125,
     * returned as 118 px; 50 dp at 480 dpi gives exactly 150 px. If reading the metrics throws,
     * the stack trace is printed and the dp value comes back unchanged, used as pixels.
     */
    public int convertDpToPixel(Context context, int dp) {
        try {
            // Multiplying before dividing keeps the value: dividing first would give 45 / 160 = 0
            // under integer division.
            dp = (dp * context.getResources().getDisplayMetrics().densityDpi) / DisplayMetrics.DENSITY_DEFAULT;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dp;
    }

    /**
     * Builds the layout for screens up to 2000 px tall. A RelativeLayout root holds the banner at
     * the top, a bottom column with the title, three feature rows, two purchase cards, the pulsing
     * main button and a policy row, and the close icon added last. If any step throws, for example
     * an asset failing to open, the rest is skipped and setContentView is never reached. The
     * parameter mContext shadows the field but refers to the same activity.
     */
    private void initView(Context mContext) {
        try {
            rootView = new RelativeLayout(mContext);
            RelativeLayout.LayoutParams lp_root =
                    new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
            rootView.setBackgroundColor(Color.parseColor("#ffffff"));
            rootView.setLayoutParams(lp_root);

            img_banner = new ImageView(mContext);
            RelativeLayout.LayoutParams lp_1 =
                    new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
            // The banner is limited to the space above the view with id2; that id is assigned to
            // ln_bottom further down, which works because RelativeLayout resolves rules by id when
            // it measures, not when the rule is added.
            lp_1.addRule(RelativeLayout.ABOVE, R.id.id2);
            img_banner.setLayoutParams(lp_1);
            img_banner.setScaleType(ImageView.ScaleType.FIT_CENTER);
            img_banner.setId(R.id.id1);
            // Read straight from the APK's assets folder; an IOException here ends the whole build
            // through the catch at the end.
            InputStream ims = getAssets().open("bg_test.png");
            Drawable d = Drawable.createFromStream(ims, null);
            img_banner.setBackground(d);
            // Added first, so the later children of the root draw on top of it.
            rootView.addView(img_banner);

            ln_bottom = new LinearLayout(mContext);
            RelativeLayout.LayoutParams lp_2 =
                    new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
            // Pinned to the parent's bottom edge with wrap_content height, so the column takes
            // exactly the height of its children and the banner fills whatever is left above it.
            lp_2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            lp_2.setMargins(0, size(18), 0, 0);
            ln_bottom.setLayoutParams(lp_2);
            ln_bottom.setOrientation(LinearLayout.VERTICAL);
            ln_bottom.setBackgroundColor(Color.parseColor("#ffffff"));
            // id2 is the anchor used by the banner's ABOVE rule; changing it here without changing
            // that rule breaks the banner's placement.
            ln_bottom.setId(R.id.id2);
            rootView.addView(ln_bottom);

            txt_title = new TextView(mContext);
            LinearLayout.LayoutParams txt_title_lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // The 45 dp bottom margin separates the title from the first feature row.
            txt_title_lp.setMargins(0, size(30), 0, size(45));
            txt_title_lp.gravity = Gravity.CENTER_HORIZONTAL;
            txt_title.setLayoutParams(txt_title_lp);
            txt_title.setText("UNLOCK PREMIUM");
            txt_title.setTextColor(Color.parseColor("#000000"));
            txt_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
            txt_title.setTypeface(null, Typeface.BOLD);
            ln_bottom.addView(txt_title);

            // First of three feature rows built the same way: an icon followed by a text label,
            // laid out horizontally and centered vertically.
            ln_des_1 = new LinearLayout(mContext);
            LinearLayout.LayoutParams ln_desc_1_lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // Left margin 45 dp against the cards' 35 dp, so the feature list sits indented
            // relative to the purchase cards below.
            ln_desc_1_lp.setMargins(size(45), size(5), size(30), size(5));
            ln_des_1.setLayoutParams(ln_desc_1_lp);
            ln_des_1.setGravity(Gravity.CENTER_VERTICAL);
            ln_des_1.setOrientation(LinearLayout.HORIZONTAL);
            ln_bottom.addView(ln_des_1);
            {
                // Icons here are fixed 40x40 dp squares; initView2x uses crown images at their own
                // size instead.
                ImageView img_des = new ImageView(mContext);
                LinearLayout.LayoutParams img_des_lp = new LinearLayout.LayoutParams(
                        size(40),
                        size(40));
                img_des.setLayoutParams(img_des_lp);
                // The checkmark asset is decoded again for each row, so each ImageView gets its
                // own Drawable instance.
                InputStream ims_3 = getAssets().open("ic_checkmark.png");
                Drawable d_3 = Drawable.createFromStream(ims_3, null);
                img_des.setBackground(d_3);
                ln_des_1.addView(img_des);
            }

            TextView txt_des = new TextView(mContext);
            LinearLayout.LayoutParams txt_des_lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // The 20 dp left margin sets the gap between the icon and its label.
            txt_des_lp.setMargins(size(20), 0, 0, 0);
            txt_des.setLayoutParams(txt_des_lp);
            txt_des.setText("Unlock all map & item.");
            txt_des.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
            txt_des.setTextColor(Color.parseColor("#ff303133"));
            ln_des_1.addView(txt_des);

            // Second feature row, same structure and margins as the first.
            ln_des_2 = new LinearLayout(mContext);
            LinearLayout.LayoutParams ln_desc_2_lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            ln_desc_2_lp.gravity = Gravity.CENTER_VERTICAL;
            ln_desc_2_lp.setMargins(size(45), size(5), size(30), size(5));
            ln_des_2.setLayoutParams(ln_desc_2_lp);
            ln_des_2.setGravity(Gravity.CENTER_VERTICAL);
            ln_des_2.setOrientation(LinearLayout.HORIZONTAL);
            ln_bottom.addView(ln_des_2);
            {
                ImageView img_des = new ImageView(mContext);
                LinearLayout.LayoutParams img_des_lp = new LinearLayout.LayoutParams(
                        size(40),
                        size(40));
                img_des.setLayoutParams(img_des_lp);
                InputStream ims_3 = getAssets().open("ic_checkmark.png");
                Drawable d_3 = Drawable.createFromStream(ims_3, null);
                img_des.setBackground(d_3);
                ln_des_2.addView(img_des);
            }

            TextView txt_des_2 = new TextView(mContext);
            LinearLayout.LayoutParams txt_des_2_lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            txt_des_2_lp.setMargins(size(20), 0, 0, 0);
            txt_des_2.setLayoutParams(txt_des_2_lp);
            txt_des_2.setText("Free update new version.");
            txt_des_2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
            txt_des_2.setTextColor(Color.parseColor("#ff303133"));
            ln_des_2.addView(txt_des_2);

            // Third feature row, same as the others except for its bottom margin.
            ln_des_3 = new LinearLayout(mContext);
            LinearLayout.LayoutParams ln_desc_3_lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            ln_desc_3_lp.gravity = Gravity.CENTER_VERTICAL;
            // The 35 dp bottom margin on the last row separates the feature list from the first
            // purchase card.
            ln_desc_3_lp.setMargins(size(45), size(5), size(30), size(35));
            ln_des_3.setLayoutParams(ln_desc_3_lp);
            ln_des_3.setOrientation(LinearLayout.HORIZONTAL);
            ln_des_3.setGravity(Gravity.CENTER_VERTICAL);
            ln_bottom.addView(ln_des_3);
            {
                ImageView img_des = new ImageView(mContext);
                LinearLayout.LayoutParams img_des_lp = new LinearLayout.LayoutParams(
                        size(40),
                        size(40));
                img_des.setLayoutParams(img_des_lp);
                InputStream ims_3 = getAssets().open("ic_checkmark.png");
                Drawable d_3 = Drawable.createFromStream(ims_3, null);
                img_des.setBackground(d_3);
                ln_des_3.addView(img_des);
            }

            TextView txt_des_3 = new TextView(mContext);
            LinearLayout.LayoutParams txt_des_3_lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            txt_des_3_lp.setMargins(size(20), 0, 0, 0);
            txt_des_3.setLayoutParams(txt_des_3_lp);
            txt_des_3.setText("Remove ADS.");
            txt_des_3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
            txt_des_3.setTextColor(Color.parseColor("#ff303133"));
            ln_des_3.addView(txt_des_3);

            // First purchase card: a vertical container holding a bold title and a small
            // description.
            ln_btn_1 = new LinearLayout(mContext);
            LinearLayout.LayoutParams btn_1_lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            btn_1_lp.setMargins(size(35), size(20), size(35), size(30));
            ln_btn_1.setLayoutParams(btn_1_lp);
            // Card one starts in the highlighted orange state, matching what pay1Click produces,
            // so the screen opens with it looking selected.
            ln_btn_1.setBackground(bg_buttonPaySelected());
            ln_btn_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pay1Click();
                }
            });
            ln_btn_1.setOrientation(LinearLayout.VERTICAL);
            ln_bottom.addView(ln_btn_1);

            txt_tit_pay_1 = new TextView(mContext);
            LinearLayout.LayoutParams txt_title_pay_1_lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // Title and description both use a 35 dp left margin, so their text lines up inside
            // the card.
            txt_title_pay_1_lp.setMargins(size(35), size(20), 0, size(15));
            txt_tit_pay_1.setLayoutParams(txt_title_pay_1_lp);
            txt_tit_pay_1.setTypeface(null, Typeface.BOLD);
            // White text is needed here because the card starts orange; pay1Click and pay2Click
            // switch it between white and black later.
            txt_tit_pay_1.setTextColor(Color.parseColor("#ffffff"));
            txt_tit_pay_1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19f);
            txt_tit_pay_1.setText("Unlock Remove ADS");
            ln_btn_1.addView(txt_tit_pay_1);

            txt_des_pay_1 = new TextView(mContext);
            LinearLayout.LayoutParams txt_des_pay_1_lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            txt_des_pay_1_lp.setMargins(size(35), 0, 0, size(20));
            txt_des_pay_1.setLayoutParams(txt_des_pay_1_lp);
            txt_des_pay_1.setTextColor(Color.parseColor("#ffffff"));
            txt_des_pay_1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
            txt_des_pay_1.setText("full sets icon - full styles - custom icon");
            ln_btn_1.addView(txt_des_pay_1);

            // Second purchase card, built like the first but starting grey with black text, the
            // state pay2Click gives to the unselected card.
            ln_btn_2 = new LinearLayout(mContext);
            LinearLayout.LayoutParams btn_2_lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // Only a 10 dp top gap because card one already has a 30 dp bottom margin above it.
            btn_2_lp.setMargins(size(35), size(10), size(35), 0);
            ln_btn_2.setLayoutParams(btn_2_lp);
            ln_btn_2.setBackground(bg_buttonPay());
            ln_btn_2.setOrientation(LinearLayout.VERTICAL);
            ln_btn_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pay2Click();
                }
            });
            ln_bottom.addView(ln_btn_2);

            txt_tit_pay_2 = new TextView(mContext);
            LinearLayout.LayoutParams txt_tit_pay_2_lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            txt_tit_pay_2_lp.setMargins(size(35), size(20), 0, size(15));
            txt_tit_pay_2.setLayoutParams(txt_tit_pay_2_lp);
            txt_tit_pay_2.setTypeface(null, Typeface.BOLD);
            txt_tit_pay_2.setTextColor(Color.parseColor("#000000"));
            txt_tit_pay_2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19f);
            txt_tit_pay_2.setText("Unlock all LIFETIME");
            ln_btn_2.addView(txt_tit_pay_2);

            txt_des_pay_2 = new TextView(mContext);
            LinearLayout.LayoutParams txt_des_pay_2_lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            txt_des_pay_2_lp.setMargins(size(35), 0, 0, size(20));
            txt_des_pay_2.setLayoutParams(txt_des_pay_2_lp);
            txt_des_pay_2.setTextColor(Color.parseColor("#000000"));
            txt_des_pay_2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
            txt_des_pay_2.setText("full sets icon - full styles - custom icon - remove ADS");
            ln_btn_2.addView(txt_des_pay_2);


            // Main button: a full-width TextView with a fixed height of 280 dp over the
            // btn_pay.png background, centered text, and a tap handler that calls npayClick.
            txt_npay = new TextView(mContext);
            LinearLayout.LayoutParams txt_npay_lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    size(280));
            txt_npay_lp.gravity = Gravity.CENTER;
            txt_npay_lp.setMargins(0, size(30), 0, 0);
            txt_npay.setLayoutParams(txt_npay_lp);
            txt_npay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
            txt_npay.setTextColor(Color.parseColor("#ffffff"));
            txt_npay.setText("UNLOCK NOW");
            txt_npay.setAllCaps(true);
            txt_npay.setGravity(Gravity.CENTER);
            // Reuses the ims and d locals from the banner; the banner keeps its own drawable, and
            // only the local references are replaced.
            ims = getAssets().open("btn_pay.png");
            d = Drawable.createFromStream(ims, null);
            txt_npay.setBackground(d);

            // Starts the pulse before the view is attached; the animator only changes scale
            // properties, so the effect becomes visible once the view is shown.
            animView(txt_npay);

            txt_npay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    npayClick();
                }
            });
            ln_bottom.addView(txt_npay);

            // Centered, wrap_content row with two orange labels separated by a bold dash.
            ln_policy = new LinearLayout(mContext);
            LinearLayout.LayoutParams ln_policy_lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            ln_policy_lp.setMargins(0, size(10), 0, size(5));
            ln_policy_lp.gravity = Gravity.CENTER_HORIZONTAL;
            ln_policy.setLayoutParams(ln_policy_lp);
            ln_policy.setOrientation(LinearLayout.HORIZONTAL);
            ln_bottom.addView(ln_policy);
            {
                TextView txt_1 = new TextView(mContext);
                LinearLayout.LayoutParams txt_1_lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                txt_1.setLayoutParams(txt_1_lp);
                txt_1.setTextColor(Color.parseColor("#FF9800"));
                txt_1.setText("Restore Purchase");
                ln_policy.addView(txt_1);
            }
            {
                TextView txt_dash = new TextView(mContext);
                LinearLayout.LayoutParams txt_dash_lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                // The dash's 10 dp top margin drops it lower than the two labels, and its 10 dp
                // right margin sets the gap before the second label.
                txt_dash_lp.setMargins(0, size(10), size(10), 0);
                txt_dash.setLayoutParams(txt_dash_lp);
                txt_dash.setTextColor(Color.parseColor("#000000"));
                txt_dash.setText(" - ");
                txt_dash.setTypeface(null, Typeface.BOLD);
                ln_policy.addView(txt_dash);
            }
            {
                TextView txt_2 = new TextView(mContext);
                LinearLayout.LayoutParams txt_2_lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                txt_2.setLayoutParams(txt_2_lp);
                txt_2.setTextColor(Color.parseColor("#FF9800"));
                txt_2.setText("Terms Conditions");
                ln_policy.addView(txt_2);
            }


            // The close icon has no RelativeLayout position rules, so it sits at the top-left
            // corner of the root; being added last, it draws above the banner and the bottom
            // column.
            img_close = new ImageView(mContext);
            LinearLayout.LayoutParams img_close_lp = new LinearLayout.LayoutParams(
                    size(50),
                    size(50));
            img_close_lp.setMargins(size(22), size(22), 0, 0);
            img_close.setLayoutParams(img_close_lp);
            // Starts as GONE and takes no space; the timer in onCreate is the only code that makes
            // it visible.
            img_close.setVisibility(View.GONE);
            img_close.setContentDescription("Close");
            ims = getAssets().open("award_close.png");
            d = Drawable.createFromStream(ims, null);
            img_close.setBackground(d);
            // Tapping it opens the confirmation dialog rather than finishing the activity.
            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    closeClick();
                }
            });
            rootView.addView(img_close);

            // The view tree is installed only once every child exists; this line is reached only
            // if nothing above threw.
            setContentView(rootView);
        } catch (Exception e) {

        }
    }

    /**
     * Variant of initView for screens taller than 2000 px. It has the same structure, fields and
     * click wiring. The differences are a 22 sp title, crown.png feature icons at their own size,
     * a 290 dp main button and 25 dp close-icon margins. Both methods assign the same fields read
     * by the click handlers, so a change to one usually has to be mirrored in the other.
     */
    private void initView2x(Context mContext) {
        try {
            rootView = new RelativeLayout(mContext);
            RelativeLayout.LayoutParams lp_root =
                    new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
            rootView.setBackgroundColor(Color.parseColor("#ffffff"));
            rootView.setLayoutParams(lp_root);

            img_banner = new ImageView(mContext);
            RelativeLayout.LayoutParams lp_1 =
                    new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
            // Same ABOVE rule on id2 as in initView, resolved when the root is measured.
            lp_1.addRule(RelativeLayout.ABOVE, R.id.id2);
            img_banner.setLayoutParams(lp_1);
            img_banner.setScaleType(ImageView.ScaleType.FIT_CENTER);
            img_banner.setId(R.id.id1);
            InputStream ims = getAssets().open("bg_test.png");
            Drawable d = Drawable.createFromStream(ims, null);
            img_banner.setBackground(d);
            rootView.addView(img_banner);

            ln_bottom = new LinearLayout(mContext);
            RelativeLayout.LayoutParams lp_2 =
                    new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
            lp_2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            lp_2.setMargins(0, size(18), 0, 0);
            ln_bottom.setLayoutParams(lp_2);
            ln_bottom.setOrientation(LinearLayout.VERTICAL);
            ln_bottom.setBackgroundColor(Color.parseColor("#ffffff"));
            // Anchor id for the banner's rule; it must match the id used above.
            ln_bottom.setId(R.id.id2);
            rootView.addView(ln_bottom);

            txt_title = new TextView(mContext);
            LinearLayout.LayoutParams txt_title_lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            txt_title_lp.setMargins(0, size(30), 0, size(45));
            txt_title_lp.gravity = Gravity.CENTER_HORIZONTAL;
            txt_title.setLayoutParams(txt_title_lp);
            txt_title.setText("UNLOCK PREMIUM");
            txt_title.setTextColor(Color.parseColor("#000000"));
            // Slightly larger title than initView's 20 sp, to suit the taller screens this variant
            // is chosen for.
            txt_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f);
            txt_title.setTypeface(null, Typeface.BOLD);
            ln_bottom.addView(txt_title);

            ln_des_1 = new LinearLayout(mContext);
            LinearLayout.LayoutParams ln_desc_1_lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            ln_desc_1_lp.setMargins(size(45), size(5), size(30), size(5));
            ln_des_1.setLayoutParams(ln_desc_1_lp);
            ln_des_1.setGravity(Gravity.CENTER_VERTICAL);
            ln_des_1.setOrientation(LinearLayout.HORIZONTAL);
            ln_bottom.addView(ln_des_1);
            {
                // With wrap_content size and the image set as background, the icon takes its size
                // from the crown drawable's intrinsic dimensions instead of a fixed dp square.
                ImageView imageView = new ImageView(mContext);
                LinearLayout.LayoutParams image_lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                imageView.setLayoutParams(image_lp);
                InputStream ims_1 = getAssets().open("crown.png");
                Drawable d_1 = Drawable.createFromStream(ims_1, null);
                imageView.setBackground(d_1);
                ln_des_1.addView(imageView);

            }
            TextView txt_des = new TextView(mContext);
            LinearLayout.LayoutParams txt_des_lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            txt_des_lp.setMargins(size(20), 0, 0, 0);
            txt_des.setLayoutParams(txt_des_lp);
            txt_des.setText("Unlock all map & item.");
            txt_des.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
            txt_des.setTextColor(Color.parseColor("#ff303133"));
            ln_des_1.addView(txt_des);

            ln_des_2 = new LinearLayout(mContext);
            LinearLayout.LayoutParams ln_desc_2_lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            ln_desc_2_lp.gravity = Gravity.CENTER_VERTICAL;
            ln_desc_2_lp.setMargins(size(45), size(5), size(30), size(5));
            ln_des_2.setLayoutParams(ln_desc_2_lp);
            ln_des_2.setGravity(Gravity.CENTER_VERTICAL);
            ln_des_2.setOrientation(LinearLayout.HORIZONTAL);
            ln_bottom.addView(ln_des_2);
            {
                ImageView img_des = new ImageView(mContext);
                LinearLayout.LayoutParams img_des_lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                img_des.setLayoutParams(img_des_lp);
                // Same crown asset decoded again, giving this row its own Drawable instance.
                InputStream ims_3 = getAssets().open("crown.png");
                Drawable d_3 = Drawable.createFromStream(ims_3, null);
                img_des.setBackground(d_3);
                ln_des_2.addView(img_des);
            }

            TextView txt_des_2 = new TextView(mContext);
            LinearLayout.LayoutParams txt_des_2_lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            txt_des_2_lp.setMargins(size(20), 0, 0, 0);
            txt_des_2.setLayoutParams(txt_des_2_lp);
            txt_des_2.setText("Free update new version.");
            txt_des_2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
            txt_des_2.setTextColor(Color.parseColor("#ff303133"));
            ln_des_2.addView(txt_des_2);

            ln_des_3 = new LinearLayout(mContext);
            LinearLayout.LayoutParams ln_desc_3_lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            ln_desc_3_lp.gravity = Gravity.CENTER_VERTICAL;
            // The 35 dp bottom margin again separates the feature list from the purchase cards.
            ln_desc_3_lp.setMargins(size(45), size(5), size(30), size(35));
            ln_des_3.setLayoutParams(ln_desc_3_lp);
            ln_des_3.setOrientation(LinearLayout.HORIZONTAL);
            ln_des_3.setGravity(Gravity.CENTER_VERTICAL);
            ln_bottom.addView(ln_des_3);
            {
                ImageView img_des = new ImageView(mContext);
                LinearLayout.LayoutParams img_des_lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                img_des.setLayoutParams(img_des_lp);
                InputStream ims_3 = getAssets().open("crown.png");
                Drawable d_3 = Drawable.createFromStream(ims_3, null);
                img_des.setBackground(d_3);
                ln_des_3.addView(img_des);
            }

            TextView txt_des_3 = new TextView(mContext);
            LinearLayout.LayoutParams txt_des_3_lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            txt_des_3_lp.setMargins(size(20), 0, 0, 0);
            txt_des_3.setLayoutParams(txt_des_3_lp);
            txt_des_3.setText("Remove ADS.");
            txt_des_3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
            txt_des_3.setTextColor(Color.parseColor("#ff303133"));
            ln_des_3.addView(txt_des_3);

            ln_btn_1 = new LinearLayout(mContext);
            LinearLayout.LayoutParams btn_1_lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            btn_1_lp.setMargins(size(35), size(20), size(35), size(30));
            ln_btn_1.setLayoutParams(btn_1_lp);
            // As in initView, card one opens highlighted to match pay1Click's state.
            ln_btn_1.setBackground(bg_buttonPaySelected());
            ln_btn_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pay1Click();
                }
            });
            ln_btn_1.setOrientation(LinearLayout.VERTICAL);
            ln_bottom.addView(ln_btn_1);

            txt_tit_pay_1 = new TextView(mContext);
            LinearLayout.LayoutParams txt_title_pay_1_lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            txt_title_pay_1_lp.setMargins(size(35), size(20), 0, size(15));
            txt_tit_pay_1.setLayoutParams(txt_title_pay_1_lp);
            txt_tit_pay_1.setTypeface(null, Typeface.BOLD);
            txt_tit_pay_1.setTextColor(Color.parseColor("#ffffff"));
            txt_tit_pay_1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19f);
            txt_tit_pay_1.setText("Unlock Remove ADS");
            ln_btn_1.addView(txt_tit_pay_1);

            txt_des_pay_1 = new TextView(mContext);
            LinearLayout.LayoutParams txt_des_pay_1_lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            txt_des_pay_1_lp.setMargins(size(35), 0, 0, size(20));
            txt_des_pay_1.setLayoutParams(txt_des_pay_1_lp);
            txt_des_pay_1.setTextColor(Color.parseColor("#ffffff"));
            txt_des_pay_1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
            txt_des_pay_1.setText("full sets icon - full styles - custom icon");
            ln_btn_1.addView(txt_des_pay_1);

            ln_btn_2 = new LinearLayout(mContext);
            LinearLayout.LayoutParams btn_2_lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            btn_2_lp.setMargins(size(35), size(10), size(35), 0);
            ln_btn_2.setLayoutParams(btn_2_lp);
            // Card two opens grey, the unselected state that pay1Click gives it.
            ln_btn_2.setBackground(bg_buttonPay());
            ln_btn_2.setOrientation(LinearLayout.VERTICAL);
            ln_btn_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pay2Click();
                }
            });
            ln_bottom.addView(ln_btn_2);

            txt_tit_pay_2 = new TextView(mContext);
            LinearLayout.LayoutParams txt_tit_pay_2_lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            txt_tit_pay_2_lp.setMargins(size(35), size(20), 0, size(15));
            txt_tit_pay_2.setLayoutParams(txt_tit_pay_2_lp);
            txt_tit_pay_2.setTypeface(null, Typeface.BOLD);
            txt_tit_pay_2.setTextColor(Color.parseColor("#000000"));
            txt_tit_pay_2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19f);
            txt_tit_pay_2.setText("Unlock all LIFETIME");
            ln_btn_2.addView(txt_tit_pay_2);

            txt_des_pay_2 = new TextView(mContext);
            LinearLayout.LayoutParams txt_des_pay_2_lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            txt_des_pay_2_lp.setMargins(size(35), 0, 0, size(20));
            txt_des_pay_2.setLayoutParams(txt_des_pay_2_lp);
            txt_des_pay_2.setTextColor(Color.parseColor("#000000"));
            txt_des_pay_2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
            txt_des_pay_2.setText("full sets icon - full styles - custom icon - remove ADS");
            ln_btn_2.addView(txt_des_pay_2);


            // Main button of this variant, 10 dp taller than in initView at 290 dp, otherwise
            // identical.
            txt_npay = new TextView(mContext);
            LinearLayout.LayoutParams txt_npay_lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    size(290));
            txt_npay_lp.gravity = Gravity.CENTER;
            txt_npay_lp.setMargins(0, size(30), 0, 0);
            txt_npay.setLayoutParams(txt_npay_lp);
            txt_npay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
            txt_npay.setTextColor(Color.parseColor("#ffffff"));
            txt_npay.setText("UNLOCK NOW");
            txt_npay.setAllCaps(true);
            txt_npay.setGravity(Gravity.CENTER);
            ims = getAssets().open("btn_pay.png");
            d = Drawable.createFromStream(ims, null);
            txt_npay.setBackground(d);
            // Same endless pulse as in initView, started before the view is attached.
            animView(txt_npay);
            txt_npay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    npayClick();
                }
            });
            ln_bottom.addView(txt_npay);

            ln_policy = new LinearLayout(mContext);
            LinearLayout.LayoutParams ln_policy_lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            ln_policy_lp.setMargins(0, size(10), 0, size(5));
            ln_policy_lp.gravity = Gravity.CENTER_HORIZONTAL;
            ln_policy.setLayoutParams(ln_policy_lp);
            ln_policy.setOrientation(LinearLayout.HORIZONTAL);
            ln_bottom.addView(ln_policy);
            {
                TextView txt_1 = new TextView(mContext);
                LinearLayout.LayoutParams txt_1_lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                txt_1.setLayoutParams(txt_1_lp);
                txt_1.setTextColor(Color.parseColor("#FF9800"));
                txt_1.setText("Restore Purchase");
                ln_policy.addView(txt_1);
            }
            {
                TextView txt_dash = new TextView(mContext);
                LinearLayout.LayoutParams txt_dash_lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                // Same dash offsets as in initView: 10 dp top and 10 dp right.
                txt_dash_lp.setMargins(0, size(10), size(10), 0);
                txt_dash.setLayoutParams(txt_dash_lp);
                txt_dash.setTextColor(Color.parseColor("#000000"));
                txt_dash.setText(" - ");
                txt_dash.setTypeface(null, Typeface.BOLD);
                ln_policy.addView(txt_dash);
            }
            {
                TextView txt_2 = new TextView(mContext);
                LinearLayout.LayoutParams txt_2_lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                txt_2.setLayoutParams(txt_2_lp);
                txt_2.setTextColor(Color.parseColor("#FF9800"));
                txt_2.setText("Terms Conditions");
                ln_policy.addView(txt_2);
            }

            img_close = new ImageView(mContext);
            LinearLayout.LayoutParams img_close_lp = new LinearLayout.LayoutParams(
                    size(50),
                    size(50));
            // 25 dp offsets from the top-left corner here, compared with 22 dp in initView.
            img_close_lp.setMargins(size(25), size(25), 0, 0);
            img_close.setLayoutParams(img_close_lp);
            // Hidden until the four-second timer in onCreate reveals it.
            img_close.setVisibility(View.GONE);
            img_close.setContentDescription("Close");
            ims = getAssets().open("award_close.png");
            d = Drawable.createFromStream(ims, null);
            img_close.setBackground(d);
            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    closeClick();
                }
            });
            rootView.addView(img_close);

            // Installed only if every step above succeeded.
            setContentView(rootView);
        } catch (Exception e) {

        }
    }

    /**
     * Orange rounded rectangle used for the selected card. Fill and stroke share one color, so the
     * 5 px border blends into the fill. The corner radius 50 and stroke width 5 are raw pixels,
     * not passed through size(), so they look smaller on denser screens. Static, and it returns a
     * new instance on every call, so each card holds its own drawable.
     */
    public static Drawable bg_buttonPaySelected() {
        int borderColor = Color.parseColor("#FF9800");
        int fillColor = Color.parseColor("#FF9800");
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(fillColor);
        gd.setCornerRadius(50);
        gd.setStroke(5, borderColor);
        return gd;
    }

    /**
     * Grey counterpart for the unselected card, with the same raw-pixel radius and stroke and a
     * new instance per call.
     */
    public static Drawable bg_buttonPay() {
        int borderColor = Color.parseColor("#DFDFE0");
        int fillColor = Color.parseColor("#DFDFE0");
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(fillColor);
        gd.setCornerRadius(50);
        gd.setStroke(5, borderColor);
        return gd;
    }

    /**
     * Makes a view pulse by scaling X and Y together between 90% and 100% of its size, forever.
     * The duration set on the AnimatorSet applies to both children, so each half-cycle takes 1000
     * ms: the view reaches full size after one second and is back at 90% after two. Callers ignore
     * the returned set, and nothing in this class cancels it.
     */
    public final AnimatorSet animView(View view) {
        ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(view, "scaleX", 0.9f, 1f);
        ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(view, "scaleY", 0.9f, 1f);
        // Repeat count and mode have to be set on each ObjectAnimator, because the AnimatorSet
        // itself has no repeat setting; REVERSE makes every other cycle run from 1 back to 0.9.
        scaleDownX.setRepeatCount(ObjectAnimator.INFINITE);
        scaleDownX.setRepeatMode(ObjectAnimator.REVERSE);
        scaleDownY.setRepeatCount(ObjectAnimator.INFINITE);
        scaleDownY.setRepeatMode(ObjectAnimator.REVERSE);
        AnimatorSet scaleDown = new AnimatorSet();
        scaleDown.setDuration(1000);
        // play().with() starts both animators at the same moment, so width and height keep their
        // proportions throughout the pulse.
        scaleDown.play(scaleDownX).with(scaleDownY);
        scaleDown.start();
        return scaleDown;
    }

}
