package com.sankuai.meituan.retail.widget;

import android.content.Context;
import android.support.annotation.StringRes;
import android.widget.Toast;

/**
 * Shows a page's short notices (string resources) as toasts. Each page keeps its own helper, so a
 * new notice replaces the one still on screen instead of queueing behind it.
 */
public class NoticeHelper {

    private Toast toast;

    public void show(Context context, @StringRes int notice) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context.getApplicationContext(), notice, Toast.LENGTH_SHORT);
        toast.show();
    }
}
