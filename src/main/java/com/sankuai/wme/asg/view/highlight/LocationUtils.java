/*
 * Static helpers for overlay geometry: a view's bounds in window coordinates, growing a rectangle
 * in place, and the status bar height.
 */
package com.sankuai.wme.asg.view.highlight;

import android.content.Context;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.view.View;

import com.sankuai.wme.asg.util.SLog;

public class LocationUtils {

    public static RectF getViewLocation(@NonNull View view) {
        // A view at (10, 50) that is 100 by 40 gives left 10, top 50, right 110, bottom 90.
        int[] location = new int[2];
        view.getLocationInWindow(location);
        RectF rectF = new RectF();
        rectF.left = location[0];
        rectF.top = location[1];
        rectF.right = rectF.left + view.getWidth();
        rectF.bottom = rectF.top + view.getHeight();
        return rectF;
    }

    public static void expandRectF(RectF rectF, int exp) {
        // Changes the argument in place; exp 4 adds 8 to both width and height, and a negative exp
        // shrinks it.
        rectF.left -= exp;
        rectF.top -= exp;
        rectF.right += exp;
        rectF.bottom += exp;
    }

    public static int getStatusBarHeight(@NonNull Context context) {
        // Stays 0 when the dimen is absent or the lookup throws.
        int result = 0;
        //获取status_bar_height资源的ID
        try {
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                //根据资源ID获取响应的尺寸值
                result = context.getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
            SLog.e(e);
        }
        SLog.d("statusBarHeight: " + result);
        return result;
    }

}
