/*
 * Gzip-compresses a string or a byte array in memory, and turns bytes into a single-line Base64
 * string. Both compressors return null on failure instead of throwing.
 */
package com.meituan.android.common.locate.util;

import android.text.TextUtils;
import android.util.Base64;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPOutputStream;

public class GzipUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3027238507804586782L);
    }

    public static final String TAG = GzipUtils.class.getSimpleName();

    /**
     * @param bb 原始数据
     * @return 去掉换行的base64字符串
     */
    public static String toBase64(byte[] bb) {
        // DEFAULT wraps Base64 output every 76 characters; stripping \n and \r gives the same
        // single line as the NO_WRAP flag.
        return Base64.encodeToString(bb, Base64.DEFAULT).replace("\n", "").replace("\r", "");
    }

    /**
     * @param input 需要压缩的字符串
     * @return 压缩后的数据，input为空或出错时返回null
     */
    public static byte[] gzipCompressString(String input) {
        final ChangeQuickRedirect changeQuickRedirect = GzipUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[] {input}, null, changeQuickRedirect, true, "564c95aefd779d73157ac8f6e8fa506d", 4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[] {input}, null, changeQuickRedirect, true, "564c95aefd779d73157ac8f6e8fa506d");
        } else if(TextUtils.isEmpty(input)) {
            return null;
        }
        try {
            ByteArrayOutputStream bos = null;
            bos = new ByteArrayOutputStream();
            GZIPOutputStream gzip = null;
            gzip = new GZIPOutputStream(bos);
            gzip.write(input.getBytes("UTF-8"));
            // Closing the gzip stream writes the remaining deflated data and the gzip trailer, so
            // the buffer must only be read after this call. Closing a ByteArrayOutputStream has no
            // effect.
            gzip.close();
            bos.close();
            byte[] compressed = bos.toByteArray();
            return compressed;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Works like gzipCompressString but on raw bytes, and logs the compressed and original sizes.
     * A null array throws inside write and is caught, so the result is null. Unlike the string
     * version, an empty array is still compressed into a gzip header and trailer.
     */
    public static byte[] gzipCompressBytes(byte[] sb) {
        final ChangeQuickRedirect changeQuickRedirect = GzipUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[] {sb}, null, changeQuickRedirect, true, "0258d5029658f1106e69fbcccbd1cbff", 4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[] {sb}, null, changeQuickRedirect, true, "0258d5029658f1106e69fbcccbd1cbff");
        }
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            GZIPOutputStream gzip = new GZIPOutputStream(bos);
            gzip.write(sb);
            gzip.close();

            byte[] compressed = bos.toByteArray();
            bos.close();
            LogUtils.log(TAG + " execute gz result: "+compressed.length + ", original size: " + sb.length);
            return compressed ;
        } catch (Exception e) {
            LogUtils.log(TAG + " execute gz Exception: " + e.toString());
            return null;
        }
    }
}
