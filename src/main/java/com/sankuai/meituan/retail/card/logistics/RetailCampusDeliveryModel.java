/*
 * Holds a Gson model for a campus delivery protocol, plus static helpers that turn delivery codes
 * and business lists into display text drawn from string resources. The protocol carries a list of
 * businesses, a union push flag and a verify message. getBusinessDetail joins business names,
 * deliveryDetail maps a delivery type code to a confirmation prompt, and getDeliveryStatusDesc
 * maps a status code to a status label. The helpers share no state, and each returns an empty
 * string when no text applies.
 */
package com.sankuai.meituan.retail.card.logistics;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.wme.utils.text.TextResources;

import java.util.List;

@Keep
public class RetailCampusDeliveryModel {
    /**
     * deliveryDetail switches on the type codes 4 and 501; each CODE constant has the same value
     * as its TYPE counterpart.
     */
    public static final int DELIVERY_CODE_UNION = 501;
    public static final int DELIVERY_CODE_ZB = 4;
    public static final int DELIVERY_TYPE_NOT_SELECT = 0;
    public static final int DELIVERY_TYPE_UNION = 501;
    public static final int DELIVERY_TYPE_ZB = 4;
    public static final int NOT_SUPPORT_DELIVERY_TYPE_UNION = 0;
    public static final int SUPPORT_DELIVERY_TYPE_UNION = 1;
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("protocol")
    public DeliveryProtocol protocol;

    public static final class BusinessInfo2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("businessId")
        public long businessId;
        @SerializedName("businessName")
        public String businessName;
        @SerializedName("businessPhone")
        public String businessPhone;
    }

    public static final class DeliveryProtocol {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * itemList has the element type that getBusinessDetail takes.
         */
        @SerializedName("itemList")
        public List<BusinessInfo2> itemList;
        @SerializedName("unionPushStatus")
        public boolean unionPushStatus;
        @SerializedName("verifyMessage")
        public String verifyMessage;
    }

    static {
        Paladin.record(6946816486255239497L);
    }

    /**
     * Joins the names of non-null businesses whose names are not empty, putting the separator
     * resource after each name, then drops the last character.
     */
    public static String getBusinessDetail(List<BusinessInfo2> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ed848fdca0caec9dfb1c6bf9e0bc2949", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ed848fdca0caec9dfb1c6bf9e0bc2949");
        }
        StringBuilder sb = new StringBuilder();
        if (!CollectionUtil.isEmpty(list)) {
            for (BusinessInfo2 businessInfo2 : list) {
                // Null entries, and entries whose name TextHighlightUtils treats as empty, are
                // skipped without adding a separator.
                if (!(businessInfo2 == null || TextHighlightUtils.isEmptyOrNullText(businessInfo2.businessName))) {
                    sb.append(businessInfo2.businessName);
                    sb.append(TextResources.getString(R.string.retail_order_union_delivery_business_prompt_comma));
                }
            }
            // drop the trailing separator
            if (sb.length() > 0) {
                // Exactly one character is removed, so the whole separator is trimmed only when
                // the resource is one character long; for example, names A and B with "," build
                // "A,B," and return "A,B".
                return sb.substring(0, sb.length() - 1);
            }
        }
        // Reached for a null or empty list, or when every entry was skipped.
        return "";
    }

    /**
     * Code 4 selects the zb short label and 501 the union short label, each formatted into the
     * same confirmation prompt; any other code gives an empty string.
     */
    public static String deliveryDetail(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "6e61423748afd76cd049f83d1110c822", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "6e61423748afd76cd049f83d1110c822");
        } else if (i != 4) {
            return i != 501 ? "" : TextResources.getFormattedString(R.string.retail_order_union_select_prompt_sure, TextResources.getString(R.string.retail_order_union_delivery_short));
        } else {
            return TextResources.getFormattedString(R.string.retail_order_union_select_prompt_sure, TextResources.getString(R.string.retail_order_union_zb_delivery_short));
        }
    }

    /**
     * Status 0 maps to the in-progress label and 40 to the finished label; 100 maps to one of two
     * cancel labels chosen by z; any other status gives an empty string.
     */
    public static String getDeliveryStatusDesc(int i, boolean z) {
        String desc;
        // The boolean goes to PatchProxy boxed as a Byte, 1 for true and 0 for false.
        Object[] objArr = {Integer.valueOf(i), Byte.valueOf(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f4f1a85cd138b259dacfa894ae7c870c", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "f4f1a85cd138b259dacfa894ae7c870c");
        } else if (i == 0) {
            return TextResources.getString(R.string.retail_order_union_delivery_status_ing);
        } else {
            if (i == 40) {
                return TextResources.getString(R.string.retail_order_union_delivery_status_finish);
            }
            if (i != 100) {
                return "";
            }
            // For status 100, a true z picks the order-cancel label and a false z picks the plain
            // cancel label.
            if (z) {
                desc = TextResources.getString(R.string.retail_order_union_delivery_status_order_cancel);
            } else {
                desc = TextResources.getString(R.string.retail_order_union_delivery_status_cancel);
            }
            return desc;
        }
    }
}
