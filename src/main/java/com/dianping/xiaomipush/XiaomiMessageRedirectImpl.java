/*
 * Registers an instance as HWPushDetailActivity's xiaomiRedirect when the class loads, then
 * handles a Xiaomi push hand-off. It reads the MiPushMessage from the intent's "key_message"
 * extra, parses its content as JSON and opens the "url" field as a view intent limited to this
 * app. Null inputs or unparsable content end the call silently.
 */
package com.dianping.xiaomipush;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.dianping.base.push.pushservice.HWPushDetailActivity;
import com.dianping.base.push.pushservice.Push;
import com.dianping.base.push.pushservice.xiaomi.XiaomiRedirectInterface;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.json.JSONObject;

@Keep
public final class XiaomiMessageRedirectImpl implements XiaomiRedirectInterface {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-97397124944905806L);
        // The redirect is set only once this class is initialized.
        HWPushDetailActivity.xiaomiRedirect = new XiaomiMessageRedirectImpl();
    }

    @Override
    public final void handleTransitJump(Context context, Intent intent) {
        Object[] args = {context, intent};
        ChangeQuickRedirect changeQuickRedirect = XiaomiMessageRedirectImpl.changeQuickRedirect;
        // Hot-patch dispatch
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "e779a306f1b47e65f46348a04b8eb315",
                4611686018427387904L)) {
            // When a patch applies, it runs in place of the body below.
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "e779a306f1b47e65f46348a04b8eb315");
            return;
        }
        if (context == null || intent == null) {
            return;
        }
        MiPushMessage miPushMessage = (MiPushMessage) intent.getSerializableExtra("key_message");
        if (miPushMessage == null) {
            return;
        }
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(miPushMessage.getContent());
        } catch (Throwable e) {
            return;
        }
        // optString gives "" when "url" is absent, so the fallback URL is used.
        jumpUrl(context, jsonObject.optString("url"));
    }

    /**
     * 跳转到对应Url
     */
    private void jumpUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            url = Push.environment.getNotificationUrl();
        }
        // If the fallback is empty too, nothing is started.
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Needed because the context may not be an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Only this app's own activities can resolve the URL.
            intent.setPackage(context.getPackageName());
            context.startActivity(intent);
        }
    }
}
