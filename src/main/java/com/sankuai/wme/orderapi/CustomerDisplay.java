/*
 * Carries one customer's display data (name, phone, remark, order count and times) as public
 * mutable fields, and masks a customer name for display through formatCustomerName.
 */
package com.sankuai.wme.orderapi;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.text.TextResources;

public final class CustomerDisplay {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5711721369086661817L);
    }

    public int type;
    public String customerName;
    public String phone;
    public String remark;
    public long timestamp;
    /** Last four characters of the customer's phone; the IM chat list and popups show them. */
    public String phoneTail;
    public String userId;
    public int orderNum;
    public long orderTime;

    /**
     * Keeps only the first character of a non-empty name plus "**", else uses noNameTip, then
     * appends the R.string.im_customer_number text when baseCustomerNumber is non-empty; e.g.
     * "Ann" with an empty number gives "A**". A null noNameTip with an empty name appends the text
     * "null".
     */
    @Nullable
    public static String formatCustomerName(@Nullable String originCustomerName, String noNameTip, String baseCustomerNumber) {

        if (PatchProxy.isSupport(new Object[]{originCustomerName, noNameTip, baseCustomerNumber}, null, changeQuickRedirect, true, "e550dd143b09ce963dae197c657528a6", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{originCustomerName, noNameTip, baseCustomerNumber}, null, changeQuickRedirect, true, "e550dd143b09ce963dae197c657528a6");
        }
        StringBuilder sb = new StringBuilder();
        sb.append(!TextUtils.isEmpty(originCustomerName) ? originCustomerName.substring(0, 1) + "**" : noNameTip);
        if (!TextUtils.isEmpty(baseCustomerNumber)) {
            sb.append(TextResources.getFormattedString(R.string.im_customer_number, baseCustomerNumber));
        }
        return sb.toString();
    }
}
