/*
 * Fuel economy calculator (tags 41 and 141). Miles driven divided by gallons used gives miles per
 * gallon, shown with two decimals. An empty or zero entry is refused with an error on its field.
 */
package com.cydevo.alldealership.activities.mpgcalculator;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cydevo.alldealership.util.AppUtils;
import com.cydevo.alldealership.util.ImageLoader;
import com.cydevo.tonybrown.R;

import f.a.a.a.g_2;

import java.text.DecimalFormat;

public class MPGCalculatorActivity extends AppCompatActivity {

    private Context context;

    @BindView(R.id.background)
    AppCompatImageView ivBackground;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    TextView tvToolbarTitle;

    @BindView(R.id.miles)
    TextInputEditText etMiles;

    @BindView(R.id.miles_layout)
    TextInputLayout milesLayout;

    @BindView(R.id.gallons)
    TextInputEditText etGallons;

    @BindView(R.id.gallons_layout)
    TextInputLayout gallonsLayout;

    @BindView(R.id.calculate_btn)
    Button calculateBtn;

    @BindView(R.id.tv_result)
    TextView tvResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mpg_calculator_activity);
        context = this;
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);
        ImageLoader.showTopItemImage(context, ivBackground, "Background.png");
        tvToolbarTitle.setText(getString(R.string.mpg_calculator));

        // Typing in a field clears its error and the result computed from the old values.
        etMiles.addTextChangedListener(new ClearErrorWatcher(milesLayout));
        etGallons.addTextChangedListener(new ClearErrorWatcher(gallonsLayout));
    }

    /**
     * Miles are checked first and a refusal returns at once, so when both fields are bad only the
     * miles field shows its error until it is fixed.
     */
    @OnClick(R.id.calculate_btn)
    public void onClickCalculate(View view) {
        Double miles = readPositive(etMiles, milesLayout, getString(R.string.please_enter_miles));
        if (miles == null) {
            return;
        }
        Double gallons = readPositive(etGallons, gallonsLayout, getString(R.string.please_enter_gallons));
        if (gallons == null) {
            return;
        }
        AppUtils.hideKeyboard(context);
        // Example: 300 miles and 12 gallons give 25.0, shown as 25.00; 100 and 3 give 33.333…,
        // shown as 33.33. Both values passed readPositive, so the divisor is above zero.
        tvResult.setText(getString(R.string.mpg_result, new DecimalFormat("0.00").format(miles / gallons)));
    }

    /** The field's number when it is above zero; otherwise sets the field's error and returns null. */
    private Double readPositive(TextInputEditText field, TextInputLayout layout, String message) {
        // Starts at 0 so that text parseDouble rejects falls into the same refusal as a typed
        // zero.
        double value = 0;
        try {
            // trim drops surrounding spaces; parseDouble also accepts forms such as 1e2, read as
            // 100.
            value = Double.parseDouble(field.getText().toString().trim());
        } catch (NumberFormatException e) {
            // Empty or not a number: refused below like zero.
        }
        // Written as !(value > 0) so that NaN, which parseDouble accepts from the text NaN, is
        // refused along with zero and negatives.
        if (!(value > 0)) {
            layout.setErrorEnabled(true);
            layout.setError(message);
            // A result left from earlier values is cleared so it never sits beside an error.
            tvResult.setText(null);
            return null;
        }
        return value;
    }

    /**
     * Non-static inner class, so besides its own layout's error it can clear the activity's
     * tvResult.
     */
    private class ClearErrorWatcher implements TextWatcher {
        private final TextInputLayout layout;

        ClearErrorWatcher(TextInputLayout layout) {
            this.layout = layout;
        }

        /**
         * This and the next callback are required by TextWatcher and do nothing; all work happens
         * once the edit is applied.
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs on every change, even one that leaves the text invalid; the error comes back
            // only on the next Calculate.
            layout.setError(null);
            layout.setErrorEnabled(false);
            tvResult.setText(null);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(g_2.b(newBase));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home, the up arrow set in onCreate, acts like back; any other item goes to the
        // superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
