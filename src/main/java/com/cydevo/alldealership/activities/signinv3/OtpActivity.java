/*
 * Collects the validation code the user received and sends it with the saved login email and phone
 * to the validation endpoint. On a good answer it stores the customer data and moves to
 * PasswordActivity. onCreate binds views, runs initialize to load images and the app config, reads
 * the SOURCE extra and installs a watcher that inserts a dash after the third digit. The register
 * button calls onClickSignUpBtn, which builds the URL and calls requestValidation. The ApiRequest
 * reports back through onResponse, which saves the returned status for the points list and the car
 * list for later screens.
 */
package com.cydevo.alldealership.activities.signinv3;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cydevo.alldealership.AppController;
import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.config.AppConfig;
import com.cydevo.alldealership.listeners.ApiResponseListener;
import com.cydevo.alldealership.model.CarDetailsData;
import com.cydevo.alldealership.modelapi.RegistrationResponse;
import com.cydevo.alldealership.network.ApiRequest;
import com.cydevo.alldealership.network.NetworkChecker;
import com.cydevo.alldealership.preferences.PreferenceStore;
import com.cydevo.alldealership.util.AppUtils;
import com.cydevo.alldealership.util.CarStorage;
import com.cydevo.alldealership.util.ConfigLoader;
import com.cydevo.alldealership.util.ImageLoader;
import com.cydevo.alldealership.util.ListUtils;
import com.cydevo.tonybrown.R;

import com.google.gson.JsonObject;

import f.a.a.a.g_2;

import java.util.ArrayList;

import retrofit2.Response;

public class OtpActivity extends AppCompatActivity implements ApiResponseListener {

