/*
 * Immutable carrier for a permission prompt's title, message, permission list and callback; the
 * list is stored as passed, so later changes by the caller show through getPermissions.
 */
package meituan.permission;

import java.util.List;

public final class PermissionRequest2 {
    private PermissionCallback callback;
    private List<String> permissions;
    private String title;
    private String message;

    public PermissionRequest2(String title, String message, List<String> permissions, PermissionCallback callback) {
        this.callback = callback;
        this.permissions = permissions;
        this.title = title;
        this.message = message;
    }

    public PermissionCallback getCallback() {
        return callback;
    }

    public List<String> getPermissions() {
        return permissions;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
