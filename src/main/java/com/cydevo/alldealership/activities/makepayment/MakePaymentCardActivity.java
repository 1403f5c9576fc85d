/*
 * Second step of a card payment. It receives the customer, order, amount, date, card number and
 * expiry as intent extras, shows the card number and expiry in disabled fields, and asks only for
 * the CVV. onCreate binds the views, sets up the toolbar and the error-clearing watchers, then
 * copies the extras into fields and into the form. When Done is tapped, onClickSubmit checks the
 * CVV length and passes every stored extra plus the CVV on to MakePaymentReviewActivity, then
 * closes this screen. The toolbar home button behaves like Back.
 */
package com.cydevo.alldealership.activities.makepayment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cydevo.alldealership.util.ImageLoader;
import com.cydevo.tonybrown.R;

import f.a.a.a.g_2;

public class MakePaymentCardActivity extends AppCompatActivity {

    /**
     * Set to this activity in onCreate before initViews runs, because loadBackground and
     * onClickSubmit use it.
     */
    private Context context;

    private String customerName;

    private String email;

    private String orderNumber;

    private String amount;

    /**
     * Card number and expiry come from the cardNo and expDate extras. They stay null when the
     * activity starts without extras and are forwarded unchanged on submit.
     */
    private String savedCardNumber;

    private String savedExpDate;

    /**
     * Payment date from the selectedDate extra, forwarded untouched to the review screen.
     */
    private String selectedDate;

    @BindView(R.id.background)
    AppCompatImageView ivBackground;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    TextView tvToolbarTitle;

    @BindView(R.id.card_number)
    TextInputEditText cardNumber;

    @BindView(R.id.card_exp)
    TextInputEditText cardExp;

    @BindView(R.id.card_cvv)
    TextInputEditText cardCVV;

    @BindView(R.id.card_number_layout)
    TextInputLayout cardNumberLayout;

    @BindView(R.id.card_exp_layout)
    TextInputLayout cardExpLayout;

    @BindView(R.id.card_cvv_layout)
    TextInputLayout cardCvvLayout;

    @BindView(R.id.tv_done)
    TextView tvDone;

    private void initViews() {

        loadBackground();

        setToolbarTitle();

        // One watcher serves all three fields. afterTextChanged tells them apart by comparing the
        // Editable's identity with each field's buffer, so typing in a field clears only that
        // field's error.
        TextWatcher clearErrorTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s == cardNumber.getEditableText()) {
                    clearLayoutError(cardNumberLayout);
                } else if (s == cardExp.getEditableText()) {
                    clearLayoutError(cardExpLayout);
                } else if (s == cardCVV.getEditableText()) {
                    clearLayoutError(cardCvvLayout);
                }
            }
        };

        cardNumber.addTextChangedListener(clearErrorTextWatcher);
        cardExp.addTextChangedListener(clearErrorTextWatcher);
        cardCVV.addTextChangedListener(clearErrorTextWatcher);

        // Card number and expiry come from the previous screen and cannot be edited here; only the
        // CVV stays enabled.
        cardNumber.setEnabled(false);
        cardExp.setEnabled(false);
    }

    private void loadBackground() {
        ImageLoader.loadImage(context, ivBackground, "Background.png");
    }

    private void setToolbarTitle(){
        tvToolbarTitle.setText(getString(R.string.card));
    }

    /**
     * Clearing the message and then disabling the error area removes both the text and the space
     * reserved for it.
     */
    private void clearLayoutError(TextInputLayout inputLayout) {
        inputLayout.setError(null);
        inputLayout.setErrorEnabled(false);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(g_2.b(newBase));
    }

    @OnClick(R.id.tv_done)
    public void onClickSubmit(View view) {
        // Only the trimmed length is checked: " 123 " passes as "123", while "12" or "1234" shows
        // the CVV error and stops here.
        String userOtp = cardCVV.getText().toString().trim();
        if (userOtp == null || userOtp.length() != 3) {
            cardCvvLayout.setErrorEnabled(true);
            cardCvvLayout.setError(getString(R.string.please_enter_cvv));
            return;
        } else {
            Intent intent = new Intent(context, MakePaymentReviewActivity.class);
            intent.putExtra("name", customerName);
            intent.putExtra("email", email);
            intent.putExtra("order", orderNumber);
            intent.putExtra("amount", amount);
            intent.putExtra("selectedDate", selectedDate);
            intent.putExtra("cardNo", savedCardNumber);
            intent.putExtra("expDate", savedExpDate);
            intent.putExtra("cvv", userOtp);
            startActivity(intent);
            // Finishing removes this screen from the back stack, so Back on the review screen
            // skips it.
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.make_payment_card_activity);
        context = this;
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);

        // Runs before the extras are read, so the watchers are already attached when setText fills
        // the card fields. Their afterTextChanged calls then only clear errors that are not yet
        // shown.
        initViews();

        if (getIntent() != null && getIntent().getExtras() != null) {
            customerName = getIntent().getExtras().getString("name");
            email = getIntent().getExtras().getString("email");
            orderNumber = getIntent().getExtras().getString("order");
            selectedDate = getIntent().getExtras().getString("selectedDate");
            amount = getIntent().getExtras().getString("amount");
            savedCardNumber = getIntent().getExtras().getString("cardNo");
            savedExpDate = getIntent().getExtras().getString("expDate");
            Log.d("cardexp", "Card Exp: " + savedExpDate);
            cardNumber.setText(savedCardNumber);
            cardExp.setText(savedExpDate);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
