/*
 * Serializes runtime permission requests so that only one system permission prompt is outstanding
 * at a time, and resumes or fails the interceptor chains waiting on each permission set.
 * requestPermission queues a request. It shows the prompt, or hands it to a CommandExecutor, only
 * when the queue held nothing else, and files the chain under a string key built from the
 * permission array. onPermissionsResult clears matching queue entries, notifies the chains for the
 * answered set, then polls the queue to start the next prompt. The two static collections are the
 * shared state, and both entry points are synchronized on the class.
 */
package com.meituan.msi.interceptor;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.MsiEnvironment;
import com.meituan.msi.api.ApiError;
import com.meituan.msi.api.ApiResponse;
import com.meituan.msi.bean.ApiException;
import com.meituan.msi.interceptor.Interceptor2.InterceptorChain;
import com.meituan.msi.provider.CommandExecutor;
import com.meituan.msi.util.ErrorDescriber;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class PermissionInterceptor {
    static {
        Paladin.record(-2373013691686835261L);
    }

    /**
     * Chains waiting on a permission set, keyed by ErrorDescriber.arrayToString of the array; a
     * list stays here until its set is notified, and chains handled by an executor are removed
     * from the stored list in place.
     */
    public static final Map<String, List<InterceptorChain>> pendingCallbacks = new ConcurrentHashMap<>();
    /**
     * Requests in arrival order; the head is treated as the one whose prompt is showing, and an
     * array equal to a queued one is not queued again.
     */
    public static final Queue<PendingPermission> pendingRequests = new ConcurrentLinkedQueue<>();

    static final class PendingPermission {
        public String[] permissions;
        /**
         * Held weakly so a queued request does not keep a finished Activity alive;
         * onPermissionsResult checks for null before prompting with it.
         */
        public WeakReference<Activity> activity;
        public int requestCode;
        /**
         * Given the first chance to handle the request; true from execute means it took over and
         * no system prompt is shown.
         */
        public CommandExecutor listener;

        public PendingPermission(String[] permissions, Activity activity, int requestCode, CommandExecutor listener) {
            this.permissions = permissions;
            this.activity = new WeakReference<>(activity);
            this.requestCode = requestCode;
            this.listener = listener;
        }
    }

    /**
     * Arrays.equals compares element by element in order, so {A,B} and {B,A} count as different
     * sets.
     */
    private static boolean isPending(String[] permissions) {
        for (PendingPermission pendingPermission : pendingRequests) {
            if (Arrays.equals(pendingPermission.permissions, permissions)) {
                return true;
            }
        }
        return false;
    }

    private synchronized static void requestPermission(@NonNull final Activity activity, @NonNull final String[] permissions, final int requestCode, InterceptorChain chain, CommandExecutor listener) {
        if (permissions.length == 0) {
            return;
        }
        boolean pending = isPending(permissions);
        if (!pending) {
            pendingRequests.add(new PendingPermission(permissions, activity, requestCode, listener));
        }
        // Prompts only when this set is new and the queue now holds just this entry; e.g. with
        // {CAMERA} in flight, a call for {LOCATION} makes the size 2 and only waits its turn.
        if (pending || pendingRequests.size() > 1) {
            // has pending
        } else {
            // When the executor handles it, this returns before the chain is filed, so the chain
            // is not resumed through this class.
            if (listener != null && listener.execute(permissions, "", new StringBuilder())) {
                return;
            } else {
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
            }
        }
        if (chain == null) {
            return;
        }
        // Chains are filed even when the set was already queued, so several callers for one set
        // share one prompt and are all notified by its result.
        String permissionKey = ErrorDescriber.arrayToString(permissions);
        List<InterceptorChain> callbacks = pendingCallbacks.get(permissionKey);
        if (callbacks == null) {
            callbacks = new ArrayList<>();
        }
        callbacks.add(chain);
        pendingCallbacks.put(permissionKey, callbacks);
    }

    private synchronized static void onPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {

        // Removes every queued entry equal to the answered array, not only the head.
        for (Iterator<PendingPermission> iter = pendingRequests.iterator(); iter.hasNext(); ) {
            if (Arrays.equals(iter.next().permissions, permissions)) {
                iter.remove();
            }
        }

        String permissionKey = ErrorDescriber.arrayToString(permissions);
        //notify now
        if (pendingCallbacks.containsKey(permissionKey)) {
            List<InterceptorChain> chains1 = pendingCallbacks.remove(permissionKey);
            // The whole set succeeds or fails together: one denied entry fails every waiting
            // chain.
            notifyCallbacks(chains1, allGranted(grantResults));
        }

        //process the remaining pending requests
        while (!pendingRequests.isEmpty()) {
            // Drains the queue until one entry starts a new prompt and returns; entries that need
            // no prompt are dropped along the way.
            PendingPermission pendingPermission = pendingRequests.poll();
            if (pendingPermission == null) {
                continue;
            }
            String[] pendingPermissions = pendingPermission.permissions;
            if (pendingPermissions == null || pendingPermissions.length == 0) {
                continue;
            }
            permissionKey = ErrorDescriber.arrayToString(pendingPermissions);
            List<InterceptorChain> chains2 = pendingCallbacks.get(permissionKey);

            Activity activity = pendingPermission.activity.get();
            // With no one waiting, prompts only if the Activity still exists, reusing the
            // requestCode of the answered result; if it is gone, the entry is discarded and the
            // loop moves on.
            if (chains2 == null || chains2.isEmpty()) {
                //request permission if activity not destroy
                if (activity != null) {
                    if (pendingPermission.listener == null || !pendingPermission.listener.execute(pendingPermissions, "", new StringBuilder())) {
                        ActivityCompat.requestPermissions(activity, pendingPermissions, requestCode);
                    }
                    return;
                }
            } else {
                // Falls back to the first non-null Activity held by a waiting chain's request.
                if (activity == null) {
                    for (InterceptorChain chain : chains2) {
                        Activity a = chain.getRequest().getActivity();
                        if (a != null) {
                            activity = a;
                            break;
                        }
                    }
                }
                // already granted
                if (hasPermissions(pendingPermissions)) {
                    List<InterceptorChain> toNotifyChains = pendingCallbacks.remove(permissionKey);
                    notifyCallbacks(toNotifyChains, true);
                } else {
                    if (activity == null) {
                        //notify un granted and finish
                        List<InterceptorChain> toNotifyChains = pendingCallbacks.remove(permissionKey);
                        notifyCallbacks(toNotifyChains, false);
                    } else {
                        //request new permission if activity not destroy
                        Iterator<InterceptorChain> iter = chains2.iterator();
                        while (iter.hasNext()) {
                            InterceptorChain chain = iter.next();
                            CommandExecutor listener = chain.getRequest().getContainerContext().commandExecutor;
                            if (listener == null || !listener.execute(pendingPermissions, "", new StringBuilder())) {
                                break;
                            }
                            iter.remove();
                        }
                        // Remaining chains get a system prompt with code 207; if none remain and
                        // the entry's own code is 207, nothing is requested and the loop moves on
                        // to the next entry.
                        if (!chains2.isEmpty()) {
                            ActivityCompat.requestPermissions(activity, pendingPermissions, 207);
                            return;
                        } else if (pendingPermission.requestCode != 207) {
                            // no chain left, request again with the pending request's own code
                            ActivityCompat.requestPermissions(activity, pendingPermissions, pendingPermission.requestCode);
                            return;
                        }
                    }
                }

            }
        }
    }

    /**
     * Runs the waiting chains one by one; an ApiException from one chain is reported on that
     * chain's callback and does not stop the others.
     */
    private static void notifyCallbacks(List<InterceptorChain> chains, final boolean success) {
        if (chains == null || chains.isEmpty()) {
            return;
        }
        for (InterceptorChain chain : chains) {
            try {
                if (!success) {
                    // Denial is reported as a 401 callback carrying ApiError.fatal(59995), without
                    // running the chain.
                    ApiResponse response = ApiResponse.negativeResponse(chain.getRequest(), 401, "Permission was requested and not granted.", null, ApiResponse.InvokeType.callbackValue, ApiError.fatal(59995));
                    ApiResponse.notifyNegativeResult(chain.getRequest().callback(), response);
                } else {
                    chain.proceed(chain.getRequest());
                }
            } catch (ApiException e) {
                e.printStackTrace();
                ApiError error = ApiError.wrap(e, ApiError.error(59995));
                ApiResponse.notifyNegativeResult(chain.getRequest().callback(), ApiResponse.negativeResponse(chain.getRequest(), e, ApiResponse.InvokeType.callbackValue, error));
            }

        }
    }

    /**
     * An empty array counts as all granted, since the loop never finds a denied result.
     */
    private static boolean allGranted(@NonNull int[] grantResults) {
        boolean allGranted = true;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        return allGranted;
    }


    /**
     * Asks the system for the current state using the MsiEnvironment context; an empty array
     * returns true.
     */
    private static boolean hasPermissions(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(MsiEnvironment.getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
