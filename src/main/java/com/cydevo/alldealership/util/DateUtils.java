package com.cydevo.alldealership.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Current date and its display form.
 */
public class DateUtils {

    public static Date getCurrentDate() {
        return Calendar.getInstance().getTime();
    }

    /** Formats as e.g. "Mar 05, 2024 09:30 PM". */
    public static String formatDate(Date date) {
        return new SimpleDateFormat("MMM dd, yyyy hh:mm a", Locale.US).format(date);
    }
}
