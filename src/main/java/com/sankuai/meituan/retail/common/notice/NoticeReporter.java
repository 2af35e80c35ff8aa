/*
 * Sends analytics view and click events for notice popups, banners, floating bars, tips and
 * confirm dialogs. Every method first lets an installed Robust patch take over. It then builds an
 * AnalyticsHelper event from a category id and an event id, adds its params and sends it. The
 * methods that take an int page code and a long message id send pageinfo and message_id. The
 * methods that take a String id send message_id, the current account id and a fixed type of 3.
 * Nothing is stored between calls.
 */
package com.sankuai.meituan.retail.common.notice;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.user.bean.User;

/**
 * 弹窗相关的埋点上报
 */
public final class NoticeReporter {

	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * The shared category for every method here except reportEvent, which takes its own.
	 */
	public static final String CATEGORY_ID = "c_ixvoza_online_e_ynjw7a7z";
	/**
	 * In the methods below, ids ending in _mv are sent with sendView and ids ending in _mc with
	 * sendClick.
	 */
	public static final String POPUP_VIEW_ID = "b_ixvoza_online_e_x0ehgm74_mv";
	public static final String POPUP_CLICK_ID = "b_ixvoza_online_e_x0ehgm74_mc";
	public static final String BANNER_VIEW_ID = "b_ixvoza_online_e_vujr5fwt_mv";
	public static final String FLOATING_VIEW_ID = "b_ixvoza_online_e_1bheplge_mv";
	public static final String FLOATING_CLICK_ID = "b_ixvoza_online_e_1bheplge_mc";

	public static final String TIP_VIEW_ID = "b_ixvoza_online_e_kippdvi0_mv";

	//确认弹窗展现
	public static final String CONFIRM_VIEW_ID = "b_ixvoza_online_e_coam0ph5_mv";

	//通用标准key
	public static final String PAGE_INFO_KEY = "pageinfo";
	/**
	 * message_id carries a long from the page-code methods and a String from the others, so the
	 * same key reaches analytics with both types.
	 */
	public static final String MESSAGE_ID_KEY = "message_id";
	public static final String ACCT_ID_KEY = "acct_id";
	public static final String TYPE_KEY = "type";

	static {
		Paladin.record(-6777768449802479220L);
	}

	public static void reportPopupShown(int pageInfo, long messageId) {
		// The arguments are boxed into a fresh array for the check and again for the dispatch. The
		// null target and the true flag mark a static method.
		if (PatchProxy.isSupport(new Object[]{new Integer(pageInfo), new Long(messageId)},
				null, changeQuickRedirect, true, "8b40f62e0401022553f845332d11e430",
				4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[]{new Integer(pageInfo), new Long(messageId)},
					null, changeQuickRedirect, true, "8b40f62e0401022553f845332d11e430");
			return;
		}
		AnalyticsHelper.createBuilder(CATEGORY_ID, POPUP_VIEW_ID)
				.addParam(PAGE_INFO_KEY, pageInfo)
				.addParam(MESSAGE_ID_KEY, messageId)
				.sendView();
	}

	/**
	 * Same params as reportPopupShown, so banner and popup views are told apart only by the event
	 * id.
	 */
	public static void reportBannerShown(int pageInfo, long messageId) {
		if (PatchProxy.isSupport(new Object[]{new Integer(pageInfo), new Long(messageId)},
				null, changeQuickRedirect, true, "29edcd028ed9e0273644d1789a2c4d77",
				4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[]{new Integer(pageInfo), new Long(messageId)},
					null, changeQuickRedirect, true, "29edcd028ed9e0273644d1789a2c4d77");
			return;
		}
		AnalyticsHelper.createBuilder(CATEGORY_ID, BANNER_VIEW_ID)
				.addParam(PAGE_INFO_KEY, pageInfo)
				.addParam(MESSAGE_ID_KEY, messageId)
				.sendView();
	}

	//底部浮动弹窗展现
	public static void reportFloatingShown(int pageInfo, long messageId) {
		if (PatchProxy.isSupport(new Object[]{new Integer(pageInfo), new Long(messageId)},
				null, changeQuickRedirect, true, "57adf581c5f81aac602209dd274c08b9",
				4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[]{new Integer(pageInfo), new Long(messageId)},
					null, changeQuickRedirect, true, "57adf581c5f81aac602209dd274c08b9");
			return;
		}
		AnalyticsHelper.createBuilder(CATEGORY_ID, FLOATING_VIEW_ID)
				.addParam(PAGE_INFO_KEY, pageInfo)
				.addParam(MESSAGE_ID_KEY, messageId)
				.sendView();
	}