    @BindView(R.id.background)
    AppCompatImageView ivBackground;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.logo)
    AppCompatImageView ivLogo;
    @BindView(R.id.otp)
    TextInputEditText etOtp;
    @BindView(R.id.otp_layout)
    TextInputLayout otpLayout;
    @BindView(R.id.register_btn)
    Button registerbtn;
    /**
     * Set to this in onCreate; every helper that takes a context uses it, so none may run before
     * onCreate.
     */
    private Context context;

    /**
     * Null when the activity was started without extras; read for the logo choice and forwarded to
     * PasswordActivity.
     */
    private String source;
    private String registKey = "regist";
    /**
     * Holds 0 or 1; set by the key listener and reset by the text watcher on the change that
     * follows.
     */
    private int deletePressed = 0;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(g_2.b(newBase));
    }

    @OnClick(R.id.register_btn)
    public void onClickSignUpBtn(View view) {
        // Dashes from the formatted input are removed before sending, so "123-456" goes out as
        // "123456".
        String otp = etOtp.getText().toString().replace("-", "");
        // Email and phone come from preferences keyed by app id and default to empty strings;
        // AppConfig.config must already be loaded, which initialize does in onCreate.
        String email = (String) PreferenceStore.get(context, "LOGIN_EMAIL_" + AppConfig.config.getAppSpecificId(), "", PreferenceStore.PrefType.STRING);
        String phoneNo = (String) PreferenceStore.get(context, "LOGIN_PHONE_" + AppConfig.config.getAppSpecificId(), "", PreferenceStore.PrefType.STRING);
        if (otp == null || otp.equals("")) {
            Toast.makeText(context, getString(R.string.please_enter_the_otp), Toast.LENGTH_LONG).show();
        } else {
            // Each value is URL-encoded with Uri.encode, and the full address is passed through
            // BaseActivity.resolveUrl before use.
            String url = BaseActivity.resolveUrl("https://api.loyalty-service.example/app/v1/auth/ValidateCode.aspx?a=" + "SERVERID" + "&e=" + Uri.encode(email) + "&p=" + Uri.encode(phoneNo) + "&otp=" + Uri.encode(otp), this.context);
            requestValidation(url);

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.otp_activity);
        this.context = this;
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // setSupportActionBar just ran, so the action bar is present for these calls.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);
        this.initialize();
        String licenseTextString = getString(R.string.signin_reg);
        SpannableString licenseSpannableText = new SpannableString(licenseTextString);
        licenseSpannableText.setSpan(new UnderlineSpan(), 0, licenseTextString.length(), 0);
        if (getIntent() != null && getIntent().getExtras() != null) {
            // If extras exist but lack SOURCE, the splash value is the default.
            this.source = getIntent().getExtras().getString("SOURCE", "SOURCE_SPLASH_ACTIVITY");

        }


        etOtp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Remember a delete key press so the dash is not re-inserted while erasing
                etOtp.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_DEL) {
                            deletePressed = 1;

                        }
                        return false;
                    }
                });
                // Deleting the dash from "123-4" leaves "1234", which would be reformatted
                // straight back without this flag.
                if (deletePressed == 0) {
                    // Format the code as "123-4..." once the fourth character is typed
                    if (etOtp.getText().length() == 4) {
                        String data = etOtp.getText().toString().trim();
                        // The dash check stops a second dash. Typing the fourth digit of "1234"
                        // gives "123-4", and the setText that follows fires this method again at
                        // length 5, which does nothing. The cursor is then moved to the end so
                        // typing continues after the new text.
                        if (!data.contains("-")) {
                            data = data.substring(0, 3) + "-" + data.substring(3);
                            etOtp.setText(data);
                        }
                        etOtp.setSelection(etOtp.getText().length());
                    }
                } else
                    deletePressed = 0;
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow behaves like the back button.
                this.onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    private void initialize() {
        this.loadBackground();
        this.setTitleText();
        this.loadLogo();

        // Loaded last, after the images; onClickSignUpBtn reads the app id from it.
        AppConfig.config = ConfigLoader.loadAppSpecificData(this.context);
    }

    private void loadBackground() {
        ImageLoader.showTopItemImage(context, ivBackground, "Background.png");
    }

    private void loadLogo() {
        // The bundled logo file is used only when source holds the splash marker; otherwise the
        // dealer's logo URL is loaded.
        if (this.source != null && this.source.equalsIgnoreCase("SOURCE_SPLASH_ACTIVITY")) {
            ImageLoader.showImageWithFallback(context, ivLogo, "logoXHD.png");
        } else {
            ImageLoader.showImageWithFallback(context, ivLogo, AppConfig.DealerInfo.getLogoUrl());
        }
    }

    private void setTitleText() {
        tvToolbarTitle.setText(getString(R.string.sign_up));
    }


    private void requestValidation(String Url) {
        AppUtils.hideKeyboard(context);

        // Offline, only a toast is shown and no request is sent. Online, the request is tagged
        // MY_CAR_REGISTER with this activity as listener, and the progress dialog opened here is
        // closed in onResponse.
        if (NetworkChecker.getInstance().isConnected(context)) {
            new ApiRequest().execute(AppController.getInstance().getApiService().myCarSignUp(Url), null, AppUtils.RequestType.MY_CAR_REGISTER, this);
            AppUtils.showProgress(context, getString(R.string.please_wait), false);

        } else {
            Toast.makeText(context, getString(R.string.error_no_internet), Toast.LENGTH_LONG).show();
        }

    }


    @Override
    public void onResponse(int success, Response response, AppUtils.RequestType requestType, JsonObject e) {


        switch (requestType) {
            case MY_CAR_REGISTER: {


                AppUtils.dismissProgress();

                if (success == 1) {

                    try {

                        // Any exception in this block, including a missing body, ends in the
                        // generic error toast from the catch.
                        RegistrationResponse registrationResponse = (RegistrationResponse) response.body();

                        AppConfig.config = ConfigLoader.loadAppSpecificData(this.context);
                        int appSpecificId = AppConfig.config.getAppSpecificId();
                        // The status is saved before the car list is checked, so even a wrong code
                        // updates the value the points list adapter reads to choose its buttons.
                        PreferenceStore.put(this.context, "POINT_RESPONSE_" + appSpecificId, registrationResponse.getStatus(), PreferenceStore.PrefType.STRING);
                        // An empty or missing car list means the code was rejected, shown as the
                        // wrong-code message.
                        if (ListUtils.isNotEmpty(registrationResponse.getCarList())) {
                            ArrayList<CarDetailsData> data = registrationResponse.getCarList();

                            if (data.size() > 0) {
                                // Customer name, id and dealership come from the first car; the
                                // token comes from the response itself.
                                String customerName = registrationResponse.getCarList().get(0).getCustomerName();
                                String customerID = registrationResponse.getCarList().get(0).getCustomerID();
                                String programToken = registrationResponse.getToken();
                                String dlrName = registrationResponse.getCarList().get(0).getDealershipName();

                                PreferenceStore.put(this.context, "CUSTOMER_NAME", customerName, PreferenceStore.PrefType.STRING);
                                PreferenceStore.put(this.context, "CUSTOMER_ID", customerID, PreferenceStore.PrefType.STRING);
                                PreferenceStore.put(this.context, "REGISTRATION_TOKEN", programToken, PreferenceStore.PrefType.STRING);
                                PreferenceStore.put(this.context, "REGISTRATION_DEALERSHIP_NAME", dlrName, PreferenceStore.PrefType.STRING);
                                // The whole car list is stored for other screens.
                                CarStorage.saveCarList(this.context, registrationResponse.getCarList());

                                // This activity stays open, so going back from PasswordActivity
                                // returns here. The regist extra carries registKey, and SOURCE is
                                // forwarded only for the splash flow.
                                Intent intent = new Intent(this, PasswordActivity.class);
                                intent.putExtra("regist", registKey);
                                if (this.source != null && this.source.equalsIgnoreCase("SOURCE_SPLASH_ACTIVITY")) {
                                    intent.putExtra("SOURCE", "SOURCE_SPLASH_ACTIVITY");
                                }
                                startActivity(intent);
                            } else {
                                Toast.makeText(this.context, getString(R.string.wrong_validation_code), Toast.LENGTH_LONG).show();

                            }

                        } else {
                            Toast.makeText(this.context, getString(R.string.wrong_validation_code), Toast.LENGTH_LONG).show();

                        }


                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Toast.makeText(this.context, getString(R.string.error_something_wrong), Toast.LENGTH_LONG).show();
                    }
                } else {
                    // Any success value other than 1 counts as a failed request.
                    Toast.makeText(this.context, getString(R.string.error_something_wrong), Toast.LENGTH_LONG).show();
                }


                break;
            }


            default:
                break;

        }

    }

}
