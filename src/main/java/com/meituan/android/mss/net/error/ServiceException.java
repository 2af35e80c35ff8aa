/*
 * Records a server-side error: a status number plus an error code, taken either directly from a
 * string or from an XML error body. The byte-array constructor feeds the body to parseXml.
 * parseXml walks it with an XmlPullParser and copies the Message, Code, Resource, RequestId and
 * HostId texts into a new Error, mirroring Code into the code field. Callers such as ErrorWrapper
 * read getCode, which gives "unknown" in place of an empty code.
 */
package com.meituan.android.mss.net.error;

import android.text.TextUtils;

import com.meituan.android.mss.model.Error;
import com.meituan.android.mss.utils.MssLog;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public final class ServiceException {

    private static final String TAG = "ServiceException";

    public static ChangeQuickRedirect changeQuickRedirect;

    public int statusCode;
    public String code;
    public Error error;

    static {
        Paladin.record(-6270609694760665617L);
    }

    public ServiceException(int i, String str) {
        this.statusCode = i;
        // The Error here stays empty; only the code string is known.
        this.error = new Error();
        this.code = str;
    }

    public ServiceException(int i, byte[] bArr) {
        this.statusCode = i;
        // A null array throws from the ByteArrayInputStream constructor. After parsing, the raw
        // body is logged using the platform default charset, while the parser reads it as UTF-8.
        parseXml(new ByteArrayInputStream(bArr));
        StringBuilder sb = new StringBuilder();
        sb.append("error info:");
        sb.append(new String(bArr));
        MssLog.info(TAG, sb.toString());
    }

    private Error getError() {
        return this.error;
    }

    private int getStatusCode() {
        return this.statusCode;
    }

    public final String getCode() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "314a587d98eb0d3b620d8f9f5c5609f4", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "314a587d98eb0d3b620d8f9f5c5609f4") : TextUtils.isEmpty(this.code) ? "unknown" : this.code;
    }

    private void parseXml(InputStream inputStream) {
        try {
            // An empty body fails the available() check, so error stays null and code stays unset;
            // getCode then returns "unknown".
            if (inputStream != null && inputStream.available() > 0) {
                XmlPullParser newPullParser = XmlPullParserFactory.newInstance().newPullParser();
                newPullParser.setInput(inputStream, "utf-8");
                int depth = newPullParser.getDepth();
                this.error = new Error();
                while (true) {
                    int next = newPullParser.next();
                    // Event values are XmlPullParser constants: 3 is END_TAG, 1 is END_DOCUMENT
                    // and 2 is START_TAG. The loop stops at the end of the document or at an end
                    // tag no deeper than the depth read before the first event.
                    if (next == 3 && newPullParser.getDepth() <= depth) {
                        break;
                    }
                    if (next == 1) {
                        break;
                    } else if (next == 2) {
                        // Elements are matched by name at any nesting level, and a later element
                        // with the same name overwrites the earlier value.
                        String name = newPullParser.getName();
                        if ("Message".equals(name)) {
                            this.error.message = newPullParser.nextText();
                        } else if ("Code".equals(name)) {
                            Error error2 = this.error;
                            error2.code = newPullParser.nextText();
                            this.code = this.error.code;
                        } else if ("Resource".equals(name)) {
                            this.error.resource = newPullParser.nextText();
                        } else if ("RequestId".equals(name)) {
                            this.error.requestId = newPullParser.nextText();
                        } else if ("HostId".equals(name)) {
                            this.error.hostId = newPullParser.nextText();
                        }
                    }
                }
                StringBuilder sb = new StringBuilder();
                sb.append("error body:");
                sb.append(this.error);
                MssLog.info(TAG, sb.toString());
            }
        } catch (Exception e) {
            // A parse failure is logged and swallowed; fields filled before it are kept, so a body
            // that breaks after a complete Code element still yields that code.
            MssLog.info("parseXML", e.toString());
            e.printStackTrace();
        } finally {
            // The stream is closed here on every path, including the empty-body case.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
    }
}
