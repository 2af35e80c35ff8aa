/*
 * Limits numeric text in an editor to a set number of integer digits and decimal digits, as an
 * InputFilter that runs on every edit. filter splits the current text at its point to see which
 * side the edit lands on. It then accepts the input, returns a shortened piece, or rejects the
 * input with an empty string, and shows a toast naming the limit whenever it cuts something. The
 * limits come from the constructor, and currentMaxLength is rewritten on each call before it is
 * read.
 */
package com.sankuai.meituan.retail.common.widget.filter;

import android.text.InputFilter;
import android.text.Spanned;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;

/**
 * 描述 :限制输入的整数位数和小数位数
 */
public final class DecimalInputFilter implements InputFilter {

    public static ChangeQuickRedirect changeQuickRedirect;


    public int decimalDigits = 2; // 小数位数
    public int integerDigits = 5; // 整数最大位数
    /**
     * With the defaults this is 5 + 2 + 1 = 8; the constructor recomputes it from its own
     * arguments.
     */
    public int maxTotalLength = integerDigits + decimalDigits + 1; // 总长度最大位数 ＝ 整数 ＋ 小数位数 ＋ 小数点

    /**
     * Limit for text without decimals: integerDigits, or the text length plus decimalDigits once
     * the text ends in a point. It is overwritten on every call before use.
     */
    public int currentMaxLength = integerDigits;

    static {
        Paladin.record(4473759051225478440L);
    }

    /**
     * Sets both limits and recomputes the derived lengths, because the field initialisers above
     * used the default values.
     */
    public DecimalInputFilter(int integerDigits,int decimalDigits){
        this.integerDigits = integerDigits;
        this.decimalDigits = decimalDigits;
        maxTotalLength = integerDigits + decimalDigits + 1;
        currentMaxLength = integerDigits;
    }

