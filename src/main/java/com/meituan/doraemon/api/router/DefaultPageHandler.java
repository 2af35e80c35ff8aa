/*
 * Opens the page addressed by a router request as an ACTION_VIEW intent started for a result, and
 * reports whether it opened. Before starting, the intent is checked with MCPageRouterUtil, and the
 * outcome is logged either way.
 */
package com.meituan.doraemon.api.router;

import android.content.Intent;

import com.meituan.android.paladin.b;
import com.meituan.doraemon.api.log.MCLog;
import com.meituan.doraemon.sdk.MCDiffAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DefaultPageHandler implements IPageHandler {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String TAG = "DefaultPageHandler";

    static {
        b.a("8a877a5329570abb1225a819dc0c5610");
    }

    @Override
    public boolean handle(final RouterPageRequest request) {
        if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, "dbe8cca7eadf71cbae6e5c9511bb7981", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, "dbe8cca7eadf71cbae6e5c9511bb7981");
        }

        // A request lacking uri or ctx returns false without logging.
        if (request.uri != null && request.ctx != null) {
            Intent intent = new Intent();

            intent.setAction(Intent.ACTION_VIEW);
            // 不允许打开其他应用的页面时，仅匹配当前包名
            if (!MCDiffAdapter.canOpenOtherAppActivity()) {
                intent.setPackage(request.ctx.getPackageName());
            }
            intent.setData(request.uri);

            // Extras from request.bundle are copied into the intent; with no bundle the page gets
            // only the URI.
            if (request.bundle != null) {
                intent.putExtras(request.bundle);
            }

            // The activity is started only when this check passes, using the request's
            // requestCode. A miss is logged and returns false.
            if (MCPageRouterUtil.isIntentCanOpenPage(intent, request.ctx.getPackageManager())) {
                request.ctx.startActivityForResult(intent, request.requestCode);
                MCLog.babel(TAG, "打开页面成功：" + request);
                return true;
            } else {
                MCLog.babel(TAG, "打开页面失败：" + request);
                return false;
            }
        }
        return false;
    }
}
