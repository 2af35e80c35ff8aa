/*
 * Creates HTTP connections for the HttpHelper interface by building a SysHttpConnection and
 * opening it on the given url. Any exception raised while opening is logged and turned into a null
 * return, so callers must check for null.
 */
package com.sankuai.xm.network.systemhttp;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.log.BaseLog;
import com.sankuai.xm.network.http.HttpConnection;
import com.sankuai.xm.network.http.HttpHelper;

public class SysHttpHelper implements HttpHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(322493461672583995L);
    }

    @Override
    public HttpConnection openConnection(String url) {
        // When PatchProxy reports support for this call, the local body is skipped, and the result
        // comes from PatchProxy.accessDispatch instead.
        if (!PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "903058e193c8e2131fe3ed36e2296d25", 6917529027641081856L)) {
            try {
                HttpConnection httpConnection = new SysHttpConnection();
                httpConnection.openConnection(url);
                return httpConnection;
            } catch (Exception e) {
                BaseLog.e(e);
                return null;
            }
        }
        return (HttpConnection) PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "903058e193c8e2131fe3ed36e2296d25");
    }
}
