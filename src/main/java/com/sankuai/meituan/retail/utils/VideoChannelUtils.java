package com.sankuai.meituan.retail.utils;

import android.support.annotation.NonNull;

import java.util.concurrent.ExecutorService;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Shared handler that RetailVideoFlutterPlugin asks before its own branches. Which video calls it
 * answered is not known here, so it answers none and every call goes on to the plugin's branches.
 */
public final class VideoChannelUtils {

    private VideoChannelUtils() {
    }

    /**
     * @return true when the call was answered here; always false
     */
    public static boolean handleMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result, ExecutorService executor) {
        return false;
    }
}
