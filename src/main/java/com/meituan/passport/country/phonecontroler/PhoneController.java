package com.meituan.passport.country.phonecontroler;

import android.text.TextWatcher;
import android.widget.EditText;

/**
 * How the phone numbers of one country code are entered and shown: the input watcher that groups
 * digits while typing, the grouped and the masked form, and the allowed digit count.
 */
public interface PhoneController {
    TextWatcher createTextWatcher(EditText editText);

    String formatNumber(String phone);

    String maskNumber(String phone);

    int getMinLength();

    int getMaxLength();
}
