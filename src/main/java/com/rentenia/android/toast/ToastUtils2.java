/*
 * Static helpers for KLToast that turn platform failures into fallback values instead of
 * exceptions.
 */
package com.rentenia.android.toast;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;

public final class ToastUtils2 {


    /**
     * Returns the top of the android.R.id.content view, or 0 if any step throws, for example when
     * that view is not found.
     */
    public static int getContentTop(Activity activity){
        int contentTop = 0;
        try{
            contentTop = activity.getWindow().findViewById(android.R.id.content).getTop();
        }catch (Exception ignore){
        }

        return contentTop;
    }

    /**
     * 判断通知权限是否打开
     */
    public static boolean isNotificationEnabled(Context context){
        // Any exception counts as notifications disabled, which sends Activity toasts to the
        // in-window route.
        try{
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }catch (Exception ignore){
            return  false;
        }
    }

    /**
     * Returns defaultColor for empty input or for any string that Color.parseColor rejects, such
     * as "#GG0000".
     */
    public static int parseColorOrDefault(String colorStr, int defaultColor){
        if (TextUtils.isEmpty(colorStr)){
            return defaultColor;
        }

        int color = defaultColor;
        try {
            color = Color.parseColor(colorStr);
        }catch (Exception e){
            e.printStackTrace();
        }

        return color;
    }
}
