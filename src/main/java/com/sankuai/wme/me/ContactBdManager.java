/*
 * Implements IContactBd's contact list as a chain of requests that ends in an items dialog of
 * phone and chat entries. showContactList reads the current poi's bdId. If one is set, it first
 * asks the server for IMConditionBd; then fetchBdPhones loads the phone data and
 * showBdServiceDialog builds the items. Each step checks that the Activity is non-null, and no
 * dialog is shown if the Activity is finishing when the phone response arrives. Phone items go
 * through CallClickListener to a confirmation dialog; the chat item goes through
 * ComplainClickListener.
 */
package com.sankuai.wme.me;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.IContactBd;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.waimaib.account.restaurant.RestaurantTracker;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.baseui.dialog.ButtonConfig;
import com.sankuai.wme.baseui.dialog.WMItemsDialog;
import com.sankuai.wme.common.AppContext;
import com.sankuai.wme.im.model.IMConditionBd;
import com.sankuai.wme.im.request.IMConditionBdResponse;
import com.sankuai.wme.im.request.IMConditionRequestBdBuilder;
import com.sankuai.wme.me.data.BdPhoneApi;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.RequestTagUtils;
import com.sankuai.wme.utils.text.StringUtils2;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds no instance state; data moves through method parameters and values captured by the
 * callbacks, so one instance can serve repeated calls.
 */
