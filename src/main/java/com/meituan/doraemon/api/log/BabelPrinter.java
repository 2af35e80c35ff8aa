/*
 * Sends log lines to the Babel reporting library. Both methods drop a null message and send only
 * the text after the message's first '='. printError always logs in real time under the fixed
 * MCThrowable type, with the code as a tag; printInfo uses the code itself as the type and lets
 * the caller choose real-time or normal logging.
 */
package com.meituan.doraemon.api.log;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public class BabelPrinter implements IPrinterError, IPrinterInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String BABEL_TAG = "MCThrowable";

    static {
        b.a("9c099b4104122b6ca1c0501314410cdf");
    }

    @Override
    public void printError(String errorcode, String message) {
        Object[] objArr = {errorcode, message};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b5a636272f3d00abdcbdd88b110859e3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b5a636272f3d00abdcbdd88b110859e3");
        } else if (message != null) {
            // Only an '=' after index 0 yields a value: "net=timeout" gives "timeout", while "=x"
            // or a message with no '=' leaves value null, which is still sent.
            int code = message.indexOf("=");
            String value = null;
            if (code > 0) {
                value = message.substring(code + 1);
            }
            // Capacity 1 because exactly one tag, errorcode under "MCTag", goes into the map.
            Map<String, Object> tags = new HashMap<>(1);
            tags.put("MCTag", errorcode);
            Babel.logRT(BABEL_TAG, value, tags);
        }
    }

    @Override
    public void printInfo(String errorcode, String message, boolean realtime) {
        Object[] objArr = {errorcode, message, Byte.valueOf(realtime ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "63de7236a2aae5768f2330f6341a189f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "63de7236a2aae5768f2330f6341a189f");
        } else if (message != null) {
            int code = message.indexOf("=");
            String value = null;
            if (code > 0) {
                value = message.substring(code + 1);
            }
            // true sends through Babel.logRT and false through Babel.log; in both cases errorcode
            // is the type and no tag map is built.
            if (realtime) {
                Babel.logRT(errorcode, value);
            } else {
                Babel.log(errorcode, value);
            }
        }
    }
}
