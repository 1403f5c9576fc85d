/*
 * Collects a service date, description and mileage from the user and sends them as query
 * parameters of a URL through the app's API service. onCreate binds the views and makes a tap on
 * the date field open a date picker; onDateSet writes the picked date back into that field and
 * keeps it for the next time the picker opens. The save menu item reads the stored car list to get
 * a VIN, builds the URL and hands it to postServiceHistory, which sends the request
 * asynchronously. Any HTTP response clears the fields and closes the screen.
 */
package com.cydevo.alldealership.activities.servicehistory;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevo.alldealership.AppController;
import com.cydevo.alldealership.config.AppConfig;
import com.cydevo.alldealership.preferences.PreferenceStore;
import com.cydevo.alldealership.util.ConfigLoader;
import com.cydevo.alldealership.util.DatePickerFragment;
import com.cydevo.tonybrown.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Implements the date-set callback handled in onDateSet. The annotated view fields are filled by
 * ButterKnife.bind in onCreate through AddServiceActivity_ViewBinding.
 */
public class AddServiceActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener {

    @BindView(R.id.edit_service_text)
    EditText editServiceText;
    @BindView(R.id.edit_description_text)
    EditText editDescriptionText;
    @BindView(R.id.edit_millage_text)
    EditText editMillageText;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private Context context;
    /**
     * The last picked date, with a one-based month and no zero padding (for example year-3-7). It
     * is null until the user picks a date, and it is handed back to the picker as its starting
     * date.
     */
    private String selectedDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_service);
        // The binding must follow setContentView, because every annotated view field is null until
        // this call.
        ButterKnife.bind(this);
        // Keeps the activity so the Toast calls inside the Retrofit callbacks have a Context.
        context = this;
        String serviceDate = editServiceText.getText().toString().trim();
        String milage = editMillageText.getText().toString().trim();
        String description = editDescriptionText.getText().toString().trim();

        // The toolbar has to be installed as the action bar first; otherwise getSupportActionBar
        // returns null and the two calls below fail.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.add_service_item));
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The only click handling on the date field is this listener, which opens the picker.
        editServiceText.setOnClickListener(new DatePickerClickListener());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the save item that onOptionsItemSelected checks for by id.
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_save) {
            // The save is refused only when all three fields are empty. If any one field has text,
            // the request goes out and the other fields are sent as empty parameters.
            if (editServiceText.getText().toString().trim().isEmpty() &&editDescriptionText.getText().toString().trim().isEmpty()&&editMillageText.getText().toString().trim().isEmpty())
            {
                Toast.makeText(context, getString(R.string.fields_should_not_be_empty), Toast.LENGTH_SHORT).show();
            } else {
                // Reloads the app config into the shared static before its id is read, so the
                // preference key and the URL both use that id.
                AppConfig.config = ConfigLoader.loadAppSpecificData(context);
                // The car list is stored per app id as a JSON array string. If it is absent,
                // nothing is sent and the user sees no message.
                String carList = (String) PreferenceStore.get(this, "MY_CAR_LIST_" + AppConfig.config.getAppSpecificId(), null, PreferenceStore.PrefType.STRING);
                if (carList != null) {
                    try {
                        JSONArray jsonArray = new JSONArray(carList);
                        // Only the first car's VIN is used. An empty array, or a first entry with
                        // no VIN, throws JSONException, and the catch below handles it.
                        JSONObject jsonObject = (JSONObject) jsonArray.get(0);
                        String vin = jsonObject.getString("VIN");

                        // user input is encoded so it stays inside its own query parameter
                        String url = "https://api.servicehub.example/app/v1/PostService.aspx?a=SERVERID"
                                .replaceAll("SERVERID", String.valueOf(AppConfig.config.getAppSpecificId()))
                                + "&sd=" + URLEncoder.encode(editServiceText.getText().toString().trim(), "UTF-8")
                                + "&d=" + URLEncoder.encode(editDescriptionText.getText().toString().trim(), "UTF-8")
                                + "&v=" + vin
                                + "&m=" + URLEncoder.encode(editMillageText.getText().toString().trim(), "UTF-8");
                        // The URL has a set to the app id in place of SERVERID (an id of 42 gives
                        // a=42), followed by the sd, d, v and m parameters. The call is
                        // asynchronous, so the log line below runs before any reply arrives.
                        postServiceHistory(url);
                        Log.d("AddService", "onOptionsItemSelected: " + url);
                    } catch (JSONException | UnsupportedEncodingException e) {
                        e.printStackTrace();
                        Toast.makeText(context, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
        // Every item, including save, also goes to the superclass.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Retrofit calls onResponse for any HTTP response, whatever its status code, and calls
     * onFailure for network or conversion errors. On Android both callbacks run on the main
     * thread, so touching the views there is allowed.
     */
    private void postServiceHistory(String url) {
        Log.d("ServiceUrl", "addServiceHistory: " + url);
        AppController.getInstance().getApiService().addServiceHistory(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                Log.d("Response", "onResponse: " + response.toString());
                // A refused entry (HTTP error status) keeps the form open with its text.
                if (!response.isSuccessful()) {
                    Toast.makeText(context, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(context, "success", Toast.LENGTH_SHORT).show();
                // The fields are cleared before finish, so the form is empty if this instance is
                // shown again.
                editServiceText.setText("");
                editDescriptionText.setText("");
                editMillageText.setText("");
                finish();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A failure is logged and shown to the user. The fields keep their text and the
                // screen stays open, so the user can press save again.
                Log.d("Response", "onResponse: " + t.toString());
                Toast.makeText(context, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

        // The tag checked here is the same one DatePickerClickListener uses when it shows the
        // picker.
        if (getSupportFragmentManager().findFragmentByTag("Select Date") != null) {
            // DatePicker months start at zero, so one is added. A month of 0 and a day of 5 give
            // year-1-5.
            selectedDate = year + "-" + (month + 1) + "-" + dayOfMonth;
            editServiceText.setText(year + "-" + (month + 1) + "-" + dayOfMonth);

        }

    }

    /**
     * Builds a DatePickerFragment whose Bundle carries the last picked date under DATE and the
     * option DATE_RESTRICTION_MAX under DATE_RESTRICTION, then shows it under the tag that
     * onDateSet checks.
     */
    private class DatePickerClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.edit_service_text) {
                DatePickerFragment datePicker = new DatePickerFragment();
                Bundle bundle = new Bundle();
                // The value is null on the first open, because selectedDate is set only by
                // onDateSet.
                bundle.putString("DATE", selectedDate);
                bundle.putString("DATE_RESTRICTION", "DATE_RESTRICTION_MAX");
                datePicker.setArguments(bundle);
                datePicker.show(getSupportFragmentManager(), "Select Date");
            }
        }
    }
}
