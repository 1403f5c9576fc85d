/*
 * Binds the activity's toolbar, title text, background image and document image from its content
 * view by id. Each lookup is required, so image_document_activity must hold all four ids with
 * matching view types.
 */
package com.cydevo.alldealership.activities.socialmedia;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevo.tonybrown.R;

public class ImageDocumentActivity_ViewBinding implements Unbinder {
    public ImageDocumentActivity_ViewBinding(ImageDocumentActivity target, View source) {
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.ivBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'ivBackground'", AppCompatImageView.class);
        target.documentImage = Utils.findRequiredViewAsType(source, R.id.document_image, "field 'documentImage'", ImageView.class);
    }
}
