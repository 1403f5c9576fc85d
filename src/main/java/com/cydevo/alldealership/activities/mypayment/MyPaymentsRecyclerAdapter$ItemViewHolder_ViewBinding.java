/*
 * Fills the ItemViewHolder's card, date, message, amount and card-number fields from one inflated
 * item_my_payments view by resource id, when the holder's constructor calls ButterKnife.bind. No
 * click handling is set here; the holder attaches its own listener to the item root.
 */
package com.cydevo.alldealership.activities.mypayment;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevo.tonybrown.R;

public class MyPaymentsRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public MyPaymentsRecyclerAdapter$ItemViewHolder_ViewBinding(MyPaymentsRecyclerAdapter.ItemViewHolder target,
      View source) {
    // The holder's own itemView field hides the inherited ViewHolder.itemView, so this assignment
    // fills only the CardView field.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", CardView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
    target.ccNumberTv = Utils.findRequiredViewAsType(source, R.id.cc_number_tv, "field 'ccNumberTv'", TextView.class);
  }

}
