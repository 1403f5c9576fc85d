/*
 * Shows one payment's details, taken from the extras of the Intent that started the screen. The
 * screen has a toolbar titled with the payments string and the shared background image. onCreate
 * inflates the layout, binds the views through the matching _ViewBinding class and sets up the
 * toolbar. It then copies the "amount", "date", "order", "message" and "ccNum" extras into the
 * text views. The call row dials the dealer's phone number, and the toolbar home item leaves the
 * screen.
 */
package com.cydevo.alldealership.activities.mypayment;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevo.alldealership.config.AppConfig;
import com.cydevo.alldealership.util.AppUtils;
import com.cydevo.alldealership.util.ImageLoader;
import com.cydevo.tonybrown.R;

import f.a.a.a.g_2;

public class MyPaymentDetailsActivity extends AppCompatActivity {
    @BindView
    Toolbar toolbar;

    @BindView
    TextView tvToolbarTitle;

    @BindView
    AppCompatImageView ivBackground;

    @BindView
    TextView idAmount;

    @BindView
    TextView idDate;

    @BindView
    TextView idRoNo;

    @BindView
    TextView idMessage;

    @BindView
    TextView idCcNumber;

    @BindView
    RelativeLayout rlCallUs;


    private String amount;
    private String date;
    private String order;
    private String message;
    private String ccNum;
    /**
     * Holds the activity itself once onCreate sets it; loadBackground and onClickCallBtn read it,
     * so they depend on onCreate having run first.
     */
    private Context context;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(g_2.b(newBase));
    }

    private void setUp() {
        setToolbarTitle();
        loadBackground();
    }

    private void loadBackground() {
        ImageLoader.showTopItemImage(context, ivBackground, "Background.png");
    }

    private void setToolbarTitle() {
        tvToolbarTitle.setText(getString(R.string.my_payments));
    }

    @OnClick
    public void onClickCallBtn(View v) {
      AppUtils.dialPhone(context, AppConfig.DealerInfo.getPhoneNo());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_payment_details_activity);
        // This is assigned before setUp so that loadBackground passes a non-null context to
        // ImageLoader.
        this.context = this;
        // Binding must come before setSupportActionBar and setUp, because both use bound views;
        // until this call toolbar and tvToolbarTitle are null.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);
        setUp();

        // If there is no Intent or no extras, the detail fields keep their layout defaults. If a
        // single key is missing, getString returns null, which the TextView shows as empty text.
        if (getIntent() != null && getIntent().getExtras() != null) {
            amount = getIntent().getExtras().getString("amount");
            date = getIntent().getExtras().getString("date");
            order = getIntent().getExtras().getString("order");
            message = getIntent().getExtras().getString("message");
            ccNum = getIntent().getExtras().getString("ccNum");

            idAmount.setText(amount);
            idDate.setText(date);
            idRoNo.setText(order);
            idMessage.setText(message);
            // The fixed mask goes in front of whatever value the list screen passed, e.g. "1234"
            // shows as "**** **** **** 1234".
            idCcNumber.setText("**** **** **** " + ccNum);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home item behaves like back; any other item goes to the superclass handler.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
