/*
 * Runs the sign-up screen: it collects first and last name, email, phone and password, formats the
 * phone as the user types, validates the fields, builds a registration URL and sends it through
 * ApiRequest with this activity as the ApiResponseListener. onCreate reads the SOURCE extra before
 * calling initViews, so the logo choice and every later navigation branch see it.
 * requestMyCarSignUp shows a progress indicator that onResponse dismisses. onResponse then stores
 * the returned account and car data in PreferenceStore and CarStorage and routes to a dialog or
 * another activity based on the response status, the source and AppConfig.config. initViews and
 * onResponse both reload that shared static config from ConfigLoader.
 */
package com.cydevo.alldealership.activities.signin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cydevo.alldealership.AppController;
import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.activities.dashboard.DashboardActivity;
import com.cydevo.alldealership.activities.dashboardtablet.TabletDashboardActivity;
import com.cydevo.alldealership.activities.dashboardv3.DashboardV3Activity;
import com.cydevo.alldealership.activities.dashboardv4.DashboardV4Activity;
import com.cydevo.alldealership.activities.menu.MoreLocationActivity;
import com.cydevo.alldealership.activities.mycar.MyCarActivity;
import com.cydevo.alldealership.activities.signinv3.SignInV3Activity;
import com.cydevo.alldealership.activities.signinv3.ViewAllPointsV3Activity;
import com.cydevo.alldealership.config.AppConfig;
import com.cydevo.alldealership.listeners.ApiResponseListener;
import com.cydevo.alldealership.network.ApiRequest;
import com.cydevo.alldealership.network.NetworkChecker;
import com.cydevo.alldealership.preferences.PreferenceStore;
import com.cydevo.alldealership.util.AppUtils;
import com.cydevo.alldealership.util.CarStorage;
import com.cydevo.alldealership.util.ConfigLoader;
import com.cydevo.alldealership.util.FieldValidator;
import com.cydevo.alldealership.util.ImageLoader;
import com.cydevo.alldealership.util.ListUtils;
import com.cydevo.alldealership.model.CarDetailsData;
import com.cydevo.alldealership.modelapi.RegistrationResponse;
import com.cydevo.tonybrown.R;

import com.google.gson.JsonObject;

import f.a.a.a.g_2;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.regex.Pattern;

import retrofit2.Response;

/**
 * Acts as its own ApiResponseListener, so the sign-up result comes back to onResponse on this same
 * instance. All annotated views are assigned by ButterKnife.bind in onCreate and are null before
 * that call.
 */
public class RegistrationActivity extends androidx.appcompat.app.AppCompatActivity implements ApiResponseListener {

    /**
     * Set to this activity in onCreate and used wherever a Context is needed, including inside the
     * dialog button lambdas built in onResponse.
     */
    private Context context;

    @BindView
    Toolbar toolbar;

    @BindView
    AppCompatImageView ivBackground;

    @BindView
    AppCompatImageView ivLogo;

    @BindView
    TextView tvToolbarTitle;

    @BindView
    Button registerbtn;

    /**
     * Input fields read by onClickSignUpBtn. Each has a matching TextInputLayout below that the
     * shared watcher in initViews clears when the field's text changes.
     */
    @BindView
    TextInputEditText firstname;
    @BindView
    TextInputEditText lastname;
    @BindView
    TextInputEditText etEmail;
    @BindView
    TextInputEditText etPassword;
    @BindView
    TextInputEditText etPhone;

    /**
     * Layouts that show validation errors. The phone layout gets its error from onClickSignUpBtn;
     * the others are reset by clearLayoutError whenever their field is edited.
     */
    @BindView
    TextInputLayout firstnamelayout;
    @BindView
    TextInputLayout lastnamelayout;
    @BindView
    TextInputLayout emailLayout;
    @BindView
    TextInputLayout passwordLayout;
    @BindView
    TextInputLayout phoneLayout;

    /**
     * Light-theme variant of the first text view. initViews makes either the two light views or
     * the two dark views visible, never both, based on isDarkTheme.
     */
    @BindView
    TextView registtextView1;

    @BindView
    TextView registtextView2;

    @BindView
    TextView registtextView1dark;

    @BindView
    TextView registtextView2dark;

    @BindView
    TextView switchToSigninActivity;

