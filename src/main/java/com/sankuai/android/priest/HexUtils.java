package com.sankuai.android.priest;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HexUtils {

    static {
        Paladin.record(-6670794808211470410L);
    }

    /**
     * Hex string constants.
     */
    public static final String HEX_CHARS = "0123456789ABCDEF";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Return the hex string for the bytes passed in.
     * 
     * @param b
     *        The byte array to convert to its hex string equivalent.
     * 
     * @return String representing the hex equivalent.
     */
    public static String toHexString(byte[] b) {
        if (PatchProxy.isSupport(new Object[]{b}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{b}, null, changeQuickRedirect, true, "");
        } else {

            if (b == null) {
                return "";
            }

            StringBuffer buf = new StringBuffer(b.length * 2);

            for (int i = 0; i < b.length; i++) {
                byte ch = b[i];
                appendHexByte(buf, ch);
            }

            return buf.toString();
        }
    }

    /**
     * Append the two hex digits of a byte to a buffer string.
     * 
     */
    private static void appendHexByte(StringBuffer buf, byte b) {
        if (PatchProxy.isSupport(new Object[]{buf, b}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{buf, b}, null, changeQuickRedirect, true, "");

        } else {
            buf.append(HEX_CHARS.charAt((b >> 4) & 0x0f));
            buf.append(HEX_CHARS.charAt(b & 0x0f));
        }
    }

    /**
     * Translates a hex string, which must have an even number of
     * hex-digits, into the corresponding byte array by encoding each two
     * hex-digits as a byte.
     * 
     * @param s
     *        a hex string containing an even number of digits 0-9, a-f, or
     *        A-F
     * @return the byte array corresponding to the given hex string, or
     *         <code>null</code> if s is empty
     * @exception NumberFormatException
     *            if the given string does not
     *            correspond to any array
     * @exception NullPointerException
     *            if s is <code>null</code>
     */
    public static byte[] hexToBytes(String s) {
        if (PatchProxy.isSupport(new Object[]{s}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{s}, null, changeQuickRedirect, true, "");
        } else {
            if (s.length() < 1) {
                return null;
            } else {
                byte[] result = new byte[s.length() / 2];
                for (int i = 0; i < s.length() / 2; i++) {
                    int high = Integer.parseInt(s.substring(i * 2, i * 2 + 1), 16);
                    int low = Integer.parseInt(s.substring(i * 2 + 1, i * 2 + 2), 16);
                    result[i] = (byte) (high * 16 + low);
                }
                return result;
            }
        }
    }

}
