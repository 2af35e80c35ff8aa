/*
 * Runs Android runtime permission requests for mini-app API calls and reports the outcome through
 * IPermissionCallback. requestAPIPermissons grants immediately below API 23, for an empty list, or
 * when every managed permission is already held. Otherwise it requests only the missing
 * permissions. When a rationale is due, it first shows its own explanation dialog (pendingRequest)
 * before the system dialog. In other cases it goes straight to the system dialog
 * (pendingSystemRequest), whose answer arrives in onRequestPermissionsResult. Granted permissions
 * are remembered in a static cache shared by every instance until clearGrantedPermissionsCache
 * empties it.
 */
package com.meituan.doraemon.api.permission.internal;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.meituan.android.paladin.b;
import com.meituan.doraemon.api.basic.APIEnviroment;
import com.meituan.doraemon.api.basic.ErrorCodeMsg;
import com.meituan.doraemon.api.log.MCLog;
import com.meituan.doraemon.api.permission.IPermissionCallback;
import com.meituan.doraemon.api.permission.IPermissionManager;
import com.meituan.doraemon.api.permission.IRequestPermissionsResult;
import com.meituan.doraemon.api.permission.PermissionsRequest;
import com.meituan.doraemon.api.widget.MCDialogFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class MCSystemPermissionManager implements IPermissionManager, IRequestPermissionsResult {
    /**
     * Request code passed to every ActivityCompat.requestPermissions call here;
     * onRequestPermissionsResult answers pendingSystemRequest only for this code.
     */
    public static final int MAGIC_REQUEST_CODE = 16357;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by all instances; filled by findDeniedPermissions and onRequestPermissionsResult, so
     * a permission seen granted once is not checked with the system again until cleared.
     */
    private static Set<String> grantedPermissionsCache;
    private MCDialogFragment dialogFragment;
    private String miniAppName;
    /**
     * Request waiting for the user to answer the explanation dialog; null when no dialog is
     * pending.
     */
    private PermissionsRequest pendingRequest;
    /**
     * Request handed to the system dialog and waiting for onRequestPermissionsResult; holds at
     * most one, so assigning a new request replaces the previous one.
     */
    private PermissionsRequest pendingSystemRequest;

    static {
        b.a("ac7e9cb3bf677e6cccf3d2db207fd08a");
        grantedPermissionsCache = new TreeSet();
    }

    public MCSystemPermissionManager(String miniAppName) {
        Object[] args = {miniAppName};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "c3592bfe4d4cd7efe7c4a917094a6aeb", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "c3592bfe4d4cd7efe7c4a917094a6aeb");
        } else {
            this.miniAppName = miniAppName;
        }
    }

    /**
     * Receives only the permissions still denied and decides whether the explanation dialog comes
     * before the system prompt.
     */
    private void requestPermissions(Activity activity, String method, String[] permissions, IPermissionCallback callback) {
        Object[] args = {activity, method, permissions, callback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "319fe15ac82029134847cda002d8b544", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "319fe15ac82029134847cda002d8b544");
        } else if (shouldShowPermissions(activity, permissions)) {
            this.pendingRequest = new PermissionsRequest(activity, method, permissions, callback);
            // Showing a DialogFragment after the fragment manager has saved state throws
            // IllegalStateException, so in that case, or for a plain Activity, the explanation is
            // skipped.
            if ((activity instanceof FragmentActivity) && !((FragmentActivity) activity).getSupportFragmentManager().isStateSaved()) {
                showNotifyDialog((FragmentActivity) activity, buildDialogContent(permissions));
            } else {
                // The request moves to pendingSystemRequest so the system result can still reach
                // its callback.
                this.pendingSystemRequest = this.pendingRequest;
                this.pendingRequest = null;
                ActivityCompat.requestPermissions(activity, permissions, MAGIC_REQUEST_CODE);
            }
        } else {
            // No rationale is due for any permission, so the system dialog is shown directly.
            this.pendingSystemRequest = new PermissionsRequest(activity, method, permissions, callback);
            ActivityCompat.requestPermissions(activity, permissions, MAGIC_REQUEST_CODE);
        }
    }

    private void showAlertDialog() {
    }

    /**
     * Returns the subset the app does not hold. For example, with [A, B] where A is held and B is
     * not, it returns [B] and caches A.
     */
    private List<String> findDeniedPermissions(Activity activity, String... permissions) {
        Object[] args = {activity, permissions};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "452df1a96a172f15fcf0e39136a1d0ca", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(args, this, redirect, false, "452df1a96a172f15fcf0e39136a1d0ca");
        }
        ArrayList deniedPermissions = new ArrayList();
        for (String permission : permissions) {
            // Permissions whose group type is null or empty are skipped; they never count as
            // denied and are never requested. A null permission stops here, before the TreeSet
            // lookup.
            if (!TextUtils.isEmpty(getGroupPermission(permission)) && !grantedPermissionsCache.contains(permission)) {
                // A null activity falls back to the app context; 0 is
                // PackageManager.PERMISSION_GRANTED, so any other result marks the permission
                // denied.
                if (ContextCompat.checkSelfPermission(activity == null ? APIEnviroment.getInstance().getAppContext() : activity, permission) != 0) {
                    deniedPermissions.add(permission);
                } else {
                    grantedPermissionsCache.add(permission);
                }
            }
        }
        return deniedPermissions;
    }

    /**
     * The group type serves both as the filter for managed permissions and as the key that merges
     * permissions in the dialog text.
     */
    private String getGroupPermission(String permission) {
        Object[] args = {permission};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "4ed06219774513ef32f0efd29f4863f5", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, redirect, false, "4ed06219774513ef32f0efd29f4863f5");
        } else if (permission == null) {
            return null;
        } else {
            return SystemPermissionConstants.getPermissonType(permission);
        }
    }

    /**
     * Display name from the PermissionItem for this permission, or null when
     * SystemPermissionConstants has no item.
     */
    private String getPermissionDesc(String permission) {
        Object[] args = {permission};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "14a3ec59117a36bd0ebb0c7f2186d99c", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, redirect, false, "14a3ec59117a36bd0ebb0c7f2186d99c");
        }
        PermissionItem permissonItem = SystemPermissionConstants.getPermissonItem(permission);
        if (permissonItem != null) {
            return permissonItem.name;
        }
        return null;
    }

    /**
     * Builds the explanation sentence: the fixed prefix, miniAppName, the fixed middle, then the
     * permission names.
     */
    private String buildDialogContent(String[] permissions) {
        Object[] args = {permissions};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "cfbdca8616495fa4b61c9d65915772af", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, redirect, false, "cfbdca8616495fa4b61c9d65915772af");
        }
        StringBuilder sb = new StringBuilder();
        sb.append("为了程序功能正常，请允许");
        sb.append(this.miniAppName);
        sb.append("访问您设备上的");
        // each permission group is described only once
        HashSet groups = new HashSet();
        // Puts the 、 separator only between names. For example, with p1, p2, p3 where p1 and p3
        // share a group, the text ends with desc(p1)、desc(p2).
        boolean hasAppended = false;
        for (int i = 0; i < permissions.length; i++) {
            if (!groups.contains(getGroupPermission(permissions[i]))) {
                groups.add(getGroupPermission(permissions[i]));
                if (hasAppended) {
                    sb.append("、");
                }
                sb.append(getPermissionDesc(permissions[i]));
                if (!hasAppended) {
                    hasAppended = true;
                }
            }
        }
        return sb.toString();
    }

    /**
     * True as soon as any permission needs a rationale according to ActivityCompat; an empty list
     * yields false.
     */
    private boolean shouldShowPermissions(Activity activity, String... permissions) {
        Object[] args = {activity, permissions};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "c668759dee30cbad16f0398ac27eeeea", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "c668759dee30cbad16f0398ac27eeeea")).booleanValue();
        }
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    @Override // com.meituan.doraemon.api.permission.IPermissionManager
    public void requestAPIPermissons(Activity activity, @NonNull String method, String[] permissions, @NonNull IPermissionCallback callback) {
        Object[] args = {activity, method, permissions, callback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "7b4f9ec7f5d08dc15d359da9cfce6944", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "7b4f9ec7f5d08dc15d359da9cfce6944");
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            callback.onGranted(method);
        } else if (permissions == null || permissions.length == 0) {
            callback.onGranted(method);
        } else {
            List<String> deniedPermissions = findDeniedPermissions(activity, permissions);
            if (deniedPermissions == null || deniedPermissions.size() <= 0) {
                callback.onGranted(method);
            } else if (checkActivityInvalide(activity)) {
                callback.onDenied(5005, ErrorCodeMsg.getMsg(5005));
            } else {
                // Only the missing subset is requested, so permissions already held are not
                // prompted again.
                requestPermissions(activity, method, deniedPermissions.toArray(new String[deniedPermissions.size()]), callback);
            }
        }
    }

    @Override // com.meituan.doraemon.api.permission.IRequestPermissionsResult
    public void onRequestPermissionsResult(@NonNull Activity activity, @NonNull int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Object[] args = {activity, new Integer(requestCode), permissions, grantResults};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "752c935c780461d94f17135606b48e1f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "752c935c780461d94f17135606b48e1f");
            return;
        }
        // An empty grantResults leaves allGranted true, which reports the pending request as
        // granted.
        boolean allGranted = true;
        // permissions and grantResults are read by the same index, so both arrays must line up.
        for (int index = 0; index < grantResults.length; index++) {
            // 0 is PackageManager.PERMISSION_GRANTED.
            if (grantResults[index] == 0) {
                String groupPermission = getGroupPermission(permissions[index]);
                if (!TextUtils.isEmpty(groupPermission)) {
                    // Only managed permissions, those with a non-empty group type, are cached,
                    // matching what findDeniedPermissions looks up.
                    grantedPermissionsCache.add(permissions[index]);
                }
            } else {
                // A single refusal fails the whole request, even if the other permissions were
                // granted.
                allGranted = false;
            }
        }
        // Results with another request code still update the cache but fire no callback. Clearing
        // pendingSystemRequest afterwards keeps a repeated result from answering twice.
        if (requestCode == MAGIC_REQUEST_CODE && this.pendingSystemRequest != null) {
            if (allGranted) {
                this.pendingSystemRequest.callback.onGranted(this.pendingSystemRequest.method);
            } else {
                this.pendingSystemRequest.callback.onDenied(5001, ErrorCodeMsg.getMsg(5001));
            }
            this.pendingSystemRequest = null;
        }
    }

    @Override // com.meituan.doraemon.api.permission.IPermissionManager
    public void onDestory() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "36961f0e1de930b0922a08d081113b5a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "36961f0e1de930b0922a08d081113b5a");
            return;
        }
        // Both pending requests are dropped without calling their callbacks. Clearing
        // pendingRequest before closing means the dismiss listener finds nothing to log.
        this.pendingRequest = null;
        this.pendingSystemRequest = null;
        closeDialogFragment();
    }

    private void showNotifyDialog(FragmentActivity fragmentActivity, @NonNull String content) {
        Object[] args = {fragmentActivity, content};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "cf8f4405f6a6337658052cc324bffb3c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "cf8f4405f6a6337658052cc324bffb3c");
            return;
        }
        // Any earlier dialog is closed first, so at most one explanation dialog is tracked.
        closeDialogFragment();
        // requestPermissions sets pendingRequest just before calling here; without it the buttons
        // would have nothing to act on.
        if (this.pendingRequest == null) {
            MCLog.codeLog("MCSystemPermissionManager", "pendingRequest = null error!");
            return;
        }
        // The dialog is not cancelable, so it normally ends through the allow (positive) or deny
        // (negative) button.
        this.dialogFragment = new MCDialogFragment.Builder().setTitle(this.miniAppName).setContent(content).setCancelable(false).setPositiveText("允许").setNegativeText("拒绝").setClickListener(new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.content.DialogInterface.OnClickListener
            public void onClick(DialogInterface dialogInterface, int which) {
                Object[] listenerArgs = {dialogInterface, new Integer(which)};
                ChangeQuickRedirect listenerRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(listenerArgs, this, listenerRedirect, false, "ca6d1b1c840f353f4d7271bc2af74119", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(listenerArgs, this, listenerRedirect, false, "ca6d1b1c840f353f4d7271bc2af74119");
                } else if (which == -1) {
                    // positive button: hand the request over to the system dialog
                    if (MCSystemPermissionManager.this.pendingRequest != null) {
                        // -1 is DialogInterface.BUTTON_POSITIVE; the system prompt is shown on the
                        // activity held by the request's activityReference.
                        ActivityCompat.requestPermissions(MCSystemPermissionManager.this.pendingRequest.activityReference.get(), MCSystemPermissionManager.this.pendingRequest.permissions, MCSystemPermissionManager.MAGIC_REQUEST_CODE);
                        // Moving the request lets onRequestPermissionsResult answer it. Nulling
                        // pendingRequest keeps the dismiss listener from treating the request as
                        // abandoned.
                        MCSystemPermissionManager.this.pendingSystemRequest = MCSystemPermissionManager.this.pendingRequest;
                        MCSystemPermissionManager.this.pendingRequest = null;
                    }
                } else if (MCSystemPermissionManager.this.pendingRequest != null) {
                    // Any other button denies with code 5001 and clears both slots, so no later
                    // system result fires this callback.
                    MCSystemPermissionManager.this.pendingRequest.callback.onDenied(5001, ErrorCodeMsg.getMsg(5001));
                    MCSystemPermissionManager.this.pendingRequest = null;
                    MCSystemPermissionManager.this.pendingSystemRequest = null;
                }
            }
        }).setDismissListener(new DialogInterface.OnDismissListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.content.DialogInterface.OnDismissListener
            public void onDismiss(DialogInterface dialogInterface) {
                Object[] listenerArgs = {dialogInterface};
                ChangeQuickRedirect listenerRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(listenerArgs, this, listenerRedirect, false, "d5bef2f019f59398249185d537e9a0d0", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(listenerArgs, this, listenerRedirect, false, "d5bef2f019f59398249185d537e9a0d0");
                } else if (MCSystemPermissionManager.this.pendingRequest != null) {
                    // A dismissal with pendingRequest still set means no button handled it; the
                    // request is dropped with a log and its callback is never called.
                    MCLog.codeLog("MCSystemPermissionManager", "showNotifyDialog error!");
                    MCSystemPermissionManager.this.pendingRequest = null;
                }
            }
        }).build();
        // Shown with the tag mc_system_auth on the activity's support fragment manager.
        this.dialogFragment.show(fragmentActivity.getSupportFragmentManager(), "mc_system_auth");
    }

    private void closeDialogFragment() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "9fc723d2e0cd300baac4f98c9ea5388a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "9fc723d2e0cd300baac4f98c9ea5388a");
        } else if (this.dialogFragment != null && this.dialogFragment.getDialog() != null) {
            // Closes only when the fragment currently has a dialog; otherwise the dialogFragment
            // reference is kept.
            this.dialogFragment.close(true);
            this.dialogFragment = null;
        }
    }

    /**
     * True for a null, finishing or destroyed activity; requestAPIPermissons denies the call in
     * those cases.
     */
    private boolean checkActivityInvalide(Activity activity) {
        Object[] args = {activity};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "d73bea21619c5a23285860aa5caa1f94", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "d73bea21619c5a23285860aa5caa1f94")).booleanValue();
        } else if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Empties the cache shared by every instance, so the next findDeniedPermissions call checks
     * each permission with the system again.
     */
    public static void clearGrantedPermissionsCache() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Static method, so the patch dispatch has no target instance.
        if (PatchProxy.isSupport(args, null, redirect, true, "832184e8bb6b3a37e7d087737e54ae1b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "832184e8bb6b3a37e7d087737e54ae1b");
        } else {
            grantedPermissionsCache.clear();
        }
    }
}
