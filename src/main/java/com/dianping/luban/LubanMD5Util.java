/*
 * Hashes strings with MD5 and renders the digest as uppercase hexadecimal; getShortMd5 cuts that
 * 32-character hex string down to 8 characters.
 */
package com.dianping.luban;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class LubanMD5Util {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        b.a("af0ab99d6326877d82be23b330d813d8");
    }

    public static String getShortMd5(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "f8735505d3de9f4770f5998a8b1f01b2", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "f8735505d3de9f4770f5998a8b1f01b2");
        }
        // Keeps every fourth character, at indices 0, 4, ..., 28, so a 32-character input such as
        // 0123456789ABCDEF0123456789ABCDEF becomes 048C048C; a string of any other length is
        // returned unchanged.
        String md5_o = stringMD5(str);
        if (md5_o.length() == 32) {
            char[] md5 = new char[8];
            for (int i = 0; i < md5_o.length(); i++) {
                if (i % 4 == 0) {
                    md5[i / 4] = md5_o.charAt(i);
                }
            }
            return new String(md5);
        } else {
            return md5_o;
        }
    }


    public static String stringMD5(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "534766615544181f8781bc0c0d22861d", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "534766615544181f8781bc0c0d22861d");
        }
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes() without a charset encodes with the platform default, so the hash of
            // non-ASCII text depends on that default.
            md.update(str.getBytes());
            byte[] digest = md.digest();
            return byteArrayToHex(digest);
        } catch (NoSuchAlgorithmException e) {
            // Null is returned only when the runtime offers no MD5 provider.
            return null;
        }
    }

    public static String byteArrayToHex(byte[] byteArray) {
        if (PatchProxy.isSupport(new Object[]{byteArray}, null, changeQuickRedirect, true, "847a1a6d447437e834f94309f89f6309", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{byteArray}, null, changeQuickRedirect, true, "847a1a6d447437e834f94309f89f6309");
        }
        char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D',
                'E', 'F'};
        //new一个字符数组，这个就是用来组成结果字符串的（解释一下：一个byte是八位二进制，也就是2位十六进制字符（2的8次方等于16的2次方））
        char[] resultCharArray = new char[byteArray.length * 2];
        //遍历字节数组，通过位运算（位运算效率高），转换成字符放到字符数组中去
        int index = 0;
        for (byte b : byteArray) {
            // The mask after the unsigned shift removes the sign bits a negative byte gains when
            // promoted to int: 0xAB (-85) becomes 0xFFFFFFAB, shifts to 0x0FFFFFFA and masks to
            // 0xA, giving 'A', while the low nibble 0xB gives 'B'.
            resultCharArray[index++] = hexDigits[b >>> 4 & 0xf];
            resultCharArray[index++] = hexDigits[b & 0xf];
        }

        //字符数组组合成字符串返回
        return new String(resultCharArray);
    }
}
