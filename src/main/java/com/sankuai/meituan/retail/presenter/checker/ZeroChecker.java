/*
 * Accepts only amounts above zero, as a Candidate whose title is a fixed input-error string
 * resource. isSelected combines a plain sign test with NumberUtils.doubleNotEquals against zero.
 * setSelected does nothing, so the outcome depends only on the value given to the constructor.
 */
package com.sankuai.meituan.retail.presenter.checker;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.NumberUtils;
import com.sankuai.meituan.retail.util.checker.Candidate;
import com.sankuai.wme.utils.text.TextResources;

public final class ZeroChecker implements Candidate {
    public static ChangeQuickRedirect changeQuickRedirect;
    public double value;

    static {
        Paladin.record(5619665085820013242L);
    }

    public ZeroChecker(double d) {
        this.value = d;
    }

    @Override // com.sankuai.meituan.retail.util.checker.Candidate
    public String getTitle() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "538f4f0b3039a2c1877302f9394fa536", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "538f4f0b3039a2c1877302f9394fa536");
        }
        return TextResources.getString(R.string.retail_im_coupon_input_error);
    }

    @Override // com.sankuai.meituan.retail.util.checker.Candidate
    public boolean isSelected() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b024f0f437dce497c149fb0f5df0ee09", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b024f0f437dce497c149fb0f5df0ee09")).booleanValue();
        }
        // The value > 0.0 test alone rejects 0, -0.0, negatives and NaN. A positive value then
        // passes only if NumberUtils.doubleNotEquals also reports it as unequal to zero. For
        // example, 5.0 passes, while 0 and -3 fail.
        return this.value > 0.0d && NumberUtils.doubleNotEquals(this.value, 0.0d);
    }

    @Override // com.sankuai.meituan.retail.util.checker.Candidate
    public void setSelected(boolean z) {
    }
}
