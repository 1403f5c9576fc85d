/*
 * First step of a card payment. It collects name, email, invoice number, date and amount, hands
 * card capture to card.io, and forwards everything to MakePaymentReviewActivity. When started with
 * a roID extra, it fetches the invoice from the server and fills the form from the reply in
 * onResponse. Submit and Scan both run validateForm, which launches CardIOActivity with request
 * code 1001 with the camera either disabled or enabled; onActivityResult then reads the card back.
 * selectedDate is shared by the default-date setup, the date picker callback, validation and the
 * forwarding step.
 */
package com.cydevo.alldealership.activities.makepayment;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.icu.text.SimpleDateFormat;
import android.icu.util.Calendar;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cydevo.alldealership.AppController;
import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.listeners.ApiResponseListener;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.alldealership.model.MakePaymentModel;
import com.cydevo.alldealership.network.ApiRequest;
import com.cydevo.alldealership.network.NetworkChecker;
import com.cydevo.alldealership.util.AppUtils;
import com.cydevo.alldealership.util.DatePickerFragment;
import com.cydevo.alldealership.util.FieldValidator;
import com.cydevo.alldealership.util.ImageLoader;
import com.cydevo.tonybrown.R;

import com.google.gson.JsonObject;

import f.a.a.a.g_2;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The android.icu date classes used here need API level 24. This annotation silences lint's
 * API-level check for the whole class.
 */
@SuppressLint("NewApi")
public class MakePaymentInvoiceActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener, ApiResponseListener {

    private Context context;

    /**
     * Payment date as text. It starts as today's date in MM-dd-yyyy form, switches to the M/d/yyyy
     * form after a pick (or takes the invoice's date).
     */
    private String selectedDate;

    private ItemData itemData;

    /**
     * roID extra from the starting intent; when present, it is appended to the invoice URL.
     */
    private String roId;

    @BindView(R.id.background)
    AppCompatImageView ivBackground;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    TextView tvToolbarTitle;

    @BindView(R.id.name)
    TextInputEditText etName;

    @BindView(R.id.email)
    TextInputEditText etEmail;

    @BindView(R.id.order)
    TextInputEditText etOrder;

    @BindView(R.id.date)
    TextInputEditText etDate;

    @BindView(R.id.amount)
    TextInputEditText etAmount;

    @BindView(R.id.name_layout)
    TextInputLayout nameLayout;

    @BindView(R.id.email_layout)
    TextInputLayout emailLayout;

    @BindView(R.id.order_layout)
    TextInputLayout orderLayout;

    @BindView(R.id.date_layout)
    TextInputLayout dateLayout;

    @BindView(R.id.amount_layout)
    TextInputLayout amountLayout;

    @BindView(R.id.iv_date)
    ImageView ivDate;

    @BindView(R.id.submit_btn)
    Button submitBtn;

    @BindView(R.id.scan_btn)
    Button scanBtn;

    @OnClick(R.id.iv_date)
    public void onClickDateLayout(View view) {
        // The stored date is kept, so a picker dismissed without a choice leaves the date the
        // field shows.
        DatePickerFragment datePicker = new DatePickerFragment();
        Bundle args = new Bundle();
        args.putString("DATE", selectedDate);
        args.putString("DATE_RESTRICTION", "DATE_RESTRICTION_MAX");
        datePicker.setArguments(args);
        // This tag must match the one onDateSet looks up, or the picked date is ignored.
        datePicker.show(getSupportFragmentManager(), "Select Date");
    }

    private void validateForm(boolean disableCamera, boolean scan) {
        /*
         * Name
         * Email
         * Invoice Number
         * Date
         * Amount
         * */
        String userNameString = etName.getText().toString().trim();
        String amountString = etAmount.getText().toString().trim();

        int nameParts;
        // The full-name rule needs at least two space-separated parts: "First" fails, "First Last"
        // passes.
        if(userNameString != null && !userNameString.equals("") && (nameParts = userNameString.split(" ").length) > 1){
            //All okay
        } else {
            nameLayout.setErrorEnabled(true);
            nameLayout.setError(getString(R.string.please_enter_full_name));
            return;
        }

        // Checks run in a fixed order (name, email, amount, date), and the first failure returns,
        // so only one error shows at a time. FieldValidator decides the email case; on false, the
        // scanner is not opened.
        if (FieldValidator.validate(etEmail, emailLayout,getString(R.string.enter_valid_email),"VALIDATE_EMAIL")) {
            //continue

        } else {
            return;
        }

        if (amountString == null || amountString.equals("")) {
            amountLayout.setErrorEnabled(true);
            amountLayout.setError(getString(R.string.please_enter_amount));
            return;
        }

        if(selectedDate == null || selectedDate.equals("")) {
            dateLayout.setErrorEnabled(true);
            dateLayout.setError(getString(R.string.please_select_date));
            return;
        }

        // Request code 1001 ties this launch to the branch in onActivityResult. The extras make
        // card.io require expiry and CVV but no postal code; disableCamera is true from Submit and
        // false from Scan. Manual entry is suppressed only for Scan, so Submit opens card.io's form.
        Intent scanIntent = new Intent(this, CardIOActivity.class);

        scanIntent.putExtra("io.card.payment.requireExpiry", true);
        scanIntent.putExtra("io.card.payment.requireCVV", true);
        scanIntent.putExtra("io.card.payment.requirePostalCode", false);
        scanIntent.putExtra("io.card.payment.noCamera", disableCamera);

        scanIntent.putExtra("io.card.payment.hideLogo", true);
        scanIntent.putExtra("io.card.payment.suppressManual", scan);
        scanIntent.putExtra("io.card.payment.suppressConfirmation", false);
        scanIntent.putExtra("io.card.payment.useCardIOLogo", false);
        scanIntent.putExtra("io.card.payment.intentSenderIsPayPal", false);
        startActivityForResult(scanIntent, 1001);
    }

