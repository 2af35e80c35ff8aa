/*
 * Reformats a phone field after each single-character edit and puts the cursor where the user
 * expects it. The cursor rules assume the displayed text has spaces at indices 3 and 8, a 3-4-4
 * layout such as "138 1234 5678". Android calls onTextChanged before afterTextChanged, so the edit
 * position and sizes saved in the public fields are read in the later callback.
 */
package com.meituan.passport.country.textwatcher;

import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.country.phonecontroler.PhoneController;
import com.meituan.passport.utils.Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * 使用表单输入组件时，该类主要处理光标位置的优化。
 **/
public final class ChinaPhoneTextWatcher extends PhoneTextWatcher {

    static {
        Paladin.record(-2065853822664907642L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public int start, count, before;

    public ChinaPhoneTextWatcher(EditText editText, PhoneController controller) {
        super(editText, controller);
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        this.start = start;
        this.count = count;
        this.before = before;
    }


    @Override
    public final void afterTextChanged(Editable userBeingChanged) {
        String text = userBeingChanged.toString();
        text = text.replace("\u0020", "");
        int selectionIndex = start + count;
        // Only a single inserted or deleted character triggers reformatting. Pastes fall through,
        // and so does the nested callback from setText below, which reports the whole text as
        // replaced. Typing at index 3 of "138" gives selection 4, which is bumped to 5 to step
        // past the new space.
        if (before + count == 1) {
            if ((start == 3 || start == 8) && count == 1) {
                selectionIndex++;
            } else if ((start == 4 || start == 9) && before == 1) {
                //删除数字，定位可以保持不变
                selectionIndex--;
            }
            //超过正常手机号码长度提醒
            if (!TextUtils.isEmpty(text) && text.length() >= 12 && Utils.isAccessibilityEnabled() && editText != null) {
                editText.announceForAccessibility(Utils.getString(editText.getContext(), R.string.passport_accessibility_phone_number_long_than_specification_length));
            }

            text = controller.formatNumber(text);
            //防止index out of bound
            selectionIndex = selectionIndex < text.length() ? selectionIndex : text.length();
            //Mobile number max size is 13
            selectionIndex = selectionIndex <= 13 ? selectionIndex : 13;

            editText.setText(text);
            editText.setSelection(selectionIndex);
        }
    }


    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
}
