/*
 * Client whose three methods do nothing: exec and abort return at once without calling the
 * handler, and execSync always returns null, so callers must handle a missing Response.
 */
package com.dianping.babel.client;

import com.dianping.dataservice.Request;
import com.dianping.dataservice.RequestHandler;
import com.dianping.dataservice.Response;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class JSonClient implements Client {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7379429536215033561L);
    }

    @Override
    public void exec(Request request, RequestHandler requestHandler) {
    }

    @Override
    public Response execSync(Request request) {
        return null;
    }

    @Override
    public void abort(Request request, RequestHandler requestHandler, boolean b) {

    }

}