    private void fetchPaymentUser(String invoiceUrl) {
        AppUtils.hideKeyboard(context);

        // When offline, no request is made; a toast appears and the form keeps whatever it already
        // holds.
        if (NetworkChecker.getInstance().isConnected(context)) {
            Log.d("ok", "URL " + invoiceUrl);
            ApiRequest apiRequest = new ApiRequest();
            Call<?> call = AppController.getInstance().getApiService().getPaymentUser(invoiceUrl);
            // The reply arrives in onResponse under GET_PAYMENT_USER, which also dismisses the
            // progress dialog shown just below.
            apiRequest.execute(call, null, AppUtils.RequestType.GET_PAYMENT_USER, this);

            AppUtils.showProgress(context, getString(R.string.please_wait), false);
        } else {
            Toast.makeText(context, getString(R.string.error_no_internet), Toast.LENGTH_LONG).show();
        }
    }

    private void initViews() {

        loadBackground();

        setToolbarTitle();

        // Typing in a field clears only that field's error. The watcher compares the changed
        // Editable with each field's buffer to find which field it was.
        TextWatcher clearErrorTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s == etName.getEditableText()) {
                    clearLayoutError(nameLayout);
                } else if (s == etEmail.getEditableText()) {
                    clearLayoutError(emailLayout);
                } else if (s == etOrder.getEditableText()) {
                    clearLayoutError(orderLayout);
                } else if (s == etAmount.getEditableText()) {
                    clearLayoutError(amountLayout);
                } else if (s == etDate.getEditableText()) {
                    clearLayoutError(dateLayout);
                }
            }
        };

        etName.addTextChangedListener(clearErrorTextWatcher);
        etEmail.addTextChangedListener(clearErrorTextWatcher);
        etOrder.addTextChangedListener(clearErrorTextWatcher);
        etAmount.addTextChangedListener(clearErrorTextWatcher);

        // Runs last, so the date field starts filled with today and validation passes without
        // using the picker.
        setDefaultDate();
    }

    private void loadBackground() {
        ImageLoader.loadImage(context, ivBackground, "Background.png");
    }

    private void setDefaultDate() {

        // MM-dd-yyyy pads to two digits and uses dashes, unlike the slash form built in onDateSet.
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
        Date date = Calendar.getInstance().getTime();
        selectedDate = sdf.format(date);

        etDate.setText(selectedDate);
    }

    private void setToolbarTitle() {
        tvToolbarTitle.setText(getString(R.string.invoice3));
    }

    private void clearLayoutError(TextInputLayout inputLayout) {
        inputLayout.setError(null);
        inputLayout.setErrorEnabled(false);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("Select Date");
        if (fragment != null) {
            // DatePicker months are zero-based, hence the +1: month 0 and day 5 give "1/5/"
            // followed by the year, with no zero padding.
            selectedDate = (month + 1) + "/" + dayOfMonth + "/" + year;
            etDate.setText(selectedDate);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.make_payment_invoice_activity);
        context = this;
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);

        initViews();

        // The date field is read-only; it changes only through the picker, setDefaultDate or the
        // invoice reply.
        etDate.setEnabled(false);

        if (getIntent() != null && getIntent().getExtras() != null) {
            roId = getIntent().getExtras().getString("roID");
            if (roId != null) {
                // The ro query value is taken from the extra as is, and the URL goes through
                // BaseActivity.resolveUrl before the request is made.
                String invoiceUrl = "https://api.dealerservice.example/app/v1/pymt/GetInvoice.aspx?a=SERVERID&ro=" + roId;
                invoiceUrl = BaseActivity.resolveUrl(invoiceUrl, context);
                fetchPaymentUser(invoiceUrl);
            }
        }

        // Limits the amount to two decimal places
        etAmount.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }


            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Everything after the first dot counts as cents. With three or more, the last
                // character is dropped. setText re-enters this method, so pasting "1.2345" trims
                // to "1.234" and then to "1.23". The cursor is moved to the end after each trim.
                String temp = s.toString();
                if (temp.contains(".")) {
                    String cents = temp.substring(temp.indexOf(".") + 1);
                    if (cents.length() > 2) {
                        etAmount.setText(temp.substring(0, temp.length() - 1));
                        etAmount.setSelection(etAmount.getText().length());
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {

            String userName = etName.getText().toString().trim();
            String userEmail = etEmail.getText().toString().trim();
            String invoiceId = etOrder.getText().toString().trim();
            // The amount is forwarded with a dollar sign in front, so "25.50" becomes "$25.50".
            String amount = "$" + etAmount.getText().toString().trim();

            if (data != null && data.hasExtra("io.card.payment.scanResult")) {
                CreditCard scanResult = data.getParcelableExtra("io.card.payment.scanResult");

                String cardNumber = scanResult.cardNumber;

                // Expiry becomes month/year (month 7 gives "7/" plus the year) only when card.io
                // reports it valid; otherwise it stays null.
                String expDate = null;
                if (scanResult.isExpiryValid()) {
                    Log.d("cardexp", "Card Exp: " + scanResult.expiryMonth + "/" + scanResult.expiryYear);
                    expDate = scanResult.expiryMonth + "/" + scanResult.expiryYear;
                }

                String cvv = scanResult.cvv;

                // If the card number, expiry or date is missing, nothing happens: no screen opens and
                // no message is shown. A card without a CVV goes to MakePaymentCardActivity first.
                if (cardNumber != null && expDate != null && selectedDate != null && !selectedDate.equals("")) {

                    Intent intent = new Intent(context, cvv != null ? MakePaymentReviewActivity.class : MakePaymentCardActivity.class);
                    intent.putExtra("name", userName);
                    intent.putExtra("email", userEmail);
                    intent.putExtra("order", invoiceId);
                    intent.putExtra("selectedDate", selectedDate);
                    intent.putExtra("amount", amount);
                    intent.putExtra("cardNo", cardNumber);
                    intent.putExtra("expDate", expDate);
                    intent.putExtra("cvv", cvv);
                    startActivity(intent);
                    finish();
                }
            } else {
                // Reached whenever card.io returns no scan result, including when the user backs
                // out.
                Toast.makeText(context, "Scan was canceled.", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(g_2.b(newBase));
    }

    @OnClick(R.id.submit_btn)
    public void onClickSubmit(View view) {
        validateForm(true, false);
    }

    @OnClick(R.id.scan_btn)
    public void onClickScan(View view) {
        validateForm(false, true);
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

    @Override
    public void onResponse(int status, Response response, AppUtils.RequestType requestType, JsonObject error) {

        switch (requestType) {
            case GET_PAYMENT_USER:
                // Dismissed before any status check, so the dialog also closes on failure.
                AppUtils.dismissProgress();
                if (status == 1) {
                    try {
                        MakePaymentModel object = (MakePaymentModel) response.body();
                        if (object != null) {
                            Log.d("makePayment", "object: " + object.getErrorCode());
                            // An error code of 0 means success; any other code shows the server's
                            // own message.
                            if (object.getErrorCode() == 0) {
                                itemData = object.getParams();
                                if (itemData != null) {
                                    etName.setText(itemData.getCustomerName());
                                    etAmount.setText(itemData.getAmount());
                                    etOrder.setText(itemData.getRoNumber());
                                    // The invoice date becomes selectedDate too, the value that
                                    // validation and the review screen use. Setting the amount
                                    // also passes through the two-decimal watcher.
                                    selectedDate = itemData.getRoDate();
                                    etDate.setText(selectedDate);
                                }

                            } else {
                                Toast.makeText(context, object.getErrorMessage(), Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(context, getString(R.string.payment_details_error), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        // A failed cast, or a getter on the reply that throws, lands here and
                        // shows the generic error.
                        e.printStackTrace();
                        Toast.makeText(context, getString(R.string.error_something_wrong), Toast.LENGTH_LONG).show();
                    }
                    // Leaves the switch, so the generic error below is shown only for a status
                    // other than 1.
                    break;
                }
                Toast.makeText(context, getString(R.string.error_something_wrong), Toast.LENGTH_LONG).show();
                break;

            default:
                break;
        }
    }
}
