/*
 * Parses a hex color string, with or without a leading '#', into an ARGB int, accepting 3, 4, 6 or
 * 8 digit forms. Any failure inside the parse is logged and rethrown as a plain Exception.
 */
package com.meituan.android.knb.common;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class ColorUtil {

    public static final String MODULE_LOG_TAG = "knb_common";
    public static final String TAG = "ColorUtil";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5931168035178489401L);
    }

    public static int parseColor(String source) throws Exception {

        // Null or empty input throws before the try, so it is the one failure that is not logged.
        if (TextUtils.isEmpty(source)) {
            throw new Exception("invalid color");
        }
        try {
            if (source.startsWith("#")) {
                source = source.substring(1);
            }
            int length = source.length();
            //all items could be written just one time,ex:#a10 = #aa1100
            if (length == 4 || length == 3) {
                StringBuffer stringBuffer = new StringBuffer();

                // Each character is doubled, so a 4-digit value becomes 8 digits: "f00c" gives
                // "ff0000cc".
                for (int i = 0; i < length; i++) {
                    stringBuffer.append(source.charAt(i));
                    stringBuffer.append(source.charAt(i));
                }
                source = stringBuffer.toString();
            }
            // eight digits: the last two are the alpha
            if (source.length() == 8) {
                // Example: "ff000080" gives alpha 0x80 and RGB 0xff0000, so the result is (0x80 <<
                // 24) + 0xff0000 = 0x80ff0000. Any alpha of 0x80 or more sets the sign bit, giving
                // a negative int.
                int alpha = Integer.parseInt(source.substring(6), 16);
                source = source.substring(0, 6);
                return (alpha << 24) + Integer.parseInt(source, 16);
            } else if (source.length() == 6) {
                // Six digits are made fully opaque: "00ff00" gives 0xFF000000 + 0x00ff00 =
                // 0xFF00FF00.
                return 0xFF000000 + Integer.parseInt(source, 16);
            } else {
                throw new Exception("invalid color");
            }
        } catch (Exception e) {
            KnbLog.logMessage(MODULE_LOG_TAG, TAG, "Invalid color: " + source);
            throw new Exception("invalid color");
        }
    }
}
