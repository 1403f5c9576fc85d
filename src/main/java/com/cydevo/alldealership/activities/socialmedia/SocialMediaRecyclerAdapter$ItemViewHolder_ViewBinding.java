/*
 * Fills the five view fields of SocialMediaRecyclerAdapter.ItemViewHolder from an inflated row and
 * throws if any id is absent or has the wrong type. ButterKnife.bind runs it in the holder's
 * constructor, so the fields are set before that constructor attaches its click listeners.
 */
package com.cydevo.alldealership.activities.socialmedia;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevo.tonybrown.R;

public class SocialMediaRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    public SocialMediaRecyclerAdapter$ItemViewHolder_ViewBinding(SocialMediaRecyclerAdapter.ItemViewHolder target, View source) {
        // Every id must exist in the row layout. item_view must be a CardView, and delete_btn must
        // be an AppCompatImageView even though it acts as a button.
        target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", CardView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'ivImage'", AppCompatImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
        target.shareBtn = Utils.findRequiredViewAsType(source, R.id.share_btn, "field 'shareBtn'", Button.class);
        target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.delete_btn, "field 'deleteBtn'", AppCompatImageView.class);
    }


    @Override
    @CallSuper
    public void unbind() {
    }
}
