package com.sankuai.wme.remoteassistance.util;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;

import com.sankuai.wme.remoteassistance.RemoteAssistanceManager;

/**
 * Runtime-permission and overlay-permission requests for the remote-assistance pages. Requests are
 * made from the current activity through a headless fragment that receives the result.
 */
public final class PermissionUtils {

    /** Told whether the requested permission was granted. */
    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }

    private static final String FRAGMENT_TAG = "RAPermissionFragment";
    private static final int REQUEST_CODE = 0x5241;

    public final String[] permissions;
    public PermissionCallback callback;

    private PermissionUtils(String[] permissions) {
        this.permissions = permissions;
    }

    /** A permission group name is expanded to the permissions it stands for. */
    private static String[] expand(String permission) {
        if (Manifest.permission_group.MICROPHONE.equals(permission)) {
            return new String[]{Manifest.permission.RECORD_AUDIO};
        }
        return new String[]{permission};
    }

    private static Context appContext() {
        return RemoteAssistanceManager.getInstance().appContext;
    }

    public static boolean hasPermission(String permission) {
        for (String p : expand(permission)) {
            if (ContextCompat.checkSelfPermission(appContext(), p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean isOverlayGranted() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(appContext());
    }

    public static PermissionUtils createPermissionRequest(String permission) {
        return new PermissionUtils(expand(permission));
    }

    /** Asks for the draw-over-other-apps permission through the system settings page. */
    public static void requestPermission(PermissionCallback callback) {
        if (isOverlayGranted()) {
            if (callback != null) {
                callback.onGranted();
            }
            return;
        }
        PermissionUtils request = new PermissionUtils(null);
        request.callback = callback;
        request.request();
    }

    /** Runs the request from the current activity; the callback gets the outcome. */
    public void request() {
        Activity activity = RemoteAssistanceManager.getInstance().service.getCurrentActivity();
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            boolean granted = permissions == null ? isOverlayGranted() : hasAll();
            if (callback != null) {
                if (granted) {
                    callback.onGranted();
                } else {
                    callback.onDenied();
                }
            }
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.request = this;
        FragmentManager manager = activity.getFragmentManager();
        manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    private boolean hasAll() {
        for (String p : permissions) {
            if (!hasPermission(p)) {
                return false;
            }
        }
        return true;
    }

    private void finish(boolean granted) {
        if (callback == null) {
            return;
        }
        if (granted) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }

    /** Headless fragment that issues the request and removes itself once the answer arrives. */
    @TargetApi(Build.VERSION_CODES.M)
    public static final class RequestFragment extends Fragment {
        PermissionUtils request;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (request == null) {
                remove();
                return;
            }
            if (request.permissions == null) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getActivity().getPackageName()));
                startActivityForResult(intent, REQUEST_CODE);
            } else {
                requestPermissions(request.permissions, REQUEST_CODE);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode == REQUEST_CODE && request != null) {
                request.finish(isOverlayGranted());
                remove();
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode == REQUEST_CODE && request != null) {
                boolean granted = grantResults.length > 0;
                for (int result : grantResults) {
                    granted &= result == PackageManager.PERMISSION_GRANTED;
                }
                request.finish(granted);
                remove();
            }
        }

        private void remove() {
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
