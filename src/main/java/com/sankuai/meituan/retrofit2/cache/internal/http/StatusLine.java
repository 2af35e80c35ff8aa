/*
 * Holds a numeric status code and optional reason text. They are parsed from a line whose first
 * three characters are the code, optionally followed by one space and the message. parse validates
 * the line and builds the object, and toString writes it back in the same shape, so "200 OK"
 * survives a round trip.
 */
package com.sankuai.meituan.retrofit2.cache.internal.http;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.net.ProtocolException;

public final class StatusLine {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * parse only ever stores a three-character number here, though the constructor accepts any
     * int.
     */
    public int code;
    public String message;

    static {
        Paladin.record("9889626ad66821a000aeb50ad3e9ceb5");
    }

    public StatusLine(int i, String str) {
        Object[] objArr = {new Integer(i), str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f828008d1daf760206e6e9d6ff0fa530", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f828008d1daf760206e6e9d6ff0fa530");
            return;
        }
        this.code = i;
        this.message = str;
    }

    public static StatusLine parse(String str) throws IOException {
        int i;
        String str2;
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9272fb733637b655fea0e2781898370c", 6917529027641081856L)) {
            return (StatusLine) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "9272fb733637b655fea0e2781898370c");
        }
        // A line shorter than three characters, such as "20", skips straight to the final throw.
        if (str.length() >= 3) {
            try {
                // Non-numeric text such as "abc OK" throws NumberFormatException, which is
                // converted below into a ProtocolException carrying the whole line.
                i = Integer.parseInt(str.substring(0, 3));
                if (str.length() > 3) {
                    // The fourth character must be a space: "200 OK" yields message "OK", while
                    // "200OK" is rejected.
                    if (str.charAt(3) == ' ') {
                        str2 = str.substring(4);
                    } else {
                        throw new ProtocolException("Unexpected status line: " + str);
                    }
                } else {
                    // A bare code such as "404" gets an empty message, not null.
                    str2 = "";
                }
                return new StatusLine(i, str2);
            } catch (NumberFormatException unused) {
                throw new ProtocolException("Unexpected status line: " + str);
            }
        }
        throw new ProtocolException("Unexpected status line: " + str);
    }

    @Override
    public final String toString() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "714d37a6ff9eb39ff3db8428be49aff0", 6917529027641081856L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "714d37a6ff9eb39ff3db8428be49aff0");
        }
        StringBuilder sb = new StringBuilder();
        sb.append(this.code);
        // A null message is left out entirely, but the empty one from a bare "404" still adds the
        // space, giving "404 ".
        if (this.message != null) {
            sb.append(' ');
            sb.append(this.message);
        }
        return sb.toString();
    }
}
