/*
 * Picks an open-gate prompt from a shop's audit status and performs the open-gate request behind
 * its confirm buttons. showAuditStatusDialog chooses one of three dialogs, and every confirm
 * button ends in requestOpenGate. Its success path and handlePoiInfo share one sequence: parse
 * PoiInfo, store it in PoiManager, send the online-changed local broadcast, route to a web page or
 * relaunch MainActivity, finish a FlutterActivity on top, then attach a RetailPoiPresenter whose
 * results go to EventBus. Each static method first asks PatchProxy and, when a patch takes the
 * call, skips its own body.
 */
package com.sankuai.meituan.retail.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.widget.Button;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.retail.bean.SGPoiAuditStatusVo;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.poi.RetailPoiPresenter;
import com.sankuai.meituan.retail.common.poi.RetailPoiPresenter.PoiDisplayState;
import com.sankuai.meituan.retail.loader.AuditStatusFetcher;
import com.sankuai.meituan.retail.service.OpenGateService;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.baseui.dialog.DialogUtils;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.host.HostHelper;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;

import de.greenrobot.event.EventBus;

import io.flutter.embedding.android.FlutterActivity;

import org.json.JSONObject;

public final class OpenGateUtils {
    /**
     * Extra key that the MainActivity intents below set to true as the literal "change_guide_tab".
     */
    public static final String CHANGE_GUIDE_TAB = "change_guide_tab";
    /**
     * Patch hook given to PatchProxy.isSupport at the top of each method; when that returns true
     * the call goes to accessDispatch and the normal body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4420661361818518595L);
    }

    /**
     * Sends the openGate request and returns at once; all further work happens in the subscriber
     * callbacks. context must implement LifecycleOwner, because the success path casts it for the
     * presenter callback, and it is also used for the broadcast, routing and error toast.
     */
    public static void requestOpenGate(String poiId, Context context, AuditStatusFetcher fetcher) {
        Object[] objArr = {poiId, context, fetcher};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch takes this call, no request is sent at all.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "");
            return;
        }
        WMNetwork.subscribe(WMNetwork.getService(OpenGateService.class).openGate(), new ResponseSubscriber<BaseResponse<JSONObject>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(BaseResponse<JSONObject> response) {
                // A null response or null data ends the flow silently: no state change, no
                // navigation and no re-fetch.
                if (response != null && response.data != null) {
                    // Turns the JSONObject into its string form and parses that into a PoiInfo; a
                    // null parse result also stops the flow here.
                    PoiInfo poiInfo = JsonUtils2.fromJson(response.data.toString(), PoiInfo.class);
                    if (poiInfo != null) {
                        // Stored before the broadcast, so PoiManager already holds the new info
                        // when action_online_changed goes out.
                        PoiManager.getInstance().setPoiInfo(poiInfo);
                        Intent intent = new Intent("com.sankuai.meituan.meituanwaimaibusiness.action_online_changed");
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                        // Captured before any navigation, so the FlutterActivity check below looks
                        // at the screen that was on top when the response arrived.
                        Activity activity = ActivityStackTracker.getCurrentActivityIfIncluded();
                        // weighted == 0 opens the privilege introduction web page with exit_type
                        // 1; any other value relaunches MainActivity, but only when a tracked
                        // activity exists. Example: weighted 0 gives the web page; weighted 1 with
                        // no tracked activity gives no navigation.
                        if (poiInfo.weighted == 0) {
                            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), HostHelper.getWebHost("v2/poi/new/privilege/introduce")).putExtra("exit_type", 1).open(context);
                        } else if (activity != null) {
                            Intent intent2 = new Intent();
                            intent2.setClassName(AppEnv.getAppContext().getPackageName(), "com.sankuai.meituan.meituanwaimaibusiness.modules.main.MainActivity");
                            intent2.putExtra("changePoi", true);
                            // Same key as CHANGE_GUIDE_TAB.
                            intent2.putExtra("change_guide_tab", true);
                            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                            intent2.setFlags(268468224);
                            ActivityStackTracker.getCurrentActivityIfIncluded().startActivity(intent2);
                        }
                        // Runs after either route; a null activity fails instanceof, so nothing is
                        // finished.
                        if (activity instanceof FlutterActivity) {
                            activity.finish();
                        }
                        // Binds a presenter for poiId to context's lifecycle; every result it
                        // delivers has its poiInfo posted on the default EventBus, and completion
                        // does nothing.
                        PresenterManager.getInstance().attach(new RetailPoiPresenter(poiId), new LifecycleCallback((android.arch.lifecycle.LifecycleOwner) context) {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void handleComplete() {
                            }

                            @Override
                            public final void handleResult(@NonNull Object obj) {
                                // The cast expects every result to be a PoiDisplayState; any other
                                // type throws ClassCastException.
                                PoiDisplayState poiDisplayState = (PoiDisplayState) obj;
                                EventBus.getDefault().post(poiDisplayState.poiInfo);
                            }

                            // Posts the same poiInfo that handleResult posts.
                            private void postDisplayState(@NonNull PoiDisplayState poiDisplayState) {
                                EventBus.getDefault().post(poiDisplayState.poiInfo);
                            }
                        });
                    }
                }
            }

            @Override
            public final void handleError(@NonNull ResponseWrapper<BaseResponse<JSONObject>> responseWrapper) {
                // After the base handler runs and the error is logged, a non-null fetcher fetches
                // the audit status again; with a null fetcher the toast is the only visible
                // result.
                super.handleError(responseWrapper);
                AppLogger.logThrowableWithTag(responseWrapper.error);
                ToastUtils2.showToast(context, "");
                AuditStatusFetcher auditStatusFetcher = fetcher;
                if (auditStatusFetcher != null) {
                    auditStatusFetcher.fetch();
                }
            }
        }, ObjectIdentity.identityOf(context));
    }

    /**
     * Chooses one dialog, checking in this order: magicCubeDisplay, then poiInSpecialTag4Spu == 1,
     * then the add-spu fallback. Example: magicCubeDisplay true with poiInSpecialTag4Spu 1 still
     * shows the magic cube dialog; false with 0 shows the add-spu dialog. The status object is
     * dereferenced unchecked, so it must be non-null; a null activity is tolerated because each
     * dialog method checks it.
     */
    public static void showAuditStatusDialog(SGPoiAuditStatusVo sGPoiAuditStatusVo, String str, Activity activity, AuditStatusFetcher auditStatusFetcher) {
        Object[] objArr = {sGPoiAuditStatusVo, str, activity, auditStatusFetcher};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "");
        } else if (sGPoiAuditStatusVo.magicCubeDisplay) {
            showMagicCubeDialog(str, sGPoiAuditStatusVo.stockLimitNum, activity, auditStatusFetcher);
        } else if (sGPoiAuditStatusVo.poiInSpecialTag4Spu == 1) {
            showOpenGuideDialog(str, activity, auditStatusFetcher);
        } else {
            showAddSpuDialog(str, activity, auditStatusFetcher);
        }
    }

    /**
     * A null activity shows nothing. Otherwise the confirm button reaches requestOpenGate through
     * OpenGuideClickListener, and the wait button has an empty handler.
     */
    public static void showOpenGuideDialog(String str, Activity activity, AuditStatusFetcher auditStatusFetcher) {
        Object[] objArr = {str, activity, auditStatusFetcher};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "");
        } else if (activity != null) {
            DialogUtils.showResDialog(activity, R.string.retail_open_gate_title_open_guide, R.string.retail_open_gate_message_open_guide, activity.getResources().getString(R.string.retail_open_gate_confirm_open_guide), new OpenGuideClickListener(str, activity, auditStatusFetcher), activity.getResources().getString(R.string.retail_open_gate_wait_open_guide), new WaitOpenGuideClickListener());
        }
    }

    /**
     * Builds the dialog before its message, because the link span placed in the message needs the
     * dialog in order to dismiss it. i is the stock limit from the audit status and is the single
     * format argument of the message; a null activity shows nothing.
     */
    private static void showMagicCubeDialog(String str, int i, Activity activity, AuditStatusFetcher auditStatusFetcher) {
        Object[] objArr = {str, Integer.valueOf(i), activity, auditStatusFetcher};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "");
        } else if (activity != null) {
            WmAlertDialog dialog = new WmAlertDialog.Builder(activity).setTitleRes(R.string.retail_open_gate_magic_cube_audit_prepare_open).setNegativeButtonRes(R.string.retail_open_gate_wait_open_guide, new MagicCubeWaitClickListener()).setPositiveButtonRes(R.string.retail_open_gate_magic_cube_confirm_open_guide, new MagicCubeOpenGuideClickListener(str, activity, auditStatusFetcher)).create();
            String string = activity.getString(R.string.retail_open_gate_magic_cube_high_msg);
            String string2 = activity.getString(R.string.retail_open_gate_magic_cube_sg_audit_prepare_msg, new Object[]{Integer.valueOf(i)});
            SpannableString spannableString = new SpannableString(string2);
            // If the phrase is absent, the message stays plain with no link. The last occurrence
            // is used: in "Add items LINK" with phrase "LINK", start is 10 and end is 10 + 4 = 14.
            if (string2.contains(string)) {
                int indexOf = string2.lastIndexOf(string);
                int lastIndexOf = string2.lastIndexOf(string) + string.length();
                // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE; all three spans share one range, so
                // the link, color and underline cover exactly the same characters.
                spannableString.setSpan(new MagicCubeLinkSpan(activity, dialog), indexOf, lastIndexOf, 17);
                spannableString.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.retail_open_gate_audit_passed)), indexOf, lastIndexOf, 17);
                spannableString.setSpan(new UnderlineSpan(), indexOf, lastIndexOf, 17);
            }
            dialog.setMessage(spannableString);
            dialog.show();
            // Looked up only after show() and null-checked, so the positive text color changes
            // only when the dialog returns that button.
            Button button = dialog.getButton(-1);
            if (button != null) {
                button.setTextColor(activity.getResources().getColor(R.color.gray_36394D));
            }
            // the message text view must handle clicks on the link span
            TextView messageView = dialog.getTextView(-4);
            // With no text view the message still shows, but taps on the link span are not
            // handled.
            if (messageView != null) {
                messageView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }

    /**
     * Three buttons: neutral opens food management and dismisses the dialog, negative has an empty
     * handler, and positive calls requestOpenGate. A null activity shows nothing.
     */
    private static void showAddSpuDialog(String str, Activity activity, AuditStatusFetcher auditStatusFetcher) {
        Object[] objArr = {str, activity, auditStatusFetcher};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "");
        } else if (activity != null) {
            String string = activity.getString(R.string.retail_open_gate_add_spu_bold);
            String string2 = activity.getString(R.string.retail_open_gate_audit_prepare_msg);
            SpannableString spannableString = new SpannableString(string2);
            // Only the first occurrence of the phrase gets dark gray bold text (StyleSpan 1 is
            // Typeface.BOLD). Example: phrase "add" in "Please add items" gives start 7 and end 7
            // + 3 = 10; an absent phrase leaves the message plain.
            if (string2.contains(string)) {
                int indexOf = string2.indexOf(string) + string.length();
                spannableString.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.gray_36394D)), string2.indexOf(string), indexOf, 17);
                spannableString.setSpan(new StyleSpan(1), string2.indexOf(string), indexOf, 17);
            }
            new WmAlertDialog.Builder(activity).setTitleRes(R.string.retail_open_gate_audit_prepare_open).setMessage(spannableString).setNeutralButton(activity.getString(R.string.retail_open_gate_add_spu), new AddSpuClickListener(activity)).setNegativeButtonRes(R.string.retail_open_gate_wait_open_guide, new AddSpuWaitClickListener()).setPositiveButtonRes(R.string.retail_open_gate_confirm_open_guide, new AddSpuOpenGuideClickListener(str, activity, auditStatusFetcher)).create().show();
        }
    }

    /**
     * Applies a PoiInfo given as a JSON string, in the same steps as requestOpenGate's success
     * path, with three differences: the MainActivity intent also carries extra_page_code 220,
     * MainActivity is started for every non-zero weighted value, and the presenter is built with
     * the fixed id "'open_business'". context must implement LifecycleOwner for the callback cast.
     * A null parse result changes nothing.
     */
    public static void handlePoiInfo(Context context, String str) {
        Object[] objArr = {context, str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "");
            return;
        }
        PoiInfo poiInfo = JsonUtils2.fromJson(str, PoiInfo.class);
        if (poiInfo != null) {
            PoiManager.getInstance().setPoiInfo(poiInfo);
            Intent intent = new Intent("com.sankuai.meituan.meituanwaimaibusiness.action_online_changed");
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            // Taken before navigation, so the FlutterActivity check below sees the activity that
            // was on top on entry.
            Activity activity = ActivityStackTracker.getCurrentActivityIfIncluded();
            // Example: weighted 0 opens the introduction page with exit_type 1; weighted 2
            // relaunches MainActivity from the current tracked activity.
            if (poiInfo.weighted == 0) {
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), HostHelper.getWebHost("v2/poi/new/privilege/introduce")).putExtra("exit_type", 1).open(context);
            } else {
                Intent intent2 = new Intent();
                intent2.setClassName(AppEnv.getAppContext().getPackageName(), "com.sankuai.meituan.meituanwaimaibusiness.modules.main.MainActivity");
                intent2.putExtra("changePoi", true);
                intent2.putExtra("change_guide_tab", true);
                intent2.putExtra("extra_page_code", 220);
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                intent2.setFlags(268468224);
                ActivityStackTracker.getCurrentActivityIfIncluded().startActivity(intent2);
            }
            if (activity instanceof FlutterActivity) {
                activity.finish();
            }
            // Each presenter result arrives as a PoiDisplayState, and only its poiInfo is posted
            // to the default EventBus.
            PresenterManager.getInstance().attach(new RetailPoiPresenter("'open_business'"), new LifecycleCallback((android.arch.lifecycle.LifecycleOwner) context) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void handleComplete() {
                }

                @Override
                public final void handleResult(@NonNull Object obj) {
                    PoiDisplayState poiDisplayState = (PoiDisplayState) obj;
                    Object[] objArr = {poiDisplayState};
                    ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                    // Instance-level patch check, passing this and false instead of the null and
                    // true used by the static methods; if a patch takes the call, nothing is
                    // posted.
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "");
                        return;
                    }
                    EventBus.getDefault().post(poiDisplayState.poiInfo);
                }

                private void postDisplayState(@NonNull PoiDisplayState poiDisplayState) {
                    Object[] objArr = {poiDisplayState};
                    ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "");
                    } else {
                        EventBus.getDefault().post(poiDisplayState.poiInfo);
                    }
                }
            });
        }
    }
}