	//底部浮动弹窗点击
	public static void reportFloatingClicked(int pageInfo, long messageId) {
		if (PatchProxy.isSupport(new Object[]{new Integer(pageInfo), new Long(messageId)},
				null, changeQuickRedirect, true, "1722d4b1b1d1e06a14af4b93cd8e48f8",
				4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[]{new Integer(pageInfo), new Long(messageId)},
					null, changeQuickRedirect, true, "1722d4b1b1d1e06a14af4b93cd8e48f8");
			return;
		}
		AnalyticsHelper.createBuilder(CATEGORY_ID, FLOATING_CLICK_ID)
				.addParam(PAGE_INFO_KEY, pageInfo)
				.addParam(MESSAGE_ID_KEY, messageId)
				.sendClick();
	}

	public static void reportPopupClicked(int pageInfo, long messageId) {
		if (PatchProxy.isSupport(new Object[]{new Integer(pageInfo), new Long(messageId)},
				null, changeQuickRedirect, true, "81519fea0197988b9eeab13a87e40490",
				4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[]{new Integer(pageInfo), new Long(messageId)},
					null, changeQuickRedirect, true, "81519fea0197988b9eeab13a87e40490");
			return;
		}
		AnalyticsHelper.createBuilder(CATEGORY_ID, POPUP_CLICK_ID)
				.addParam(PAGE_INFO_KEY, pageInfo)
				.addParam(MESSAGE_ID_KEY, messageId)
				.sendClick();
	}

	//提示弹窗展现
	public static void reportTipShown(String messageId) {
		if (PatchProxy.isSupport(new Object[]{messageId}, null, changeQuickRedirect,
				true, "31ae76fb9aab6f8a2d2625c0ddda7f0c", 4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[]{messageId}, null, changeQuickRedirect,
					true, "31ae76fb9aab6f8a2d2625c0ddda7f0c");
			return;
		}
		// When no user is logged in, acct_id is sent as an empty string rather than left out, so
		// the event still goes out.
		User user = AccountManager2.getInstance().getCurrentUser();
		String acctId = user == null ? "" : user.getAcct_id();
		// type is fixed at 3 here, and reportEvent and reportConfirmShown send the same 3.
		AnalyticsHelper.createBuilder(CATEGORY_ID, TIP_VIEW_ID)
				.addParam(MESSAGE_ID_KEY, messageId)
				.addParam(ACCT_ID_KEY, acctId)
				.addParam(TYPE_KEY, 3)
				.sendView();
	}

	/**
	 * Lets the caller pick the category and event id, but always sends a view with the tip-style
	 * params. A click id passed here is still reported as a view.
	 */
	public static void reportEvent(String catId, String viewId, String msgId) {
		if (PatchProxy.isSupport(new Object[]{catId, viewId, msgId}, null, changeQuickRedirect,
				true, "0f794cee3430ff64648173b4502265cb", 4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[]{catId, viewId, msgId}, null, changeQuickRedirect,
					true, "0f794cee3430ff64648173b4502265cb");
			return;
		}
		User user = AccountManager2.getInstance().getCurrentUser();
		String acctId = user == null ? "" : user.getAcct_id();
		AnalyticsHelper.createBuilder(catId, viewId)
				.addParam(MESSAGE_ID_KEY, msgId)
				.addParam(ACCT_ID_KEY, acctId)
				.addParam(TYPE_KEY, 3)
				.sendView();
	}

	public static void reportConfirmShown(String messageId) {
		if (PatchProxy.isSupport(new Object[]{messageId}, null, changeQuickRedirect,
				true, "94e1949fbfbcb3728939e3fa8d945c92", 4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[]{messageId}, null, changeQuickRedirect,
					true, "94e1949fbfbcb3728939e3fa8d945c92");
			return;
		}
		User user = AccountManager2.getInstance().getCurrentUser();
		// Same params and type as reportTipShown, so only CONFIRM_VIEW_ID tells the two apart.
		String acctId = user == null ? "" : user.getAcct_id();
		AnalyticsHelper.createBuilder(CATEGORY_ID, CONFIRM_VIEW_ID)
				.addParam(MESSAGE_ID_KEY, messageId)
				.addParam(ACCT_ID_KEY, acctId)
				.addParam(TYPE_KEY, 3)
				.sendView();
	}
}
