/*
 * Maps WebView media permission resources (video and audio capture) to the names "Camera" and
 * "Microphone" and back, and requests privacy permissions one at a time, stopping at the first
 * refusal. filterMediaResources and toDisplayNames read the resource strings of a WebView
 * permission request, and toWebResources turns the names back into resource strings.
 * requestPermissions chains requestPermission calls through one callback that drains a shared
 * queue of pending ids and reports a single final result.
 */
package com.meituan.android.knb.common;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.webkit.PermissionRequest;

import com.meituan.android.privacy.interfaces.IPermissionGuard;
import com.meituan.android.privacy.interfaces.Privacy;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public final class PermissionUtils2 {
    public static final String TAG = "PermissionUtils";
    /**
     * 权限申请回调
     */
    public interface PermissionResultCallback {
        /**
         * @param succeeded 是否成功
         * @param retCode   授权返回码
         */
        void onResult(boolean succeeded, int retCode);
    }

    /**
     * Whitelist for filterMediaResources: only the camera and microphone capture resources pass,
     * and any other WebView resource is dropped.
     */
    public static final Set<String> mediaResources = new HashSet<String>(
            Arrays.asList(
                    PermissionRequest.RESOURCE_VIDEO_CAPTURE,
                    PermissionRequest.RESOURCE_AUDIO_CAPTURE)
    );

    @NonNull
    public static String[] filterMediaResources(String[] permissionRequestResources) {
        // Null or empty input yields an empty array, never null, to keep the @NonNull contract.
        if (permissionRequestResources == null || permissionRequestResources.length == 0) {
            return new String[0];
        }
        final List<String> mediaResourceList = new ArrayList<String>();
        for (String resource : permissionRequestResources) {
            // Empty and unknown entries are skipped while order and duplicates are kept; for
            // example [VIDEO_CAPTURE, "", MIDI_SYSEX, VIDEO_CAPTURE] gives [VIDEO_CAPTURE,
            // VIDEO_CAPTURE].
            if (!TextUtils.isEmpty(resource) && mediaResources.contains(resource)) {
                mediaResourceList.add(resource);
            }
        }
        return mediaResourceList.toArray(new String[0]);
    }

    /**
     * The empty-list result is immutable, so callers must not add to it, and unknown resources
     * produce no entry.
     */
    @NonNull
    public static List<String> toDisplayNames(String[] permissionRequestResources) {
        if (permissionRequestResources == null || permissionRequestResources.length == 0) {
            return Collections.emptyList();
        }
        final List<String> displayNames = new ArrayList<String>();
        for (String resource : permissionRequestResources) {
            if (!TextUtils.isEmpty(resource)) {
                switch (resource) {
                    case PermissionRequest.RESOURCE_VIDEO_CAPTURE:
                        displayNames.add("Camera");
                        break;
                    case PermissionRequest.RESOURCE_AUDIO_CAPTURE:
                        displayNames.add("Microphone");
                        break;
                    default:
                        break;
                }
            }
        }
        return displayNames;
    }

    /**
     * Inverse of toDisplayNames, with case-sensitive matching, so "camera" is dropped. Any
     * exception is logged and an empty array is returned.
     */
    @NonNull
    public static String[] toWebResources(List<String> displayNames) {
        try {
            if (displayNames == null || displayNames.isEmpty()) {
                return new String[0];
            }
            final List<String> permissionResourceList = new ArrayList<String>();
            for (String displayName : displayNames) {
                if (TextUtils.isEmpty(displayName)) {
                    continue;
                }
                switch (displayName) {
                    case "Camera":
                        permissionResourceList.add(PermissionRequest.RESOURCE_VIDEO_CAPTURE);
                        break;
                    case "Microphone":
                        permissionResourceList.add(PermissionRequest.RESOURCE_AUDIO_CAPTURE);
                        break;
                    default:
                        break;
                }
            }

            return permissionResourceList.toArray(new String[0]);
        } catch (Exception e) {
            KnbLog.error("knb_common", TAG, "getPermissionRequestResources", e);
            return new String[0];
        }
    }

    /**
     * 依次申请权限，任一权限申请失败即停止并回调失败
     *
     * @param activity          上下文
     * @param permissions       所有权限
     * @param businessId        业务标识
     * @param isUseResultCallbackIfFailed 为true时使用PermissionResultCallback，否则使用PermissionCallback
     * @param callback          当前回调
     */
    public static void requestPermissions(final Activity activity, List<String> permissions, final String businessId,
                                           final boolean isUseResultCallbackIfFailed, final PermissionResultCallback callback) {
        try {
            // A finishing or destroyed activity, or an empty list, fails at once with -100 before
            // any permission guard is asked.
            if (activity == null || activity.isFinishing() || activity.isDestroyed() ||
                    permissions == null || permissions.isEmpty()) {
                if (callback != null) {
                    callback.onResult(false, -100);
                }
                return;
            }

            // The queue is a copy that the chained callback drains, so polling or clearing it
            // leaves the caller's list untouched.
            final LinkedList<String> pending = new LinkedList<>(permissions);
            // Later steps run in callbacks that may fire after the activity is gone, so only a
            // weak reference is kept and it is checked again at each step.
            final WeakReference<Activity> activityRef = new WeakReference<>(activity);
            final String first = pending.poll();
            /*
             * 先申请第一个权限，其余权限在回调中链式申请
             */
            requestPermission(activity, first, businessId, isUseResultCallbackIfFailed, new PermissionResultCallback() {
                @Override
                public void onResult(boolean succeeded, int retCode) {
                    // A refusal ends the chain: the remaining ids are discarded and the caller
                    // gets the failing code.
                    if (!succeeded) {
                        KnbLog.warn("knb_common", TAG, "隐私权限授权失败: " + first + ", retCode = " + retCode);
                        pending.clear();
                        if (callback != null) {
                            callback.onResult(false, retCode);
                        }
                        return;
                    }
                    // 获取下一个权限
                    String second = pending.poll();
                    // 一直到这个为空，表示没有权限了
                    if (second == null) {
                        // Success is reported once, after the queue is empty, carrying the last
                        // grant's code; with [a, b] the caller hears only after b succeeds.
                        if (callback != null) {
                            callback.onResult(true, retCode);
                        }
                        return;
                    }

                    Activity activity = activityRef.get();

                    // An activity that was collected or is closing between steps ends the chain
                    // with -100.
                    if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                        if (callback != null) {
                            callback.onResult(false, -100);
                        }
                        return;
                    }
                    // Passing this reuses the same callback, so each grant polls the next id.
                    requestPermission(activity, second, businessId, isUseResultCallbackIfFailed, this);
                }
            });
        } catch (Exception e) {
            KnbLog.error("knb_common", TAG, "requestPermissions", e);
            callback.onResult(false, -100);
        }
    }

    /**
     * Requests one id and converts the guard's integer state: above zero counts as granted, while
     * zero or below counts as refused.
     */
    public static void requestPermission(Activity activity, String privacyId, String businessId,
                                          final boolean useResultCallback, final PermissionResultCallback callback) {
        final IPermissionGuard permissionGuard = getPermissionGuard(privacyId);
        // An empty id yields no guard and is reported as -100; with a null callback nothing is
        // reported.
        if (permissionGuard == null) {
            if (callback != null) {
                KnbLog.warn("knb_common", TAG, "申请的隐私权限Id为空");
                callback.onResult(false, -100);
            }
            return;
        }
        // The flag only chooses which guard callback type is passed, and both adapters translate
        // the state the same way.
        if (useResultCallback) {
            permissionGuard.requestPermission(activity, privacyId, businessId, new com.meituan.android.privacy.interfaces.PermissionResultCallback() {
                @Override
                public final void onResult(final String privacyId, final int state) {
                    if (callback != null) {
                        callback.onResult(state > 0, state);
                    }
                }
            });
        } else {
            permissionGuard.requestPermission(activity, privacyId, businessId, new com.meituan.android.privacy.interfaces.PermissionCallback() {
                @Override
                public final void onResult(final String privacyId, final int state) {
                    if (callback != null) {
                        callback.onResult(state > 0, state);
                    }
                }
            });
        }
    }

    /**
     * 获取隐私服务类通过privacyId
     *
     * @param privacyId 隐私权限对应的检测ID
     * @return IPermissionGuard
     */
    private static IPermissionGuard getPermissionGuard(String privacyId) {
        // A null result here is what requestPermission treats as failure.
        if (TextUtils.isEmpty(privacyId)) {
            return null;
        } else {
            return Privacy.createPermissionGuard();
        }
    }
}
