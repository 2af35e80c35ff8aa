package com.sankuai.xm.imui.common.util;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.xm.imui.common.activity.WebViewActivity;

/**
 * View helpers of the IM UI kit.
 */
public class ViewUtils {

    /**
     * Gives every view the visibility; null views are skipped.
     */
    public static void setViewVisibility(int visibility, View... views) {
        if (views == null) {
            return;
        }
        for (View view : views) {
            if (view != null && view.getVisibility() != visibility) {
                view.setVisibility(visibility);
            }
        }
    }

    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * Opens the url in the kit's web page screen, titled with the title.
     */
    public static void startWebViewActivity(Context context, String url, String title) {
        if (context == null || url == null) {
            return;
        }
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(WebViewActivity.KEY_LINK, url);
        intent.putExtra(WebViewActivity.KEY_TITLE, title);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
