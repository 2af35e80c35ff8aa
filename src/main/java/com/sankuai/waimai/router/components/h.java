package com.sankuai.waimai.router.components;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sankuai.waimai.router.core.j;

/**
 * Starts an activity for a request and gives the result code: 200 when it was started, 404 when no
 * activity takes the intent. The request's fields add to the intent: the extras Bundle
 * (INTENT_EXTRA), the intent flags (FLAGS) and, from an activity, the request code (REQUEST_CODE)
 * and the enter/exit animations (ANIMATION).
 */
public final class h {
    public static final String INTENT_EXTRA = "com.sankuai.waimai.router.activity.intent_extra";
    public static final String REQUEST_CODE = "com.sankuai.waimai.router.activity.request_code";
    public static final String FLAGS = "com.sankuai.waimai.router.activity.flags";
    public static final String ANIMATION = "com.sankuai.waimai.router.activity.animation";

    private h() {
    }

    public static int a(j request, Intent intent) {
        Context context = request.d_3;
        Bundle extras = request.a(Bundle.class, INTENT_EXTRA);
        if (extras != null) {
            intent.putExtras(extras);
        }
        Integer flags = request.a(Integer.class, FLAGS);
        if (flags != null) {
            intent.addFlags(flags);
        }
        // Which apps can take an intent that names no class is asked of the package manager only
        // once the user has agreed to the privacy terms (d.l.m); before that the start is tried.
        if (intent.getComponent() == null && com.sankuai.waimai.router.components.d.l.m
                && intent.resolveActivity(context.getPackageManager()) == null) {
            return com.sankuai.waimai.router.core.f.CODE_NOT_FOUND;
        }
        int requestCode = request.a(Integer.class, REQUEST_CODE, -1);
        try {
            if (requestCode >= 0 && context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        } catch (ActivityNotFoundException notFound) {
            return com.sankuai.waimai.router.core.f.CODE_NOT_FOUND;
        }
        int[] animation = request.a(int[].class, ANIMATION);
        if (animation != null && context instanceof Activity) {
            ((Activity) context).overridePendingTransition(animation[0], animation[1]);
        }
        return com.sankuai.waimai.router.core.f.CODE_SUCCESS;
    }
}
