/*
 * Shows each payment map as a card with its date, message, amount and masked card number. It keeps
 * the list and the click listener that MyPaymentsActivity passes in, and uses a single view type
 * inflated from item_my_payments. The message is colored according to the entry's ErrorCode. A
 * click on a card reports the position and the entry back to the listener, which opens the detail
 * screen.
 */
package com.cydevo.alldealership.activities.mypayment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevo.alldealership.listeners.ItemClickListener;
import com.cydevo.tonybrown.R;

import java.util.ArrayList;
import java.util.HashMap;

public class MyPaymentsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;

    /**
     * This is the same list object the activity holds. A null list is replaced with an empty one,
     * so getItemCount returns 0 instead of throwing.
     */
    private ArrayList<HashMap<String, String>> payments;
    private ItemClickListener listener;

    public MyPaymentsRecyclerAdapter(Context context, ArrayList<HashMap<String, String>> mPayments, ItemClickListener listener) {
        this.context = context;
        this.payments = mPayments;
        if (mPayments == null) {
            this.payments = new ArrayList<>();
        }
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return payments.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The color is set only when the entry has an ErrorCode; otherwise the message keeps the
        // text color the view already has.
        if (payments.get(position).get("ErrorCode") != null) {
            // if ErrorCode is 0, color of ErrorMessage is 085921, else E72600
            if (toWholeNumberString(payments.get(position).get("ErrorCode")).equals("0")) {
                ((ItemViewHolder) holder).messageTv.setTextColor(ContextCompat.getColor(
                        context, R.color.color085921
                ));
            } else {
                ((ItemViewHolder) holder).messageTv.setTextColor(ContextCompat.getColor(
                        context, R.color.colorE72600
                ));
            }
        }
        // Each field treats null, the text "null" and "" the same way and shows empty text, so a
        // recycled card does not keep an earlier entry's text.
        String errorMessage = payments.get(position).get("ErrorMessage");
        String transactionDate = payments.get(position).get("TransactionDateString");
        String amount = payments.get(position).get("Amount");
        String ccNum = payments.get(position).get("CCNumber");
        if (errorMessage != null && !errorMessage.equals("null") && !errorMessage.equals("")) {
            ((ItemViewHolder) holder).messageTv.setText(errorMessage);
        } else {
            ((ItemViewHolder) holder).messageTv.setText("");
        }

        if (transactionDate != null && !transactionDate.equals("null") && !transactionDate.equals("")) {
            ((ItemViewHolder) holder).dateTv.setText(transactionDate);
        } else {
            ((ItemViewHolder) holder).dateTv.setText("");
        }

        if (amount != null && !amount.equals("null") && !amount.equals("")) {
            ((ItemViewHolder) holder).amountTv.setText(amount);
        } else {
            ((ItemViewHolder) holder).amountTv.setText("");
        }

        // For example, "1234" shows as "**** **** **** 1234", while a missing number shows nothing
        // rather than the bare mask.
        if (ccNum != null && !ccNum.equals("null") && !ccNum.equals("")) {
            ((ItemViewHolder) holder).ccNumberTv.setText("**** **** **** " + ccNum);
        } else {
            ((ItemViewHolder) holder).ccNumberTv.setText("");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent for layout params but does not attach the view, because
        // RecyclerView adds it itself.
        return new ItemViewHolder(inflater.inflate(R.layout.item_my_payments, parent, false));
    }

    /**
     * Returns the integer part of a numeric string as text, so "0", "0.0" and "-0.5" all compare
     * equal to "0". For example, "0.0" parses to 0.0 and intValue gives 0, while "12.7" gives
     * "12". An empty string yields "0". Text that is not a number makes Double.valueOf throw
     * NumberFormatException.
     */
    private String toWholeNumberString(String numberStr) {
        String wholeNumberStr = "0";
        if (!numberStr.equals("")) {
            wholeNumberStr = String.valueOf(Double.valueOf(numberStr).intValue());
        }
        return wholeNumberStr;
    }

    /**
     * Holds one card's views, which the generated binding class fills, and sends clicks on the
     * whole card to the adapter's listener.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView
        CardView itemView;

        @BindView
        TextView dateTv;

        @BindView
        TextView messageTv;

        @BindView
        TextView amountTv;

        @BindView
        TextView ccNumberTv;

        public ItemViewHolder(View itemRoot) {
            super(itemRoot);
            ButterKnife.bind(this, itemRoot);
            // The listener is registered once per holder. It passes getAdapterPosition() as the position together
            // with the entry at that index, and both are read when the click happens, not when the
            // holder is created.
            itemRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a null listener, clicks do nothing.
                    if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        listener.onViewAction(itemRoot, getAdapterPosition(), payments.get(getAdapterPosition()));
                    }
                }
            });
        }
    }
}
