/*
 * Shows a vehicle contact form with name, email and phone fields and posts it to the inquiry
 * endpoint. onCreate binds the views, sets up the toolbar and reads the urlShare and vin extras,
 * which are sent along with the user's input. Submitting validates the fields in order and stops
 * at the first failure. It then sends the parameters through ApiRequest with this activity as
 * listener. onResponse shows a success or failure popup based on the server's error code, and
 * closing either popup finishes the activity. One shared TextWatcher clears a field's error as
 * soon as that field is edited.
 */
package com.cydevo.alldealership.activities.inventory;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cydevo.alldealership.AppController;
import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.config.AppConfig;
import com.cydevo.alldealership.listeners.ApiResponseListener;
import com.cydevo.alldealership.model.MakePaymentModel;
import com.cydevo.alldealership.network.ApiRequest;
import com.cydevo.alldealership.network.NetworkChecker;
import com.cydevo.alldealership.util.AppUtils;
import com.cydevo.alldealership.util.FieldValidator;
import com.cydevo.alldealership.util.ImageLoader;
import com.cydevo.tonybrown.R;

import com.google.gson.JsonObject;

import f.a.a.a.g_2;

import java.util.HashMap;

import retrofit2.Response;

public class ContactFormActivity extends AppCompatActivity implements ApiResponseListener {

    private Context context;

    @BindView(R.id.background)
    AppCompatImageView ivBackground;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    TextView tvToolbarTitle;

    @BindView(R.id.et_name)
    TextInputEditText etName;

    @BindView(R.id.layout_name)
    TextInputLayout nameLayout;

    @BindView(R.id.layout_email)
    TextInputLayout emailLayout;

    @BindView(R.id.et_email)
    TextInputEditText etEmail;

    @BindView(R.id.et_phone)
    TextInputEditText etPhone;

    @BindView(R.id.layout_phone)
    TextInputLayout phoneLayout;

    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @BindView(R.id.delete_btn)
    AppCompatImageView deleteBtn;

    /**
     * A single Dialog is created in onCreate and reused by both popups; each setContentView
     * replaces the earlier content.
     */
    Dialog dialog;

    /**
     * These stay null when the intent carries no extras or lacks these keys, and they are put into
     * the request map in either case.
     */
    private String urlShare;
    private String vin;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(g_2.b(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.contact_form_activity);
        context = this;
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);
        dialog = new Dialog(context);


        // Both the intent and its extras are checked, because getExtras returns null when nothing
        // was attached.
        if (getIntent() != null && getIntent().getExtras() != null) {
            urlShare = getIntent().getExtras().getString("urlShare");
            vin = getIntent().getExtras().getString("vin");

            Log.d("carData", "carData urlShare: "+ urlShare);
            Log.d("carData", "carData vin: "+ vin);
        }

