/*
 * Reformats a phone field after each single-character edit and fixes the cursor. It assumes the
 * controller's formatNumber puts spaces wherever index % 4 == 3 (indices 3, 7, 11 and so on).
 * Values saved in onTextChanged are read back in afterTextChanged.
 */
package com.meituan.passport.country.textwatcher;

import android.text.Editable;
import android.widget.EditText;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.country.phonecontroler.PhoneController;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 使用表单输入组件时，该类主要处理光标位置的优化。
 **/
public final class GroupingPhoneTextWatcher extends PhoneTextWatcher {

    static {
        Paladin.record(1632670430717518408L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public int start, count, before;

    public GroupingPhoneTextWatcher(EditText editText, PhoneController controller) {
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
        if (before + count == 1) {
            // Typing at index 3 of "123" gives selection 4, which moves to 5, past the inserted
            // space. Deleting the digit at index 4 of "123 4" gives 4, which moves back to 3, the
            // end of "123". Index 0 is excluded because no space comes before it.
            if (start % 4 == 3 && count == 1) {
                selectionIndex++;
            } else if (start % 4 == 0 && start != 0 && before == 1) {
                //删除数字，定位可以保持不变
                selectionIndex--;
            }
            text = controller.formatNumber(text);
            //防止index out of bound
            selectionIndex = selectionIndex < text.length() ? selectionIndex : text.length();
            editText.setText(text);
            editText.setSelection(selectionIndex);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
}
