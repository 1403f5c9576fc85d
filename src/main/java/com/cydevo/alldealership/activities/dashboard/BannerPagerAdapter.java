/*
 * Supplies the pages of a ViewPager banner carousel, one AppCompatImageView per ItemData entry.
 * instantiateItem inflates the banner layout, loads the entry's image, attaches a click handler
 * and adds the view to the pager container. Remote images are loaded as given; local ones switch
 * to their Spanish variant when the stored DEFAULT_LANGUAGE preference is "es". The page view
 * itself is returned as the page key, which is why isViewFromObject compares by identity and
 * destroyItem casts the key back in order to remove it.
 */
package com.cydevo.alldealership.activities.dashboard;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;

import com.cydevo.alldealership.listeners.ItemClickListener;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.alldealership.preferences.PreferenceStore;
import com.cydevo.alldealership.util.ImageLoader;
import com.cydevo.tonybrown.R;

import java.util.ArrayList;

public class BannerPagerAdapter extends PagerAdapter {

    private Context context;
    private ItemClickListener listener;
    /**
     * Held by reference rather than copied, so getCount and instantiateItem read the caller's list
     * directly each time.
     */
    private ArrayList<ItemData> items;

    public BannerPagerAdapter(Context context, ArrayList<ItemData> items, ItemClickListener listener){
        this.context = context;
        this.listener = listener;
        this.items = items;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page key is the image view that instantiateItem returned, so this cast holds, and
        // removing that view detaches the page from the pager.
        container.removeView((AppCompatImageView)object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison is enough because instantiateItem returns the page view itself as
        // its key.
        return  view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // The view is inflated with attachToRoot false because the adapter adds the page to the
        // container itself, at the end of this method; the layout's root must be an
        // AppCompatImageView or the cast throws.
        AppCompatImageView itemView = (AppCompatImageView) LayoutInflater.from(context)
                .inflate(R.layout.item_dashboard_banner, container, false);

        // Any icon value containing "http" is treated as a remote image and skips the language
        // handling; null and all other values take the local branch.
        if (items.get(position).getShowIconType() != null && items.get(position).getShowIconType().contains("http")){
            ImageLoader.loadImage(context, itemView, items.get(position).getShowIconType());
        }

        else {

            String ImagesUrl = items.get(position).getShowIconType();
            // When the preference is missing, the default value is returned and the unmodified
            // local name is loaded.
            String defaultLanguageCode = (String) PreferenceStore.get(context, "DEFAULT_LANGUAGE", "", PreferenceStore.PrefType.STRING);


            // Local banner images have a Spanish variant named with an "_es" suffix
            if (defaultLanguageCode != null && defaultLanguageCode.equals("es") && ImagesUrl != null) {
                // Only the last dot is replaced, so "Banner.png" becomes "Banner_es.png" and "a.b.png"
                // becomes "a.b_es.png".
                int lastDot = ImagesUrl.lastIndexOf('.');
                // A name with no dot, such as "Banner", has no extension to insert before, so it
                // is loaded unchanged.
                String newImageUrl = lastDot < 0 ? ImagesUrl
                        : ImagesUrl.substring(0, lastDot) + "_es" + ImagesUrl.substring(lastDot);
                ImageLoader.showTopItemImage(context, itemView, newImageUrl);
            } else {
                ImageLoader.showTopItemImage(context, itemView, items.get(position).getShowIconType());
            }
        }



        Log.d("top_image", "Top Item Image: " + items.get(position).getShowIconType());

        // The handler uses the position captured when this page was created, and it fires only for
        // entries whose type is set; taps are ignored when no listener was supplied.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(items.get(position).getType() != null) {
                    if(listener != null){
                        listener.onViewAction(v, position, items.get(position));
                    }
                }
            }
        });


        // Adding the view here and returning that same view ties the page key to the view that
        // destroyItem later removes.
        container.addView(itemView);
        return itemView;
    }
}
