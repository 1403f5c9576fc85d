package com.cydevo.alldealership.util;

import android.util.Patterns;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Checks form fields. A failed check shows the message as the field layout's error and moves the
 * focus to the field; a passed check clears that error.
 */
public class FieldValidator {

    /**
     * mode "VALIDATE_EMAIL" needs an email address, "VALIDATE_MOBILE" a phone number; any other
     * mode only needs some text. The text is trimmed first.
     */
    public static boolean validate(EditText field, TextInputLayout layout, String message, String mode) {
        String text = field.getText() == null ? "" : field.getText().toString().trim();
        boolean valid;
        if ("VALIDATE_EMAIL".equals(mode)) {
            valid = Patterns.EMAIL_ADDRESS.matcher(text).matches();
        } else if ("VALIDATE_MOBILE".equals(mode)) {
            valid = Patterns.PHONE.matcher(text).matches();
        } else {
            valid = !text.isEmpty();
        }
        if (valid) {
            layout.setError(null);
            layout.setErrorEnabled(false);
        } else {
            layout.setErrorEnabled(true);
            layout.setError(message);
            field.requestFocus();
        }
        return valid;
    }

    /**
     * Only needs some text in the field.
     */
    public static boolean validate(EditText field, TextInputLayout layout, String message) {
        return validate(field, layout, message, null);
    }

    /** True when the field holds text other than blanks. */
    public static boolean hasText(EditText field) {
        return field.getText() != null && !field.getText().toString().trim().isEmpty();
    }
}
