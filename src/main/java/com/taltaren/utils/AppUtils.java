package com.taltaren.utils;

import android.text.InputFilter;
import android.widget.EditText;

import java.util.Arrays;

/**
 * Input filters for the account fields: no spaces, and only letters, digits and underscores.
 */
public class AppUtils {

    /** drops typed or pasted spaces */
    public static void setEditTextInhibitInputSpace(EditText editText) {
        addFilter(editText, (source, start, end, dest, dstart, dend) ->
                source.toString().contains(" ") ? source.toString().replace(" ", "") : null);
    }

    /** drops characters other than letters, digits and underscores */
    public static void setEditTextInhibitInputSpeChat(EditText editText) {
        addFilter(editText, (source, start, end, dest, dstart, dend) -> {
            String text = source.subSequence(start, end).toString();
            String kept = text.replaceAll("[^0-9a-zA-Z_]", "");
            return kept.equals(text) ? null : kept;
        });
    }

    private static void addFilter(EditText editText, InputFilter filter) {
        InputFilter[] filters = Arrays.copyOf(editText.getFilters(), editText.getFilters().length + 1);
        filters[filters.length - 1] = filter;
        editText.setFilters(filters);
    }
}
