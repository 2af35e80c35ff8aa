/*
 * Keeps the text of one food-weight EditText valid for its current unit by rewriting it on every
 * text change. onTextChanged passes the new text to formatInput, which applies integer-only rules
 * to the three weight/volume units and two-decimal rules to any other unit, and writes each
 * correction through setTextSilently. setUnit stores the unit and reformats the existing text at
 * once, so switching to an integer unit strips any decimals already typed.
 */
package com.sankuai.meituan.retail.util;

import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.utils.text.SimpleTextWatcher;

/**
 * 食品重量 editText 的 watcher，用于限制用户输入。根据单位的不同，分别进行不同的输入规则限制。
 * <p>
 * 对于单位 “克”、“毫升” 和 “磅”，不允许输入小数，输入 “3.” 时候，自动改为 “3”；
 * 对于其他 “个” 等的单位，小数点后最多两位，输入 “0.123”，自动改为 “0.12”。
 */
public final class FoodWeightTextWatcher extends SimpleTextWatcher {

    public static final String TAG = "FoodWeightTextWatcher";

    /**
     * 只允许输入整数的输入类型
     */
    public static final int NUMBER_INPUT_TYPE = InputType.TYPE_CLASS_NUMBER;

    static {
        Paladin.record(-1481902904180622450L);
    }


    /**
     * Target of every correction; setTextSilently and refresh do nothing while it is null.
     */
    public EditText editText;
    /** 编辑的属性单位 */
    public String unit;

    /**
     * 克
     */
    public final String GRAM_UNIT = "克(g)";
    /**
     * 毫升
     */
    public final String ML_UNIT = "毫升(ml)";

    /**
     * 磅
     */
    public final String CAN_UNIT = "磅";

    public FoodWeightTextWatcher(@NonNull EditText editText) {
        super();
        this.editText = editText;
    }

    public void setUnit(String unit) {
        this.unit = unit;
        // Re-apply the rules to the current text so it matches the new unit, e.g. "2.5" becomes
        // "2" after switching to 克(g).
        refresh();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // no-op
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Formatting runs here, on each change, rather than in afterTextChanged, which is left
        // empty.
        formatInput(s);
    }

    /**
     * 格式化输入内容，具体条目如下：
     * <li>当为个、盒等单位时候，小数点后最多两位，输入 “0.123” 的时候，自动改为 “0.12”；以 “.” 开头时自动补 “0”；
     * 以 “0” 开头且后面不是小数点时，只保留 “0”。</li>
     * <li>当为克、毫升、磅单位的时候，不允许输入小数。输入 “3.” 时候，自动过滤小数点 “.” 改为 “3”。</li>
     */
    private void formatInput(CharSequence s) {
        // Empty text, including a cleared field, is left as is.
        if (TextUtils.isEmpty(s)) {
            return;
        }

        if (isCountUnit()) {
            //个、盒、瓶等单位
            //小数点后最多两位、以.开始时补0、以0开头时后面只能跟小数点
            if (s.toString().contains(".") && s.length() - 1 - s.toString().indexOf(".") > 2) {
                // Keep the dot plus two digits: for ".123" the dot is at 0 and 4-1-0=3 > 2, so the
                // text becomes ".12"; s is reassigned so the following checks see the shortened
                // text.
                s = s.toString().subSequence(0, s.toString().indexOf(".") + 2 + 1);
                setTextSilently(s);
            }
            if (s.toString().startsWith(".")) {
                // Continuing the example, ".12" becomes "0.12".
                s = "0" + s;
                setTextSilently(s);
            }
            if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                // A leading zero may only be followed by a dot: "05" collapses to "0" while "0.5"
                // is kept.
                if (!".".equals(s.toString().substring(1, 2))) {
                    //只保留第一个0
                    setTextSilently(s.subSequence(0, 1));
                    return;
                }
            }

        } else {
            //克、毫升、磅不允许输入小数
            if (s.toString().contains(".")) {
                // Everything from the first dot on is dropped, so "3." and "3.5" both become "3".
                setTextSilently(s.toString().subSequence(0, s.toString().indexOf(".")));
            } else if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                // A leading zero cannot begin a longer integer, so "07" becomes "0".
                setTextSilently(s.subSequence(0, 1));
            }
        }
    }

    /**
     * 静默的设置 text。当输入不合法的时候，修改输入框的值，但是此时不触发 watcher 的内容。
     */
    private void setTextSilently(CharSequence s) {
        if (editText == null) {
            return;
        }

        // Detach this watcher first so the setText below does not fire onTextChanged and re-enter
        // formatInput; it is attached again afterwards.
        editText.removeTextChangedListener(this);

        if (TextUtils.isEmpty(s)) {
            editText.setText("");
        } else {
            editText.setText(s);
            // Put the cursor at the end of the rewritten text.
            editText.setSelection(s.length());
        }

        editText.addTextChangedListener(this);
    }

    /**
     * 刷新
     */
    private void refresh() {
        if (editText != null) {
            formatInput(editText.getText());
        }
    }

    private boolean isCountUnit() {
        // TextUtils.equals is null-safe, so a null or unrecognised unit counts as a count unit and
        // allows two decimals.
        return !(isSameText(unit, GRAM_UNIT)
                || isSameText(unit, ML_UNIT)
                || isSameText(unit, CAN_UNIT));
    }

    private boolean isSameText(String s, String equalString) {
        return TextUtils.equals(equalString, s);
    }

    /**
     * 根据单位设置输入类型，克、毫升、磅只允许输入整数
     */
    private void updateInputType() {
        if (editText == null) {
            return;
        }
        // Count units get a decimal number keypad; the other three units get digits only.
        int inputType = isCountUnit() ? (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                : NUMBER_INPUT_TYPE;
        editText.setInputType(inputType);
    }
}
