/*
 * Reads the application Resources through AppContext and turns resource ids, view ids and colors
 * into display strings. Failed lookups give an empty string instead of an exception.
 */
package com.meituan.android.uitool.utils;

import android.content.res.Resources;
import android.view.View;

import com.meituan.android.paladin.Paladin;

public final class ResourceUtils {
    static {
        Paladin.record(-3365857086337471001L);
    }

    public static Resources getResources2() {
        return AppContext.getContext().getResources();
    }

    public static String getResourceName(int resId) {
        String name = "";
        Resources resources = ResourceUtils.getResources2();
        // -1 is View.NO_ID and 0 is never a valid resource id, so both skip the lookup and return
        // "".
        if (resId != -1 && resId != 0) {
            try {
                name = resources.getResourceEntryName(resId);
            } catch (Exception e) {
                // The exception is printed and swallowed, and the name stays empty.
                e.printStackTrace();
            }
        }
        return name;
    }

    public static String getViewIdHex(View view) {
        String idStr = "";
        try {
            int resId = view.getId();
            // A view with no id gives "".
            if (resId == -1) {
                return idStr;
            }
            // Produces lower-case hex without padding; for example, id 255 gives "0xff".
            idStr = "0x" + Integer.toHexString(resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return idStr;
    }

    public static String toHexColorString(int color) {
        // There is no zero padding: 0xFF00FF00 gives "#FF00FF00", but a color with zero alpha such
        // as 0x0000FF gives "#FF".
        return "#" + Integer.toHexString(color).toUpperCase();
    }
}
