/*
 * Builds a car record from a VIN and three picked values and appends it to the stored car list.
 * The make, model and year fields are filled only by results arriving in onActivityResult, each
 * matched to the request code its launcher used. The chosen make is kept in selectedMake so the
 * model picker can offer that make's models. The makes list and the year list are built on first
 * use and reused for later taps. Submitting checks the VIN, then the three fields, then
 * duplicates, before saving the whole list and opening My Car.
 */
package com.cydevo.alldealership.activities.signin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.cydevo.alldealership.activities.qrscanner.ScannerActivity;
import com.cydevo.alldealership.activities.select.SelectItemActivity;
import com.cydevo.alldealership.model.CarDetailsData;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.alldealership.model.MakesData;
import com.cydevo.alldealership.model.ModelData;
import com.cydevo.alldealership.util.AppUtils;
import com.cydevo.alldealership.util.CarStorage;
import com.cydevo.alldealership.util.ConfigLoader;
import com.cydevo.alldealership.util.FieldValidator;
import com.cydevo.alldealership.util.ImageLoader;
import com.cydevo.tonybrown.R;

import f.a.a.a.g_2;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Adds a car to the stored car list (menu tag 63). The VIN is typed or scanned (ScannerActivity
 * with SOURCE_ADD_MY_CAR_ACTIVITY returns SCANNER_RESULT); make, model and year are picked with
 * SelectItemActivity (item_type and request code 101, 102, 103; makes from VehMakesModels.json).
 * The car is saved with CarStorage and My Car opens.
 */
