/*
 * Runs Robolectric tests of the slider screen. The tests check that it shows six pages starting
 * with "Among Us Evil" and that its timer turns pages on real time. They also check that btn_goto
 * appears later and opens MainActivity, that destroying the screen stops the timer, that the last
 * page wraps to the first, and that back is ignored.
 */
package com.torrolin.novisoramong89.slider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.torrolin.novisoramong89.MainActivity;
import com.torrolin.novisoramong89.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ContentActivityTest {
    private ContentActivity activity;
    private ViewPager page;

    @Before
    public void openSlider() {
        activity = Robolectric.buildActivity(ContentActivity.class).setup().get();
        // my_pager is the ViewPager whose adapter and current page the tests read.
        page = activity.findViewById(R.id.my_pager);
    }

    @Test
    public void sliderTurnsThenGoesToMain() throws InterruptedException {
        assertEquals(6, page.getAdapter().getCount());
        assertEquals("Among Us Evil", ((TextView) page.findViewById(R.id.slide_title)).getText().toString());
        Thread.sleep(2300);  // the timer's first turn is 2 s after start, in real time
        // Runs the page change that the timer posted to the main looper during the sleep.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, page.getCurrentItem());

        View go = activity.findViewById(R.id.btn_goto);
        assertEquals(View.GONE, go.getVisibility());
        // After 2500 ms more of looper time the goto button must be visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(View.VISIBLE, go.getVisibility());
        go.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void timerStopsWhenTheSliderIsDestroyed() throws InterruptedException {
        // Destroyed before any sleep; the page must still be 0 after the timer's first turn would
        // have come.
        activity = Robolectric.buildActivity(ContentActivity.class).setup().destroy().get();
        Thread.sleep(2300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.my_pager)).getCurrentItem());
    }

    @Test
    public void sliderWrapsFromLastPageToFirst() {
        // Jumps straight to the last of the six pages without animation.
        page.setCurrentItem(5, false);
        // Runs one timer tick directly, with no wait; it is an inner class, so it needs the
        // activity to create it.
        activity.new The_slide_timer().run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, page.getCurrentItem());
    }

    @Test
    public void backIsIgnored() {
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void mainScreenOpens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity must start and stay open with no content of its own.
        assertFalse(main.isFinishing());
    }
}
