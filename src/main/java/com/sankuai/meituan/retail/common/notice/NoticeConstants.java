/*
 * Holds the integer codes and string keys that the notice popups share, and builds the per-store
 * key for a message. The annotation types serve only as namespaces for int constants. PageId and
 * NoticeType have source retention, so they leave nothing at runtime. buildNoticeKey reads the
 * current store id from RestaurantManager each time it is called.
 */
package com.sankuai.meituan.retail.common.notice;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public final class NoticeConstants {

	public static ChangeQuickRedirect changeQuickRedirect;

	static {
		Paladin.record(4648601619082836766L);
	}

	/********************* 点击回调类型 *********************/
	public @interface NoticeActionType {
		int FINISH_PAGE_ACTION = -1;   //点击后关闭当前页面
		int SINGLE_DISMISS_ACTION = 0; //点击后关闭当前弹窗
		int DELAY_DISMISS_ACTION = 1;  //点击后延迟一段时间关闭当前弹窗
		int SKIP_ACTION = 2;           //点击后跳转并取消弹窗
	}

	/********************* 组件弹窗展示频次 *********************/
	public @interface NoticeShowOnceType {
		int ONLY_ONCE = 0;
		int DAY_ONCE = 1;
		int APP_ONCE = 2;
	}

	/********************* 主Activity类型 *********************/
	@Retention(RetentionPolicy.SOURCE)
	public @interface PageId {
		/**
		 * The codes are sparse, and PAGE_ME is -1, the same value as INVALID_ID and
		 * FINISH_PAGE_ACTION. They cannot index an array, and an unset id cannot be told apart
		 * from PAGE_ME by value.
		 */
		int PAGE_ME = -1;
		int PAGE_WORKBENCH = 2;
		int PAGE_IM = 3;
		int PAGE_BUSINESS = 5;
		int PAGE_PRODUCT_LIST = 7;
		int PAGE_POI_OPERATE = 10;
	}

	/********************* Notice判断优先级 ********************/
	@Target({ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD, ElementType.LOCAL_VARIABLE})
	@Retention(RetentionPolicy.SOURCE)
	public @interface NoticeType {
		int NOTICE_TYPE_FORBIDDEN = 1; //禁用弹窗
		int NOTICE_TYPE_CONFIRM = 2; //确认弹窗
		int NOTICE_TYPE_TIP = 3;     //提示弹窗
		int NOTICE_TYPE_FLOATING = 4;// 底部浮动弹窗
	}

	public static final int NOTICE_BIZ_ID = 434;
	public static final int INVALID_ID = -1;
	public static final String OPEN_CONFIG_KEY = "retail_notice_open";
	/**
	 * The flag values are kept as the strings "1" and "0", so they are compared as strings, not as
	 * numbers.
	 */
	public static final String ENABLED_VALUE = "1";
	public static final String DISABLED_VALUE = "0";
	public static final String SHOWN_VALUE = "1";
	public static final String HIDDEN_VALUE = "0";
	public static final String POLLING_CONFIG_KEY = "retail_notice_polling_config";
	public static final String NOTICE_NAME = "notice";
	public static final String NOTICE_KEY_PREFIX = "Notice::";
	public static final String PAGE_ID_KEY = "pageId";

	public static String buildNoticeKey(long messageId) {
		Object[] objArr = {new Long(messageId)};
		ChangeQuickRedirect redirect = changeQuickRedirect;
		if (PatchProxy.isSupport(objArr, null, redirect, true, "698b124462f07937e7a25ffb4c946cac",
				4611686018427387904L)) {
			return (String) PatchProxy.accessDispatch(objArr, null, redirect, true,
					"698b124462f07937e7a25ffb4c946cac");
		}
		String poiId = RestaurantManager.getWmPoiId();
		// A null store id becomes empty, so store "123" with message 45 gives "123_45" and no
		// store gives "_45". The same message id therefore gives a different key for each store.
		return (poiId == null ? "" : poiId) + "_" + messageId;
	}
}