public class AddMyCarActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.background)
    AppCompatImageView ivBackground;
    @BindView(R.id.vin)
    TextInputEditText vin;
    @BindView(R.id.vin_layout)
    TextInputLayout vinLayout;
    @BindView(R.id.make)
    TextInputEditText make;
    @BindView(R.id.make_layout)
    TextInputLayout makeLayout;
    @BindView(R.id.model)
    TextInputEditText model;
    @BindView(R.id.model_layout)
    TextInputLayout modelLayout;
    @BindView(R.id.year)
    TextInputEditText year;
    @BindView(R.id.year_layout)
    TextInputLayout yearLayout;
    @BindView(R.id.scan_btn)
    Button btnScan;
    @BindView(R.id.submit_btn)
    Button btnSubmit;

    private Context context;
    private ArrayList<MakesData> makesList;
    /**
     * Set only from a make result. The model picker refuses to open while this is null.
     */
    private MakesData selectedMake;
    private ArrayList<String> yearList;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(g_2.b(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_my_car_activity);
        context = this;
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);

        ItemData menuItem = null;
        if (getIntent() != null && getIntent().getExtras() != null) {
            menuItem = getIntent().getExtras().getParcelable("MENU_ITEM");
        }
        // Falls back to the add_my_car string when no MENU_ITEM extra came in or its title is
        // null.
        tvToolbarTitle.setText(menuItem != null && menuItem.getTitle(context) != null ? menuItem.getTitle(context) : getString(R.string.add_my_car));
        ImageLoader.showTopItemImage(context, ivBackground, "Background.png");
    }

    @OnClick(R.id.scan_btn)
    public void onClickScanBtn(View v) {
        Intent intent = new Intent(context, ScannerActivity.class);
        intent.putExtra("title", getString(R.string.vin));
        intent.putExtra("SOURCE", "SOURCE_ADD_MY_CAR_ACTIVITY");
        // onActivityResult matches this same request code to put the scanned text into the VIN
        // field.
        startActivityForResult(intent, 19996);
    }

    @OnClick(R.id.make)
    public void onClickMakeBtn(View v) {
        // Makes are read through ConfigLoader on the first tap and cached in makesList, so later
        // taps reuse the same list.
        if (makesList == null) {
            makesList = ConfigLoader.loadMakes(context);
        }
        Intent intent = new Intent(context, SelectItemActivity.class);
        intent.putExtra("item_type", 101);
        intent.putParcelableArrayListExtra("LIST", makesList);
        startActivityForResult(intent, 101);
    }

    @OnClick(R.id.model)
    public void onClickModelBtn(View v) {
        // Models depend on the make, so without a chosen make only a toast is shown.
        if (selectedMake != null) {
            Intent intent = new Intent(context, SelectItemActivity.class);
            intent.putExtra("item_type", 102);
            intent.putParcelableArrayListExtra("LIST", selectedMake.getModelList());
            startActivityForResult(intent, 102);
        } else {
            Toast.makeText(context, getString(R.string.please_select_make), Toast.LENGTH_LONG).show();
        }
    }

    @OnClick(R.id.year)
    public void onClickYearBtn(View v) {
        if (yearList == null) {
            yearList = new ArrayList<>();
            // Years run newest first, from next calendar year down to 1990 inclusive. If the
            // current year is N, the list holds N+1-1990+1 = N-1988 entries. The list is built
            // once per activity instance.
            for (int y = Calendar.getInstance().get(Calendar.YEAR) + 1; y >= 1990; y--) {
                yearList.add(String.valueOf(y));
            }
        }
        Intent intent = new Intent(context, SelectItemActivity.class);
        intent.putExtra("item_type", 103);
        intent.putExtra("LIST", yearList);
        startActivityForResult(intent, 103);
    }

    @OnClick(R.id.submit_btn)
    public void onClickSubmitBtn(View v) {
        // Trimmed and uppercased first, so a lowercase entry with surrounding spaces can still
        // pass.
        String vinText = vin.getText().toString().trim().toUpperCase();
        // Requires exactly 17 characters, using digits and letters other than I, O and Q. A
        // 16-character entry, or one containing an O, shows the VIN error and stops the submit.
        if (!vinText.matches("[A-HJ-NPR-Z0-9]{17}")) {
            vinLayout.setError(getString(R.string.msg_enter_valid_vin));
            return;
        }
        vinLayout.setError(null);
        // The || chain stops at the first empty field. Only one of make, model or year shows an
        // error per tap, checked in that order.
        if (!FieldValidator.validate(make, makeLayout, getString(R.string.please_select_make))
                || !FieldValidator.validate(model, modelLayout, getString(R.string.please_select_model))
                || !FieldValidator.validate(year, yearLayout, getString(R.string.please_select_year))) {
            return;
        }
        // Each stored VIN is compared without regard to case. A match shows car_already_added on
        // the VIN field and saves nothing.
        ArrayList<CarDetailsData> cars = CarStorage.getCars(context);
        for (CarDetailsData car : cars) {
            if (vinText.equalsIgnoreCase(car.getVin())) {
                vinLayout.setError(getString(R.string.car_already_added));
                return;
            }
        }
        CarDetailsData car = new CarDetailsData();
        car.setVin(vinText);
        car.setMake(make.getText().toString().trim());
        car.setModel(model.getText().toString().trim());
        car.setYear(year.getText().toString().trim());
        // The new car goes at the end of the loaded list, and the whole list is written back
        // through CarStorage.
        cars.add(car);
        CarStorage.saveCarList(context, cars);
        Toast.makeText(context, getString(R.string.car_added), Toast.LENGTH_LONG).show();
        AppUtils.openMyCar(context);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a missing result intent leaves every field as it was.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case 19996:
                if (data.getStringExtra("SCANNER_RESULT") != null) {
                    vin.setText(data.getStringExtra("SCANNER_RESULT").trim());
                }
                break;
            case 101:
                selectedMake = data.getParcelableExtra("OBJECT");
                if (selectedMake != null) {
                    make.setText(selectedMake.getTitle());
                    // A model picked for the previous make no longer fits, so the model text is
                    // cleared whenever a make comes back.
                    model.setText(null);
                }
                break;
            case 102:
                ModelData selectedModel = data.getParcelableExtra("OBJECT");
                if (selectedModel != null) {
                    model.setText(selectedModel.getTitle());
                }
                break;
            case 103:
                // Years come back as a plain string extra, not as a parcelable like makes and
                // models.
                if (data.getStringExtra("OBJECT") != null) {
                    year.setText(data.getStringExtra("OBJECT"));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow acts the same as the back button.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
