/*
 * Collects the actions behind a settings screen and exposes them through one shared instance:
 * contacting the business manager, opening the service, sound, print, polling and POI settings
 * pages, checking for updates, the auto-update switch and logout. The contact flow is a chain of
 * calls. onContactBdClick may first ask the server whether IM chat is allowed for the POI's bdId.
 * fetchBdPhonesAndShow then loads phone numbers, and showBdServiceDialog builds a list of buttons,
 * most of them a CallClickListener that asks for confirmation before dialing. The built dialog
 * stays in serviceDialog so a later network callback can close it, and most entry points do
 * nothing when given a null Activity.
 */
package com.sankuai.wme.flutter.plugins.business.mine;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.waimaib.account.restaurant.RestaurantSettingHelper;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.shangou.roodesign.widgets.dialog.DialogBuilder;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.baseui.dialog.ButtonConfig;
import com.sankuai.wme.baseui.dialog.WMItemsDialog;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.ChannelHelper;
import com.sankuai.wme.common.KnbWebLauncher;
import com.sankuai.wme.customerservice.CustomerRequestBuilder;
import com.sankuai.wme.customerservice.CustomerResponse;
import com.sankuai.wme.data.polling.PollingSettings;
import com.sankuai.wme.im.IIM;
import com.sankuai.wme.im.model.CheckComplainResult;
import com.sankuai.wme.im.model.IMConditionBd;
import com.sankuai.wme.im.request.ComplainBDRequest;
import com.sankuai.wme.im.utils.OceanEventTracker;
import com.sankuai.wme.me.update.AutoUpdateManager;
import com.sankuai.wme.me.update.UpdateLauncher;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.sp.SpHelper;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.user.permission.RequireUserPermission;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.PhoneNumberUtil;
import com.sankuai.wme.utils.ProgressDialogUtil;
import com.sankuai.wme.utils.ToastUtils;
import com.sankuai.wme.utils.UrlParamUtil;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.HashMap;

public final class MinePluginActions {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Preference key that openPrintSetting sets to true through SpManager each time the print
     * settings page is opened.
     */
    public static final String HAS_CLICK_PRINT_SETTING_KEY = "hasClickPrintSetting";
    public static final String EMPTY_LABEL = "";
    public static final String EMPTY_DESCRIPTION = "";
    /**
     * The contact dialog built most recently by showBdServiceDialog. Each call to that method
     * replaces it, and the IM button's success callback dismisses whichever dialog is stored here
     * when the response arrives.
     */
    public WMItemsDialog serviceDialog;

    static {
        Paladin.record(-2433500845275092152L);
    }

    /**
     * Private so that InstanceHolder creates the only instance.
     */
    private MinePluginActions() {
    }

