/*
 * Supplies the banner pages of a ViewPager: each page is a single text view showing one item's
 * title, and a tap on it is passed to the listener with that item and its position. Each page's
 * view is also its own key, so instantiateItem, isViewFromObject and destroyItem agree on a page
 * by identity.
 */
package com.cydevo.alldealership.activities.dashboardgolf;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.PagerAdapter;

import com.cydevo.alldealership.listeners.ItemClickListener;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.tonybrown.R;

import java.util.ArrayList;

public class BannerPagerAdapter extends PagerAdapter {
    private Context context;
    /**
     * Held by reference, not copied; getCount reads its size on every call.
     */
    private ArrayList<ItemData> items;
    private ItemClickListener listener;

    public BannerPagerAdapter(Context context, ArrayList<ItemData> list, ItemClickListener recyclerClickListener) {
        this.context = context;
        this.listener = recyclerClickListener;
        this.items = list;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        viewGroup.removeView((View) obj);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        // Inflated without attaching, so the explicit addView below adds it to the pager exactly
        // once.
        AppCompatTextView view = (AppCompatTextView) LayoutInflater.from(context).inflate(R.layout.item_dashboard_text_banner, container, false);

        view.setText(items.get(position).getTitle(context));

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap does nothing when the item's type is null or no listener was given.
                if (items.get(position).getType() != null) {
                    if (listener != null) {
                        listener.onViewAction(v, position, items.get(position));
                    }
                }
            }
        });

        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }
}
