/*
 * Pages through a list of image URLs, one image view per page, and reports taps with the page's
 * position and URL. instantiateItem inflates and adds the view and returns that same view as the
 * page key. That is why isViewFromObject compares by identity and destroyItem can cast the key
 * back to remove it.
 */
package com.cydevo.alldealership.activities.inventory;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;

import com.cydevo.alldealership.listeners.ItemClickListener;
import com.cydevo.alldealership.util.ImageLoader;
import com.cydevo.tonybrown.R;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {

  private ItemClickListener listener;
  /**
   * Kept by reference and read on every getCount call, so it must not be null.
   */
  private List<String> images;
  private Context context;

  public ImagePagerAdapter(Context context, List<String> images, ItemClickListener listener) {
    this.context = context;
    this.listener = listener;
    this.images = images;
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((AppCompatImageView) object);
  }

  @Override
  public int getCount() {
    return images.size();
  }

  @Override
  public Object instantiateItem(final ViewGroup container, final int position) {
    AppCompatImageView image = (AppCompatImageView) LayoutInflater.from(context)
        .inflate(R.layout.item_result_pager, container, false);
    // The URL is looked up by page position, so for a list of three, page 2 loads the third entry.
    ImageLoader.loadImage(context, image, images.get(position));
    Log.d("top_image", "Top Item Image: " + images.get(position));
    // position is final and captured, so each page reports the index it was created for.
    image.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        listener.onViewAction(view, position, images.get(position));
      }
    });
    container.addView(image);
    return image;
  }
}
