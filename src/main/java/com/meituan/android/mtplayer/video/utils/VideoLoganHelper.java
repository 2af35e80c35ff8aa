/*
 * Writes player events to the Logan network log: the video URL from the player parameters, the
 * player used at creation, free tag and message pairs, and messages marked for the server. Each
 * method catches and discards any Exception, so a failure inside logging does not reach the
 * calling player code. The first three methods also let PatchProxy take over the call when a
 * replacement is registered.
 */
package com.meituan.android.mtplayer.video.utils;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dianping.networklog.Logan;
import com.meituan.android.mtplayer.video.BasePlayerParam;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VideoLoganHelper {
    public static final String LOG_TAG = "MTVideoLoganHelper";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2270229735148202889L);
    }

    public static void logVideoUrl(@NonNull BasePlayerParam param) {
        Object[] args = {param};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "20b0acade0c7208ed0940801b66d182f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "20b0acade0c7208ed0940801b66d182f");
            return;
        }
        // Takes whatever getLocalOrRealVideoUrl returns, and skips a null or empty result so that
        // no line holding only the prefix is written.
        try {
            String videoUrl = param.getLocalOrRealVideoUrl();
            if (!TextUtils.isEmpty(videoUrl)) {
                Logan.w("MTPlayer Video Url: " + videoUrl, 3);
            }
        } catch (Exception ignored) {
        }
    }

    public static void logPlayerCreate(String player) {
        Object[] args = {player};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "fb11bac1147e955ae781b9c9457aa85f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "fb11bac1147e955ae781b9c9457aa85f");
            return;
        }
        try {
            Logan.w("MTPlayer CreatePlayer using: " + player, 3);
        } catch (Exception ignored) {
        }
    }

    public static void logMessage(String tag, String error) {
        Object[] args = {tag, error};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "aaa73a5b2788e4ea2bc327cc505d63f1",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "aaa73a5b2788e4ea2bc327cc505d63f1");
            return;
        }
        try {
            // The text is formatted as "tag: error"; for example, tag "Proxy" and error "timeout"
            // give "Proxy: timeout".
            Logan.w(tag + ": " + error, 3);
        } catch (Exception ignored) {

        }
    }

    /**
     * This method has no PatchProxy check. It copies the message to logcat under LOG_TAG, which
     * shows only while PlayerLog.enabled is true, then sends "tag:message" (no space) to Logan
     * with the extra "MTPlayer_Server" entry.
     */
    public static void logToServer(String tag, String message){
        try{
            PlayerLog.debug(LOG_TAG, message);
            Logan.w(tag + ":" + message, 3, new String[]{"MTPlayer_Server"});
        }catch (Exception ignored){
        }
    }
}
