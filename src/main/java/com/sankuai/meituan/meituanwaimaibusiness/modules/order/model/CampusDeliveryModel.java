/*
 * Maps campus delivery codes to display strings from resources and joins business names from a
 * union delivery protocol. It also holds that protocol, deserialized from the "protocol" key. The
 * nested classes mirror JSON keys through SerializedName.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.model;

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
public class CampusDeliveryModel {
	/**
	 * Codes and types share the same numbers, and 501 and 4 are the only codes deliveryDetail
	 * turns into a prompt.
	 */
	public static final int DELIVERY_CODE_UNION = 501;
	public static final int DELIVERY_TYPE_UNION = 501;
	public static final int DELIVERY_CODE_ZB = 4;
	public static final int DELIVERY_TYPE_ZB = 4;
	public static final int DELIVERY_TYPE_NOT_SELECT = 0;
	public static final int SUPPORT_DELIVERY_TYPE_UNION = 1;
	public static final int NOT_SUPPORT_DELIVERY_TYPE_UNION = 0;
	public static ChangeQuickRedirect changeQuickRedirect;

	static {
		Paladin.record(8270440088813743766L);
	}

	/**
	 * One business entry in the protocol's itemList; getBusinessDetail reads only businessName.
	 */
	public static final class BusinessInfo2 {
		public static ChangeQuickRedirect changeQuickRedirect;
		@SerializedName("businessId")
		public long businessId;
		@SerializedName("businessName")
		public String businessName;
		@SerializedName("businessPhone")
		public String businessPhone;
	}

	public static final class UnionDeliveryProtocol{
		public static ChangeQuickRedirect changeQuickRedirect;
		@SerializedName("unionPushStatus")
		public boolean unionPushStatus;
		@SerializedName("verifyMessage")
		public String verifyMessage;

		@SerializedName("itemList")
		public List<BusinessInfo2> itemList;
	}

	/**
	 * Codes 0, 10, 15, 20, 40 and 100 each map to one resource string, and any other code gives an
	 * empty string. zbRefund matters only for 100: true picks the order-cancel text and false
	 * picks the plain cancel text.
	 */
	public static String getDeliveryStatusDesc(int deliveryCode, boolean zbRefund) {
		String statusDesc = "";
		switch (deliveryCode) {
			case 0:
				statusDesc = TextResources.getString(R.string.union_delivery_status_ing);
				break;
			case 10:
				statusDesc = TextResources.getString(R.string.status_accept_by_rider);
				break;
			case 15:
				statusDesc = TextResources.getString(R.string.status_rider_arrived);
				break;
			case 20:
				statusDesc = TextResources.getString(R.string.order_filter_no_finish_delivery_dispatch_completed_food);
				break;
			case 40:
				statusDesc = TextResources.getString(R.string.union_delivery_status_finish);
				break;
			case 100:
				statusDesc = TextResources.getString(zbRefund ? R.string.union_delivery_status_order_cancel : R.string.union_delivery_status_cancel);
				break;
		}

		return statusDesc;
	}

	/**
	 * Only DELIVERY_CODE_UNION and DELIVERY_CODE_ZB produce a prompt, each filling the shared
	 * confirm template with that code's short name; any other code gives "".
	 */
	public static String deliveryDetail(int deliveryCode) {
		String deliveryDetailToSelect = "";
		switch (deliveryCode){
			case DELIVERY_CODE_UNION:
				deliveryDetailToSelect = TextResources.getFormattedString(R.string.union_select_prompt_sure,TextResources.getString(R.string.union_delivery_short));
				break;
			case DELIVERY_CODE_ZB:
				deliveryDetailToSelect = TextResources.getFormattedString(R.string.union_select_prompt_sure,TextResources.getString(R.string.union_zb_delivery_short));
				break;
		}
		return deliveryDetailToSelect;
	}

	/**
	 * 获取业务店detail
	 * @param list
	 * @return
	 */
	public static String getBusinessDetail(List<BusinessInfo2> list) {
		if (PatchProxy.isSupport(new Object[]{list}, null, changeQuickRedirect, true, "022f1620c2b28c7ef0f206e545cf5d54", 4611686018427387904L)) {
			return (String) PatchProxy.accessDispatch(new Object[]{list}, null, changeQuickRedirect, true, "022f1620c2b28c7ef0f206e545cf5d54");
		}
		StringBuilder stringBuilder = new StringBuilder();
		// Returns "" for a null or empty list, and for a list where every entry is null or has an
		// empty name.
		if (!CollectionUtil.isEmpty(list)) {
			for (BusinessInfo2 bean : list) {
				if (bean != null && !TextHighlightUtils.isEmptyOrNullText(bean.businessName)) {
					stringBuilder.append(bean.businessName);
					stringBuilder.append(TextResources.getString(R.string.union_delivery_business_prompt_comma));
				}
			}
			if (stringBuilder.length() > 0) {
				// Drops only the final character, which removes the trailing separator when that
				// resource is one character long: names A and B with "," build "A,B," and return
				// "A,B".
				return stringBuilder.substring(0, stringBuilder.length() - 1);
			}
		}
		return "";
	}

	@SerializedName("protocol")
	public UnionDeliveryProtocol protocol;

}
