/*
 * Static helpers for IM settings: a per-poi nickname kept in SpManager with a computed fallback,
 * opening the system app settings page, requesting the auto-reply config, and a dialog that edits
 * and submits the busy auto-reply text. Every public method except getNickName first offers the
 * call to PatchProxy and skips its own body when that path is taken. The dialog writes into the
 * caller's SwitchStatusInfo and reports the server result through AutoReplyCallback.
 */
package com.sankuai.wme.im.setting;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.baseui.widget.textview.MaxInputCountEditView;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.im.manager.IMManager;
import com.sankuai.wme.im.model.AutoSendConfig;
import com.sankuai.wme.im.model.SwitchStatusInfo;
import com.sankuai.wme.im.request.AutoSendRequestBuilder;
import com.sankuai.wme.im.utils.OceanEventTracker;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.xm.ui.IMKit;

/**
 * IM设置相关帮助类
 */

public final class IMSettingHelper {

    /**
     * Prefix of the per-poi storage key; with wmPoiId 1001 the key is NICK_NAME1001.
     */
    public static final String NICK_NAME_KEY = "NICK_NAME";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8627049140665975103L);
    }

    /**
     * 获取IM昵称
     */
    public static String getNickName() {
        // With no poi loaded the result is an empty string, not null.
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo == null) {
            return "";
        }
        String nickName = SpManager.clearObservers().getString(NICK_NAME_KEY + poiInfo.wmPoiId, null);
        // Fallback when nothing usable is stored: poi name plus the last two characters of the
        // session id, e.g. poiName Shop and sessionId abc123 give Shop23. A session id of two
        // characters or fewer skips it and the empty or null stored value is returned; the
        // fallback is never written back.
        if (TextUtils.isEmpty(nickName)) {
            String sessionId = DeviceInfo2.getSessionId();
            if (poiInfo != null && !TextUtils.isEmpty(sessionId) && sessionId.length() > 2) {
                nickName = new StringBuilder().append(poiInfo.poiName).append(sessionId.substring(sessionId.length() - 2, sessionId.length())).toString();
            }
        }
        return nickName;
    }

    /**
     * 设置IM昵称
     */
    public static void setNickName(String nickName) {
        // When PatchProxy.isSupport accepts these arguments, accessDispatch runs in place of the
        // body and the method returns at once; the other guarded methods here follow the same
        // pattern.
        Object[] args = {nickName};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "07673ee921bd787362c4154cdc462837", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "07673ee921bd787362c4154cdc462837");
            return;
        }
        // Without poi info there is no key to store under, so the name is dropped and IMKit is
        // left unchanged.
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo == null) {
            return;
        }
        SpManager.clearObservers().putString(NICK_NAME_KEY + poiInfo.wmPoiId, nickName);
        IMManager.getInstance();
        // Pushes getNickName() rather than the argument, so saving an empty name sends IMKit the
        // poi name plus session-suffix fallback instead.
        IMKit.getInstance().setCurrentUserNickName(getNickName());
    }

    /**
     * 打开应用设置
     */
    public static void openAppSettings(Activity activity) {
        Object[] args = {activity};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "cba0b74f791a2904af2891955998ffa2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "cba0b74f791a2904af2891955998ffa2");
            return;
        }
        if (activity == null) {
            return;
        }
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // GINGERBREAD is the level right after FROYO, so every SDK level takes one branch:
            // newer ones open the app details screen for package:<name>, older ones target the
            // InstalledAppDetails activity with the package name as an extra.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                intent.setAction(Intent.ACTION_VIEW);
                intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                intent.putExtra("com.android.settings.ApplicationPkgName", activity.getPackageName());
            }
            activity.startActivity(intent);
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
    }

    /**
     * Builds the getAutoReply request from AutoSendRequestBuilder and hands it, the subscriber and
     * the nullable autoReplyContent to WMNetwork.
     */
    public static void requestAutoReply(ResponseSubscriber<BaseResponse<AutoSendConfig>> responseSubscriber, @Nullable String autoReplyContent) {
        Object[] args = {responseSubscriber, autoReplyContent};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "da3c24ccaccdf5f2b6a045ecbe425722", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "da3c24ccaccdf5f2b6a045ecbe425722");
            return;
        }
        WMNetwork.a(WMNetwork
                .a(AutoSendRequestBuilder.class)
                .getAutoReply(), responseSubscriber, autoReplyContent);
    }

    /**
     * 显示忙时自动回复dialog
     */
    public static void showBusyAutoReplyDialog(@NonNull String autoReply, final Context context, @NonNull SwitchStatusInfo status, AutoReplyCallback callback) {
        Object[] args = {autoReply, context, status, callback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "e7d740d6c2953fdddebdc50f9047e30c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "e7d740d6c2953fdddebdc50f9047e30c");
            return;
        }
        // The share-entry click is tracked as soon as the dialog is requested, before any user
        // input.
        OceanEventTracker.trackClickShareEntry(context);
        final WmAlertDialog.Builder builder = new WmAlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.dialog_im_busy_auto_reply), null, false);
        final MaxInputCountEditView editView = view.findViewById(R.id.et_busy_auto_reply_content);
        // autoReply must not be null: its length puts the cursor after the prefilled text, and a
        // null would throw here.
        editView.setText(autoReply);
        editView.editText.setSelection(autoReply.length());
        editView.setCountSuffix("/300");
        builder.setCustomView(view);
        // Both buttons are created with null listeners; the submit handler is attached only after
        // the dialog is shown.
        builder.setPositiveButtonRes(R.string.cancel, null);
        builder.setNegativeButtonRes(R.string.confirm, null);
        builder.setCancelable(false);
        final WmAlertDialog dialog = builder.create();
        dialog.show();
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input keeps the dialog open with a toast inside it, and nothing is sent.
                if (TextUtils.isEmpty(editView.getText())) {
                    ToastUtils2.showDialogToast(dialog, context.getString(R.string.reply_input_content));
                    return;
                }
                // Writes the text into the caller's status object, so the caller sees the new
                // content even if the request later fails.
                status.content = editView.getText();
                OceanEventTracker.trackClickSubmitEntry(context);

                // The request is sent and the dialog is dismissed right after, without waiting;
                // the outcome reaches the caller only through the callback, which may be null.
                WMNetwork.a(WMNetwork.a(AutoSendRequestBuilder.class).updateIMStatus(status.toMap()), new ResponseSubscriber<StringResponse>() {
                    @Override
                    public void onSuccess(@NonNull StringResponse stringResponse) {
                        if (callback != null) {
                            // Reads the edit view again when the response arrives, after the
                            // dialog has already been dismissed.
                            callback.onSuccess(editView.getText());
                        }
                    }

                    @Override
                    public void handleError(@NonNull ResponseWrapper responseWrapper) {
                        // Base error handling runs first, then the caller is told of the failure.
                        super.handleError(responseWrapper);
                        if (callback != null) {
                            callback.onError();
                        }
                    }
                }, ObjectIdentity.identityOf(context instanceof Activity ? (Activity) context : context));
                dialog.dismiss();
            }
        };
        // getButton is called only after show(); a null result leaves the dialog without the
        // submit handler.
        final Button btn_confirm = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (btn_confirm != null) {
            btn_confirm.setOnClickListener(listener);
        }
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);    //允许输入框获取焦点并弹出软键盘
        }
    }

}
