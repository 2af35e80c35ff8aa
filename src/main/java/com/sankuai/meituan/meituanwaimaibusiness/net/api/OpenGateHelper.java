/*
 * Sends the store open-gate request and handles its result in one of three ways: finishing the
 * screen and routing onward, publishing an event to web pages, or answering a Flutter method call.
 * Before its own follow-up, each success path parses the response data into PoiInfo, stores it in
 * the shared PoiManager singleton and sends a local broadcast carrying the new store id.
 * showAuditPrepareDialog picks one of three confirmation dialogs from the audit status, and the
 * confirm button of each calls openGate2. Links in two of the dialogs lead to food management
 * through routeAfterDialogDismiss.
 */
package com.sankuai.meituan.meituanwaimaibusiness.net.api;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import com.dianping.titans.js.JsHandlerFactory;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.opening.AuditStatusLoader;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.opening.SGWmPoiAuditStatusVo;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.PoiInfoRequestBuilder;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.PageContext;
import com.sankuai.wme.baseui.dialog.DialogUtils;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.host.HostHelper;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.router.RouterHelper;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.ToastUtils2;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

import org.json.JSONObject;

public final class OpenGateHelper {

    /**
     * Log tag for the error handlers and for a failed publish to web pages.
     */
    public static final String TAG = "OpenGateApi";

    /**
     * On success, stores and broadcasts the new PoiInfo, then starts either the intro web page or
     * the gate dialog route, and finishes the context when it is an Activity. On failure, logs the
     * error, shows a toast and asks the loader, when one is given, to reload the audit status.
     */
    public static void openGate2(String mWmPoiId, final Context context, AuditStatusLoader loader) {
        ResponseSubscriber<BaseResponse<JSONObject>> callback = new ResponseSubscriber<BaseResponse<JSONObject>>() {

            @Override
            public void onSuccess(BaseResponse<JSONObject> wmResponse) {
                // A missing response or data ends the callback silently: nothing is stored,
                // broadcast or routed, and the loader is not asked to reload.
                if (wmResponse == null || wmResponse.data == null) {
                    return;
                }

                // Parsing that yields null also ends here quietly, before PoiManager is touched.
                PoiInfo poiInfo = JsonUtils2.fromJson20(wmResponse.data.toString(), PoiInfo.class);
                if (poiInfo == null) {
                    return;
                }

                // The info is stored before the broadcast is sent, so a receiver that reads
                // PoiManager on that broadcast sees the new store.
                PoiManager.getInstance().setPoiInfo(poiInfo);
                // 发送poi开业完成的通知
                Intent poiOpenIntent = new Intent("com.sankuai.meituan.meituanwaimaibusiness.action_online_changed");
                if (poiInfo != null) {
                    poiOpenIntent.putExtra(PoiInfoRequestBuilder.NEW_POI_ID_KEY, poiInfo.wmPoiId);
                }
                LocalBroadcastManager.getInstance(context).sendBroadcast(poiOpenIntent);

                // Only a weightedStatus of exactly 0 leads to the intro page; every other value,
                // such as 1 or -1, takes the dialog route.
                if (poiInfo.weightedStatus == 0) {
                    // 跳转到权益介绍页
                    String url = HostHelper.getWebHost("v2/poi/new/privilege/introduce");
                    // The route gets the web-host URL plus exit_type 1 and is started from the
                    // same context that is finished right after.
                    MemoryGcHook.createRoute(PageContext.getInstance(), url).putParam("exit_type", 1).start(context);
                    // The Activity is finished only after its route has started, so the next page
                    // opens from a live context.
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                    }
                } else {
                    RouterHelper.openGateDialog((Activity) context);
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                    }
                }
            }

