/*
 * Validates a typed amount string as a Candidate: isSelected is true when the text is a plain
 * decimal with at most two fraction digits, and getTitle gives a fixed format-error string
 * resource. The check runs on the stored text every time isSelected is called, since setSelected
 * does nothing.
 */
package com.sankuai.meituan.retail.presenter.checker;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import android.text.TextUtils;
import com.sankuai.meituan.retail.util.checker.Candidate;
import com.sankuai.wme.utils.text.TextResources;

import java.util.regex.Pattern;

public final class DecimalChecker implements Candidate {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Raw input, which may be null or empty; it is checked as given and never trimmed.
     */
    public String text;

    static {
        Paladin.record(-3697158102835839404L);
    }

    public DecimalChecker(String str) {
        this.text = str;
    }

    @Override // com.sankuai.meituan.retail.util.checker.Candidate
    public String getTitle() {
        return TextResources.getString(R.string.retail_im_coupon_input_format_error);
    }

    @Override // com.sankuai.meituan.retail.util.checker.Candidate
    public boolean isSelected() {
        return isValidAmount(this.text);
    }

    // An empty string or a lone dot is not a valid amount.
    private boolean isValidAmount(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5575dbd518c5417cbde893b6707527be", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5575dbd518c5417cbde893b6707527be")).booleanValue();
        }
        // The pattern alone would accept "" and ".", since both its integer and fraction parts are
        // optional, so these two are rejected first.
        if (!TextUtils.isEmpty(str) && !".".equals(str)) {
            return matchesAmountPattern(str);
        }
        return false;
    }

    // Digits with at most two decimal places.
    private boolean matchesAmountPattern(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "202aa39895a3b72285e16b3227dd31f1", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "202aa39895a3b72285e16b3227dd31f1")).booleanValue();
        }
        // Examples: "12", "12.3", "12.34", ".5" and "5." match, while "12.345", "-1", "1,5" and "
        // 1" do not. The pattern is compiled again on each call.
        return Pattern.compile("^((((\\d)+)?)(\\.(\\d){0,2})?)$").matcher(str).matches();
    }

    /**
     * No effect; the result depends only on text.
     */
    @Override // com.sankuai.meituan.retail.util.checker.Candidate
    public void setSelected(boolean z) {
    }
}
