/*
 * Starts sending an image or video to a fans group once read-storage access is in hand.
 * checkStoragePermission asks the privacy guard asynchronously. When the permission is missing, it
 * requests it from the current activity, and on a grant it hands off through
 * postSendFansGroupImageVideo to the main thread. There sendFansGroupImageVideo requires the
 * current activity to be a FragmentActivity, sends the ACTION_WMB_IM_FANS_GROUP_SEND_IMAGE_VIDEO
 * broadcast through the application context and reports onComplete(true); a wrong activity gives
 * onError with code "0". The only shared state is the static changeQuickRedirect hook.
 */
package com.sankuai.wme.im.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.support.v4.app.FragmentActivity;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.android.privacy.interfaces.PermissionCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.ToastUtils2;

/**
 * desc    : 粉丝群发送图片/视频
 */
public final class FansGroupHelper {


    /**
     * Patch hook read by every method below that has a PatchProxy check. When PatchProxy.isSupport
     * accepts it for a method, accessDispatch runs in place of that method's own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(6261902908118152285L);
    }


    /**
     * Receives the outcome of both entry points: onError carries a code and message, and
     * onComplete is true after the broadcast or false after a refused permission.
     */
    public interface FansGroupCallback {


        @UiThread
        void onError(String code, @Nullable String data);

        @UiThread
        void onComplete(@Nullable boolean data);
    }

    /**
     * Can be called directly, in which case the callbacks run on the caller's thread. The activity
     * is only checked, not used: the broadcast goes out on the application context, and
     * onComplete(true) means it was sent, not that any receiver handled it.
     */
    public static void sendFansGroupImageVideo(final FansGroupHelper.FansGroupCallback callback) {
        Object[] objArr = {callback};

        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ae9504ef5dc9b324b692e82120f52bf9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ae9504ef5dc9b324b692e82120f52bf9");
            return;
        }
        Activity currentActivity = ActivityStackTracker.getCurrentActivity();
        // A null current activity also fails instanceof, so having no tracked activity ends in
        // onError as well.
        if (!(currentActivity instanceof FragmentActivity)) {
            callback.onError("0",
                    "activity must extends FragmentActivity");
            return;
        }
        Intent broadcast = new Intent("ACTION_WMB_IM_FANS_GROUP_SEND_IMAGE_VIDEO");

        AppEnv.getAppContext().sendBroadcast(broadcast);
        callback.onComplete(true);
    }

    public static void checkStoragePermission(final FansGroupCallback callback) {
        Object[] objArr = {callback};

        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "489e61a02613b24c4fcd8263475d91c5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "489e61a02613b24c4fcd8263475d91c5");
            return;
        }
        // The same permission name and token string go to both the check and the request; a result
        // above 0 counts as granted, while 0 or below leads to requesting the permission.
        Privacy.createPermissionGuard().checkPermissionAsync(AppEnv.getAppContext(), "Storage.read", "dj-b3521bbfbebd5c9a", new PermissionCallback() {
            @Override
            public final void onResult(final String str, final int i) {
                if (i > 0) {
                    postSendFansGroupImageVideo(callback);
                } else {
                    Privacy.createPermissionGuard().requestPermission(ActivityStackTracker.getCurrentActivityIfIncluded(), "Storage.read", "dj-b3521bbfbebd5c9a", new PermissionCallback() {

                        @Override
                        public final void onResult(final String str, final int i) {
                            // A refusal shows a toast and calls onComplete(false); a grant sends on the main thread.
                            if (i <= 0) {
                                ToastUtils2.showToast("请授予相册权限");
                                callback.onComplete(false);
                            } else {
                                postSendFansGroupImageVideo(callback);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Posted to the main looper so the @UiThread callbacks run on the main thread, whichever
     * thread delivers the permission result.
     */
    private static void postSendFansGroupImageVideo(final FansGroupCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {

            @Override
            public final void run() {
                sendFansGroupImageVideo(callback);
            }
        });
    }

    /**
     * Runs the same activity check, broadcast and callbacks as sendFansGroupImageVideo, written as
     * nested if/else rather than early returns.
     */
    private static void dispatchFansGroupImageVideo(final FansGroupHelper.FansGroupCallback callback) {
        Object[] objArr = {callback};

        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ae9504ef5dc9b324b692e82120f52bf9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ae9504ef5dc9b324b692e82120f52bf9");
        } else {

            Activity currentActivity = ActivityStackTracker.getCurrentActivity();
            if (!(currentActivity instanceof FragmentActivity)) {
                callback.onError("0",
                        "activity must extends FragmentActivity");
            } else {
                Intent broadcast = new Intent("ACTION_WMB_IM_FANS_GROUP_SEND_IMAGE_VIDEO");

                AppEnv.getAppContext().sendBroadcast(broadcast);
                callback.onComplete(true);
            }
        }
    }
}
