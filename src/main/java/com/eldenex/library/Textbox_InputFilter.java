package com.eldenex.library;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Input filter for amount and rate fields: at most digitsBeforePoint digits before the
 * decimal point and digitsAfterPoint after it (e.g. ("Decimal", 10, 2) for amounts,
 * (10, 4) for rates). An edit that would break the rule is refused.
 */
public class Textbox_InputFilter implements InputFilter {

    Pattern pattern;

    public Textbox_InputFilter(int digitsBeforePoint, int digitsAfterPoint) {
        this("Decimal", digitsBeforePoint, digitsAfterPoint);
    }

    public Textbox_InputFilter(String type, int digitsBeforePoint, int digitsAfterPoint) {
        if (type.equalsIgnoreCase("Decimal")) {
            pattern = Pattern.compile("[0-9]{0," + digitsBeforePoint + "}(\\.[0-9]{0," + digitsAfterPoint + "})?");
        } else {
            pattern = Pattern.compile("[0-9]{0," + digitsBeforePoint + "}");
        }
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (pattern.matcher(result).matches()) {
            return null;
        }
        return dest.subSequence(dstart, dend);
    }
}
