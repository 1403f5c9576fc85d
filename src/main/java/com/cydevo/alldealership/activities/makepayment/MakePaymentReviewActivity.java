/*
 * Last step of a card payment. It shows what MakePaymentInvoiceActivity (or MakePaymentCardActivity)
 * collected, and Pay posts it to the payment endpoint (POST_MAKE_PAYMENT). The answer, paid or
 * declined, is shown on screen and appended to the app-private file paymentList, which
 * MyPaymentsActivity lists.
 */
package com.cydevo.alldealership.activities.makepayment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevo.alldealership.AppController;
import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.listeners.ApiResponseListener;
import com.cydevo.alldealership.model.MakePaymentModel;
import com.cydevo.alldealership.network.ApiRequest;
import com.cydevo.alldealership.network.NetworkChecker;
import com.cydevo.alldealership.util.AppUtils;
import com.cydevo.alldealership.util.DateUtils;
import com.cydevo.alldealership.util.ImageLoader;
import com.cydevo.tonybrown.R;

import com.google.gson.JsonObject;

import f.a.a.a.g_2;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class MakePaymentReviewActivity extends AppCompatActivity implements ApiResponseListener {

    /**
     * Set to this activity in onCreate and used wherever a Context is needed, including the
     * network check, the toasts and the progress dialog.
     */
    private Context context;

    /**
     * The eight values below come from the launching intent's extras; any extra that is missing,
     * or all of them when there are no extras, stays null.
     */
    private String customerName;
    private String email;
    private String orderNumber;
    private String selectedDate;
    private String amount;
    private String cardNumber;
    private String expDate;
    private String cvv;

    @BindView(R.id.background)
    AppCompatImageView ivBackground;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    TextView tvToolbarTitle;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_email)
    TextView tvEmail;

    @BindView(R.id.tv_order)
    TextView tvOrder;

    @BindView(R.id.tv_date)
    TextView tvDate;

    @BindView(R.id.tv_amount)
    TextView tvAmount;

    @BindView(R.id.tv_card)
    TextView tvCard;

    @BindView(R.id.tv_exp)
    TextView tvExp;

    @BindView(R.id.tv_message)
    TextView tvMessage;

    @BindView(R.id.pay_btn)
    Button payBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.make_payment_review_activity);
        context = this;
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);

        ImageLoader.showTopItemImage(context, ivBackground, "Background.png");
        tvToolbarTitle.setText(getString(R.string.review_payment));

        if (getIntent() != null && getIntent().getExtras() != null) {
            customerName = getIntent().getExtras().getString("name");
            email = getIntent().getExtras().getString("email");
            orderNumber = getIntent().getExtras().getString("order");
            selectedDate = getIntent().getExtras().getString("selectedDate");
            amount = getIntent().getExtras().getString("amount");
            cardNumber = getIntent().getExtras().getString("cardNo");
            expDate = getIntent().getExtras().getString("expDate");
            cvv = getIntent().getExtras().getString("cvv");
        }

        // setText(null) shows an empty field, so missing extras leave blanks rather than failing;
        // the card line then shows only the mask, because lastFour turns null into an empty
        // string.
        tvName.setText(customerName);
        tvEmail.setText(email);
        tvOrder.setText(orderNumber);
        tvDate.setText(selectedDate);
        tvAmount.setText(amount);
        // Only the last four digits are shown, as on the payment list.
        tvCard.setText("**** **** **** " + lastFour(cardNumber));
        tvExp.setText(expDate);
    }

    /** The last four characters of the card number, or the whole number when shorter. */
    private String lastFour(String number) {
        if (number == null) {
            return "";
        }
        // Example: "1234567890" has length 10, so substring(6) gives "7890"; "123" is not longer
        // than four and is returned as is.
        return number.length() > 4 ? number.substring(number.length() - 4) : number;
    }

    @OnClick(R.id.pay_btn)
    public void onClickPay(View view) {
        // With no connection nothing is sent and the button stays enabled; only the toast is
        // shown.
        if (NetworkChecker.getInstance().isConnected(context)) {
            // The full card number and CVV go into the request here, while only lastFour is shown
            // on screen and stored on the device.
            HashMap<String, String> fields = new HashMap<>();
            fields.put("Name", customerName);
            fields.put("Email", email);
            fields.put("RoNumber", orderNumber);
            fields.put("Date", selectedDate);
            // The amount arrives as "$25.50"; the server is sent the number only.
            fields.put("Amount", amount == null ? "" : amount.replace("$", ""));
            fields.put("CCNumber", cardNumber);
            fields.put("ExpDate", expDate);
            fields.put("CVV", cvv);
            String url = BaseActivity.resolveUrl("https://api.dealerservice.example/app/v1/pymt/PostPayment.aspx?a=SERVERID", context);
            // Disabled while the request runs, so one tap sends one payment.
            payBtn.setEnabled(false);
            // The answer arrives later in onResponse tagged POST_MAKE_PAYMENT, which closes the
            // progress dialog opened on the next line and sets the button's enabled state from the
            // result.
            new ApiRequest().execute(AppController.getInstance().getApiService().postMakePayment(url, fields),
                    null, AppUtils.RequestType.POST_MAKE_PAYMENT, this);
            AppUtils.showProgress(context, getString(R.string.please_wait), false);
        } else {
            Toast.makeText(context, getString(R.string.error_no_internet), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(int status, Response response, AppUtils.RequestType requestType, JsonObject error) {
        switch (requestType) {
            case POST_MAKE_PAYMENT:
                AppUtils.dismissProgress();
                MakePaymentModel result = null;
                // Only status 1 with a non-null response is read as an answer; any other status, a
                // null body, or a body that is not a MakePaymentModel (the cast throws and is
                // caught) leaves result null.
                if (status == 1 && response != null) {
                    try {
                        result = (MakePaymentModel) response.body();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (result == null) {
                    // No answer: nothing was charged, so nothing is recorded and Pay may be tried again.
                    payBtn.setEnabled(true);
                    Toast.makeText(context, getString(R.string.error_something_wrong), Toast.LENGTH_LONG).show();
                    break;
                }
                String message = result.getErrorMessage();
                // The server's own message is kept when present; a null or empty one is replaced
                // by a local text chosen by the code, so code 0 with no message shows
                // payment_success and code 3 with no message shows payment_declined.
                if (message == null || message.equals("")) {
                    message = getString(result.getErrorCode() == 0 ? R.string.payment_success : R.string.payment_declined);
                }
                tvMessage.setVisibility(View.VISIBLE);
                tvMessage.setText(message);
                // The first color resource marks code 0, the second any other code.
                tvMessage.setTextColor(ContextCompat.getColor(context,
                        result.getErrorCode() == 0 ? R.color.color085921 : R.color.colorE72600));
                // A paid payment cannot be sent again; a declined one may be retried.
                payBtn.setEnabled(result.getErrorCode() != 0);
                // Both outcomes are recorded, declined ones included, with the same message that
                // is on screen.
                savePayment(result.getErrorCode(), message);
                break;
            default:
                break;
        }
    }

    /**
     * Appends the answer to the JSON array in paymentList, in the keys MyPaymentsActivity reads.
     */
    private void savePayment(int errorCode, String message) {
        // Starts as an empty array, which is what stays when no file exists yet.
        JSONArray payments = new JSONArray();
        try {
            // readPayments returns an empty string when the file is absent, so that case skips
            // parsing.
            String stored = readPayments();
            if (!stored.equals("")) {
                payments = new JSONArray(stored);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            JSONObject entry = new JSONObject();
            // Amount is stored as received, dollar sign included, unlike the value posted to the
            // server.
            entry.put("Amount", amount);
            entry.put("TransactionDateString", DateUtils.formatDate(DateUtils.getCurrentDate()));
            entry.put("RoNumber", orderNumber);
            entry.put("ErrorMessage", message);
            // Only the last four card digits are kept on the device, and the CVV is not written at
            // all.
            entry.put("CCNumber", lastFour(cardNumber));
            // ErrorCode is stored as text, so code 0 becomes "0".
            entry.put("ErrorCode", String.valueOf(errorCode));
            payments.put(entry);
            // MODE_PRIVATE replaces the whole file, so the append works by rewriting the full
            // array: a file holding two entries is written back with three.
            OutputStreamWriter writer = new OutputStreamWriter(openFileOutput("paymentList", Context.MODE_PRIVATE));
            writer.write(payments.toString());
            writer.close();
        } catch (JSONException | IOException e) {
            // A failed write is only logged; the result is already on screen.
            Log.e("makePayment", "paymentList not saved: " + e);
        }
    }

    /**
     * Joins the file's lines without separators, which JSON parsing tolerates. Returns an empty
     * string when the file does not exist, and whatever was read so far if reading fails partway.
     */
    private String readPayments() {
        StringBuilder builder = new StringBuilder();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(openFileInput("paymentList")));
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            reader.close();
        } catch (FileNotFoundException e) {
            // No payment stored yet.
        } catch (IOException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(g_2.b(newBase));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow, set in onCreate, behaves like the back button; any other item
        // goes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