    /**
     * Sent as the "regist" extra every time this screen opens SignInV3Activity, from both the back
     * handler and the sign-in link.
     */
    private String registTag = "regist";
    /**
     * Value of the SOURCE extra. It stays null when the launching intent has no extras, and it
     * defaults to SOURCE_SPLASH_ACTIVITY when extras exist without that key. Every navigation
     * choice below compares it case-insensitively against SOURCE_SPLASH_ACTIVITY.
     */
    private String source;

    // Indicates if the key pressed is the delete key.
    private int deleteKeyPressed = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.registration_activity);
        context = this;
        // Binding must come before setSupportActionBar, because toolbar is only assigned here;
        // passing it earlier would hand the action bar a null view.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar set on the line above. The Up arrow enabled here
        // is routed to onBackPressed by onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);

        // The source is read before initViews runs, because loadLogo picks its image from it. An
        // intent without extras leaves source null, which sends every later branch down the
        // non-splash path.
        if (getIntent() != null && getIntent().getExtras() != null) {
            source = getIntent().getExtras().getString(
                    "SOURCE",
                    "SOURCE_SPLASH_ACTIVITY");
        }

        // Formats the phone as (XXX) XXX-XXXX while digits are typed, inserting the punctuation at
        // fixed lengths. Deletions are left alone, so the user can backspace over the brackets,
        // space and hyphen.
        etPhone.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The key listener is reinstalled on every text change. It records whether the
                // last key was DEL so that a deletion skips the auto-formatting below, and
                // returning false lets the key still reach the field.
                etPhone.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {

                        if (keyCode == KeyEvent.KEYCODE_DEL) {
                            deleteKeyPressed = 1;
                        } else {
                            deleteKeyPressed = 0;
                        }

                        return false;
                    }
                });

                // Formatting runs only when characters were added (count greater than before) and
                // the last key was not DEL. A paste or a replacement of equal length is left
                // unformatted.
                if (deleteKeyPressed == 0 && count > before) {

                    int editStringCount = etPhone.getText().length();
                    // Example: typing 5 into an empty field gives length 1 and becomes "(5". The
                    // setText call fires this watcher again at length 2, which matches no branch,
                    // so the rewrite does not repeat.
                    if (editStringCount == 1) {
                        etPhone.setText("(" + etPhone.getText());
                        etPhone.setSelection(etPhone.getText().length());

                    } else if (editStringCount == 5) {
                        // At length 5, for example "(5551", the closing bracket and a space go
                        // after the third digit, giving "(555) 1". The resulting length of 7
                        // matches no branch when the watcher fires again.
                        String editString = etPhone.getText().toString();
                        etPhone.setText(editString.substring(0, 4) + ") " + editString.substring(4));
                        etPhone.setSelection(etPhone.getText().length());

                    } else if (editStringCount == 6) {
                        // Length 6 is reached from text such as "(555)1", where the space is
                        // missing. A space is inserted at index 5 to give "(555) 1".
                        String editString = etPhone.getText().toString();
                        etPhone.setText(editString.substring(0, 5) + " " + editString.substring(5));
                        etPhone.setSelection(etPhone.getText().length());

                    } else if (editStringCount == 10) {
                        // At length 10, for example "(555) 1234", a hyphen goes before the last
                        // digit, giving "(555) 123-4". Later digits are appended without further
                        // changes.
                        String editString = etPhone.getText().toString();
                        etPhone.setText(editString.substring(0, 9) + "-" + editString.substring(9));
                        etPhone.setSelection(etPhone.getText().length());
                    }

                } else {
                    // After a deletion or a change that did not grow the text, the flag is reset
                    // so that the next insertion is formatted again.
                    deleteKeyPressed = 0;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });

        initViews();
    }

    /**
     * initializing attributes & settings
     */
    private void initViews() {
        loadBackground();
        setToolbarTitle();
        // loadLogo depends on source, which onCreate has already set by the time initViews is
        // called.
        loadLogo();

        // Reloads the app-specific config into the shared static AppConfig.config. The theme and
        // v4 checks below, and the back, response and routing logic later, all read it.
        AppConfig.config = ConfigLoader.loadAppSpecificData(context);

        if (AppConfig.config.isDarkTheme()) {
            registtextView1dark.setVisibility( View.VISIBLE );
            registtextView2dark.setVisibility( View.VISIBLE );
            registtextView1.setVisibility( View.GONE );
            registtextView2.setVisibility( View.GONE );
        } else {
            registtextView1dark.setVisibility( View.GONE );
            registtextView2dark.setVisibility( View.GONE );
            registtextView1.setVisibility( View.VISIBLE );
            registtextView2.setVisibility( View.VISIBLE );
        }

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // One watcher is shared by all five fields, so the changed field is identified by
                // comparing the Editable reference with each field's own. Editing a field clears
                // only that field's layout error.
                if (s == firstname.getEditableText()) {
                    clearLayoutError(firstnamelayout);
                }
                if (s == lastname.getEditableText()) {
                    clearLayoutError(lastnamelayout);
                }
                if (s == etEmail.getEditableText()) {
                    clearLayoutError(emailLayout);
                }
                if (s == etPhone.getEditableText()) {
                    clearLayoutError(phoneLayout);
                }
                if (s == etPassword.getEditableText()) {
                    clearLayoutError(passwordLayout);
                }
            }
        };

        firstname.addTextChangedListener(textWatcher);
        lastname.addTextChangedListener(textWatcher);
        etEmail.addTextChangedListener(textWatcher);
        etPassword.addTextChangedListener(textWatcher);
        // etPhone now has two watchers: the formatter added in onCreate and this error-clearer.
        // The formatter's setText calls therefore also clear the phone layout error.
        etPhone.addTextChangedListener(textWatcher);

        // Only the v4 display version gets a colorCB212A button and color1C1C1E backgrounds with
        // white text and hints on every field and layout. Other versions, and a null version, keep
        // the layout's own colours.
        if ((AppConfig.config.getAppDisplayVersion() != null && AppConfig.config.getAppDisplayVersion().equals("v4"))) {
            registerbtn.setBackgroundColor(ContextCompat.getColor(this, R.color.colorCB212A));
            etEmail.setBackgroundColor(ContextCompat.getColor(this, R.color.color1C1C1E));
            etEmail.setTextColor(ContextCompat.getColor(this, R.color.white));
            etEmail.setHintTextColor(ContextCompat.getColor(this, R.color.white));
            etPassword.setBackgroundColor(ContextCompat.getColor(this, R.color.color1C1C1E));
            etPassword.setTextColor(ContextCompat.getColor(this, R.color.white));
            etPassword.setHintTextColor(ContextCompat.getColor(this, R.color.white));
            firstname.setBackgroundColor(ContextCompat.getColor(this, R.color.color1C1C1E));
            firstname.setTextColor(ContextCompat.getColor(this, R.color.white));
            firstname.setHintTextColor(ContextCompat.getColor(this, R.color.white));
            lastname.setBackgroundColor(ContextCompat.getColor(this, R.color.color1C1C1E));
            lastname.setTextColor(ContextCompat.getColor(this, R.color.white));
            lastname.setHintTextColor(ContextCompat.getColor(this, R.color.white));
            etPhone.setBackgroundColor(ContextCompat.getColor(this, R.color.color1C1C1E));
            etPhone.setTextColor(ContextCompat.getColor(this, R.color.white));
            etPhone.setHintTextColor(ContextCompat.getColor(this, R.color.white));
            passwordLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.color1C1C1E));
            emailLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.color1C1C1E));
            firstnamelayout.setBackgroundColor(ContextCompat.getColor(this, R.color.color1C1C1E));
            lastnamelayout.setBackgroundColor(ContextCompat.getColor(this, R.color.color1C1C1E));
            phoneLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.color1C1C1E));
        }
    }

    /**
     * Requires 8 to 16 characters taken only from letters, digits and $@!%*#?&, with at least one
     * letter, one digit and one of those symbols. For example, "abc12345!" matches, "abcdefgh"
     * fails the digit lookahead, and "abc 1234!" fails on the space. The pattern is compiled again
     * on each call.
     */
    public static boolean isValidPassword(String s) {
        Pattern PASSWORD_PATTERN = Pattern
                .compile("^(?=.*[A-Za-z])(?=.*\\d)(?=.*[$@$!%*#?&])[A-Za-z\\d$@$!%*#?&]{8,16}$");
        return PASSWORD_PATTERN.matcher(s).matches();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(g_2.b(newBase));
    }

    @Override
    public void onBackPressed() {
        // Back goes to SignInV3Activity, carrying the SOURCE and regist extras, only for the v3ag
        // display version on the splash path. In every other case the default back handling runs.
        if(AppConfig.config.getAppDisplayVersion() != null && AppConfig.config.getAppDisplayVersion().equals("v3ag")){
            if(source!=null && source.equalsIgnoreCase("SOURCE_SPLASH_ACTIVITY")){
                Intent intent = new Intent(RegistrationActivity.this, SignInV3Activity.class);
                intent.putExtra("SOURCE",
                        "SOURCE_SPLASH_ACTIVITY");
                intent.putExtra("regist", registTag);
                startActivity(intent);
                finish();
                // Returning here skips super.onBackPressed, so the default back action does not
                // also run after the redirect.
                return;
            }
        }
        super.onBackPressed();
    }

    @OnClick
    public void onClickSignInTv(View view) {
        // Always opens SignInV3Activity regardless of the display version. It forwards SOURCE only
        // on the splash path, always adds regist, and finishes this screen.
        Intent intent = new Intent(
                RegistrationActivity.this,
                SignInV3Activity.class);
        if(source!=null && source.equalsIgnoreCase("SOURCE_SPLASH_ACTIVITY")){
            intent.putExtra("SOURCE", "SOURCE_SPLASH_ACTIVITY");
        }
        intent.putExtra("regist", registTag);
        startActivity(intent);
        finish();
    }

    @OnClick
    public void onClickSignUpBtn(View v) {

        String pass = etPassword.getText().toString();
        // Strips the formatting added by the phone watcher, so "(555) 123-4567" becomes
        // "5551234567" both for validation and for the p parameter.
        final String phone = etPhone.getText().toString().trim().replace("(", "").replace(")", "").replace(" ", "").replace("-", "");

        // Checks run in the order email, phone, password. Each failure returns before the request
        // is built, so only the first invalid field shows an error.
        boolean isEmailValid = FieldValidator.validate(
                etEmail, emailLayout,
                getString(R.string.enter_valid_email),
                "VALIDATE_EMAIL");

        if (!isEmailValid)
            return;

        // The stripped phone must be all digits and exactly 10 or 11 digits long. "555123456" (9
        // digits) fails, and an empty string fails the [0-9]+ match.
        if (!phone.matches("[0-9]+") || (!(phone.length() == 11) && !(phone.length() == 10))) {
            phoneLayout.setError(getString(R.string.msg_enter_valid_mobile));
            phoneLayout.setErrorEnabled(true);
            return;
        } else {
            // Clearing the phone error here removes a stale message once the number passes, even
            // if the later password check fails.
            phoneLayout.setError(null);
            phoneLayout.setErrorEnabled(false);
        }

        // The regex already rejects anything under 8 characters, and the explicit checks reject an
        // empty password before the regex runs. This error is set on the EditText itself rather
        // than on passwordLayout.
        if (TextUtils.isEmpty(pass) || pass.length() < 8 || !isValidPassword(pass)) {
            etPassword.setError(getString(R.string.please_provide_valid_password));
            return;
        }

        // Creating registration URL
        String single_point_register_API = "https://api.registration.example/app/v1/FeedRegistration.aspx";

        // Query parameters are the fixed t=json and a=SERVERID, followed by email, phone, password
        // and both names. Free text is URL-encoded, while the phone is appended raw because it
        // already holds only digits.
        StringBuilder builder = new StringBuilder();
        builder.append(single_point_register_API);

        builder.append("?t=").append("json");
        builder.append("&a=").append("SERVERID");
        builder.append("&e=").append(encode(etEmail.getText().toString().trim()));
        builder.append("&p=").append(phone);
        builder.append("&pw=").append(encode(etPassword.getText().toString().trim()));
        builder.append("&fn=").append(encode(firstname.getText().toString().trim()));
        builder.append("&ln=").append(encode(lastname.getText().toString().trim()));

        String registrationUrl = builder.toString();

        // The assembled URL goes through BaseActivity.resolveUrl with this context, and the result
        // is what requestMyCarSignUp sends.
        String single_point_register_API_URL = BaseActivity.resolveUrl(registrationUrl, context);
        requestMyCarSignUp(single_point_register_API_URL);
    }

    /**
     * URL-encodes a query parameter value
     */
    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /**
     * attempt to sign up the user
     */
    private void requestMyCarSignUp(String url) {
        AppUtils.hideKeyboard(context);
        // When offline, a toast is shown and neither the request nor the progress indicator
        // starts, so onResponse is not called and there is nothing to dismiss.
        if (!NetworkChecker.getInstance().isConnected(context)) {
            Toast.makeText(context,
                    getString(R.string.unable_to_connect_to_the_internet),
                    Toast.LENGTH_LONG).show();
            return;
        }
        Log.d("Registration", "Sending sign up request");
        ApiRequest apiRequest = new ApiRequest();
        // The response arrives at onResponse tagged MY_CAR_REGISTER, with this activity as the
        // listener.
        apiRequest.execute(AppController.getInstance()
                .getApiService().myCarSignUp(url), null, AppUtils.RequestType.MY_CAR_REGISTER, this);
        // Progress is shown after the request is started, and onResponse dismisses it before
        // inspecting the result.
        AppUtils.showProgress(context, getString(R.string.please_wait), false);
    }

    @Override
    public void onResponse(int requestId, Response response, AppUtils.RequestType requestType, JsonObject error) {
        // Only MY_CAR_REGISTER is handled. Any other request type goes to default and does
        // nothing.
        switch (requestType) {
            case MY_CAR_REGISTER:
                RegistrationResponse registrationResponse;
                AppUtils.dismissProgress();
                // A requestId of 1 is treated as a completed call whose body can be read. Any
                // other id shows the generic error toast.
                if (requestId == 1) {
                    // Any exception thrown while reading the body is caught below and shows the
                    // generic error toast. Examples are a null body, a null status or response
                    // type, or an empty customer ID.
                    try {
                        registrationResponse = (RegistrationResponse) response.body();
                        // Storing point response data to preference
                        if (ListUtils.isNotEmpty(registrationResponse.getCarList())) {
                            // The account details and the first car's customer fields are stored
                            // only when the car list is non-empty. This happens before any status
                            // check, so they are written whatever status the server returns.
                            ArrayList<CarDetailsData> carDetailsDataList = registrationResponse.getCarList();
                            if (carDetailsDataList.size() > 0) {

                                // Config is reloaded so that the preference keys use the current
                                // app-specific id; for example, an id of 7 gives "LOGIN_EMAIL_7"
                                // and "POINT_RESPONSE_7".
                                AppConfig.config = ConfigLoader.loadAppSpecificData(context);
                                int appSpecificId = AppConfig.config.getAppSpecificId();
                                PreferenceStore.put(context, "POINT_RESPONSE_" + appSpecificId,
                                        registrationResponse.getStatus(),
                                        PreferenceStore.PrefType.STRING);
                                PreferenceStore.put(context, "LOGIN_EMAIL_" + appSpecificId,
                                        etEmail.getText().toString(),
                                        PreferenceStore.PrefType.STRING);
                                PreferenceStore.put(context, "LOGIN_PASSWORD_" + appSpecificId,
                                        etPassword.getText().toString(),
                                        PreferenceStore.PrefType.STRING);
                                // The phone is stored as typed, including the watcher's brackets,
                                // space and hyphen, unlike the stripped digits sent in the URL.
                                PreferenceStore.put(context, "LOGIN_PHONE_" + appSpecificId,
                                        etPhone.getText().toString(),
                                        PreferenceStore.PrefType.STRING);

                                // The customer name, ID and program name all come from the first
                                // car in the list; any later cars are ignored for these keys.
                                String customerName = carDetailsDataList.get(0).getCustomerName();
                                String customerID = carDetailsDataList.get(0).getCustomerID();
                                String programName = carDetailsDataList.get(0).getProgramName();

                                PreferenceStore.put(context,
                                        "CUSTOMER_NAME",
                                        customerName,
                                        PreferenceStore.PrefType.STRING);
                                PreferenceStore.put(context,
                                        "CUSTOMER_ID",
                                        customerID,
                                        PreferenceStore.PrefType.STRING);
                                PreferenceStore.put(context,
                                        "PROGRAM_NAME",
                                        programName,
                                        PreferenceStore.PrefType.STRING);
                            }
                        }

                        // On success the car list is saved to CarStorage. If the first customer ID
                        // then starts with p or P, a dialog is shown and the switch exits. Any
                        // other success falls through to the checks below and reaches the final
                        // else.
                        if (registrationResponse.getStatus().equalsIgnoreCase("success")) {
                            if (ListUtils.isNotEmpty(registrationResponse.getCarList())
                                    && registrationResponse.getCarList().size() > 0) {
                                CarStorage.saveCarList(context,
                                        registrationResponse.getCarList());
                            }

                            ArrayList<CarDetailsData> carDetailsDataList = registrationResponse.getCarList();
                            if (carDetailsDataList.size() > 0) {
                                // Lower-casing first makes the check match both p and P. An empty
                                // ID throws here and is handled by the catch block.
                                char id = carDetailsDataList.get(0).getCustomerID().toLowerCase().toCharArray()[0];
                                if (id == 'p') {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppTheme_Permission_Dialog);
                                    // The dialog cannot be dismissed without choosing a button, so
                                    // one of the two navigation paths always runs and this screen
                                    // is finished.
                                    builder.setCancelable(false);
                                    builder.setTitle(getString(R.string.login_successful));
                                    builder.setMessage(getString(R.string.no_vehicles_found));
                                    // On the splash path, Manage opens MoreLocationActivity when
                                    // no preferred dealership is set and more than one dealer
                                    // exists, and DashboardV3Activity otherwise. Off the splash
                                    // path it opens MyCarActivity.
                                    builder.setPositiveButton(getString(R.string.manage),
                                            (dialog, which) -> {
                                                Intent intent;
                                                if (source != null && source.equalsIgnoreCase("SOURCE_SPLASH_ACTIVITY")) {
                                                    if (!AppUtils.isPreferredDealershipSet(context) && AppConfig.dealers.size() > 1) {
                                                        intent = new Intent(context, MoreLocationActivity.class);
                                                        intent.putExtra("SOURCE", "SOURCE_SPLASH_ACTIVITY");
                                                    } else {
                                                        intent = new Intent(context, DashboardV3Activity.class);
                                                    }
                                                } else {
                                                    intent = new Intent(context, MyCarActivity.class);
                                                }
                                                startActivity(intent);
                                                finish();
                                            });
                                    // Later uses the dashboard routing shared by the branches
                                    // below. On the splash path it behaves as Manage does;
                                    // otherwise v3 or v3ag opens DashboardV3Activity, v4 opens
                                    // DashboardV4Activity, a card dashboard of "1" opens
                                    // TabletDashboardActivity, and anything else opens
                                    // DashboardActivity.
                                    builder.setNegativeButton(getString(R.string.later),
                                            (dialog, which) -> {
                                                Intent dashboardActivity;
                                                if (source != null && source.equalsIgnoreCase("SOURCE_SPLASH_ACTIVITY")) {
                                                    if (!AppUtils.isPreferredDealershipSet(context) && AppConfig.dealers.size() > 1) {
                                                        dashboardActivity = new Intent(context, MoreLocationActivity.class);
                                                        dashboardActivity.putExtra("SOURCE", "SOURCE_SPLASH_ACTIVITY");
                                                    } else {
                                                        dashboardActivity = new Intent(context, DashboardV3Activity.class);
                                                    }
                                                } else {
                                                    if (AppConfig.config.getAppDisplayVersion() != null && (AppConfig.config.getAppDisplayVersion().equals("v3") || AppConfig.config.getAppDisplayVersion().equals("v3ag"))) {
                                                        dashboardActivity = new Intent(context, DashboardV3Activity.class);
                                                    } else if (AppConfig.config.getAppDisplayVersion() != null && AppConfig.config.getAppDisplayVersion().equals("v4")) {
                                                        dashboardActivity = new Intent(context, DashboardV4Activity.class);
                                                    } else {
                                                        if (AppConfig.config.getCardDashboard() != null && AppConfig.config.getCardDashboard().equals("1")) {
                                                            dashboardActivity = new Intent(context, TabletDashboardActivity.class);
                                                        } else {
                                                            dashboardActivity = new Intent(context, DashboardActivity.class);
                                                        }
                                                    }
                                                }
                                                startActivity(dashboardActivity);
                                                finish();
                                            });
                                    AlertDialog alertDialog2 = builder.create();
                                    alertDialog2.show();
                                    // Breaking here leaves the switch so that the status checks
                                    // below do not also run and open a second screen behind the
                                    // dialog.
                                    break;
                                }
                            }
                        }
                        // An unvalidated account shows the server message. OK goes to the location
                        // or dashboard screen on the splash path, and otherwise to the points list
                        // that matches the display version.
                        if (registrationResponse.getStatus().equalsIgnoreCase("unvalidated")) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppTheme_Permission_Dialog);
                            builder.setCancelable(false);
                            builder.setTitle(getString(R.string.alert));
                            builder.setMessage(registrationResponse.getMessage());
                            builder.setPositiveButton(getString(R.string.ok),
                                    (dialog, which) -> {
                                        Intent singinintent;
                                        if (source != null && source.equalsIgnoreCase("SOURCE_SPLASH_ACTIVITY")) {
                                            if (!AppUtils.isPreferredDealershipSet(context) && AppConfig.dealers.size() > 1) {
                                                singinintent = new Intent(context, MoreLocationActivity.class);
                                                singinintent.putExtra("SOURCE", "SOURCE_SPLASH_ACTIVITY");
                                            } else {
                                                singinintent = new Intent(context, DashboardV3Activity.class);
                                            }
                                        } else {
                                            if (AppConfig.config.getAppDisplayVersion() != null && (AppConfig.config.getAppDisplayVersion().equals("v3") || AppConfig.config.getAppDisplayVersion().equals("v3ag"))) {
                                                singinintent = new Intent(context, ViewAllPointsV3Activity.class);
                                            } else {
                                                singinintent = new Intent(context, ViewAllPointsActivity.class);
                                            }
                                        }
                                        startActivity(singinintent);
                                        dialog.dismiss();
                                        finish();
                                    });
                            AlertDialog alertDialog2 = builder.create();
                            alertDialog2.show();
                            break;
                        } else if (registrationResponse.getStatus().equalsIgnoreCase("failure") && registrationResponse.getResponsetype().equalsIgnoreCase("Existing")) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppTheme_Permission_Dialog);
                            builder.setCancelable(false);
                            builder.setTitle(getString(R.string.alert));
                            builder.setMessage(registrationResponse.getMessage());
                            builder.setPositiveButton(getString(R.string.btn_continue),
                                    (dialog, which) -> {
                                        Intent pointActivity;
                                        if (AppConfig.config.getAppDisplayVersion() != null && (AppConfig.config.getAppDisplayVersion().equals("v3") || AppConfig.config.getAppDisplayVersion().equals("v3ag"))) {
                                            // SOURCE is forwarded only to the v3 sign-in screen,
                                            // and only on the splash path. SignInActivity is
                                            // opened without extras.
                                            pointActivity = new Intent(context, SignInV3Activity.class);
                                            if (source != null && source.equalsIgnoreCase("SOURCE_SPLASH_ACTIVITY")) {
                                                pointActivity.putExtra("SOURCE", "SOURCE_SPLASH_ACTIVITY");
                                            }
                                        } else {
                                            pointActivity = new Intent(context, SignInActivity.class);
                                        }
                                        startActivity(pointActivity);
                                        finish();
                                    });

                            builder.setNegativeButton(getString(R.string.btn_cancel),
                                    (dialog, which) -> {
                                        Intent dashboardIntent;
                                        if (source != null && source.equalsIgnoreCase("SOURCE_SPLASH_ACTIVITY")) {
                                            if (!AppUtils.isPreferredDealershipSet(context) && AppConfig.dealers.size() > 1) {
                                                dashboardIntent = new Intent(context, MoreLocationActivity.class);
                                                dashboardIntent.putExtra("SOURCE", "SOURCE_SPLASH_ACTIVITY");
                                            } else {
                                                dashboardIntent = new Intent(context, DashboardV3Activity.class);
                                            }
                                        } else {
                                            if (AppConfig.config.getAppDisplayVersion() != null && (AppConfig.config.getAppDisplayVersion().equals("v3") || AppConfig.config.getAppDisplayVersion().equals("v3ag"))) {
                                                dashboardIntent = new Intent(context, DashboardV3Activity.class);
                                            } else if (AppConfig.config.getAppDisplayVersion() != null && (AppConfig.config.getAppDisplayVersion().equals("v4"))) {
                                                dashboardIntent = new Intent(context, DashboardV4Activity.class);
                                            } else {
                                                if (AppConfig.config.getCardDashboard() != null && AppConfig.config.getCardDashboard().equals("1")) {
                                                    dashboardIntent = new Intent(context, TabletDashboardActivity.class);
                                                } else {
                                                    dashboardIntent = new Intent(context, DashboardActivity.class);
                                                }
                                            }
                                        }
                                        startActivity(dashboardIntent);

                                        finish();
                                    });
                            AlertDialog alertDialog2 = builder.create();
                            alertDialog2.show();
                            break;
                        } else {

                            // This branch is reached by a success whose customer ID does not start
                            // with p and by any failure not marked Existing. It toasts the server
                            // message and routes straight to the dashboard without a dialog.
                            Toast.makeText(context, registrationResponse.getMessage(), Toast.LENGTH_LONG).show();

                            Intent dashboardActivity;
                            if (source != null && source.equalsIgnoreCase("SOURCE_SPLASH_ACTIVITY")) {
                                if (!AppUtils.isPreferredDealershipSet(context) && AppConfig.dealers.size() > 1) {
                                    dashboardActivity = new Intent(context, MoreLocationActivity.class);
                                    dashboardActivity.putExtra("SOURCE", "SOURCE_SPLASH_ACTIVITY");
                                } else {
                                    dashboardActivity = new Intent(context, DashboardV3Activity.class);
                                }
                            } else {
                                if (AppConfig.config.getAppDisplayVersion() != null && (AppConfig.config.getAppDisplayVersion().equals("v3") || AppConfig.config.getAppDisplayVersion().equals("v3ag"))) {
                                    dashboardActivity = new Intent(context, DashboardV3Activity.class);
                                } else if (AppConfig.config.getAppDisplayVersion() != null && (AppConfig.config.getAppDisplayVersion().equals("v4"))) {
                                    dashboardActivity = new Intent(context, DashboardV4Activity.class);
                                } else {
                                    if (AppConfig.config.getCardDashboard() != null && AppConfig.config.getCardDashboard().equals("1")) {
                                        dashboardActivity = new Intent(context, TabletDashboardActivity.class);
                                    } else {
                                        dashboardActivity = new Intent(context, DashboardActivity.class);
                                    }
                                }
                            }

                            startActivity(dashboardActivity);
                            finish();
                            break;
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        Toast.makeText(context,
                                getString(R.string.error_something_wrong),
                                Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(context,
                            getString(R.string.error_something_wrong),
                            Toast.LENGTH_LONG).show();
                }
            // The error-toast paths of MY_CAR_REGISTER have no break of their own, so control
            // continues to this label and leaves the switch here.
            default:
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Up follows the same path as the hardware back button, including the v3ag splash
                // redirect to SignInV3Activity.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * sets the title of the toolbar
     */
    private void setToolbarTitle() {
        tvToolbarTitle.setText(getString(R.string.sign_up));
    }

    /**
     * loads the logo image
     */
    private void loadLogo() {
        // On the splash path the logo is loaded by the fixed name "logoXHD.png"; otherwise it
        // comes from the dealer logo URL in AppConfig.DealerInfo. In both cases
        // showImageWithFallback is given the target view.
        if(source!=null && source.equalsIgnoreCase("SOURCE_SPLASH_ACTIVITY")){
            ImageLoader.showImageWithFallback(context,
                    ivLogo,
                    "logoXHD.png");
        } else {
            ImageLoader.showImageWithFallback(context,
                    ivLogo,
                    AppConfig.DealerInfo.getLogoUrl());
        }
    }

    /**
     * loads the background image
     */
    private void loadBackground() {
        ImageLoader.showTopItemImage(context, ivBackground, "Background.png");
    }

    /**
     * clears the error & removes the space occupied by the
     * textinputlayout when error was present
     *
     * @param layout TextInputLayout
     */
    private void clearLayoutError(TextInputLayout layout) {
        layout.setError(null);
        layout.setErrorEnabled(false);
    }
}