    @Override
    public CharSequence filter(CharSequence source,
                               int sourceStart,
                               int sourceEnd,
                               Spanned dest,
                               int destStart,
                               int destEnd) {
        if (PatchProxy.isSupport(new Object[]{source, new Integer(sourceStart), new Integer(sourceEnd), dest, new Integer(destStart), new Integer(destEnd)}, this, changeQuickRedirect, false, "dda9f7a63d7eeb6ec1a49a0cc3335d35", 4611686018427387904L)) {
            return (CharSequence) PatchProxy.accessDispatch(new Object[]{source, new Integer(sourceStart), new Integer(sourceEnd), dest, new Integer(destStart), new Integer(destEnd)}, this, changeQuickRedirect, false, "dda9f7a63d7eeb6ec1a49a0cc3335d35");
        }
        // An empty source is a deletion, which is always let through by returning null.
        if("".equals(source.toString())){
            return null;
        }
        String str = dest.toString();
        // String.split drops trailing empty strings, so "12." yields one part just as "12" does,
        // and the indexOf check below tells the two apart. An empty dest also yields one part.
        String[] destText = str.split("\\.");
        switch (destText.length){
            // 整数输入
            case 1:
                if(str.indexOf(".") != -1){
                    // Once the text ends in a point with no decimals yet, the limit becomes the
                    // text length plus decimalDigits: with 2 decimals, "12." allows 5 characters.
                    currentMaxLength = str.length() + decimalDigits;
                }else{
                    currentMaxLength = integerDigits;
                }
                // Input longer than one character, such as a paste, is trimmed here rather than
                // checked one character at a time.
                if(source.length()>1){
                    String[] sourceArr = source.toString().split("\\.");    // 无.字符时length为1，有.则为2
                    switch(sourceArr.length){
                        case 1:
                            // With 5 integer digits, dest "123" and a paste of "4567" give 7 > 5,
                            // so only "45" is kept.
                            if(source.length() + dest.length() > currentMaxLength){
                                showIntegerTooLong();
                                return source.subSequence(0,currentMaxLength - dest.length());
                            }
                            break;
                        case 2:
                            // A number pasted at the end keeps both its parts, each cut to its
                            // limit. With limits 5 and 2, dest "12" and a paste of "3456.789"
                            // yield "345.78", so the text becomes "12345.78".
                            if(destStart == dest.length()){
                                String res = "";
                                if(sourceArr[0].length()+dest.length() > integerDigits){
                                    showIntegerTooLong();
                                    res += sourceArr[0].subSequence(0,integerDigits-dest.length());
                                }else{
                                    res += sourceArr[0];
                                }
                                if(sourceArr[1].length() > decimalDigits){
                                    showDecimalTooLong();
                                    res += "." + sourceArr[1].substring(0,decimalDigits);
                                }else{
                                    res += "." + sourceArr[1];
                                }
                                return res;
                            }else{
                                // A number inserted anywhere but the end keeps only its integer
                                // part, cut to fit; its point and decimals are dropped.
                                String res = "";
                                if(sourceArr[0].length()+dest.length() > integerDigits){
                                    showIntegerTooLong();
                                    res += sourceArr[0].subSequence(0,integerDigits-dest.length());
                                }else{
                                    res += sourceArr[0];
                                }
                                return res;
                            }
                        // A paste holding two or more points falls through to the single-character
                        // check below.
                        default:
                            break;
                    }

                }
                // Counts the integer digits left after the replaced span is removed; at or over
                // the limit, only a point may still be added. With 5 integer digits and dest
                // "12345", typing "6" is rejected while typing "." is accepted.
                int length = destText[0].length() - (destEnd - destStart);
                if (length >= currentMaxLength) {
                    if(!".".equals(source.toString())){
                        showIntegerTooLong();
                        return "";
                    }
                }
                break;
            // 小数
            case 2:
                // The text already holds a point with digits after it, so the edit is checked only
                // against the limit of the side of the point it lands on.
                final String destStr = destText[0];
                final String destDecimal = destText[1];
                int dsLength = destStr.length();
                int ddLength = destDecimal.length();
                int indexPoint = str.indexOf(".");
                // 鼠标指向小数点前
                if(destStart <= indexPoint){
                    // A full integer part rejects any new digit. Otherwise the input is cut to the
                    // room left, with a toast only when something is lost. With 5 integer digits
                    // and dest "1234.5", typing "6" returns "6" with no toast, while pasting "67"
                    // returns "6" and shows the toast.
                    if (dsLength >= integerDigits) {
                        showIntegerTooLong();
                        return "";
                    }
                    if(source.length()+dsLength>=integerDigits){
                        if(source.length()+dsLength>integerDigits){
                            showIntegerTooLong();
                        }
                        return source.subSequence(0,integerDigits - dsLength);
                    }
                }else{
                    // 鼠标指向小数点后
                    if (ddLength >= decimalDigits) {
                        showDecimalTooLong();
                        return "";
                    }
                    // The decimal side follows the same rule: with 2 decimals and dest "1.5",
                    // typing "2" is kept with no toast, while pasting "23" keeps "2" and shows the
                    // toast.
                    if(source.length()+ddLength>=decimalDigits){
                        if(source.length()+ddLength>decimalDigits){
                            showDecimalTooLong();
                        }
                        return source.subSequence(0,decimalDigits - ddLength);
                    }
                }
                break;
            default:
                break;
        }

        // null tells the editor to take the source unchanged.
        return null;
    }

    /**
     * Shows a toast whose text is formatted with integerDigits; showDecimalTooLong does the same
     * with decimalDigits.
     */
    private void showIntegerTooLong(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2f8a1acb4e531bcf25ac666c9c3ac09b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2f8a1acb4e531bcf25ac666c9c3ac09b");
            return;
        }
        ToastUtils2.showToast(TextResources.getFormattedString(R.string.retail_common_filter_integer_part_too_long, integerDigits));
    }

    private void showDecimalTooLong(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6465bf2cba9904bb5c1b042d19c386b0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6465bf2cba9904bb5c1b042d19c386b0");
            return;
        }
        ToastUtils2.showToast(TextResources.getFormattedString(R.string.retail_common_filter_float_part_too_long,decimalDigits));
    }
}
