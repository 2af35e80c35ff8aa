/*
 * Carries the outcome of a failed request as a client-side error, a server-side error or both, and
 * renders it as a one-line description for logs.
 */
package com.meituan.android.mss.net.error;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ErrorWrapper {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 客户端的错误
     * */
    public ClientException clientError;

    /**
     * 服务器端返回的错误
     * */
    public ServiceException serviceError;

    static {
        Paladin.record(-2689617052595881585L);
    }

    public ErrorWrapper(ClientException clientException, ServiceException serviceException) {
        Object[] objArr = {clientException, serviceException};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ed789b0cdc1e35c9e71d07ba30589630", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ed789b0cdc1e35c9e71d07ba30589630");
            return;
        }
        this.clientError = clientException;
        this.serviceError = serviceException;
    }

    @Override
    public String toString() {
        // The client error is checked first, so when both are set only the client error appears;
        // with neither set, the text is "unknown error".
        if (this.clientError != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("client error:");
            sb.append(this.clientError.toString());
            return sb.toString();
        }
        ServiceException serviceException = this.serviceError;
        if (serviceException != null) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("server error:");
            // Only the server's code is printed, and getCode turns an empty code into "unknown".
            sb2.append(serviceException.getCode());
            return sb2.toString();
        }
        return "unknown error";
    }
}
