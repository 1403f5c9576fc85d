/*
 * Looks up a rewards row's points and discount TextViews by id inside the row view, failing with a
 * named error if either is missing.
 */
package com.cydevo.alldealership.activities.rewards;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevo.tonybrown.R;

public class RewardsRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    public RewardsRecyclerAdapter$ItemViewHolder_ViewBinding(RewardsRecyclerAdapter.ItemViewHolder target, View source) {
        target.points = Utils.findRequiredViewAsType(source, R.id.points, "field 'points'", TextView.class);
        target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
