/*
 * Computes the MD5 digest of a string or byte array and returns it as lowercase hex text. Null
 * input returns null, and so does a runtime without the MD5 algorithm, after the failure is
 * logged.
 */
package com.dianping.nvnetwork.tnold.secure;

import com.dianping.nvtunnelkit.logger.Logger;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5{
    public static final String TAG = "MD5";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5756981914161631865L);
    }

    public static String getMD5(String source) {
        if (source== null)
            return null;
        // The string is encoded with the platform default charset, so the same text can hash
        // differently on devices with other defaults.
        return getMD5(source.getBytes());
    }

    public static String getMD5(byte[] source) {

        if (source == null){
            return null;
        }

        StringBuffer sb = new StringBuffer(); // 用来将字节转换成 16 进制表示的字符

        MessageDigest md ;

        try {
            md = MessageDigest.getInstance("MD5");
            md.update(source);
            byte tmp[] = md.digest(); // MD5 的计算结果是一个 128 位的长整数,
                                      // 用字节表示就是 16 个字节

            for (int i=0; i<tmp.length;i++){

                // Java bytes are signed, so adding 256 maps -1 to 255 and keeps the hex text free
                // of sign-extended "ffffff" prefixes.
                int i1 = tmp[i];
                if (i1 < 0){
                    i1 += 256;
                }

                // Values below 16 get a leading zero, so byte 10 becomes "0a" and the result is
                // always 32 characters.
                if (i1 < 16 ){
                    sb.append("0");
                }

                sb.append(Integer.toHexString(i1));
            }

            return sb.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            Logger.shark(e);
        }

        return null;
    }
}