public class ContactBdManager implements IContactBd {
    /**
     * Read by the PatchProxy guards of this class's own methods: when isSupport reports true,
     * accessDispatch runs instead and the method returns without running its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        PaladinResolver.register("505c5002e173f3252dee4447cee76e90");
    }

    @Override
    public final void showContactList(final Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "f6f2589423cd8a8f3fe295674470f971", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "f6f2589423cd8a8f3fe295674470f971");
            return;
        }
        // A null Activity ends the call before tracking, so no event is recorded.
        if (activity == null) {
            return;
        }
        // Records a tracking event with a fixed label before any request is made.
        RestaurantTracker.track("联系我的业务经理");
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        // A missing PoiInfo or a bdId of 0 skips the condition request entirely.
        if (poiInfo != null && poiInfo.bdId != 0 && activity != null) {
            HashMap<String, String> params = new HashMap<>();
            // bdId is sent as its decimal string; for example, 12345 becomes "12345".
            params.put("bdId", String.valueOf(poiInfo.bdId));
            IMConditionRequestBdBuilder apiService = WMNetwork.getService(IMConditionRequestBdBuilder.class);
            // A raw ResponseCallback, so onSuccess receives a BaseResponse and casts it to
            // IMConditionBdResponse; any other runtime type would throw ClassCastException.
            WMNetwork.request(apiService.getIMConditionBd(params), new ResponseCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(@NonNull BaseResponse baseResponse) {
                    IMConditionBdResponse imConditionBdResponse = (IMConditionBdResponse) baseResponse;
                    if (PatchProxy.isSupport(new Object[]{imConditionBdResponse}, this, changeQuickRedirect, false, "47cf2753669e1dfeafa26262b309706b", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{imConditionBdResponse}, this, changeQuickRedirect, false, "47cf2753669e1dfeafa26262b309706b");
                    } else if (imConditionBdResponse.data != null) {
                        IMConditionBd imConditionBd = imConditionBdResponse.data;
                        // Only a bdSupport of exactly 1 keeps the condition data. Any other value
                        // passes false and null, so the dialog uses the phone-only layout.
                        if (imConditionBd.bdSupport == 1) {
                            ContactBdManager.this.fetchBdPhones(true, imConditionBd, activity);
                        } else {
                            ContactBdManager.this.fetchBdPhones(false, null, activity);
                        }
                    }
                }

                // Applies the same null check and bdSupport branching as onSuccess, but to an
                // already typed response.
                private void handleConditionResponse(@NonNull IMConditionBdResponse response) {
                    if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "47cf2753669e1dfeafa26262b309706b", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "47cf2753669e1dfeafa26262b309706b");
                        return;
                    }
                    if (response.data == null) {
                        return;
                    }
                    IMConditionBd imConditionBd = response.data;
                    if (imConditionBd.bdSupport == 1) {
                        ContactBdManager.this.fetchBdPhones(true, imConditionBd, activity);
                    } else {
                        ContactBdManager.this.fetchBdPhones(false, null, activity);
                    }
                }
            }, RequestTagUtils.getTag(activity));
        } else {
            // Without bd condition data, the dialog gets only phone items and no chat item.
            fetchBdPhones(false, null, activity);
        }
    }

    private void fetchBdPhones(final boolean bdSupport, final IMConditionBd imConditionBd, final Activity activity) {
        // The boolean is boxed as a Byte of 1 or 0 to fit the Object[] argument list.
        if (PatchProxy.isSupport(new Object[]{new Byte(bdSupport ? (byte) 1 : (byte) 0), imConditionBd, activity}, this, changeQuickRedirect, false, "dde7df77fbd2ebd3c89ee05b21cbcb32", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(bdSupport ? (byte) 1 : (byte) 0), imConditionBd, activity}, this, changeQuickRedirect, false, "dde7df77fbd2ebd3c89ee05b21cbcb32");
            return;
        }
        if (activity == null) {
            return;
        }
        BdPhoneApi bdPhoneApi = WMNetwork.getService(BdPhoneApi.class);
        // bdSupport and imConditionBd are captured here and passed unchanged to
        // showBdServiceDialog once the phones arrive.
        WMNetwork.request(bdPhoneApi.getBdPhones(), new ResponseCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(@NonNull BaseResponse baseResponse) {
                BdPhoneApi.Result result = (BdPhoneApi.Result) baseResponse;
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "621779d322b472f5aac25bc073257c5a", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "621779d322b472f5aac25bc073257c5a");
                } else if (result.data != null) {
                    BdPhoneApi.Info info = result.data;
                    // The response can arrive after the user has left the screen; a null or
                    // finishing Activity gets no dialog.
                    if (activity == null || activity.isFinishing()) {
                        return;
                    }
                    // PoiInfo is read again when the response arrives, so the fallback bd phone
                    // comes from the poi that is current when the dialog is built.
                    PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
                    ContactBdManager.this.showBdServiceDialog(info, poiInfo, bdSupport, imConditionBd, activity);
                } else {
                    // Null data is only logged; the user sees nothing.
                    LogUtils.log("onClickContactBd", String.format("response invalidate : %s", result));
                }
            }

            // Same steps as onSuccess, but for an already typed result.
            private void handleResult(@NonNull BdPhoneApi.Result result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "621779d322b472f5aac25bc073257c5a", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "621779d322b472f5aac25bc073257c5a");
                    return;
                }
                if (result.data != null) {
                    BdPhoneApi.Info info = result.data;
                    if (activity == null || activity.isFinishing()) {
                        return;
                    }
                    ContactBdManager.this.showBdServiceDialog(info, PoiManager.getInstance().getPoiInfo(), bdSupport, imConditionBd, activity);
                } else {
                    LogUtils.log("onClickContactBd", String.format("response invalidate : %s", result));
                }
            }

            @Override
            public final void onError(@NonNull ResponseError error) {
                if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "29dbf7611ec1b3eebfcce876d6fa5feb", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "29dbf7611ec1b3eebfcce876d6fa5feb");
                    return;
                }
                // Calls the base onError before logging, so whatever default handling
                // ResponseCallback has still runs.
                super.onError(error);
                LogUtils.log("onClickContactBd", error.toString());
            }
        }, RequestTagUtils.getTag(activity));
    }

    private void showBdServiceDialog(@NonNull BdPhoneApi.Info data, PoiInfo poiInfo, boolean bdSupport, IMConditionBd imConditionBd, Activity activity) {
        if (PatchProxy.isSupport(new Object[]{data, poiInfo, new Byte(bdSupport ? (byte) 1 : (byte) 0), imConditionBd, activity}, this, changeQuickRedirect, false, "00b727d9e14903ca87b874ceffa26869", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data, poiInfo, new Byte(bdSupport ? (byte) 1 : (byte) 0), imConditionBd, activity}, this, changeQuickRedirect, false, "00b727d9e14903ca87b874ceffa26869");
            return;
        }
        if (activity != null && !activity.isFinishing()) {
            ArrayList<ButtonConfig> items = new ArrayList<>();
            // Computed up front because either layout may use it.
            String bdPhone = getBdPhoneNumber(data, poiInfo);
            // Phone-only layout, used when bd support is off or there is no condition data: the
            // data.tel item, then the bd phone item, each added only if non-empty. For example, an
            // empty tel with a set bdPhone gives a single bd phone item.
            if (!bdSupport || imConditionBd == null) {
                if (!TextUtils.isEmpty(data.tel)) {
                    ButtonConfig dlg3 = new ButtonConfig();
                    dlg3.text = data.tel;
                    dlg3.clickListener = new CallClickListener(activity, data.tel);
                    items.add(dlg3);
                }
                if (!StringUtils2.isEmpty(bdPhone)) {
                    ButtonConfig dlg2 = new ButtonConfig();
                    dlg2.text = bdPhone;
                    dlg2.clickListener = new CallClickListener(activity, bdPhone);
                    items.add(dlg2);
                }
            } else {
                // Chat layout: the chat item comes first, followed by exactly one call item.
                ButtonConfig item = new ButtonConfig();
                item.text = "在线沟通";
                item.height = PaladinResolver.resolve(R.drawable.dialog_im_icon);
                // Passes a null dialog, so ComplainResponseCallback skips its dismiss step.
                item.clickListener = new ComplainClickListener(this, imConditionBd, activity, null);
                items.add(item);

                ButtonConfig item_normal = new ButtonConfig();
                // If tel is set, the call item uses data.tel with the free chat label; otherwise
                // it uses bdPhone with the call label. bdPhone is non-null here because
                // getBdPhoneNumber falls back to a resource string.
                if (!TextUtils.isEmpty(data.tel)) {
                    item_normal.text = AppContext.getInstance().getResources().getString(R.string.bd_free_chat);
                    item_normal.clickListener = new CallClickListener(activity, data.tel);
                    items.add(item_normal);
                } else {
                    item_normal = new ButtonConfig();
                    item_normal.text = AppContext.getInstance().getResources().getString(R.string.bd_call);
                    item_normal.clickListener = new CallClickListener(activity, bdPhone);
                    items.add(item_normal);
                }
            }
            // The brand manager item is appended after either layout, so it comes last whenever
            // brandBdphone is non-empty.
            String crmPhone = data.brandBdphone;
            final String brandBdName = data.brandBdName;
            if (!StringUtils2.isEmpty(crmPhone)) {
                ButtonConfig dlg_rest = new ButtonConfig();
                // The name goes through nullToEmpty, so a null name, or the text "null", shows
                // only the label.
                dlg_rest.text = AppContext.getInstance().getResources().getString(R.string.brand_manager) + nullToEmpty(brandBdName);
                dlg_rest.clickListener = new CallClickListener(activity, crmPhone);
                items.add(dlg_rest);
            }
            // A new dialog is built and shown on each completed request; no reference to it is
            // kept.
            WMItemsDialog.Builder builder = new WMItemsDialog.Builder(activity);
            builder.items = items;
            WMItemsDialog dialog = builder.build();
            dialog.show();
        } else {
            LogUtils.log("showBdServiceDialog", "activity == null");
        }
    }

    private String getBdPhoneNumber(@NonNull BdPhoneApi.Info data, PoiInfo poiInfo) {
        if (PatchProxy.isSupport(new Object[]{data, poiInfo}, this, changeQuickRedirect, false, "eca06976858b89ffccefcd84a3edde07", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{data, poiInfo}, this, changeQuickRedirect, false, "eca06976858b89ffccefcd84a3edde07");
        }
        // Priority order: data.bdPhone if non-empty, else poiInfo.bdPhone if non-empty, else the
        // customer service phone resource string. For example, an empty data.bdPhone with a null
        // poiInfo returns the resource string.
        String bdPhone = null;
        if (poiInfo != null && !StringUtils2.isEmpty(poiInfo.bdPhone)) {
            bdPhone = poiInfo.bdPhone;
        }
        if (TextUtils.isEmpty(data.bdPhone)) {
            // Logged whenever the server omits bdPhone, even if the poi value then fills it in.
            LogUtils.log("showBdServiceDialog", "empty bdPhone");
            if (StringUtils2.isEmpty(bdPhone)) {
                bdPhone = AppContext.getInstance().getString(R.string.logistics_scope_costomer_service_phone);
            }
        } else {
            bdPhone = data.bdPhone;
        }
        return bdPhone;
    }

    /**
     * Treats the literal text "null" like a null reference, so a stringified null name displays as
     * empty.
     */
    private String nullToEmpty(String name) {
        return name == null || "null".equals(name) ? "" : name;
    }

