/*
 * Supplies banner pages to a ViewPager, one image per ItemData, with the image picked from the
 * item's icon type. Each page is a view inflated from the banner layout, added to the container
 * and returned as its own page key. Because of that, isViewFromObject can match a page by
 * identity, and destroyItem removes that same view.
 */
package com.cydevo.alldealership.activities.dashboardv3;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;

import com.cydevo.alldealership.listeners.ItemClickListener;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.alldealership.util.ImageLoader;
import com.cydevo.tonybrown.R;

import java.util.ArrayList;

public class DashboardBannerPagerAdapter extends PagerAdapter {
    private Context context;
    private ArrayList<ItemData> items;

    public DashboardBannerPagerAdapter(Context context, ArrayList<ItemData> items, ItemClickListener listener) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        viewGroup.removeView((AppCompatImageView) obj);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        // The cast requires the banner layout's root to be an AppCompatImageView; attachToRoot is
        // false because the view is added to the container explicitly below.
        AppCompatImageView imageView = (AppCompatImageView) LayoutInflater.from(context).inflate(R.layout.item_dashboard_banner, viewGroup, false);
        ImageLoader.showTopItemImage(context, imageView, items.get(i).getShowIconType());
        Log.d("top_image", "Top Item Image: " + items.get(i).getShowIconType());
        viewGroup.addView(imageView);
        return imageView;
    }
}
