/*
 * Looks up the card, title and VIN views of one car row by id and stores them in the row holder's
 * fields. Every lookup is required, so a row layout that lacks any of these ids, or holds a view
 * of another type there, fails as soon as the holder binds. No click listener is set here.
 */
package com.cydevo.alldealership.activities.mycar;

import android.view.View;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.cydevo.tonybrown.R;

public class MyCarRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public MyCarRecyclerAdapter$ItemViewHolder_ViewBinding(final MyCarRecyclerAdapter.ItemViewHolder target, View source) {
    View view;
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", CardView.class);
    target.tvCarTitle = Utils.findRequiredViewAsType(source, R.id.car_title, "field 'tvCarTitle'", TextView.class);
    target.tvVin = Utils.findRequiredViewAsType(source, R.id.vin_tv, "field 'tvVin'", TextView.class);
  }
}