            @Override
            public void handleError(@NonNull ResponseWrapper<BaseResponse<JSONObject>> wrapper) {
                // The base handling runs first; the log, toast and reload are added on top of it.
                super.handleError(wrapper);
                AppLogger.logExceptionTagged(TAG, wrapper.error);
                ToastUtils2.showToast(context, "开门失败");
                if(loader != null){
                    loader.loadAuditStatus();
                }
            }
        };

        // The request is tied to the caller through the context's identity, and both callbacks run
        // against that same context.
        WMNetwork.sendRequest(WMNetwork.getService(OpenGateApiBuilder.class).openGate(), callback, ObjectIdentity.identityOf(context));
    }

    /**
     * Same request and error handling as openGate2, but on success it neither navigates nor
     * finishes the screen. It ends by publishing an open_door_finish action to JS pages.
     */
    public static void openGateAndNotify(String mWmPoiId, final Context context, AuditStatusLoader loader) {
        ResponseSubscriber<BaseResponse<JSONObject>> callback = new ResponseSubscriber<BaseResponse<JSONObject>>() {

            @Override
            public void onSuccess(BaseResponse<JSONObject> wmResponse) {
                if (wmResponse == null || wmResponse.data == null) {
                    return;
                }

                PoiInfo poiInfo = JsonUtils2.fromJson20(wmResponse.data.toString(), PoiInfo.class);
                if (poiInfo == null) {
                    return;
                }

                PoiManager.getInstance().setPoiInfo(poiInfo);
                // 发送poi开业完成的通知
                Intent poiOpenIntent = new Intent("com.sankuai.meituan.meituanwaimaibusiness.action_online_changed");
                if (poiInfo != null) {
                    poiOpenIntent.putExtra(PoiInfoRequestBuilder.NEW_POI_ID_KEY, poiInfo.wmPoiId);
                }
                LocalBroadcastManager.getInstance(context).sendBroadcast(poiOpenIntent);
                // 向js页面发送开门通知
                try {
                    JSONObject message = new JSONObject();
                    message.put("action", "open_door_finish");
                    JsHandlerFactory.publish(message);
                } catch (Exception e) {
                    AppLogger.logExceptionTagged(TAG, e);
                }
            }

            @Override
            public void handleError(@NonNull ResponseWrapper<BaseResponse<JSONObject>> wrapper) {
                super.handleError(wrapper);
                AppLogger.logExceptionTagged(TAG, wrapper.error);
                ToastUtils2.showToast(context, "开门失败");
                if(loader != null){
                    loader.loadAuditStatus();
                }
            }
        };

        WMNetwork.sendRequest(WMNetwork.getService(OpenGateApiBuilder.class).openGate(), callback, ObjectIdentity.identityOf(context));
    }

    /**
     * Every outcome is answered through channelResult.success as a status string, including
     * failures, and the Flutter side tells them apart by text. There is no toast or loader here,
     * and a null channelResult is allowed, in which case nothing is replied.
     */
    public static void openGateForChannel(final Context context, final MethodChannel.Result channelResult) {
        ResponseSubscriber<BaseResponse<JSONObject>> callback = new ResponseSubscriber<BaseResponse<JSONObject>>() {

            @Override
            public void onSuccess(BaseResponse<JSONObject> wmResponse) {
                // Missing data replies with the network-error text instead of ending silently as
                // the other two methods do.
                if (wmResponse == null || wmResponse.data == null) {
                    if(channelResult != null)
                    channelResult.success("网络请求异常");
                    return;
                }

                PoiInfo poiInfo = JsonUtils2.fromJson20(wmResponse.data.toString(), PoiInfo.class);
                // When parsing yields null, the store is neither saved nor broadcast, yet the
                // caller still receives openGateSuccess below.
                if (poiInfo != null) {
                    PoiManager.getInstance().setPoiInfo(poiInfo);
                    // 发送poi开业完成的通知
                    Intent poiOpenIntent = new Intent("com.sankuai.meituan.meituanwaimaibusiness.action_online_changed");
                    if (poiInfo != null) {
                        poiOpenIntent.putExtra(PoiInfoRequestBuilder.NEW_POI_ID_KEY, poiInfo.wmPoiId);
                    }
                    LocalBroadcastManager.getInstance(context).sendBroadcast(poiOpenIntent);
                }
                if(channelResult != null) {
                    channelResult.success("openGateSuccess");
                }
            }

            @Override
            public void handleError(@NonNull ResponseWrapper<BaseResponse<JSONObject>> wrapper) {
                // Unlike the other two callbacks, this one does not call super.handleError.
                AppLogger.logThrowableWithTag(wrapper.error);
                if(channelResult != null) {
                    String errorMsg = "";
                    // The reply carries the server's msg only when a response body exists;
                    // otherwise the initial value is sent unchanged.
                    if(wrapper.response != null) {
                        errorMsg = wrapper.response.msg;
                    }
                    channelResult.success(errorMsg);
                }
            }
        };

        WMNetwork.sendRequest(WMNetwork.getService(OpenGateApiBuilder.class).openGate(), callback, ObjectIdentity.identityOf(context));
    }

    /**
     * The magic cube flag takes priority over the tag. When it is false, a tag of exactly 1 shows
     * the open guide, and any other value shows the add-SPU dialog. For example, flag false and
     * tag 0 lead to showAddSpuDialog. successInfo must not be null, because its fields are read
     * right away.
     */
    public static void showAuditPrepareDialog(final SGWmPoiAuditStatusVo successInfo,
                                              final String mWmPoiId,
                                              final Activity activity,
                                              final AuditStatusLoader loader) {
        if (successInfo.magicCubeDisplay) {
            showMagicCubeDialog(mWmPoiId, successInfo.stockLimitNum, activity, loader);
            return;
        }
        if (successInfo.poiInSpecialTag4Spu == 1){
            showOpenGuideDialog(mWmPoiId, activity, loader);
        } else{
            showAddSpuDialog(mWmPoiId, activity, loader);
        }

    }

    /**
     * The "wait" button only reports a click, while the confirm button reports its own click and
     * then calls openGate2. A gray, underlined, clickable part of the message routes to food
     * management.
     */
    private static void showMagicCubeDialog(final String mWmPoiId,
                                            final int stockLimitNum,
                                            final Activity activity,
                                            final AuditStatusLoader loader) {
        if (activity == null) {
            return;
        }
        // Kept in a final local so the clickable span created later can dismiss this same dialog.
        final WmAlertDialog alertDialog = new WmAlertDialog.Builder(activity).setTitleRes(R.string.magic_cube_audit_prepare_open)
                .setPositiveButtonRes(R.string.wait_open_guide, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        OceanBuilder.forPageWithIds(null, "c_waimai_e_oojpcaot",
                                        "b_waimai_e_j4yxcres_mc")
                                .build().reportClick();
                    }
                }).setNegativeButtonRes(R.string.magic_cube_confirm_open_guide, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        OceanBuilder.forPageWithIds(null, "c_waimai_e_oojpcaot",
                                        "b_waimai_e_waa62ckc_mc")
                                .build().reportClick();
                        openGate2(mWmPoiId, activity, loader);
                    }
                }).create();
        String grayText = activity.getString(R.string.magic_cube_high_msg);
        // stockLimitNum is formatted into the message resource, so the gray phrase is searched for
        // in the final text.
        String totalText = activity.getString(R.string.magic_cube_sg_audit_prepare_msg, stockLimitNum);

        SpannableString spannableString = new SpannableString(totalText);

        // When the formatted text lacks the gray phrase, the message is shown plain, with no link
        // and no coloring.
        if (totalText.contains(grayText)) {
            final int grayLength = grayText.length();
            // The last occurrence is used. For example, a 4-character phrase found last at index
            // 10 gives the span range [10, 14), end exclusive.
            final int startIndex = totalText.lastIndexOf(grayText);
            final int endIndex = totalText.lastIndexOf(grayText) + grayLength;

            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    routeAfterDialogDismiss(alertDialog, activity);
                }
            }, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            // Color and underline cover the same range as the click span, so the visible link
            // matches the tappable area.
            spannableString.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.audit_passed)), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new UnderlineSpan(), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        alertDialog.setMessage(spannableString);
        // The positive button and the message view are restyled only after show(), and the code
        // keeps that order.
        alertDialog.show();
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.gray_36394D));
        // LinkMovementMethod is what lets the text view deliver taps to the ClickableSpan; without
        // it the gray text would not respond.
        alertDialog.getTextView(-4).setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Reports a view event, bolds and darkens the add-SPU phrase, and offers a super link to food
     * management. "Wait" only reports a click, and confirm reports a click and then opens the
     * gate.
     */
    private static void showAddSpuDialog(final String mWmPoiId,
                                         final Activity activity,
                                         final AuditStatusLoader loader) {
        if (activity == null) {
            return;
        }
        OceanBuilder.forPageWithIds(null, "c_waimai_e_oojpcaot", "b_waimai_e_9ietphq8_mv")
                .build().reportView();
        String plainText = activity.getString(R.string.audit_prepare_msg);
        final String spuText = activity.getString(R.string.add_spu_bold);
        SpannableString spannableString = new SpannableString(plainText);
        // Unlike the magic cube dialog, this uses the first occurrence of the phrase, and it
        // styles nothing when the phrase is absent.
        if(plainText.contains(spuText)){
            spannableString.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.gray_36394D)), plainText.indexOf(spuText), plainText.indexOf(spuText) + spuText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), plainText.indexOf(spuText), plainText.indexOf(spuText) + spuText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        new WmAlertDialog.Builder(activity)
                .setTitleRes(R.string.audit_prepare_open)
                .setMessage(spannableString)
                .setSuperLinkRes(R.string.add_spu, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The link's own dialog is passed in so that routing can dismiss it.
                        routeAfterDialogDismiss(dialog, activity);
                    }
                })
                .setPositiveButtonRes(R.string.wait_open_guide, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        OceanBuilder.forPageWithIds(null, "c_waimai_e_oojpcaot",
                                        "b_waimai_e_j4yxcres_mc")
                                .build().reportClick();
                    }
                }).setNegativeButtonRes(R.string.confirm_open_guide, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                OceanBuilder.forPageWithIds(null, "c_waimai_e_oojpcaot",
                                "b_waimai_e_waa62ckc_mc")
                        .build().reportClick();
                openGate2(mWmPoiId, activity, loader);
            }
        }).create().show();
    }

    /**
     * Built by DialogUtils from resources: the confirm text and its open-gate listener come first,
     * then the "wait" text, whose listener only reports a click. A view event is reported before
     * the dialog appears.
     */
    private static void showOpenGuideDialog(final String mWmPoiId,
                                            final Activity activity,
                                            final AuditStatusLoader loader) {
        if (activity == null) {
            return;
        }
        OceanBuilder.forPageWithIds(null, "c_waimai_e_oojpcaot", "b_waimai_e_2ej2j6m8_mv")
                .build().reportView();

        DialogUtils.showResDialog(activity, R.string.title_open_guide, R.string.message_open_guide,
                activity.getResources().getString(R.string.confirm_open_guide),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        OceanBuilder.forPageWithIds(null, "c_waimai_e_oojpcaot",
                                        "b_waimai_e_1am11c1u_mc")
                                .build().reportClick();
                        openGate2(mWmPoiId, activity, loader);
                    }
                },
                activity.getResources().getString(R.string.wait_open_guide),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        OceanBuilder.forPageWithIds(null, "c_waimai_e_oojpcaot",
                                        "b_waimai_e_pppu2ti8_mc")
                                .build().reportClick();
                    }
                });

    }

    /**
     * Shared by the clickable span and the super link. It reports the click, opens food management
     * with a source parameter and dismisses the dialog last.
     */
    private static void routeAfterDialogDismiss(final DialogInterface dialog, final Activity activity) {
        OceanBuilder.forPageWithIds(null, "c_waimai_e_oojpcaot",
                        "b_waimai_e_jfq5f0xq_mc")
                .build().reportClick();
        HashMap<String, Object> params = new HashMap<>();
        // Retail stores pass source=2, and all others pass visit_source_new=2; only one of the two
        // keys is ever set.
        if (PoiLicenseHelper.isRetailPoi()) {
            params.put("source", "2");
        } else {
            params.put("visit_source_new", "2");
        }
        RouterHelper.openFoodManagement(activity, params);
        dialog.dismiss();
    }

}
