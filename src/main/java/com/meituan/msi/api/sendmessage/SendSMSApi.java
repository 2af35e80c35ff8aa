/*
 * Opens the device's SMS composer for a page request. sendSMS only forwards to sendSms, which
 * turns comma-separated phone numbers into a semicolon-separated smsto: URI, adds the message text
 * as sms_body and starts the intent from the page's Activity. The outcome goes back through the
 * MsiCallback: fail when there is no Activity or no app handles the intent, otherwise success with
 * an empty string.
 */
package com.meituan.msi.api.sendmessage;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.ApiError;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SendSMSApi implements IMsiApi {

    public static final int SEND_CODE = 9000;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3399304805649990149L);
    }

    /**
     * 推荐使用新接口sendSms
     * <p>
     * 跳转发送信息
     */

    @MsiApiMethod(name = "sendSMS", onUiThread = true, request = SendSMSParams.class)
    @Deprecated
    public void sendSMS(SendSMSParams params, MsiCallback callback) {
        ChangeQuickRedirect changeQuickRedirect = SendSMSApi.changeQuickRedirect;
        // When PatchProxy reports a patch for this method, the patch runs instead and the body
        // below is skipped.
        if (PatchProxy.isSupport(new Object[]{params, callback}, this, changeQuickRedirect, false, "fc4dae87430d6313236afe7d50e28973", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{params, callback}, this, changeQuickRedirect, false, "fc4dae87430d6313236afe7d50e28973");
            return;
        }
        sendSms(params, callback);
    }

    /**
     * 跳转发送信息
     */

    @MsiApiMethod(name = "sendSms", onUiThread = true, request = SendSMSParams.class)
    public void sendSms(SendSMSParams params, MsiCallback callback) {
        ChangeQuickRedirect changeQuickRedirect = SendSMSApi.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{params, callback}, this, changeQuickRedirect, false, "35fc3fb33ed6d9c3fbf9931f7feb2d4f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{params, callback}, this, changeQuickRedirect, false, "35fc3fb33ed6d9c3fbf9931f7feb2d4f");
            return;
        }
        //拿到当前视图对应的Activity
        Context activity = callback.pageContext.getActivity();
        // Without an Activity nothing is started and the call fails with fatal code 58999.
        if (activity == null) {
            callback.fail("activity is null", ApiError.fatal(58999));
            return;
        }
        // Null or empty content and phone number both become "", so the split and join below never
        // see null.
        String body = TextUtils.isEmpty(params.content) ? "" : params.content;
        String phoneNumber = TextUtils.isEmpty(params.phoneNumber) ? "" : params.phoneNumber;
        // Example: "123,,456" splits to ["123","","456"] and join gives "123;456". Trailing empty
        // parts are already dropped by String.split. An empty string yields [""], which gives the
        // bare URI "smsto:".
        String[] receiverList = phoneNumber.split(",");
        String recipients = join((CharSequence) ";", receiverList);
        recipients = TextUtils.isEmpty(recipients) ? "" : recipients;
        //拼装URI
        StringBuilder uri = new StringBuilder();
        uri.append("smsto:");
        uri.append(recipients);
        //设置跳转的Activity是发送短信的跳转intent
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(uri.toString()));
        //设置短信内容
        if (!TextUtils.isEmpty(body)) {
            intent.putExtra("sms_body", body);
        }
        // Needed so startActivity also works when the Context is not itself an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //跳转到发送短信的Activity
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            callback.fail("no activity found to send sms", ApiError.fatal(58999));
            return;
        }
        callback.success("");
    }

    /**
     * Joins the parts with the delimiter and skips empty parts after the first. The first part is
     * always kept, so ",123" gives ";123". A null or empty array gives "".
     */
    private String join(@NonNull CharSequence delimiter, String[] array) {
        ChangeQuickRedirect changeQuickRedirect = SendSMSApi.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{delimiter, array}, this, changeQuickRedirect, false, "3fae519b4a27b415a2f51715bcb7fdae", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{delimiter, array}, this, changeQuickRedirect, false, "3fae519b4a27b415a2f51715bcb7fdae");
        } else if (array != null && array.length != 0) {
            StringBuilder sb = new StringBuilder();
            sb.append(array[0]);
            for (int i = 1; i < array.length; i++) {
                if (!TextUtils.isEmpty(array[i])) {
                    sb.append(delimiter);
                    sb.append(array[i]);
                }
            }
            return sb.toString();
        } else {
            return "";
        }
    }
}
