/*
 * Answers questions about the current store by reading the PoiInfo and Poi held by the PoiManager
 * singleton. Nearly every check returns false, null or -1 when no PoiInfo is present, so callers
 * need not test for it first. Delivery checks go through getDelivery and classify Delivery.code
 * with DeliveryCodeUtils. The license flow shows an unsigned-license dialog at most once per day
 * per account and records the shown date in SpManager under an account-specific key. Many methods
 * start with a PatchProxy guard that, when it reports support, returns the dispatched result and
 * skips the body.
 */
package com.sankuai.meituan.waimaib.account;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.passport.login.bean.Poi;
import com.sankuai.meituan.waimaib.account.poi.bean.Delivery;
import com.sankuai.meituan.waimaib.account.poi.bean.MenuConfigVo;
import com.sankuai.wme.adapter.account.bean.MenuSonConfigVo;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiOperationVo;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.knb.webprocess.ipc.AccountIpcBridge;
import com.sankuai.wme.logistics.DeliveryCodeUtils;
import com.sankuai.wme.router.RouterHelper;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import java.util.List;

public final class PoiLicenseHelper {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String KEY_URL = "url";
    public static final String VALUE_ONE = "1";
    public static final String CODE_ZERO = "0";

    public static final String KEY_EXIT_TYPE = "exit_type";

    /**
     * Mode that openRouter passes to RouterHelper.openSignAgreementWithExit.
     */
    public static final int TYPE_NONE = 0;

    public static final int MODE_ONE = 1;

    public static final int MODE_TWO = 2;

    public static final int MODE_NONE = 0;

    /**
     * The labelType value that hasPendingPop treats as needing a prompt.
     */
    public static final int TYPE_TWO = 2;

    /**
     * The shippingTimeXSwitch value that isShippingTimeXEnabled counts as on.
     */
    public static final int FLAG_ON = 1;

    public static final String KEY_SHIPPING_TIME_X = "shippingTimeX";

    public static final int TYPE_FOUR = 4;
    public static final int FLAG_THREE = 3;
    public static final String KEY_CALL_CENTER = "callCenter";
    public static final String KEY_PRE_BOOK = "preBook";
    public static final String KEY_TIME_SELECT = "timeSelect";
    public static final String KEY_PRE_ORDER_START = "preOrderStart";
    public static final String KEY_PRE_ORDER_END = "preOrderEnd";

    static {
        Paladin.record(-4528171391414262548L);
    }

