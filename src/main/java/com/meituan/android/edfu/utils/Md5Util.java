/*
 * Computes MD5 digests of byte arrays through the platform MessageDigest. md5() gets a fresh
 * digester on each call, through the same PatchProxy check that getMd5Digest() makes and then
 * getDigest("MD5"), so no digest state is shared between calls. A missing algorithm surfaces as an
 * unchecked RuntimeException instead of a checked exception.
 */
package com.meituan.android.edfu.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

// MD5 工具
public final class Md5Util {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4406770316720959660L);
    }

    // 创建指定算法的摘要器
    private static MessageDigest getDigest(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect = com.meituan.android.edfu.utils.Md5Util.changeQuickRedirect;
        // When the PatchProxy check reports a replacement, its result is returned and the
        // algorithm is not looked up.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "4557d3d6b6132f6641c7422b1207ec41",
                4611686018427387904L)) {
            return (MessageDigest) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true,
                    "4557d3d6b6132f6641c7422b1207ec41");
        }
        try {
            return MessageDigest.getInstance(str);
        } catch (NoSuchAlgorithmException e) {
            // Only the message is carried over, not the original exception as the cause, so its
            // stack trace is lost.
            throw new RuntimeException(e.getMessage());
        }
    }

    // 创建 MD5 摘要器
    private static MessageDigest getMd5Digest() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = com.meituan.android.edfu.utils.Md5Util.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "ccc68e63ec8aad8478a208fddb128525",
                4611686018427387904L)) {
            return (MessageDigest) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true,
                    "ccc68e63ec8aad8478a208fddb128525");
        }
        return getDigest("MD5");
    }

    // 计算字节数组的 MD5
    public static byte[] md5(byte[] bArr) {
        Object[] objArr = {bArr};
        ChangeQuickRedirect changeQuickRedirect = com.meituan.android.edfu.utils.Md5Util.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "384d8e3a83c738a53208216581f06fcc",
                4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true,
                    "384d8e3a83c738a53208216581f06fcc");
        }
        Object[] objArr2 = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = com.meituan.android.edfu.utils.Md5Util.changeQuickRedirect;
        // Repeats getMd5Digest()'s patch check and lookup inline instead of calling it. Without a
        // patch the MD5 result is 16 bytes, even for empty input.
        return (PatchProxy.isSupport(objArr2, null, changeQuickRedirect2, true, "ccc68e63ec8aad8478a208fddb128525",
                4611686018427387904L) ? (MessageDigest) PatchProxy.accessDispatch(objArr2, null, changeQuickRedirect2,
                true, "ccc68e63ec8aad8478a208fddb128525") : getDigest("MD5")).digest(bArr);
    }
}
