/*
 * Binds the document card holder's six views by id from the inflated row: the CardView used for
 * coloring, the image, title, share Button, delete icon and a RelativeLayout. Each lookup is
 * required, so a missing id or a wrong view type stops binding and names the field.
 */
package com.cydevo.alldealership.activities.socialmedia;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevo.tonybrown.R;

public class MyDocumentsRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    public MyDocumentsRecyclerAdapter$ItemViewHolder_ViewBinding(MyDocumentsRecyclerAdapter.ItemViewHolder target, View source) {
        // The holder's own CardView field itemView hides ViewHolder's itemView, so this assigns
        // the subclass field, not the base row view.
        target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", CardView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'ivImage'", AppCompatImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
        target.shareBtn = Utils.findRequiredViewAsType(source, R.id.share_btn, "field 'shareBtn'", Button.class);
        target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.delete_btn, "field 'deleteBtn'", AppCompatImageView.class);
        target.viewLayout = Utils.findRequiredViewAsType(source, R.id.view_layout, "field 'viewLayout'", RelativeLayout.class);
    }
}
