/*
 * Fallback controller: it attaches a GroupingPhoneTextWatcher, splits input into space-separated
 * groups of three, and masks the middle of a number for display, reporting 5 and 15 as its length
 * limits. formatNumber and maskNumber are final, so a subclass can change only the watcher and the
 * limits, and formatNumber truncates to whatever getMaxLength the subclass returns.
 */
package com.meituan.passport.country.phonecontroler;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.country.textwatcher.GroupingPhoneTextWatcher;
import com.meituan.robust.ChangeQuickRedirect;

public class DefaultPhoneController implements PhoneController {

    static {
        Paladin.record(7429385869669351892L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public TextWatcher createTextWatcher(EditText editText) {
        return new GroupingPhoneTextWatcher(editText, this);
    }

    @Override
    public final String formatNumber(String phone) {
        // Expects non-null input. Example: "12345678" gives groups 2, so spaces go in at 6 and
        // then 3, giving "123 456 78". When the length divides by three, one group is dropped, so
        // "123456789" becomes "123 456 789" with no trailing space. Inserting from the highest
        // index down keeps the earlier insertion points valid.
        if (phone.length() > getMaxLength()) {
            phone = phone.substring(0, getMaxLength());
        }
        int groups = phone.length() / 3;
        if (phone.length() % 3 == 0) {
            groups -= 1;
        }
        StringBuilder stringBuilder = new StringBuilder(phone);
        for (int i = groups; i > 0; i--) {
            stringBuilder.insert(i * 3, '\u0020');
        }
        return stringBuilder.toString();
    }

    /**
     * 验证码页面, 显示手机号码, 隐藏中间部分
     */
    @Override
    public final String maskNumber(String phone) {
        // Null, empty, or a length outside 5 to 11 comes back unchanged. For example,
        // "13812345678" becomes "138****5678" and "12345" becomes "12**5".
        if (TextUtils.isEmpty(phone) || phone.length() < 5 || phone.length() > 11) {
            return phone;
        }
        switch (phone.length()) {
            case 5:
            case 6:
                //显示前两位和第五位起的部分, 中间**
                return phone.substring(0, 2) + "**" + phone.substring(4);
            case 7:
                //显示前两位, 后两位, 中间***
                return phone.substring(0, 2) + "***" + phone.substring(5);
            case 8:
            case 9:
                //显示前三位和第七位起的部分, 中间***
                return phone.substring(0, 3) + "***" + phone.substring(6);
            case 10:
            case 11:
                //显示前三位和第八位起的部分, 中间****
                return phone.substring(0, 3) + "****" + phone.substring(7);
            default:
                return phone;
        }
    }


    @Override
    public int getMinLength() {
        return 5;
    }


    @Override
    public int getMaxLength() {
        return 15;
    }
}