    /**
     * Phone item handler: a tap opens a confirmation dialog, and its positive button places the
     * call through CallConfirmListener.
     */
    static final class CallClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Read by CallConfirmListener through its owner reference when the call is confirmed.
         */
        public Activity context;
        public String phone;

        public CallClickListener(Activity context, String phone) {
            if (PatchProxy.isSupport(new Object[]{context, phone}, this, changeQuickRedirect, false, "48a57219d55cd3071fddcea9dfa1e4ed", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{context, phone}, this, changeQuickRedirect, false, "48a57219d55cd3071fddcea9dfa1e4ed");
                return;
            }
            this.phone = phone;
            this.context = context;
        }

        private void callNumber(String number) {
            if (PatchProxy.isSupport(new Object[]{number}, this, changeQuickRedirect, false, "66e34d0e407f13ec18f74492240f507e", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{number}, this, changeQuickRedirect, false, "66e34d0e407f13ec18f74492240f507e");
                return;
            }
            // A null or empty number shows no dialog at all.
            if (TextUtils.isEmpty(number)) {
                return;
            }

            // A null context is only logged.
            if (context == null) {
                LogUtils.log("callNumber", "context == null");
            } else {
                final CommonDialog.AlertDialogBuilder builder1 = new CommonDialog.AlertDialogBuilder(context);
                final String phone = number;
                // The number is inserted into the call_bdphone_msg format; the cancel button gets
                // a null listener.
                builder1.setMessage(String.format(context.getString(R.string.call_bdphone_msg), phone))
                        .setPositiveButton(context.getString(R.string.call_bdphone_title), new CallConfirmListener(this, phone))
                        .setNegativeButton(R.string.cancel, null);
                builder1.create().show();
            }
        }

        @Override
        public final void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "9e53dda1a31ad5bdaf6194823ee99c6b", 4611686018427387906L)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "9e53dda1a31ad5bdaf6194823ee99c6b");
                return;
            }
            // Uses the phone stored at construction, not anything read from the View.
            callNumber(phone);
        }
    }
}