    /**
     * Returns InstanceHolder.INSTANCE. Java class initialization creates it once, the first time
     * the holder class is used.
     */
    public static MinePluginActions getInstance() {
        Object[] args = new Object[0];
        // Each method begins this way: if PatchProxy.isSupport reports a redirect for these
        // arguments, the call goes to PatchProxy.accessDispatch and the body below is skipped.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (MinePluginActions) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "");
        }
        return MinePluginActions.InstanceHolder.getInstance();
    }

    /**
     * Asks for confirmation, then dials the given number.
     */
    public static final class CallClickListener implements View.OnClickListener {
        /**
         * When type equals this value, a click also reports an event before the confirmation
         * dialog. The default type of 0 reports nothing.
         */
        public static final int TYPE_FREE_CHAT = 1;
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Set only through setType. trackCall checks only for TYPE_FREE_CHAT.
         */
        public int type;
        public String phone;
        public Activity context;

        /**
         * Stores the activity and number unchecked. A null or empty number is accepted, and then
         * callNumber does nothing on click.
         */
        public CallClickListener(Activity activity, String str) {
            this.phone = str;
            this.context = activity;
        }

        private void setType(int type2) {
            this.type = type2;
        }

        private void trackCall() {
            if (type == TYPE_FREE_CHAT) {
                OceanBuilder.forPageWithIds(context, "", "").build().reportClick();
            }
        }

        /**
         * Does nothing when the number is empty. With a null context it logs and returns.
         * Otherwise it shows a confirmation dialog whose message is R.string.call_bdphone_msg
         * formatted with the number.
         */
        private void callNumber(final String str) {
            Object[] args = {str};
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "");
                return;
            }
            if (!TextUtils.isEmpty(str)) {
                if (this.context == null) {
                    AppLogger.logInfo("callNumber", "context == null");
                    return;
                }
                // Dialing is attached to the negative button, labelled call_bdphone_title. The
                // positive button uses the cancel text and has no listener.
                new WmAlertDialog.Builder(this.context).setMessage(String.format(this.context.getString(R.string.call_bdphone_msg), new Object[]{str})).setNegativeButton(this.context.getString(R.string.call_bdphone_title), new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        // Dials the number captured when the dialog was built, so changing the
                        // phone field later does not affect a dialog already open.
                        PhoneNumberUtil.makeCall(CallClickListener.this.context, str);
                    }
                }).setPositiveButtonRes(R.string.cancel, null).create().show();
            }
        }

        @Override
        public final void onClick(View view) {
            // The event is reported before confirmation, so it is recorded even if the user then
            // cancels.
            trackCall();
            callNumber(this.phone);
        }
    }

    /**
     * Reports the click and then decides whether the contact dialog gets an IM entry. Without POI
     * info, or with bdId 0, it goes straight to the phone fetch with no IM. Otherwise it first
     * asks for the IM condition of that bdId.
     */
    public final void onContactBdClick(final Activity activity) {
        Object[] args = {activity};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "");
            return;
        }
        if (activity != null) {
            RestaurantSettingHelper.reportSettingSubPageClick("联系我的业务经理");
            PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
            // Example: poiInfo.bdId == 0 skips the IM condition request and calls
            // fetchBdPhonesAndShow(false, null, activity).
            if (poiInfo == null || poiInfo.bdId == 0 || activity == null) {
                fetchBdPhonesAndShow(false, null, activity);
                return;
            }
            HashMap hashMap = new HashMap();
            // The request map carries a single entry: the bdId as a decimal string.
            hashMap.put("", String.valueOf(poiInfo.bdId));
            // onSuccess is the only callback overridden. A failed request gets
            // ResponseSubscriber's default handling, and this code opens no dialog for it.
            WMNetwork.sendRequest(WMNetwork.getService(IMConditionRequestBdBuilder.class).getIMConditionBd(hashMap), new ResponseSubscriber<IMConditionBdResponse>() {
                @Override
                public final void onSuccess(@NonNull IMConditionBdResponse iMConditionBdResponse) {
                    Object[] responseArgs = {iMConditionBdResponse};
                    if (PatchProxy.isSupport(responseArgs, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(responseArgs, this, changeQuickRedirect, false, "");
                        return;
                    }
                    // A successful response with null data ends the flow here, and no dialog
                    // appears.
                    if (iMConditionBdResponse.data != null) {
                        IMConditionBd iMConditionBd = iMConditionBdResponse.data;
                        // Either flag turns on the IM path. For example, bdSupport 0 with
                        // omSupport 1 passes the condition on with z true.
                        if (iMConditionBd.bdSupport == 1 || iMConditionBd.omSupport == 1) {
                            fetchBdPhonesAndShow(true, iMConditionBd, activity);
                            return;
                        }
                        fetchBdPhonesAndShow(false, null, activity);
                    }
                }
            }, ObjectIdentity.identityOf(activity));
        }
    }

    /**
     * z and iMConditionBd are only passed through to showBdServiceDialog. This method loads the
     * phone info and shows the dialog only if the response has data, the activity is still live
     * and POI info is present.
     */
    private void fetchBdPhonesAndShow(final boolean z, final IMConditionBd iMConditionBd, final Activity activity) {
        // The boolean goes into the args array as a Byte, 1 for true and 0 for false.
        Object[] args = {new Byte(z ? (byte) 1 : (byte) 0), iMConditionBd, activity};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "");
            return;
        }
        if (activity != null) {
            WMNetwork.sendRequest(WMNetwork.getService(BdPhoneApi.class).getBdPhones(), new ResponseSubscriber<BdPhoneApi.Result>() {
                @Override
                public final void onSuccess(@NonNull BdPhoneApi.Result result) {
                    Object[] resultArgs = {result};
                    if (PatchProxy.isSupport(resultArgs, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(resultArgs, this, changeQuickRedirect, false, "");
                        return;
                    }
                    if (result.data != null) {
                        BdPhoneApi.Info info = result.data;
                        // The response arrives later, so the activity is checked again. POI info
                        // is also read again and, if it is null by then, nothing is shown.
                        if (activity != null && !activity.isFinishing()) {
                            PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
                            if (poiInfo != null) {
                                showBdServiceDialog(info, poiInfo, z, iMConditionBd, activity);
                            }
                        }
                        return;
                    }
                    // Reached only when result.data is null. The whole result is logged for
                    // diagnosis.
                    AppLogger.logInfo("onClickContactBd", "response invalidate : " + result);
                }

                @Override
                public final void handleError(@NonNull ResponseWrapper responseWrapper) {
                    Object[] errorArgs = {responseWrapper};
                    if (PatchProxy.isSupport(errorArgs, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(errorArgs, this, changeQuickRedirect, false, "");
                        return;
                    }
                    // Runs the base error handling first and then logs the error text under the
                    // same tag as the success path.
                    super.handleError(responseWrapper);
                    AppLogger.logInfo("onClickContactBd", responseWrapper.error);
                }
            }, ObjectIdentity.identityOf(activity));
        }
    }

    /**
     * Builds the list of dialog items in order. On the IM path, when z is true and a condition is
     * given, the list holds an IM button and then one call button. Otherwise it holds up to two
     * buttons labelled with the numbers themselves. A brand manager entry is added at the end on
     * both paths.
     */
    private void showBdServiceDialog(@NonNull BdPhoneApi.Info info, @NonNull PoiInfo poiInfo, boolean z, IMConditionBd iMConditionBd, Activity activity) {
        Object[] args = {info, poiInfo, new Byte(z ? (byte) 1 : (byte) 0), iMConditionBd, activity};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "");
            return;
        }
        if (activity == null || activity.isFinishing()) {
            AppLogger.logInfo("showBdServiceDialog", "activity == null");
            return;
        }
        ArrayList arrayList = new ArrayList();
        // Computed up front because both branches may dial it.
        String bdServicePhone = getBdServicePhone(info, poiInfo);
        if (z && iMConditionBd != null) {
            ButtonConfig buttonConfig = new ButtonConfig();
            buttonConfig.text = "";
            buttonConfig.height = Paladin.trace(R.drawable.dialog_im_icon);
            final Activity activity2 = activity;
            final IMConditionBd iMConditionBd2 = iMConditionBd;
            // Reports the click, then asks the server for the complaint check. On success the IIM
            // adapter handles the result and the stored service dialog is closed.
            buttonConfig.clickListener = new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    OceanBuilder.forPageWithIds(activity2, "", "").build().reportClick();
                    if (iMConditionBd2 != null) {
                        OceanEventTracker.trackClickPrimaryEntry(activity2);
                        WMNetwork.sendRequest(WMNetwork.getService(ComplainBDRequest.class).checkComplaint(), new ResponseSubscriber<BaseResponse<CheckComplainResult>>() {
                            @Override
                            public final void onSuccess(@NonNull BaseResponse<CheckComplainResult> baseResponse) {
                                IIM iim = AdapterManager.getInstance().findAdapter(IIM.class, true);
                                // omSupport is checked first. With both flags at 1, only
                                // handleComplainResult runs.
                                if (iMConditionBd2.omSupport == 1) {
                                    iim.handleComplainResult(activity2, iMConditionBd2, baseResponse.data);
                                } else if (iMConditionBd2.bdSupport == 1) {
                                    iim.handleComplainCheck(activity2, iMConditionBd2, baseResponse.data);
                                }
                                // Reads the field when the callback runs, so it closes the dialog
                                // stored at that time, which may be newer than the one that was
                                // clicked.
                                if (serviceDialog != null && serviceDialog.isShowing()) {
                                    serviceDialog.dismiss();
                                }
                            }
                        }, ObjectIdentity.identityOf(activity2));
                    }
                }
            };
            arrayList.add(buttonConfig);
            ButtonConfig buttonConfig2 = new ButtonConfig();
            // When info.tel is set, the second item uses the bd_free_chat label, dials info.tel
            // and is marked type 1 so its click is reported. Otherwise a bd_call item dials
            // bdServicePhone.
            if (!TextUtils.isEmpty(info.tel)) {
                buttonConfig2.text = AppEnv.getAppContext().getResources().getString(R.string.bd_free_chat);
                CallClickListener callClickListener = new CallClickListener(activity, info.tel);
                callClickListener.setType(1);
                buttonConfig2.clickListener = callClickListener;
                arrayList.add(buttonConfig2);
            } else {
                ButtonConfig buttonConfig3 = new ButtonConfig();
                buttonConfig3.text = AppEnv.getAppContext().getResources().getString(R.string.bd_call);
                buttonConfig3.clickListener = new CallClickListener(activity, bdServicePhone);
                arrayList.add(buttonConfig3);
            }
        } else {
            // Non-IM path. Example: with info.tel "" and a non-empty bdServicePhone, the list gets
            // a single item whose label is the number itself.
            if (!TextUtils.isEmpty(info.tel)) {
                ButtonConfig buttonConfig4 = new ButtonConfig();
                buttonConfig4.text = info.tel;
                buttonConfig4.clickListener = new CallClickListener(activity, info.tel);
                arrayList.add(buttonConfig4);
            }
            if (!TextHighlightUtils.isEmptyOrNullText(bdServicePhone)) {
                ButtonConfig buttonConfig5 = new ButtonConfig();
                buttonConfig5.text = bdServicePhone;
                buttonConfig5.clickListener = new CallClickListener(activity, bdServicePhone);
                arrayList.add(buttonConfig5);
            }
        }
        // Added on both paths when brandBdphone is not empty. The label is the brand_manager text
        // followed by the name, and nullToEmpty keeps a null name or the text "null" out of the
        // label.
        String str = info.brandBdphone;
        String str2 = info.brandBdName;
        if (!TextHighlightUtils.isEmptyOrNullText(str)) {
            ButtonConfig buttonConfig6 = new ButtonConfig();
            buttonConfig6.text = AppEnv.getAppContext().getResources().getString(R.string.brand_manager) + nullToEmpty(str2);
            buttonConfig6.clickListener = new CallClickListener(activity, str);
            arrayList.add(buttonConfig6);
        }
        WMItemsDialog.Builder buttons = new WMItemsDialog.Builder(activity);
        buttons.items = arrayList;
        buttons.width = -1;
        // The previous dialog reference is overwritten here without being dismissed.
        this.serviceDialog = buttons.build();
        this.serviceDialog.show();
        // The view event is reported after the dialog is shown.
        OceanBuilder.forPageWithIds(activity, "", "").build().reportView();
    }

    /**
     * Priority order: info.bdPhone if non-empty, then poiInfo.bdPhone, then the customer-service
     * phone resource. Example: info.bdPhone "" and poiInfo.bdPhone "123" gives "123". The fallback
     * is looked up even when info.bdPhone wins.
     */
    private String getBdServicePhone(@NonNull BdPhoneApi.Info info, @NonNull PoiInfo poiInfo) {
        Object[] args = {info, poiInfo};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "");
        }
        String string = TextHighlightUtils.isEmptyOrNullText(poiInfo.bdPhone) ? AppEnv.getAppContext().getString(R.string.logistics_scope_costomer_service_phone) : poiInfo.bdPhone;
        if (TextUtils.isEmpty(info.bdPhone)) {
            AppLogger.logInfo("showBdServiceDialog", "empty bdPhone");
            return string;
        }
        return info.bdPhone;
    }

    /**
     * Maps null and the literal text "null" to the empty string and returns everything else
     * unchanged, so "abc" stays "abc".
     */
    private String nullToEmpty(String str) {
        Object[] args = {str};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "");
        }
        return (str == null || "null".equals(str)) ? "" : str;
    }

    /**
     * Returns PoiManager's single-POI flag as it is. No permission lookup happens here.
     */
    public boolean hasPoiPermission() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "");
        }
        return PoiManager.getInstance().isSinglePoi();
    }

    /**
     * Checks notification permission for the application context, not for any activity.
     */
    public String getNotificationSetting() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "");
        }
        if (NotificationManagerCompat.from(AppEnv.getAppContext()).areNotificationsEnabled()) {
            return "";
        }
        return "";
    }

    /**
     * Needs a live activity, POI info and a non-empty wmPoiId. A missing POI or id returns
     * silently, while a null or finishing activity is logged. On success it opens the URL from the
     * response, or shows a toast when the service is not offered.
     */
    public void goToService(final Activity activity) {
        Object[] args = {activity};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "");
        } else if (activity != null && !activity.isFinishing()) {
            PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
            if (poiInfo == null) {
                return;
            }
            String str = poiInfo.wmPoiId;
            if (TextUtils.isEmpty(str)) {
                return;
            }
            // The loading dialog is shown before the request, so the success and error callbacks
            // both dismiss it.
            final ProgressDialog showDialog = ProgressDialogUtil.showDialog(activity, AppEnv.getApplication().getString(R.string.loading));
            ResponseSubscriber<CustomerResponse> responseSubscriber = new ResponseSubscriber<CustomerResponse>() {
                @Override
                public final void onSuccess(@NonNull CustomerResponse customerResponse) {
                    Object[] responseArgs = {customerResponse};
                    if (PatchProxy.isSupport(responseArgs, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(responseArgs, this, changeQuickRedirect, false, "");
                        return;
                    }
                    // Dismissed before any check, so the dialog is closed even when the response
                    // or its data is null.
                    ProgressDialogUtil.dismissDialog(showDialog);
                    if (customerResponse == null) {
                        AppLogger.logDebug("response null");
                        return;
                    }
                    CustomerResponse.CustomerData customerData = customerResponse.data;
                    // A null data object and showCustomerService false both lead to the same
                    // toast, and no page opens.
                    if (customerData == null || !customerData.showCustomerService) {
                        ToastUtils.showToast(activity, TextResources.getString(R.string.adapter_customer_cance));
                        return;
                    }
                    AppLogger.logDebug("order customer response " + customerData.toString());
                    KnbWebLauncher.openUrl(activity, customerData.url);
                }

                @Override
                public final void handleError(@NonNull ResponseWrapper responseWrapper) {
                    Object[] errorArgs = {responseWrapper};
                    if (PatchProxy.isSupport(errorArgs, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(errorArgs, this, changeQuickRedirect, false, "");
                        return;
                    }
                    super.handleError(responseWrapper);
                    ProgressDialogUtil.dismissDialog(showDialog);
                }
            };
            // The request takes the POI id plus two fixed arguments, "1" and "0", and is tied to
            // the activity's identity object.
            WMNetwork.sendRequest(WMNetwork.getService(CustomerRequestBuilder.class).request(str, "1", "0"), responseSubscriber, ObjectIdentity.identityOf(activity));
            // Reported only after a request is actually sent.
            RestaurantSettingHelper.reportSettingSubPageClick("商家服务中心");
        } else {
            // Reached for both a null activity and a finishing one. Besides logging, it also saves
            // a record through SeedManager's pmLogger.
            AppLogger.logInfo("goToService", "activity == null");
            SeedManager.getInstance().pmLogger.savePmLog("", "goToService", "native");
        }
    }

    @RequireUserPermission(permissionId = 1001L)
    private void openPoiSettings(Activity activity) {
        Object[] args = {activity};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "");
        } else if (activity != null) {
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "mrn://merchant-api.example/mrn").withParam("url", "itakeawaybiz://merchant-api.example/mrn?mrn_biz=waimaibiz&mrn_entry=poiSettings&mrn_component=poiSettings").open(activity);
            RestaurantSettingHelper.reportSettingSubPageClick("");
        }
    }

    /**
     * Clears KEY_SOUND_SETTING_NEW in the account_voice_common store only while polling is
     * running. Otherwise the flag is left as it is, and the page opens either way.
     */
    public void openSoundSetting(Activity activity) {
        Object[] args = {activity};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "");
        } else if (activity != null) {
            if (PollingSettings.getPolling().isPollingRunning()) {
                SpHelper.getInstance().putBooleanIn("account_voice_common", "KEY_SOUND_SETTING_NEW", false);
            }
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/sound/setting").open(activity);
            RestaurantSettingHelper.reportSettingSubPageClick("");
        }
    }

    /**
     * Opens the page through buildMtfPage. Unlike its neighbours, it reports no click.
     */
    public void openNewOrderInaudibleSetting(Activity activity) {
        Object[] args = {activity};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "");
        } else if (activity != null) {
            WmRouterHelper.getInstance().buildMtfPage("newOrderInaudibleSetting").open(activity);
        }
    }

    /**
     * Does nothing when PollingSettings has no server URL. Otherwise it builds a source parameter
     * with ChannelHelper.appendChannel, passes the URL through
     * UrlParamUtil.appendParamsIfHostMatched and opens the result with a navigation bar.
     */
    public void openPollingUrl(Activity activity) {
        Object[] args = {activity};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "");
        } else if (activity != null) {
            String serverUrl = PollingSettings.getServerUrl();
            if (!TextUtils.isEmpty(serverUrl)) {
                HashMap hashMap = new HashMap();
                hashMap.put("source", ChannelHelper.appendChannel("8"));
                KnbWebLauncher.openUrlWithNavBar(activity, UrlParamUtil.appendParamsIfHostMatched(serverUrl, hashMap), null, true, true);
                // Reported only when a page is actually opened.
                RestaurantSettingHelper.reportSettingSubPageClick("");
            }
        }
    }

    public void openPrintSetting(Activity activity) {
        Object[] args = {activity};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "");
        } else if (activity != null) {
            // The flag is written before the route opens.
            SpManager.clearObservers().putBoolean(HAS_CLICK_PRINT_SETTING_KEY, true);
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/printer/setting").open(activity);
            RestaurantSettingHelper.reportSettingSubPageClick("");
        }
    }

    /**
     * Reports the click first, then starts the update check with true as its second argument.
     */
    public void checkForUpdate(Activity activity) {
        Object[] args = {activity};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "");
        } else if (activity != null) {
            RestaurantSettingHelper.reportSettingSubPageClick("");
            UpdateLauncher.launchUpdate(activity, true);
        }
    }

    /**
     * Applies two redirect checks: its own and then AutoUpdateManager's, which uses that class's
     * changeQuickRedirect. Only if neither applies does it store the switch under
     * key_auto_update_switch.
     */
    public void setAutoUpdateSwitch(boolean z) {
        Object[] args = {new Byte(z ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "");
            return;
        }
        AutoUpdateManager autoUpdateManager = AutoUpdateManager.getInstance();
        Object[] updateArgs = {new Byte(z ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(updateArgs, autoUpdateManager, AutoUpdateManager.changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(updateArgs, autoUpdateManager, AutoUpdateManager.changeQuickRedirect, false, "");
        } else {
            SpManager.clearObservers().putBoolean("key_auto_update_switch", z);
        }
    }

    /**
     * Reads the same key_auto_update_switch that setAutoUpdateSwitch writes. The default is true,
     * so before any write auto-update counts as enabled.
     */
    public boolean isAutoUpdateEnabled() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "");
        }
        AutoUpdateManager.getInstance();
        return SpManager.clearObservers().getBoolean("key_auto_update_switch", true);
    }

    public String getDialogTitle() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "");
        }
        return "";
    }

    public String getDialogMessage() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "");
        }
        return "";
    }

    public String getDialogHint() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "");
        }
        return "";
    }

    /**
     * Shows a themed confirmation built through DialogBuilder. The cancel button has no listener.
     */
    public void showLogoutConfirm(final Activity activity) {
        Object[] args = {activity};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "");
        } else if (activity != null) {
            // Wrapping the activity in ContextThemeWrapper applies R.style.Theme_RooDesign to the
            // dialog without changing the activity's own theme.
            DialogBuilder.AlertDialogBuilder alertDialogBuilder = new DialogBuilder.AlertDialogBuilder(new ContextThemeWrapper(activity, R.style.Theme_RooDesign));
            alertDialogBuilder.setTitle("");
            alertDialogBuilder.setMessage("您是否确认退出登录星橙商家端？");
            alertDialogBuilder.setPositiveButton(AppEnv.getApplication().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    // The user-logout flag is stored before logoutCurrentAccount runs, so it is
                    // already set while logout proceeds.
                    SpManager.clearObservers().putBoolean("key_logout_by_user", true);
                    RestaurantSettingHelper.reportSettingSubPageClick("");
                    UserCenter2.logoutCurrentAccount(activity, 0);
                }
            });
            alertDialogBuilder.setNegativeButton(AppEnv.getApplication().getString(R.string.cancel), null);
            alertDialogBuilder.show();
        }
    }

    // Holds the single shared instance.
    private static final class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Created during holder class initialization, which first happens when getInstance reads
         * it.
         */
        public static final MinePluginActions INSTANCE = new MinePluginActions();

        public InstanceHolder() {
        }

        public static MinePluginActions getInstance() {
            return INSTANCE;
        }
    }
}
