package com.meituan.passport.country.phonecontroler;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.meituan.passport.country.textwatcher.ChinaPhoneTextWatcher;

/**
 * Mainland China (+86) mobile numbers: 11 digits, shown grouped 3-4-4 ("138 1234 5678") and
 * masked as "138****5678".
 */
public final class ChinaPhoneController implements PhoneController {

    @Override
    public TextWatcher createTextWatcher(EditText editText) {
        return new ChinaPhoneTextWatcher(editText, this);
    }

    /**
     * Cuts the input to 11 digits and puts a space after the 3rd and the 7th: "13812345678" gives
     * "138 1234 5678", "1381" gives "138 1". A null phone throws.
     */
    @Override
    public String formatNumber(String phone) {
        if (phone.length() > getMaxLength()) {
            phone = phone.substring(0, getMaxLength());
        }
        StringBuilder builder = new StringBuilder(phone);
        if (phone.length() > 7) {
            builder.insert(7, '\u0020');
        }
        if (phone.length() > 3) {
            builder.insert(3, '\u0020');
        }
        return builder.toString();
    }

    /**
     * Hides the middle four digits of an 11-digit number; any other input comes back unchanged.
     */
    @Override
    public String maskNumber(String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    @Override
    public int getMinLength() {
        return 11;
    }

    @Override
    public int getMaxLength() {
        return 11;
    }
}
