/*
 * Turns name/value pairs into an application/x-www-form-urlencoded body and serves it as an input
 * stream through the WrapInputStream hook. Pairs arrive either as a list with an optional charset,
 * which defaults to ISO-8859-1, or as alternating name and value strings. encode joins the pairs
 * into one string. Both wrappedInputStream and toString call encode afresh on every use, so
 * changes to the form list show up in the next read.
 */
package com.dianping.imagemanager.utils.downloadphoto.httpservice;

import com.dianping.apache.http.NameValuePair;
import com.dianping.apache.http.message.BasicNameValuePair;
import com.dianping.util.WrapInputStream;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.UnsupportedCharsetException;
import java.util.ArrayList;
import java.util.List;

public class FormInputStream extends WrapInputStream {
    /**
     * Both constants hold the same charset name, which is used when no charset is given.
     */
    public static final String DEFAULT_CHARSET = "ISO-8859-1";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String ISO_8859_1 = "ISO-8859-1";
    private String charsetName;
    private List<NameValuePair> form;

    static {
        b.a("dfe370b54be1ab90a2daa0c67c849fb1");
    }

    public FormInputStream(List<NameValuePair> form2) {
        this(form2, "ISO-8859-1");
        // The delegated constructor has already set both fields by the time this PatchProxy check
        // runs.
        Object[] objArr = {form2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0a34fc35cceb512718c0085fe2b06df6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0a34fc35cceb512718c0085fe2b06df6");
        }
    }

    public FormInputStream(List<NameValuePair> form2, String charsetName2) {
        Object[] objArr = {form2, charsetName2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "93630dad283e387a9d6b8b5417de72db", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "93630dad283e387a9d6b8b5417de72db");
            return;
        }
        this.form = form2;
        this.charsetName = charsetName2;
    }

    public FormInputStream(String... query) {
        Object[] objArr = {query};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b423c59f3a0e25a7103b8b1fc18912a8", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b423c59f3a0e25a7103b8b1fc18912a8");
            return;
        }
        // Integer division drops an unpaired trailing entry: five strings give two pairs, and the
        // fifth string is ignored.
        int pairSize = query.length / 2;
        List<NameValuePair> result = new ArrayList<>(pairSize);
        for (int i = 0; i < pairSize; i++) {
            // Each even index is a name, and the odd index after it is that name's value.
            result.add(new BasicNameValuePair(query[i * 2], query[(i * 2) + 1]));
        }
        this.form = result;
        this.charsetName = "ISO-8859-1";
    }

    public List<NameValuePair> form() {
        // Returns the stored list itself, so edits made through it change what later encodes
        // produce.
        return this.form;
    }

    public String charsetName() {
        return this.charsetName;
    }

    private String encode() throws UnsupportedEncodingException {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "803836c99dca620997f21dc58ecb6bb6", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "803836c99dca620997f21dc58ecb6bb6");
        }
        StringBuilder sb = new StringBuilder();
        for (NameValuePair pair : this.form) {
            // Separators go only between pairs, so the first pair gets no leading ampersand.
            if (sb.length() > 0) {
                sb.append('&');
            }
            // Names are appended as given, without URL encoding; only values pass through
            // URLEncoder.
            sb.append(pair.getName());
            sb.append('=');
            // A null value still writes name=. Example: pairs (q, red shoes) and (page, null)
            // encode as q=red+shoes&page=.
            if (pair.getValue() != null) {
                sb.append(URLEncoder.encode(pair.getValue(), this.charsetName));
            }
        }
        return sb.toString();
    }

    @Override
    public InputStream wrappedInputStream() throws IOException {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "931e3b65d4e3d1476fd1bd17dbe003e6", 4611686018427387904L)) {
            return (InputStream) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "931e3b65d4e3d1476fd1bd17dbe003e6");
        }
        try {
            // Builds a new ByteArrayInputStream on every call, so each reader gets the whole body
            // from the start. The bytes use the same charset that drove the percent-encoding.
            return new ByteArrayInputStream(encode().getBytes(this.charsetName));
        } catch (UnsupportedCharsetException e) {
            // The runtime UnsupportedCharsetException is rethrown as a checked IOException,
            // keeping only its message, so stream callers handle a single failure type.
            throw new IOException(e.getMessage());
        }
    }

    @Override
    public String toString() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a77d350e427e720f6af9a5e56169cb3a", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a77d350e427e720f6af9a5e56169cb3a");
        }
        try {
            return encode();
        } catch (Exception e) {
            // Any encoding failure yields an empty string instead of an exception.
            return "";
        }
    }
}
