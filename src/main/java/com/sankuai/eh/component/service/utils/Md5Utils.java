package com.sankuai.eh.component.service.utils;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Utils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7194989019655682542L);
    }
    public static final char[] HEX_DIGITS = new char[] { '0', '1', '2', '3',  //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$//$NON-NLS-4$
            '4', '5', '6', '7',  //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$//$NON-NLS-4$
            '8', '9', 'a', 'b',  //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$//$NON-NLS-4$
            'c', 'd', 'e', 'f' };      //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$//$NON-NLS-4$

    public static String md5(String source) {
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        if (md == null) {
            return null;
        }
        md.update(source.getBytes());
        return toHex(md.digest());
    }


    public static String safeMd5(String source) {
        Object[] args = {source};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Robust hot-patch dispatch
        if (PatchProxy.isSupport(args, null, redirect, true, "3205ee7032e13d84b9278e35e0787fff",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, redirect, true,
                    "3205ee7032e13d84b9278e35e0787fff");
        }
        if (TextUtils.isEmpty(source)) {
            return null;
        } else {
            String transform = RenewalCallback.transform(source);
            if (!TextUtils.isEmpty(transform)) {
                return md5(transform);
            }
        }

        return null;
    }

    private static String toHex(byte[] digest) {
        StringBuffer ret = new StringBuffer(digest.length * 2);
        for (byte element : digest) {
            appendHex(element, ret);
        }
        return ret.toString();
    }

    private static String toHexRange(byte[] data, int offset, int count) {
        StringBuffer ret = new StringBuffer(count * 2);
        int lmt = offset + count;
        for (int i = offset; i < lmt; i++) {
            appendHex(data[i], ret);
        }
        return ret.toString();
    }

    private static void appendHex(byte elem, StringBuffer ret) {
        char result1 = HEX_DIGITS[(elem & '\u00f0') >> 4];
        char result2 = HEX_DIGITS[elem & '\u000f'];
        ret.append(result1).append(result2);
    }

}
