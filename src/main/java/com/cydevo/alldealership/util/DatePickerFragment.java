package com.cydevo.alldealership.util;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A date picker dialog. The host activity must implement DatePickerDialog.OnDateSetListener; it
 * receives the picked date. Arguments: DATE, the date to start on as "y-M-d" (today when absent
 * or unreadable), and DATE_RESTRICTION, where "DATE_RESTRICTION_MAX" forbids dates after today.
 */
public class DatePickerFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        Bundle args = getArguments();
        String date = args != null ? args.getString("DATE") : null;
        if (date != null) {
            try {
                SimpleDateFormat format = new SimpleDateFormat("y-M-d", Locale.US);
                format.setLenient(false);
                calendar.setTime(format.parse(date));
            } catch (ParseException e) {
                calendar = Calendar.getInstance();
            }
        }

        DatePickerDialog dialog = new DatePickerDialog(requireActivity(),
                (DatePickerDialog.OnDateSetListener) requireActivity(),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        if (args != null && "DATE_RESTRICTION_MAX".equals(args.getString("DATE_RESTRICTION"))) {
            dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        }
        return dialog;
    }
}
