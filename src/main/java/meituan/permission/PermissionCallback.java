/*
 * Receives whether the requested permissions were granted, along with a request or status code.
 */
package meituan.permission;

/**
 * 权限接口
 */
public interface PermissionCallback {

    void onResult(boolean isPermissionGranted,int requestCode);

}