        setUpForm();
    }

    @OnClick
    public void onClickDeleteBtn(View view) {
        // Each setText fires the shared watcher, so clearing the fields also clears their error
        // messages.
        etName.setText("");
        etEmail.setText("");
        etPhone.setText("");
    }

    @OnClick
    public void onClickLoginBtn(View view) {
        // Inputs are trimmed, so a value of only spaces counts as empty; for example, "  " fails
        // the name check.
        String name = etName.getText().toString().trim();
        String email = etEmail.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();

        // Checks run in the order name, email, phone and return at the first failure, so only the
        // first failing field receives a new error on each press.
        if (name == null || name.equals("")) {
            nameLayout.setError(getString(R.string.please_enter_name));
            nameLayout.setErrorEnabled(true);
            return;
        }

        // The email rule is left to FieldValidator in its "VALIDATE_EMAIL" mode; a false result
        // stops the submit.
        if (!FieldValidator.validate(etEmail, emailLayout, getString(R.string.enter_valid_email), "VALIDATE_EMAIL"))
            return;


        if (phone == null || phone.equals("")) {
            phoneLayout.setError(getString(R.string.enter_valid_phone));
            phoneLayout.setErrorEnabled(true);
            return;
        }

        // The map keys are the field names sent to the server, and the two extras from onCreate
        // are sent with the typed values.
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("Email", email);
        parameters.put("Name", name);
        parameters.put("Phone", phone);
        parameters.put("URLShare", urlShare);
        parameters.put("VIN", vin);
        // resolveUrl is called statically on BaseActivity because this class extends
        // AppCompatActivity directly.
        submitForm(parameters, BaseActivity.resolveUrl("https://api.dealerhub.example/app/v1/inv/ProcInquiry.aspx?a=SERVERID", context));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResponse(int status, retrofit2.Response response, AppUtils.RequestType requestType, JsonObject error) {
        // Only POST_CONTACT_FORM is handled, and the progress dialog is dismissed before the body
        // is read. The status argument is not checked; the outcome depends on the body alone.
        switch (requestType) {

            case POST_CONTACT_FORM:
                AppUtils.dismissProgress();
                try {
                    // A body of another type makes the cast throw, which the catch turns into the
                    // generic error toast.
                    MakePaymentModel model = (MakePaymentModel) response.body();
                    Log.d("makePayment", "object: "+ response);
                    Log.d("makePayment", "object: "+ response.body());

                    if (model != null) {
                        Log.d("makePayment", "object: "+ model.getErrorCode());
                        Log.d("makePayment", "object: "+ model.getErrorMessage());

                        // Error code 0 means success. Any other code shows the failure popup with
                        // the server's message.
                        if (model.getErrorCode() == 0) {
                            showPaymentSuccess(model.getErrorMessage());
                        } else {
                            showPaymentFailed(model.getErrorMessage());
                        }
                    } else {
                        // A null body, as Retrofit returns for some failed calls, gets its own
                        // transaction error toast.
                        Toast.makeText(context, getString(R.string.transaction_error), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Toast.makeText(context, getString(R.string.error_something_wrong), Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    private void setUpForm() {
        loadBackground();
        setToolbarTitle();

        // One watcher serves all three fields. afterTextChanged tells them apart by comparing the
        // edited Editable by identity with each field's own.
        TextWatcher watcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                if (s == etName.getEditableText()) {
                    clearLayoutError(nameLayout);
                }
                if (s == etEmail.getEditableText()) {
                    clearLayoutError(emailLayout);
                }
                if (s == etPhone.getEditableText()) {
                    clearLayoutError(phoneLayout);
                }
            }
        };

        etName.addTextChangedListener(watcher);
        etEmail.addTextChangedListener(watcher);
        etPhone.addTextChangedListener(watcher);

        // AppConfig.config is read here without being loaded, so it must already be set. Only
        // display version "v4" gets dark backgrounds with white text and hints; any other value,
        // or null, keeps the layout's own colours.
        if (AppConfig.config.getAppDisplayVersion() != null && AppConfig.config.getAppDisplayVersion().equals("v4")) {
            etName.setBackgroundColor(ContextCompat.getColor(this, R.color.color1C1C1E));
            etName.setTextColor(ContextCompat.getColor(this, R.color.white));
            etName.setHintTextColor(ContextCompat.getColor(this, R.color.white));
            nameLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.color1C1C1E));
            etEmail.setBackgroundColor(ContextCompat.getColor(this, R.color.color1C1C1E));
            etEmail.setTextColor(ContextCompat.getColor(this, R.color.white));
            etEmail.setHintTextColor(ContextCompat.getColor(this, R.color.white));
            emailLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.color1C1C1E));
            etPhone.setBackgroundColor(ContextCompat.getColor(this, R.color.color1C1C1E));
            etPhone.setTextColor(ContextCompat.getColor(this, R.color.white));
            etPhone.setHintTextColor(ContextCompat.getColor(this, R.color.white));
            phoneLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.color1C1C1E));
        }
    }

    private void loadBackground() {
        ImageLoader.showTopItemImage(context, ivBackground, "Background.png");
    }

    private void setToolbarTitle() {
        tvToolbarTitle.setText(getString(R.string.contact_form));
    }

    /**
     * Turning error mode off as well as clearing the text also removes the space the layout
     * reserved for the message.
     */
    private void clearLayoutError(TextInputLayout layout) {
        layout.setError(null);
        layout.setErrorEnabled(false);
    }

    private void submitForm(HashMap<String, String> parameters, String url) {
        // The keyboard is hidden before the network check, so it closes even when the request
        // cannot be sent.
        AppUtils.hideKeyboard(context);

        // When offline, only a toast appears: no request is sent and no progress dialog is shown.
        if (NetworkChecker.getInstance().isConnected(context)) {
            Log.d("ok", "URL "+ url);
            new ApiRequest().execute(AppController.getInstance().getApiService().postContactForm(url,
                    parameters), null, AppUtils.RequestType.POST_CONTACT_FORM, this);
            // The progress dialog stays up until onResponse dismisses it.
            AppUtils.showProgress(context, getString(R.string.please_wait), false);
        } else {
            Toast.makeText(context, getString(R.string.error_no_internet), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The popup fills the screen over a transparent window background. Tapping the close icon or
     * the background image finishes the activity and dismisses the dialog.
     */
    private void showPaymentFailed(String message) {
        dialog.setContentView(R.layout.popup_payment_failed);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView ivClose = (ImageView) dialog.findViewById(R.id.iv_close);
        ImageView ivBackGround = (ImageView) dialog.findViewById(R.id.iv_back_ground);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_message);
        // The server's message is shown as returned.
        tvTitle.setText(message);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                dialog.dismiss();
            }
        });

        ivBackGround.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                dialog.dismiss();
            }
        });

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        dialog.show();
    }

    /**
     * Same structure as showPaymentFailed, but with the success layout. Either tap finishes the
     * activity.
     */
    private void showPaymentSuccess(String message) {
        dialog.setContentView(R.layout.popup_payment_success);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView ivClose = (ImageView) dialog.findViewById(R.id.iv_close);
        ImageView ivBackGround = (ImageView) dialog.findViewById(R.id.iv_back_ground);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_message);
        tvTitle.setText(message);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                dialog.dismiss();
            }
        });

        ivBackGround.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                dialog.dismiss();
            }
        });

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        dialog.show();
    }

}
