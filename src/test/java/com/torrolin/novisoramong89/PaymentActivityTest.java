/*
 * Runs Robolectric tests of the paywall screen. Before each test, PaymentActivity is built and its
 * pur field is replaced by a BaseInappPurchase subclass. That subclass records each requested
 * product index in bought instead of opening Play Billing, so the tests check which index a tap
 * chose. The subclass's inherited constructor still creates a billing client and starts
 * connecting. openDialogAndChoose drives the close icon, the ContinueDialog and one of its choices
 * in a single step.
 */
package com.torrolin.novisoramong89;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrolin.novisoramong89.inp.BaseInappPurchase;
import com.torrolin.novisoramong89.slider.ContentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest {
    /**
     * Holds indexes in the order they were requested, so the tests can assert the order as well as
     * the values.
     */
    private final List<Integer> bought = new ArrayList<>();
    private PaymentActivity activity;

    @Before
    public void openPaywall() {
        activity = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        // Swapped in after setup(), so only taps made inside a test reach bought.
        activity.pur = new BaseInappPurchase(activity) {
            @Override
            public void paymentInapp(int i) {
                bought.add(i);
            }
        };
    }

    // The README's start: the launcher activity, found through the package manager
    @Test
    @Config(qualifiers = "xhdpi")
    public void paywallOpensFromLauncher() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.torrolin.novisoramong89");
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        // asSubclass throws ClassCastException unless the launcher activity in the manifest is
        // PaymentActivity or a subclass of it.
        PaymentActivity paywall = (PaymentActivity) Robolectric.buildActivity(
                Class.forName(launcher.activityInfo.name).asSubclass(PaymentActivity.class), launch).setup().get();

        assertEquals("UNLOCK PREMIUM", paywall.txt_title.getText().toString());
        assertEquals("UNLOCK NOW", paywall.txt_npay.getText().toString());
        // Three policy children and two description rows are what the paywall is expected to
        // build.
        assertEquals(3, paywall.ln_policy.getChildCount());
        assertEquals(2, paywall.ln_des_1.getChildCount());
        assertTrue(paywall.img_banner.getBackground() != null && paywall.img_close.getBackground() != null);
        // sizes are in dp: 50 dp is 100 px on xhdpi
        assertEquals(100, paywall.img_close.getLayoutParams().width);

        // The close icon starts hidden and appears only after 4 seconds of main-looper time have
        // passed.
        assertEquals(View.GONE, paywall.img_close.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.VISIBLE, paywall.img_close.getVisibility());
    }

    // setup() moves the clock on while the window draws, so the 4 s are counted from create()
    @Test
    public void closeIconStaysHiddenUntilFourSeconds() {
        // Only create() is run, so the clock is not moved on by drawing the window.
        PaymentActivity paywall = Robolectric.buildActivity(PaymentActivity.class).create().get();
        // At 3900 ms of the 4000 ms the icon is still hidden; the next 100 ms bring the total to
        // exactly 4000, and the icon shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertEquals(View.GONE, paywall.img_close.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, paywall.img_close.getVisibility());
    }

    @Test
    @Config(qualifiers = "w400dp-h1100dp-xhdpi")
    public void tallScreenGetsTheLargeLayout() {
        // getTextSize reports pixels, so 44 is the pixel size expected on this tall xhdpi screen.
        assertEquals(44f, activity.txt_title.getTextSize(), 0.01f);
        assertEquals(LinearLayout.LayoutParams.WRAP_CONTENT,
                activity.ln_des_1.getChildAt(0).getLayoutParams().width);
    }

    @Test
    public void pickingAPlanPaintsItAndBuysIt() {
        // Tapping a plan paints it orange (#FF9800) and the other grey (#DFDFE0), and also buys
        // it. Tapping plan 2 and then plan 1 therefore records indexes 1 and then 0.
        activity.ln_btn_2.performClick();
        assertEquals(Color.parseColor("#FF9800"), color(activity.ln_btn_2));
        assertEquals(Color.parseColor("#DFDFE0"), color(activity.ln_btn_1));
        activity.ln_btn_1.performClick();
        assertEquals(Color.parseColor("#FF9800"), color(activity.ln_btn_1));
        assertEquals(Color.parseColor("#DFDFE0"), color(activity.ln_btn_2));
        assertEquals(List.of(1, 0), bought);
    }

    @Test
    public void unlockNowBuysOneOfTheTwoProducts() {
        activity.txt_npay.performClick();
        assertEquals(1, bought.size());
        // Only the count and range are fixed here: one tap buys exactly one product, either index
        // 0 or index 1.
        assertTrue(bought.get(0) == 0 || bought.get(0) == 1);
    }

    @Test
    public void closingShowsTheAdThenTheSlider() {
        openDialogAndChoose("Continue with ADS");
        // Continuing with ads must finish the paywall and start ContentActivity, which the ad
        // callback reaches once the ad is over or fails.
        assertTrue(activity.isFinishing());
        assertEquals(ContentActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dialogChoicesBuyTheirProducts() {
        // "Unlock Remove ADS" must buy index 0 and "Unlock all LIFETIME" index 1, and neither
        // choice may finish the paywall.
        openDialogAndChoose("Unlock Remove ADS");
        openDialogAndChoose("Unlock all LIFETIME");
        assertEquals(List.of(0, 1), bought);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backIsIgnored() {
        // Back must not finish the paywall.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }

    private void openDialogAndChoose(String choice) {
        // Waits the 4 seconds first, because the hidden close icon cannot open the dialog before
        // then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        activity.img_close.performClick();
        ContinueDialog dialog = (ContinueDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Takes the window's content view, whose first child is the LinearLayout that
        // ContinueDialog set as its content.
        ViewGroup choices = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < choices.getChildCount(); i++) {
            // Clicks the choice whose text equals the given label; if none matches, nothing is
            // clicked, the dialog stays open and the next assertion fails.
            if (((TextView) choices.getChildAt(i)).getText().toString().equals(choice)) choices.getChildAt(i).performClick();
        }
        assertFalse(dialog.isShowing());
    }

    private static int color(View view) {
        // Reads the solid colour of the background; the cast throws unless the background is a
        // GradientDrawable.
        return ((GradientDrawable) view.getBackground()).getColor().getDefaultColor();
    }
}
