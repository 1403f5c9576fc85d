/*
 * Shows one vehicle's details, received as the "carData" parcelable extra, and lets the user call
 * the sales phone, share the car's link, open the contact form or mark the car as a favourite.
 * onCreate binds the views and fills the text fields and photo pager from carData. setUp then
 * reports a "view" event and checks the stored favourites. Favourites are kept as a JSON array of
 * cars in the private file "favCarList": checkFavorite loads that array into favoriteCars and
 * marks this car by VIN, and onClickFav appends to the same list and rewrites the whole file.
 * Event reports go out through ApiRequest, and their responses are ignored.
 */
package com.cydevo.alldealership.activities.inventory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cydevo.alldealership.AppController;
import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.listeners.ApiResponseListener;
import com.cydevo.alldealership.listeners.ItemClickListener;
import com.cydevo.alldealership.model.SearchCarData;
import com.cydevo.alldealership.network.ApiRequest;
import com.cydevo.alldealership.network.NetworkChecker;
import com.cydevo.alldealership.util.AppUtils;
import com.cydevo.alldealership.util.ImageLoader;
import com.cydevo.tonybrown.R;

import com.google.gson.JsonObject;

import f.a.a.a.g_2;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Response;

public class InventoryCarActivity extends AppCompatActivity implements ApiResponseListener, ItemClickListener {
    @BindView
    Toolbar toolbar;
    @BindView
    TextView tvToolbarTitle;
    @BindView
    ViewPager viewPager;
    @BindView
    AppCompatImageView ivBackground;
    @BindView
    AppCompatImageView imageIv;
    @BindView
    AppCompatImageView favIv;
    @BindView
    TextView titleTv;
    @BindView
    TextView engineDetailTv;
    @BindView
    TextView locationTv;
    @BindView
    TextView extColorTv;
    @BindView
    TextView intColorTv;
    @BindView
    TextView salePriceTv;
    @BindView
    TextView msrpTv;
    @BindView
    TextView vinTv;
    @BindView
    TextView carDetailsTv;
    @BindView
    TextView callTv;
    @BindView
    TextView shareTv;
    @BindView
    TextView interestedTv;
    /**
     * Set only when carData has a non-empty photo list; otherwise it stays null and the pager is
     * hidden.
     */
    private ImagePagerAdapter photoAdapter;
    private SearchCarData carData;
    private Context context;
    /**
     * Starts empty in onCreate and is replaced by the parsed file contents in checkFavorite.
     * onClickFav appends to whichever list is current and saves all of it, so this list must hold
     * every stored favourite before a new one is added.
     */
    private ArrayList<SearchCarData> favoriteCars;
    /**
     * Becomes true once this car's VIN is found in the file, or after the first favourite tap.
     * onClickFav does nothing while it is true, so nothing on this screen sets it back to false.
     */
    private boolean isFavorite = false;

    // Reports an inventory event for the current car to the server.
    private void logEvent(String eventLog) {
        // When offline the event is dropped: nothing queues it and nothing retries it.
        if (NetworkChecker.getInstance().isConnected(context)) {

            // The event name and the car's VIN are appended as-is as the event and v query
            // parameters, so callers pass fixed single words such as view or fav.
            String url = "https://api.dealer-platform.example/app/v1/inv/ProcEvent.aspx?a=SERVERID&event=" + eventLog
                    + "&v=" + carData.getVin();
            url = BaseActivity.resolveUrl(url, context);
            Log.d("ok", "URL " + url);

            // This activity is the listener, but onResponse ignores INV_LOG results, so neither
            // success nor failure has a visible effect.
            new ApiRequest().execute(AppController.getInstance().getApiService().myCarMakeModel(
                    url), null, AppUtils.RequestType.INV_LOG, this);
        }
    }

    /**
     * checkFavorite and logEvent both read carData's VIN, so setUp must run after onCreate has
     * assigned carData.
     */
    private void setUp() {
        setToolbarTitle();
        loadBackground();
        logEvent("view");
        checkFavorite();
    }

