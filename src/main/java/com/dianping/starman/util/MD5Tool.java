/*
 * Computes MD5 hex strings for text and reuses MessageDigest instances through a small static
 * pool. getMD5String borrows a digest, hashes the string's bytes and hands the digest back, and
 * every access to the pool list is synchronized on the class.
 */
package com.dianping.starman.util;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedList;

public class MD5Tool {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Pushed and polled at the head, so the most recently returned digest is reused first.
     */
    private static final LinkedList<MessageDigest> messageDigests = new LinkedList<>();
    private static final int MAX_POOL = 5;

    static {
        b.a("78ac840cc276d8181be98a8442664b28");
    }

    private static MessageDigest getMessageDigest() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MD5Tool.changeQuickRedirect;
        boolean isSupport = PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "4c53684bfc320d4d593708f54649482d", 4611686018427387904L);
        if (isSupport) {
            return (MessageDigest) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "4c53684bfc320d4d593708f54649482d");
        }
        MessageDigest messageDigest;
        synchronized (MD5Tool.class) {
            // Polled inside the lock, so two threads never share an instance; an empty pool gives
            // null, and a new digest is created below outside the lock.
            messageDigest = !messageDigests.isEmpty() ? messageDigests.poll() : null;
        }
        if (messageDigest == null) {
            try {
                messageDigest = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }

        return messageDigest;
    }

    private static void putMessageDigest(MessageDigest messageDigest) {
        Object[] objArr = new Object[]{messageDigest};
        ChangeQuickRedirect changeQuickRedirect = MD5Tool.changeQuickRedirect;
        boolean isSupport = PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "027b111ba3d0a28fadd5820a41e23d8a", 4611686018427387904L);
        if (isSupport) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "027b111ba3d0a28fadd5820a41e23d8a");
            return;
        }
        synchronized (MD5Tool.class) {
            // Caps the pool at five; digests returned when it is full are dropped.
            if (messageDigests.size() >= 5) {
                return;
            }
            messageDigests.push(messageDigest);
        }
    }

    public static String getMD5String(String str) {
        Object[] objArr = new Object[]{str};
        ChangeQuickRedirect changeQuickRedirect = MD5Tool.changeQuickRedirect;
        boolean isSupport = PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "f5024724dbd48194b1e3c99f1884357a", 4611686018427387904L);
        if (isSupport) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "f5024724dbd48194b1e3c99f1884357a");
        }
        MessageDigest messageDigest = getMessageDigest();
        // Fallback kept when no MD5 digest exists, e.g. "a" gives "97"; a null str throws
        // NullPointerException here.
        String format = String.valueOf(str.hashCode());
        if (messageDigest != null) {
            // getBytes uses the platform default charset.
            messageDigest.update(str.getBytes());
            // Signum 1 reads the 16 bytes as a positive number; toString(16) adds no leading
            // zeros, so a digest starting with byte 0x0f yields 31 hex digits, not 32.
            format = new BigInteger(1, messageDigest.digest()).toString(16);
            messageDigest.reset();
        }

        if (messageDigest != null) {
            putMessageDigest(messageDigest);
        }
        return format;
    }
}
