/*
 * Shows a six-page image slider that advances by itself and, after a short delay, reveals a button
 * that leads to MainActivity. onCreate builds the slide list, hands it to the pager through the
 * adapter, and starts a Timer. The Timer's task moves the pager forward on the UI thread, and
 * onDestroy cancels that timer. Back presses are ignored, so the button is the only exit this
 * class provides.
 */
package com.torrolin.novisoramong89.slider;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.torrolin.novisoramong89.MainActivity;
import com.torrolin.novisoramong89.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ContentActivity extends AppCompatActivity {

    private ViewPager page;
    private List<The_Slide_Items_Model_Class> listItems;
    private CardView btn_goto;
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);

        page = findViewById(R.id.my_pager);
        btn_goto = findViewById(R.id.btn_goto);

        btn_goto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing before starting MainActivity keeps this screen off the back stack, so
                // going back from MainActivity does not return here.
                finish();
                Intent intent = new Intent(ContentActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });

        // The timer wraps at listItems.size(), so adding or removing entries here moves the wrap
        // point without any change to the timer.
        listItems = new ArrayList<>();
        listItems.add(new The_Slide_Items_Model_Class(R.drawable.item1,"Among Us Evil"));
        listItems.add(new The_Slide_Items_Model_Class(R.drawable.item2,"Among Us Evil"));
        listItems.add(new The_Slide_Items_Model_Class(R.drawable.item3,"Among Us Evil"));
        listItems.add(new The_Slide_Items_Model_Class(R.drawable.item2,"Among Us Evil"));
        listItems.add(new The_Slide_Items_Model_Class(R.drawable.item1,"Among Us Evil"));
        listItems.add(new The_Slide_Items_Model_Class(R.drawable.item3,"Among Us Evil"));


        The_Slide_items_Pager_Adapter itemspager_adapter = new The_Slide_items_Pager_Adapter(this,listItems);
        page.setAdapter(itemspager_adapter);

        timer = new Timer();
        // The first advance comes after 2000 ms, then one every 3000 ms. TimerTask runs on the
        // timer's own thread, so page changes must be posted to the UI thread.
        timer.scheduleAtFixedRate(new The_slide_timer(),2000,3000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so the button shows 2500 ms after each return to the screen.
        new Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        btn_goto.setVisibility(View.VISIBLE);
                    }
                }, 2500);
    }

    @Override
    protected void onDestroy() {
        // Without the cancel, the timer thread would keep posting page changes to a destroyed
        // activity.
        timer.cancel();
        super.onDestroy();
    }

    // Advances the slider one page per tick, wrapping back to the first page after the last
    public class The_slide_timer extends TimerTask {

        @Override
        public void run() {
            ContentActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // With six items, pages 0 to 4 each step forward by one, and page 5 (size - 1)
                    // wraps to 0.
                    if (page.getCurrentItem() < listItems.size()-1){
                        page.setCurrentItem(page.getCurrentItem()+1);
                    }else {
                        page.setCurrentItem(0);
                    }
                }
            });
        }
    }

    // Back navigation is disabled on this screen
    @Override
    public void onBackPressed() {
        return;
    }
}
