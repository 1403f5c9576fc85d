/*
 * Assigns CCShareTripActivity's @BindView fields and hooks up its submit handler; the constructor
 * runs when ButterKnife.bind is called in onCreate. Each line passes source, a layout id and a
 * field description to Utils.findRequiredViewAsType and stores the result in the matching target field.
 */
package com.cydevo.alldealership.activities.connectedcar;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cydevo.tonybrown.R;

public class CCShareTripActivity_ViewBinding implements Unbinder
{
    public CCShareTripActivity_ViewBinding(final CCShareTripActivity target, final View source) {
        target.ivBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'ivBackground'", AppCompatImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'ivLogo'", AppCompatImageView.class);
        target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextInputEditText.class);
        target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextInputEditText.class);
        target.emailLayout = Utils.findRequiredViewAsType(source, R.id.email_layout, "field 'emailLayout'", TextInputLayout.class);
        target.messageLayout = Utils.findRequiredViewAsType(source, R.id.message_layout, "field 'messageLayout'", TextInputLayout.class);
        // The share button is looked up once and used twice: as the shareBtn field and as the
        // click source for onClickSubmitBtn.
        final View view = Utils.findRequiredView(source, R.id.share_btn, "field 'shareBtn' and method 'onClickSubmitBtn'");
        target.shareBtn = Utils.castView(view, R.id.share_btn, "field 'shareBtn'", Button.class);
        // DebouncingOnClickListener ignores taps that arrive before the previous click has been
        // handled. A quick double tap therefore calls onClickSubmitBtn once and sends one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View clickedView) {
                target.onClickSubmitBtn(clickedView);
            }
        });
    }
}