    /**
     * Reads a file from the app's private storage and joins its lines with no separator. A missing
     * or unreadable file is logged and yields the empty string, which checkFavorite treats as
     * having no favourites.
     */
    private String readFile(Context context, String fName) {
        String ret = "";

        try {
            InputStream inputStream = context.openFileInput(fName);

            if (inputStream != null) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                String receiveString = "";
                StringBuilder stringBuilder = new StringBuilder();

                // Line breaks are dropped. For the JSON stored here this changes nothing, because
                // whitespace between JSON tokens carries no meaning.
                while ((receiveString = bufferedReader.readLine()) != null) {
                    stringBuilder.append(receiveString);
                }

                inputStream.close();
                ret = stringBuilder.toString();
            }
            return ret;
        } catch (FileNotFoundException e) {
            Log.e("login activity", "File not found: " + e.toString());
        } catch (IOException e) {
            Log.e("login activity", "Can not read file: " + e.toString());
        }

        return ret;
    }


    private void loadBackground() {
        ImageLoader.showTopItemImage(context, ivBackground, "Background.png");
    }

    private void setToolbarTitle() {
        if (carData == null) {
            tvToolbarTitle.setText(getString(R.string.search_results));
        }
    }

    /**
     * MODE_PRIVATE replaces the file's whole content instead of appending, so data must be the
     * complete list. A write failure is only logged, and the caller is not told.
     */
    private void writeFile(String data, Context context, String fname) {
        try {
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(context.openFileOutput(fname, Context.MODE_PRIVATE));
            outputStreamWriter.write(data);
            outputStreamWriter.close();
        } catch (IOException e) {
            Log.e("Exception", "File write failed: " + e.toString());
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(g_2.b(newBase));
    }

    @Override
    public void onViewAction(View v, int position, Object viewResId) {
    }

    /**
     * Runs once from setUp. An empty file leaves favoriteCars as the empty list from onCreate.
     */
    public void checkFavorite() {
        JSONArray paymentJSONArray;

        String json =
                readFile(context, "favCarList");

        if (json != null && !json.equals("")) {
            try {
                // The JSONArray is built only to confirm that the text is an array and to log it.
                // A JSONException here skips the Gson parse, so favoriteCars stays empty.
                paymentJSONArray = new JSONArray(json);
                Log.i("volley", "Response Body in jsonObject: " + paymentJSONArray);

                Gson gson = new Gson();

                Type type = new TypeToken<List<SearchCarData>>() {
                }.getType();

                // Gson reads the same raw string into SearchCarData objects, and the parsed list
                // replaces the one created in onCreate.
                favoriteCars = gson.fromJson(json, type);
                Log.i("volley", "paymentList: " + favoriteCars);

                if (favoriteCars.size() > 0 && !favoriteCars.isEmpty()) {
                    String carVin = carData.getVin();
                    for (int i = 0; i < favoriteCars.size(); i++) {
                        // VINs match regardless of case: a stored vin in lower case still matches
                        // the same VIN in upper case on carData. The first match sets the filled
                        // icon and ends the scan.
                        if (carVin.equalsIgnoreCase(favoriteCars.get(i).getVin())) {
                            isFavorite = true;

                            favIv.setImageResource(R.drawable.icon_filled);
                            break;
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();

            }
        }
    }

    @OnClick
    public void onClickCall(View view) {
        // Uses the sales phone number carried on carData; no other number is consulted.
        AppUtils.dialPhone(context, carData.getPhoneSales());
    }

    @OnClick
    public void onClickFav(View view) {
        if (!isFavorite) {
            isFavorite = true;
            logEvent("fav");

            favIv.setImageResource(R.drawable.icon_filled);
            // Example: if checkFavorite loaded two cars, this car becomes the third entry and the
            // file is rewritten with all three.
            favoriteCars.add(carData);

            Log.i("volley", "Response Body in makeDataList: " + favoriteCars);

            Gson gson = new Gson();
            // The list is serialised with Gson and re-parsed into a JSONArray, and that array's
            // text is what gets written. It is the same shape that checkFavorite reads back.
            String element = gson.toJson(favoriteCars);

            Log.i("volley", "Response Body in element: " + element);

            JSONArray paymentJSONArray = null;
            try {
                paymentJSONArray = new JSONArray(element);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.i("volley", "Response Body in paymentJSONArray: " + paymentJSONArray);

            writeFile(paymentJSONArray.toString(), context, "favCarList");
        }
    }

    @OnClick
    public void onClickInterested(View view) {
        // The contact form receives this car's share URL and VIN as the "urlShare" and "vin"
        // extras.
        Intent intent = new Intent(context, ContactFormActivity.class);
        intent.putExtra("urlShare", carData.getUrlShare());
        intent.putExtra("vin", carData.getVin());

        startActivity(intent);
    }

    @OnClick
    public void onClickShare(View view) {
        try {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
            // Only the share URL goes into the text, with a newline on each side; the subject is
            // left empty. Any exception while starting the chooser is logged and swallowed.
            sendIntent.putExtra(Intent.EXTRA_TEXT, "\n" + carData.getUrlShare() + "\n");
            startActivity(Intent.createChooser(sendIntent, getString(R.string.choose_one)));
        } catch (Exception e) {
            Log.d("share", "Share Execption: " + e.toString());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inventory_car_activity);
        context = this;
        // Must follow setContentView. Binding looks up every required view in the inflated layout,
        // throws if one is missing, and also wires the four click handlers.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);

        // This default is overwritten by the extra read below whenever extras exist.
        // getParcelableExtra returns null when the "carData" key is absent.
        carData = new SearchCarData();
        favoriteCars = new ArrayList<>();
        tvToolbarTitle.setText(getText(R.string.search_results));

        if (getIntent() != null && getIntent().getExtras() != null) {
            carData = getIntent().getParcelableExtra("carData");
            Log.d("carData", "carData: " + carData);

            if (carData != null) {
                String mainList = carData.getPhotos();

                // photos is a comma-separated list of image references, so "a.jpg,b.jpg" becomes
                // two pager pages. A null or empty value shows the single imageIv and hides the
                // pager instead.
                if (mainList != null && !mainList.equals("")) {
                    List<String> items = Arrays.asList(mainList.split(","));
                    imageIv.setVisibility(View.GONE);
                    viewPager.setVisibility(View.VISIBLE);

                    // The activity is passed in as the adapter's click listener. Its onViewAction
                    // is empty, so tapping a photo does nothing.
                    photoAdapter = new ImagePagerAdapter(context, items, this);
                    viewPager.setAdapter(photoAdapter);

                } else {
                    imageIv.setVisibility(View.VISIBLE);
                    viewPager.setVisibility(View.GONE);
                }

                // Both titles join condition, make, model and year with spaces: "New", "X", "Y",
                // "2020" gives "New X Y 2020".
                tvToolbarTitle.setText(carData.getCondition() + " " + carData.getMake() + " " +
                        carData.getModel() + " " + carData.getYear());

                titleTv.setText(carData.getCondition() + " " + carData.getMake() + " " +
                        carData.getModel() + " " + carData.getYear());

                engineDetailTv.setText(carData.getEngineType());
                locationTv.setText(carData.getDealershipName());
                extColorTv.setText(carData.getExteriorColor());
                intColorTv.setText(carData.getInteriorColor());
                // Prices get a literal dollar sign and no other formatting, so a salePrice of
                // 25000 shows as $25000. Concatenating a null value shows $null.
                salePriceTv.setText("$" + carData.getSalePrice());
                msrpTv.setText("$" + carData.getMsrp());
                vinTv.setText(carData.getVin());
                carDetailsTv.setText(carData.getExteriorColor() + " " + carData.getYear() + " " + carData.getMake() + " " +
                        carData.getModel() + " " + carData.getTransmissionType() + " " + carData.getEngineType() + " " +
                        carData.getDrivetrain());
            }
        }

        setUp();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow behaves exactly like the system Back button.
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResponse(int statusCode, Response body, AppUtils.RequestType requestType, JsonObject error) {
        // Only INV_LOG requests are made from this screen, and their responses, including errors,
        // are ignored.
        switch (requestType) {
            case INV_LOG:
                break;
        }
    }
}
