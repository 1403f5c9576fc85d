/*
 * Binds a DashboardMenuRecyclerAdapter row holder: the view with id image is stored in ivImage,
 * and taps on it call the holder's onClickMenuItem through a debounced listener, which then
 * reports the item to the adapter's listener. A missing or wrongly typed view throws during
 * binding.
 */
package com.cydevo.alldealership.activities.dashboard;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevo.tonybrown.R;

public class DashboardMenuRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public DashboardMenuRecyclerAdapter$ItemViewHolder_ViewBinding(final DashboardMenuRecyclerAdapter.ItemViewHolder target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.image, "field 'ivImage' and method 'onClickMenuItem'");
    target.ivImage = Utils.castView(view, R.id.image, "field 'ivImage'", AppCompatImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClickMenuItem();
      }
    });
  }
}
