package com.cydevo.alldealership.activities.mycar;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.cardview.widget.CardView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.cydevo.tonybrown.R;

public class MyCarRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MyCarRecyclerAdapter.ItemViewHolder target;

  public MyCarRecyclerAdapter$ItemViewHolder_ViewBinding(final MyCarRecyclerAdapter.ItemViewHolder target, View source) {
    this.target = target;

    View view;
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", CardView.class);
    target.tvCarTitle = Utils.findRequiredViewAsType(source, R.id.car_title, "field 'tvCarTitle'", TextView.class);
    target.tvVin = Utils.findRequiredViewAsType(source, R.id.vin_tv, "field 'tvVin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCarRecyclerAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemView = null;
    target.tvCarTitle = null;
    target.tvVin = null;
  }
}