    /**
     * 刷新poi信息
     */
    public static void refreshPoiInfo(Context context) {
        // When PatchProxy.isSupport reports a redirect, accessDispatch handles the call and the
        // refresh below does not run.
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "70a381520fb0b56183f04b4f70a94143", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "70a381520fb0b56183f04b4f70a94143");
        } else {
            // Passes null for both trailing arguments, so the refresh has no extra input and no
            // callback here.
            PoiManager.getInstance().updatePoiRemote(context, null, null);
            AppLogger.logInfo("LoginPresenter", "refreshPoiInfo");
        }

    }

    /**
     * Returns null both when there is no PoiInfo and when the PoiInfo has no delivery; every
     * delivery check below treats the two cases the same.
     */
    public static Delivery getDelivery() {
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo != null) {
            return poiInfo.getDelivery();
        }
        return null;
    }

    public static boolean isRetailPoi() {
        // Reads the Poi object, not PoiInfo, so this answer and isRestaurantPoi can come from
        // different objects held by PoiManager.
        Poi currentPoi = PoiManager.getInstance().getPoi();
        if (currentPoi == null) {
            return false;
        }
        return currentPoi.isRetail();
    }

    public static boolean isRetailProduct() {
        // Does not look at the current store at all; the answer comes only from AccountIpcBridge.
        return AccountIpcBridge.isProductRetail();
    }

    public static boolean isRestaurantPoi() {
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo == null) {
            return false;
        }
        return poiInfo.isRestaurant();
    }

    public static void openRouter(Activity activity) {
        // Used as the confirm action of the license dialog; it opens the agreement route with mode
        // TYPE_NONE (0).
        RouterHelper.openSignAgreementWithExit(activity, TYPE_NONE);
    }

    /**
     * 判断poi是否有效
     *
     * @return true，有效；false，无效或无poi信息
     */
    private static boolean isPoiValid() {
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo == null) {
            return false;
        }
        return poiInfo.checkPoiValid();
    }

    /**
     * 判断slaFlag是否开启
     */
    private static boolean isSlaEnabled() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "04138f513c20794e2ba80ab918cd7f1c", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "04138f513c20794e2ba80ab918cd7f1c");
        }
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        // Only slaFlag equal to exactly 1 counts as on; 0, 2 or any other value gives false.
        return poiInfo == null ? false : poiInfo.slaFlag == 1;
    }

    private static boolean isLabelNecessary() {
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo == null) {
            return false;
        }
        return poiInfo.isLabelNecessary();
    }

    /**
     * 判断没有poi信息
     */
    public static boolean hasNoPoiInfo() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "6026d60a18e6a6fc0db141338aaeb2c5", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "6026d60a18e6a6fc0db141338aaeb2c5");
        }
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        return poiInfo == null;
    }

    /**
     * @return true, 是甜点
     */
    public static boolean isDessertPoi() {
        Poi currentPoi = PoiManager.getInstance().getPoi();
        if (currentPoi == null) {
            return false;
        }
        return currentPoi.isDessert();
    }

    public static boolean isGroupPoi() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "422c789ce9c2c476e7caa8ca0590bacf", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "422c789ce9c2c476e7caa8ca0590bacf");
        }
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        return poiInfo != null && poiInfo.isGroupPoi();
    }

    private static boolean isShowVideoModule() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "b907e3de9ed80fa72469cae0462cf669", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "b907e3de9ed80fa72469cae0462cf669");
        }
        PoiInfo info = PoiManager.getInstance().getPoiInfo();
        return info != null && info.isShowVideoModule();
    }

    //判断是否存在尚未提示过的菜单子项（labelType为2且时间戳比已记录的新）
    public static boolean hasUnreadBandMenu() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "076e40f131a2a92b3edf93e2847518d3", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "076e40f131a2a92b3edf93e2847518d3");
        }
        // Reads the PoiOperationVo saved for this class; a missing saved value gives null and so
        // false.
        StoredBean<PoiOperationVo> storedBean = new StoredBean<>(PoiOperationVo.class);
        PoiOperationVo poiOperationVoFromSP = storedBean.getBean();
        if (poiOperationVoFromSP == null) {
            return false;
        }

        List<MenuConfigVo> bandMenus = poiOperationVoFromSP.bandMenus;
        if (bandMenus == null || bandMenus.size() == 0) {
            return false;
        }

        boolean hasPendingPop = false;
        for (MenuConfigVo menuConfigVo : bandMenus) {
            // The flag is reassigned on every pass, but the loop breaks on the first true, so the
            // result means some menu has a pending pop. A null menu entry just yields false for
            // that pass.
            hasPendingPop = menuConfigVo != null && hasPendingPop(menuConfigVo);
            if (hasPendingPop) {
                break;
            }
        }
        return hasPendingPop;
    }

    private static boolean hasPendingPop(MenuConfigVo menuConfigVo) {
        if (menuConfigVo == null || menuConfigVo.getMenuSonConfigVos() == null) {
            return false;
        }

        for (MenuSonConfigVo menuSonConfigVo : menuConfigVo.getMenuSonConfigVos()) {
            // A child counts only if its timestamp is positive, its labelType is TYPE_TWO, and its
            // timestamp is newer than the value stored in "key_file_pop" under its id (default 0).
            // Example: timestamp 200 against stored 150 gives true; against stored 200 it gives
            // false. A never-stored id compares against 0, so any positive timestamp counts.
            if (menuSonConfigVo != null && menuSonConfigVo.getTimeStamp() > 0 && menuSonConfigVo.getLabelType() == TYPE_TWO && menuSonConfigVo.getTimeStamp() > SpManager.clearObservers().getLongValue("key_file_pop", menuSonConfigVo.getId(), 0)) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasDelivery() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "65e54689ff3ba2c9ce08d679a0dc9469", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "65e54689ff3ba2c9ce08d679a0dc9469");
        }
        // True whenever a Delivery object exists, whatever its code.
        return getDelivery() != null;
    }

    public static boolean hasDeliveryService() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "44acd212d21ede8626fe7c0ce144f020", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "44acd212d21ede8626fe7c0ce144f020");
        }
        // True if either the rejected-code check or the cancelled-code check passes; with no
        // delivery both are false.
        return isSpecialDelivery() || isDeliveryEnabled();
    }

    public static boolean isDeliveryEnabled() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "2141d1c475b2bb6f8b8fd41a94f36f06", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "2141d1c475b2bb6f8b8fd41a94f36f06");
        }
        Delivery deliver = getDelivery();
        if (deliver == null) {
            return false;
        }
        // The result depends only on DeliveryCodeUtils.isCancelledCode for the delivery code.
        return DeliveryCodeUtils.isCancelledCode(deliver.code);
    }

    /**
     * 第三方配送
     */
    public static boolean hasThirdDelivery() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "5d08613695bc530ee0c110622d22d74b", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "5d08613695bc530ee0c110622d22d74b");
        }
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo != null) {
            return poiInfo.isHasThirdDelivery();
        }
        return false;
    }

    public static boolean isSelfDelivery() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "44a6b9e2f7d102df2d1996f2cb740d3e", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "44a6b9e2f7d102df2d1996f2cb740d3e");
        }
        Delivery delivery = getDelivery();
        // Unlike the other delivery checks, a missing delivery (including no PoiInfo) gives true.
        // Otherwise only the exact code "0000" counts, and a null code gives false.
        return delivery == null ? true : (delivery.code != null && delivery.code.equals("0000"));
    }

    public static boolean isSpecialDelivery() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "31ced3efd345ba84186af3a2935c285b", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "31ced3efd345ba84186af3a2935c285b");
        }
        Delivery deliver = getDelivery();
        if (deliver == null) {
            return false;
        }
        // Same rejected-code test that isShippingTimeXEnabled also requires.
        return DeliveryCodeUtils.isRejectedCode(deliver.code);
    }

    /**
     * 返回poi的isNeedPreRestaurant状态
     */
    public static boolean needsPreRestaurant() {
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo == null) {
            return false;
        }
        return poiInfo.isNeedPreRestaurant();
    }

    public static PoiInfo getPoiInfo() {
        return PoiManager.getInstance().getPoiInfo();
    }

    public static boolean isAutoPush() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "a2bbca16f138fe8806d52fb0cc89befc", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "a2bbca16f138fe8806d52fb0cc89befc");
        }
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo == null || poiInfo.logistics == null) {
            return false;
        }
        // Needs both PoiInfo and its logistics object; only auto_push equal to 1 gives true.
        return poiInfo.logistics.auto_push == 1;

    }

    public static boolean isPartnerDelivery() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "c89849972a1197fb8236ef68c197b1b6", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "c89849972a1197fb8236ef68c197b1b6");
        }
        Delivery deliver = getDelivery();
        if (deliver == null) {
            return false;
        }
        // Accepts every code isPlatformDelivery accepts plus those matching isCode3001, so a
        // platform delivery is always also a partner delivery here.
        return DeliveryCodeUtils.isAcceptedCode(deliver.code)
                || DeliveryCodeUtils.isCode3001(deliver.code);
    }

    public static boolean isPlatformDelivery() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "95326a828143bdd0ff7501278f113739", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "95326a828143bdd0ff7501278f113739");
        }
        Delivery deliver = getDelivery();
        if (deliver == null) {
            return false;
        }
        return DeliveryCodeUtils.isAcceptedCode(deliver.code);
    }

    public static boolean isShippingTimeXEnabled() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "a883e56b544578221519857c94b4e719", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "a883e56b544578221519857c94b4e719");
        }

        // This PoiInfo is fetched separately from the one getDelivery reads.
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();

        Delivery delivery = getDelivery();
        if (delivery == null) {
            return false;
        }
        // Needs both a rejected delivery code and shippingTimeXSwitch equal to FLAG_ON (1); either
        // alone gives false.
        return DeliveryCodeUtils.isRejectedCode(delivery.code) && poiInfo.shippingTimeXSwitch == FLAG_ON;
    }

    public static boolean isPoiImValid() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "a1376c53d0b7d2eb2502707b1e729c3b", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "a1376c53d0b7d2eb2502707b1e729c3b");
        }

        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        // Only poiImValid equal to 1 counts as valid.
        return poiInfo != null && poiInfo.poiImValid == 1;
    }

    public static int getPoiImSwitch() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "7bc6f4000bc06cd2703c3120d6c253a2", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "7bc6f4000bc06cd2703c3120d6c253a2");
        }

        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo != null) {
            return poiInfo.poiImSwitch;
        }

        // -1 is returned only when no PoiInfo is present; otherwise the stored poiImSwitch is
        // returned as is.
        return -1;
    }

    /**
     * @return true 为 存在未签署的协议
     */
    public static boolean isInDelayAutoLogisticList() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "4cd4f9153a80c492257828c1601613c0", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "4cd4f9153a80c492257828c1601613c0");
        }
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo == null) {
            return false;
        }

        boolean isInDelayAutoLogisticList = false;
        // Any one of the four licenses being unsigned is enough; these are the same four checks
        // that decide whether showLicenseSignDialog wants to prompt.
        if (!poiInfo.isMeituanMerchantLicenseSigned()
                || !poiInfo.isHybridLicenseSigned()
                || !poiInfo.isCrowdSourcingLicenseSigned()
                || !poiInfo.isWholeCityLicensedSigned()) {
            isInDelayAutoLogisticList = true;
        }
        return isInDelayAutoLogisticList;
    }

    private static void navigateTo(Activity activity, int mode) {
        // Same route as openRouter but with a mode chosen by the caller instead of TYPE_NONE.
        RouterHelper.openSignAgreementWithExit(activity, mode);
    }

    private static boolean isInSignWindow(int time) {
        if (PatchProxy.isSupport(new Object[]{time}, null, changeQuickRedirect, true, "2b608e83c12fb5fe32df43cadecc8871", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{time}, null, changeQuickRedirect, true, "2b608e83c12fb5fe32df43cadecc8871");
        }
        // Both ranges are inclusive hours: 11, 12, 13 and 17 through 20 give true; 10, 14 or 21
        // give false.
        return (time >= 11 && time <= 13) || (time >= 17 && time <= 20);
    }

    public static boolean isHybridLogistic() {
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo == null) {
            return false;
        }
        return poiInfo.isHybridLogistic();
    }

    public static void showLicenseSignDialog(PoiInfo poiInfo, Activity activity) {
        if (PatchProxy.isSupport(new Object[]{poiInfo, activity}, null, changeQuickRedirect, true, "31a4c96458af0cfcd82032cd3827a527", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{poiInfo, activity}, null, changeQuickRedirect, true, "31a4c96458af0cfcd82032cd3827a527");
            return;
        }

        // A finishing activity can no longer show a dialog, so the method returns before building
        // one.
        if (poiInfo == null || activity == null || activity.isFinishing()) {
            return;
        }

        // When crmGray is set, no dialog is ever shown, whatever the license state.
        if (poiInfo.crmGray) {
            return;
        }

        boolean needShowDialog = false;
        if (!poiInfo.isMeituanMerchantLicenseSigned() || !poiInfo.isHybridLicenseSigned() || !poiInfo.isCrowdSourcingLicenseSigned() || !poiInfo.isWholeCityLicensedSigned()) {
            needShowDialog = true;
        }

        // The stored date is per account; with no account id this returns "" and saving does
        // nothing, so there is no stored date to stop repeat prompts.
        String lastShowDate = getLicenseShowDate();
        // Today's date comes from server time as yyyy-MM-dd, while the hour check below uses
        // TimeUtil2.getCurrentHour.
        String currentDate = TimeUtil2.formatTime("yyyy-MM-dd", TimeUtil2.getServerTimeMillis());
        // Example: stored date "2020-01-01" and current date "2020-01-01" suppress the dialog; any
        // different current date lets it through.
        needShowDialog = needShowDialog && !currentDate.equals(lastShowDate);
        int currentHour = TimeUtil2.getCurrentHour();
        // 每天最多提示一次，且不在11-13点、17-20点之间提示
        if (needShowDialog && !isInSignWindow(currentHour)) {
            // The negative button is the confirm action that opens the agreement route; the
            // positive button is the cancel text with no listener, so it only closes the dialog.
            WmAlertDialog dialog = new WmAlertDialog.Builder(activity).setMessageRes(R.string.dialog_msg_license_signed)
                    .setNegativeButtonRes(R.string.dialog_license_signed_confirm_btn, new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(DialogInterface dialog, int which) {
                            openRouter(activity);
                        }
                    }).setPositiveButtonRes(R.string.cancel, null).create();
            dialog.show();
            // The date is saved only if the dialog actually appeared, so a show that fails leaves
            // today unrecorded and a later call can try again.
            if (dialog.isShowing()) {
                saveLicenseShowDate(currentDate);
            }
        }
    }

    private static String getLicenseShowDate() {
        String accountId = UserCenter2.getAcctId();
        if (accountId != null) {
            // Key is the fixed prefix plus the account id, for example account "123" reads
            // "key_license_signed_show_date123".
            return SpManager.clearObservers().getString("key_license_signed_show_date" + accountId, "");
        }
        return "";
    }

    private static void saveLicenseShowDate(String showDate) {
        if (PatchProxy.isSupport(new Object[]{showDate}, null, changeQuickRedirect, true, "0c7f739acd9a4d07e9c6f606760689c8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{showDate}, null, changeQuickRedirect, true, "0c7f739acd9a4d07e9c6f606760689c8");
            return;
        }

        String accountId = UserCenter2.getAcctId();
        if (accountId != null) {
            // Writes under the same account-suffixed key that getLicenseShowDate reads, so each
            // account keeps its own once-per-day record.
            SpManager.clearObservers().putString("key_license_signed_show_date" + accountId, showDate);
        }
    }

    public static String getAccountId() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "523a1c65d4f2292a588ae6d376182584", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "523a1c65d4f2292a588ae6d376182584");
        }

        // Both branches return the value from UserCenter2.getAcctId, so null passes through
        // unchanged.
        String accountId = UserCenter2.getAcctId();
        if (accountId != null) {
            return accountId;
        } else {
            return null;
        }

    }

    private static boolean isAgentPoi() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "7d080c7f1e15b8d8a6475472380bb116", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "7d080c7f1e15b8d8a6475472380bb116");
        }

        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        // False when there is no PoiInfo; otherwise PoiInfo.isAgent decides.
        return poiInfo != null && poiInfo.isAgent();
    }

    /**
     * @return true 为 在延迟自动配送白名单中
     */
    public static boolean isInDelayAutoLogisticList2() {

        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "7c69e15605d93b6cbb137d8c5ca72cf0", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "7c69e15605d93b6cbb137d8c5ca72cf0");
        }

        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        // The documented whitelist answer comes straight from
        // PoiInfo.isInDelayAutoLogisticWhiteList.
        return poiInfo != null && poiInfo.isInDelayAutoLogisticWhiteList();
    }

    public static boolean isLogisticCountDownInvisible() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "761f951a7a5debf455d1b3e8e261efd9", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "761f951a7a5debf455d1b3e8e261efd9");
        }

        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo == null) {
            return false;
        }
        // With no PoiInfo this returns false, meaning the countdown is not treated as invisible.
        return poiInfo.isLogisticCountDownForMSFInvisable();
    }
}
