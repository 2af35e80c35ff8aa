/*
 * Exposes two native routines from the "dpencrypt" library, which is loaded once when the class
 * initializes. libraryLoaded records whether that load succeeded, so callers can check it before
 * calling the native methods; without the library, those calls throw UnsatisfiedLinkError.
 */
package com.dianping.nvnetwork.tunnel.protocol;

import com.dianping.nvnetwork.tunnel.Encrypt.SecureProtocolData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SecureProtocolHelper {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static boolean libraryLoaded;

    static {
        // If PatchProxy reports a redirect for this initializer, the redirect runs instead and the
        // library is not loaded here, so libraryLoaded keeps its default of false.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "05f7f207e67c38cd637c43c56c175b2c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "05f7f207e67c38cd637c43c56c175b2c", new Class[0], Void.TYPE);
        } else {
            try {
                System.loadLibrary("dpencrypt");
                libraryLoaded = true;
            } catch (Throwable e) {
                libraryLoaded = false;
            }
        }
    }

    public SecureProtocolHelper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "32241b602b0f186cfa8a8cd7d4553dfb", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "32241b602b0f186cfa8a8cd7d4553dfb", new Class[0], Void.TYPE);
        }
    }

    public static native int getSecureProtocolByDatas(byte[] data, SecureProtocolData secureData);

    public static native byte[] getWriteByteDatas(byte secureVersion, byte[] rc4Key, byte[] secretKey, boolean hasSecretKey, byte[] uid, byte[] headerBytes);
}
