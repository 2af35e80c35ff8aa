/*
 * Pairs an HTTP status code and header list with the request and result that BasicResponse holds,
 * and exposes them through the HttpResponse accessors. The constructor passes request and result
 * to the superclass first, then lets a loaded Robust patch take over.
 */
package com.dianping.imagemanager.utils.downloadphoto.httpservice;

import com.dianping.apache.http.NameValuePair;
import com.dianping.dataservice.BasicResponse;
import com.dianping.dataservice.http.HttpResponse;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class BasicHttpResponse extends BasicResponse implements HttpResponse{
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6127854604308885271L);
    }

    public int statusCode;
    public List<NameValuePair> headers;

    public BasicHttpResponse(int statusCode, Object request, List<NameValuePair> headers, Object result) {
        super(request,result);
        // The status code is boxed so that all four arguments reach the patch dispatcher as one
        // Object array.
        Object[] args = {new Integer(statusCode), request, headers, result};
        ChangeQuickRedirect changeQuickRedirect = BasicHttpResponse.changeQuickRedirect;
        // Hot-patch hook: a loaded patch may replace this constructor's body
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "3c598b5fba241bfee13fa327aa3d9fc1",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "3c598b5fba241bfee13fa327aa3d9fc1");
            // Returning here skips the assignments below, so statusCode and headers stay 0 and
            // null unless the patch sets them.
            return;
        }
        this.statusCode = statusCode;
        this.headers = headers;
    }

    @Override
    public int statusCode() {
        return statusCode;
    }

    @Override
    public List<NameValuePair> headers() {
        return headers;
    }
}
