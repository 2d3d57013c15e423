/*
 * Feeds a ViewPager one page per model item. instantiateItem inflates the_slide_item, fills its
 * image and title from the item at that position, adds the view to the container and returns the
 * view itself as the page key. isViewFromObject then matches by identity, and destroyItem removes
 * that same view.
 */
package com.torrolin.novisoramong89.slider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.torrolin.novisoramong89.R;

import java.util.List;

public class The_Slide_items_Pager_Adapter extends PagerAdapter {

    private Context mContext;
    private List<The_Slide_Items_Model_Class> theSlideItemsModelClassList;

    public The_Slide_items_Pager_Adapter(Context mContext, List<The_Slide_Items_Model_Class> theSlideItemsModelClassList) {
        this.mContext = mContext;
        this.theSlideItemsModelClassList = theSlideItemsModelClassList;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated unattached because it is added to the container explicitly a few steps later;
        // attaching here as well would add it twice.
        View sliderLayout = LayoutInflater.from(mContext).inflate(R.layout.the_slide_item, container, false);
        ImageView featured_image = sliderLayout.findViewById(R.id.slide_image);
        TextView caption_title = sliderLayout.findViewById(R.id.slide_title);
        // The int from the model is used as a drawable resource id.
        featured_image.setImageResource(theSlideItemsModelClassList.get(position).getFeatured_image());
        caption_title.setText(theSlideItemsModelClassList.get(position).getTitle());
        container.addView(sliderLayout);
        return sliderLayout;
    }

    @Override
    public int getCount() {
        // The page count follows the list, and the list is the caller's own, not a copy.
        return theSlideItemsModelClassList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
