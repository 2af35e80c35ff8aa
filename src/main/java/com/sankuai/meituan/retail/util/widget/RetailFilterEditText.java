/*
 * An AppCompatEditText that uses XML attributes to choose a character-filtering rule and an
 * optional length cap for entered text, and that turns off long press and the text selection menu.
 * The two- and three-argument constructors call readAttributes. It copies the flags into the
 * public fields, installs InputFilters and sets the selection callback. The filters read the
 * fields through the static isAllow* accessors on every edit, so changing a field afterwards
 * changes filtering without reinstalling anything. The private string checks further down read no
 * field and work on their argument alone.
 */
package com.sankuai.meituan.retail.util.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.modules.exfood.util.ExfoodTextUtils;

import java.lang.Character.UnicodeBlock;
import java.util.regex.Pattern;

/**
 * 根据 retail_max_length、retail_allow_* 属性限制输入内容，并禁用长按和文本选择菜单
 */

public class RetailFilterEditText extends AppCompatEditText {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4466498073527102334L);
    }

    /**
     * The initial 10 survives only with the single-argument constructor; readAttributes overwrites
     * it with the attribute value, or 0 when the attribute is absent.
     */
    public int maxLength = 10;
    /**
     * Each flag is false unless its attribute is set, and the combination of all five flags
     * selects the filter branch in readAttributes.
     */
    public boolean allowBlank; // 是否包含空格
    public boolean allowChinese; // 是否包含中文
    public boolean allowEnglish; // 是否包含英文
    public boolean allowNumber;  // 是否包含数字
    public boolean allowSpecial; // 是否允许特殊字符
    /**
     * Kept for obtainStyledAttributes in readAttributes, so it must be assigned before that call.
     */
    public Context context;

    /**
     * Static accessors through which the anonymous filters read the current flag values at edit
     * time.
     */
    public static boolean isAllowNumber(RetailFilterEditText retailFilterEditText){
        return retailFilterEditText.allowNumber;
    }

    public static boolean isAllowChinese(RetailFilterEditText retailFilterEditText){
        return retailFilterEditText.allowChinese;
    }

    public static boolean isAllowEnglish(RetailFilterEditText retailFilterEditText){
        return retailFilterEditText.allowEnglish;
    }

    public static boolean isAllowBlank(RetailFilterEditText retailFilterEditText){
        return retailFilterEditText.allowBlank;
    }

    public static boolean isAllowSpecial(RetailFilterEditText retailFilterEditText){
        return retailFilterEditText.allowSpecial;
    }

    /**
     * Skips readAttributes, so no filter is installed and long press and the selection menu stay
     * enabled.
     */
    public RetailFilterEditText(Context context) {
        super(context);
        this.context = context;
    }

    public RetailFilterEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        readAttributes(attrs);
    }

    public RetailFilterEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs) {
        // TypedArray indices follow this array's order: blank 0, chinese 1, english 2, number 3,
        // special 4, max_length 5; the reads below depend on that mapping.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{R.attr.retail_allow_blank, R.attr.retail_allow_chinese, R.attr.retail_allow_english, R.attr.retail_allow_number, R.attr.retail_allow_special, R.attr.retail_max_length});
        // Defaults to 0 when the attribute is missing, which takes the branch without a length
        // cap.
        maxLength = a.getInteger(5,0);
        allowBlank = a.getBoolean(0,false);
        allowChinese = a.getBoolean(1,false);
        allowEnglish = a.getBoolean(2,false);
        allowNumber = a.getBoolean(3,false);
        allowSpecial = a.getBoolean(4,false);
        // Recycled only after all six reads, because a recycled TypedArray must not be read again.
        a.recycle();

        // For example, retail_max_length 20 installs LengthFilter(20) followed by the character
        // filter, while 0 or a negative value installs only the character filter.
        if (maxLength > 0) {
            InputFilter maxLengthFilter = new InputFilter.LengthFilter(maxLength);
            InputFilter charFilter = new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    // Three flag mixes are handled: number, chinese and english on with blank and
                    // special off goes to stripMatchesPublic; chinese and english on with the
                    // other three off goes to stripAndTrim; all five on goes to stripMatches. Any
                    // other mix, for example only number on, returns null, which under the
                    // InputFilter contract keeps the inserted text as typed.
                    if (isAllowNumber(RetailFilterEditText.this) && isAllowChinese(RetailFilterEditText.this) && isAllowEnglish(RetailFilterEditText.this) && !isAllowBlank(RetailFilterEditText.this) && !isAllowSpecial(RetailFilterEditText.this)) {
                        // The helper's return value replaces the inserted text and is built from
                        // the full source string.
                        return ExfoodTextUtils.stripMatchesPublic(source.toString());
                    } else if (isAllowChinese(RetailFilterEditText.this) && isAllowEnglish(RetailFilterEditText.this) && !isAllowNumber(RetailFilterEditText.this) && !isAllowBlank(RetailFilterEditText.this) && !isAllowSpecial(RetailFilterEditText.this)) {
                        return ExfoodTextUtils.stripAndTrim(source.toString());
                    } else if (isAllowChinese(RetailFilterEditText.this) && isAllowEnglish(RetailFilterEditText.this) && isAllowNumber(RetailFilterEditText.this) && isAllowBlank(RetailFilterEditText.this) && isAllowSpecial(RetailFilterEditText.this)) {
                        return ExfoodTextUtils.stripMatches(source.toString());
                    } else {
                        return null;
                    }
                }
            };
            // Filters run in array order, so the character filter receives text that the length
            // filter has already cut; setFilters also replaces any filters that were set earlier,
            // such as one from android:maxLength.
            setFilters(new InputFilter[]{maxLengthFilter, charFilter});
        }else{
            // Same three-way flag choice as above, but with no length cap.
            InputFilter charLimitFilter = new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    if (isAllowNumber(RetailFilterEditText.this) && isAllowChinese(RetailFilterEditText.this) && isAllowEnglish(RetailFilterEditText.this) && !isAllowBlank(RetailFilterEditText.this) && !isAllowSpecial(RetailFilterEditText.this)) {
                        return ExfoodTextUtils.stripMatchesPublic(source.toString());
                    } else if (isAllowChinese(RetailFilterEditText.this) && isAllowEnglish(RetailFilterEditText.this) && !isAllowNumber(RetailFilterEditText.this) && !isAllowBlank(RetailFilterEditText.this) && !isAllowSpecial(RetailFilterEditText.this)) {
                        return ExfoodTextUtils.stripAndTrim(source.toString());
                    } else if (isAllowChinese(RetailFilterEditText.this) && isAllowEnglish(RetailFilterEditText.this) && isAllowNumber(RetailFilterEditText.this) && isAllowBlank(RetailFilterEditText.this) && isAllowSpecial(RetailFilterEditText.this)) {
                        return ExfoodTextUtils.stripMatches(source.toString());
                    } else {
                        return null;
                    }
                }
            };
            setFilters(new InputFilter[]{charLimitFilter});
        }

        // With long click off and a callback that refuses to create an action mode, neither long
        // press nor selection can open the copy and paste menu.
        setCustomSelectionActionModeCallback(new SelectionActionCallback());
        setLongClickable(false);
    }

    /**
     * For example, "a" gives true, while "中" and "ab" give false, the latter because it has more
     * than one character.
     */
    private boolean matchesNonChinese(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "0c0ce2685e8805c245abac757192a456", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "0c0ce2685e8805c245abac757192a456");
        }
        // 注意 matches() 要求整串匹配，[^x] 只匹配单个非 x 字符
        return Pattern.compile("[^\u4e00-\u9FA5]").matcher(str).matches();
    }

    /**
     * A block check rather than a range test, so for example '中' and the full-width comma '，' give
     * true and 'a' gives false.
     */
    private boolean isChineseChar(char c){
        Character.UnicodeBlock ub = Character.UnicodeBlock.of(c);
        return ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS ||
               ub == UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS ||
               ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A ||
               ub == UnicodeBlock.GENERAL_PUNCTUATION ||
               ub == UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION ||
               ub == UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
    }

    /**
     * 判断字符串是否包含中文
     * @return  是否包含中文
     */
    private boolean containsChinese(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "08a2640d77ac1a1ef816f0fff1c7df57", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "08a2640d77ac1a1ef816f0fff1c7df57");
        }
        // Null or empty input gives false; otherwise the scan stops at the first char in one of
        // the listed blocks. It works on UTF-16 units, so surrogate halves never match.
        if (!TextUtils.isEmpty(str)) {
            char[] ch = str.toCharArray();
            for (int i = 0; i < str.length(); i++) {
                char c = ch[i];
                Character.UnicodeBlock ub = Character.UnicodeBlock.of(c);
                if (ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS ||
                        ub == UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS ||
                        ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A ||
                        ub == UnicodeBlock.GENERAL_PUNCTUATION ||
                        ub == UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION ||
                        ub == UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS) {
                    return true;
                }
            }
        }
        return false;

    }

    private boolean isNotLetters(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "91d689a94b4c7a90422ee8c2bf56b95d", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "91d689a94b4c7a90422ee8c2bf56b95d");
        }
        // 注意 matches() 要求整串匹配，[^x] 只匹配单个非 x 字符
        if (!TextUtils.isEmpty(str)) {
            // For example, "1" gives true, while "x" and "12" give false; null or empty gives
            // false through the branch below.
            return Pattern.compile("[^a-zA-Z]").matcher(str).matches();
        }
        return false;
    }

    private boolean isNotDigits(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "fa54bebc32d5633cc11f6888fc3a24cf", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "fa54bebc32d5633cc11f6888fc3a24cf");
        }
        // 注意 matches() 要求整串匹配，[^x] 只匹配单个非 x 字符
        if (!TextUtils.isEmpty(str)) {
            // For example, "a" gives true, while "5" and "a1" give false.
            return Pattern.compile("[^0-9]").matcher(str).matches();
        }
        return false;
    }

    /**
     * 去除字符串中非法字符
     */
    private String stripInvalidChars(String source) {
        if (PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, "20d78aa6637eb050ec84efd950cdcc74", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, "20d78aa6637eb050ec84efd950cdcc74");
        }
        if (!TextUtils.isEmpty(source)) {
            // \\--双反斜杠，考虑到 Java 字符串转义字符，需要将反斜杠再加上反斜杠：\
            return Pattern.compile("[^a-zA-Z0-9\u4E00-\u9FA5\\\\/]").matcher(source).replaceAll("").trim();
        }
        // Null or empty input gives "" rather than null.
        return "";
    }

    /**
     * 过滤英文字母和中文以外的字符
     */
    private String stripNonLetterChinese(String source) {
        if (PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, "5ad96a789f5440287497ecdfc37d0ae0", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, "5ad96a789f5440287497ecdfc37d0ae0");
        }
        if (!TextUtils.isEmpty(source)) {
            // Keeps only Latin letters and characters in the given range, so "Hi, 你好1" becomes
            // "Hi你好".
            return Pattern.compile("[^a-zA-Z\u4e00-\u9fa5]").matcher(source).replaceAll("").trim();
        }
        return "";
    }


    /**
     * Refuses every step of the selection action mode so that no menu is ever shown; it holds no
     * state.
     */
    private final class SelectionActionCallback implements ActionMode.Callback {

        public static ChangeQuickRedirect changeQuickRedirect;
        private SelectionActionCallback() {
            // Does nothing unless a patch redirect is installed, in which case construction is
            // dispatched to it.
            if (PatchProxy.isSupport(new Object[]{RetailFilterEditText.this}, this, changeQuickRedirect, false, "a9f4df644527cfe91d68ee49fea08a9f", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{RetailFilterEditText.this}, this, changeQuickRedirect, false, "a9f4df644527cfe91d68ee49fea08a9f");
            }
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // Returning false aborts the action mode before any menu is built, so the other
            // callbacks have nothing to act on.
            return false;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {

        }
    }
}
