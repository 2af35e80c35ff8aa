/*
 * Holds one permission request: its permissions, matching rationales, a request code, a callback,
 * and a result per permission. Builder checks the arguments, then the private constructor stores
 * them and seeds the result map. putResult records outcomes, and dispatchResult or notifyAllDenied
 * passes keys and values to the callback. Keys and values come from the same HashMap, so they line
 * up pair by pair but not in the order the permissions were given.
 */
package com.sankuai.waimai.gallery.util;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class PermissionRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String[] permissions;
    public String[] rationales;
    /**
     * Counts every entry of permissions in initResults, duplicates included, and sizes every array
     * handed to the callback.
     */
    public int permissionCount = 0;
    public GalleryPermissionUtil.ResultCallback callback;
    public int requestCode;
    /**
     * A HashMap, so iteration order is not the input order, and a repeated permission keeps a
     * single entry.
     */
    public Map<String, Integer> results;

    static {
        Paladin.record(-2911083628540486649L);
    }

    private PermissionRequest2(GalleryPermissionUtil.ResultCallback callback, int requestCode, String[] permissions, String[] rationales) {
        Object[] objArr = {callback, Integer.valueOf(requestCode), permissions, rationales};
        ChangeQuickRedirect changeQuickRedirect = PermissionRequest2.changeQuickRedirect;
        // When PatchProxy.isSupport accepts the redirect, the call goes to accessDispatch and the
        // body is skipped; every guarded method in this class follows the same pattern.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "54c4257eff16254b0b17866557fb4662", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "54c4257eff16254b0b17866557fb4662");
            return;
        }
        this.callback = callback;
        this.requestCode = requestCode;
        this.permissions = permissions;
        this.rationales = rationales;
        // Runs last because it reads the permissions field set just above.
        initResults();
    }

    private void initResults() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = PermissionRequest2.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2406cf5a37adde1d57a489de84624eec", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2406cf5a37adde1d57a489de84624eec");
            return;
        }
        this.results = new HashMap<>();
        String[] strArr = this.permissions;
        // A null or empty array leaves the map empty and the count at 0; Builder rejects both
        // before construction.
        if (strArr != null && strArr.length != 0) {
            // Every permission starts out with a result of -1
            for (String str : strArr) {
                this.results.put(str, -1);
                this.permissionCount++;
            }
        }
    }

    private String[] getPermissions() {
        return this.permissions;
    }

    private void setPermissions(String[] strArr) {
        this.permissions = strArr;
    }

    private String[] getRationales() {
        return this.rationales;
    }

    private void setRationales(String[] strArr) {
        this.rationales = strArr;
    }

    private void putResult(String str, int i) {
        Object[] objArr = {str, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect = PermissionRequest2.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "fded38fb83bde089566bc3ab0d89585d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "fded38fb83bde089566bc3ab0d89585d");
            return;
        }
        // The value is overwritten for a known key, while an unknown key adds an entry, so the map
        // can grow past permissionCount.
        Map<String, Integer> map = this.results;
        if (map != null) {
            map.put(str, Integer.valueOf(i));
        }
    }

    private String[] getPermissionKeys() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = PermissionRequest2.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e46c9fb6aad532af95376e1708635d1d", 4611686018427387904L)) {
            return (String[]) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e46c9fb6aad532af95376e1708635d1d");
        }
        // Returned as is, all nulls, when the map is missing or the count is 0.
        String[] strArr = new String[this.permissionCount];
        Map<String, Integer> map = this.results;
        // If duplicates made the map smaller than permissionCount, toArray fills the array with
        // the keys and leaves the rest null. If extra puts made the map larger, toArray returns a
        // new array of the map's size.
        return map != null && this.permissionCount > 0 ? map.keySet().toArray(new String[this.permissionCount]) : strArr;
    }

    private int[] getResultValues() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = PermissionRequest2.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7d9e20655865de1781a4f28e41fad0d3", 4611686018427387904L)) {
            return (int[]) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7d9e20655865de1781a4f28e41fad0d3");
        }
        int[] iArr = new int[this.permissionCount];
        Map<String, Integer> map = this.results;
        if (map != null && this.permissionCount > 0) {
            // With permissions {A, B, A}, the count is 3 and the map has 2 entries, so numArr is
            // {v1, v2, null}.
            Integer[] numArr = map.values().toArray(new Integer[this.permissionCount]);
            // Reading only min(count, size) entries skips that trailing null, so iArr is {v1, v2,
            // 0}.
            for (int i = 0; i < Math.min(this.permissionCount, map.size()); i++) {
                iArr[i] = numArr[i].intValue();
            }
        }
        return iArr;
    }

    public final void notifyAllDenied() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = PermissionRequest2.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "01e08d5d86cf2524877d6da9a6f0b6f6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "01e08d5d86cf2524877d6da9a6f0b6f6");
            return;
        }
        if (this.callback == null) {
            return;
        }
        // The stored results are ignored, and every slot is 0. The keys still come from the map,
        // so their count and order match getPermissionKeys.
        int[] iArr = new int[this.permissionCount];
        Arrays.fill(iArr, 0);
        this.callback.onPermissionResult(this.requestCode, getPermissionKeys(), iArr);
    }

    private void dispatchResult() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = PermissionRequest2.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "26b7df40354264eeb9921416f76c6ceb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "26b7df40354264eeb9921416f76c6ceb");
            return;
        }
        if (this.callback == null) {
            return;
        }
        // Keys and values come from two separate passes over the same HashMap, which iterate in
        // the same order, so index i of each array refers to the same permission.
        this.callback.onPermissionResult(this.requestCode, getPermissionKeys(), getResultValues());
    }

    public static final class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String[] permissions;
        public String[] rationales;
        public GalleryPermissionUtil.ResultCallback callback;
        public int requestCode;

        private Builder setRequestCode(int i) {
            this.requestCode = i;
            return this;
        }

        private Builder setPermissions(String... strArr) {
            this.permissions = strArr;
            return this;
        }

        private Builder setRationales(String... strArr) {
            this.rationales = strArr;
            return this;
        }

        private Builder setCallback(GalleryPermissionUtil.ResultCallback resultCallback) {
            this.callback = resultCallback;
            return this;
        }

        private PermissionRequest2 build() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b10a0ea14ffb941aef96029febbf773a", 4611686018427387904L)) {
                return (PermissionRequest2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b10a0ea14ffb941aef96029febbf773a");
            } else if (this.callback == null || this.permissions == null || this.permissions.length == 0 || this.rationales == null || this.permissions.length != this.rationales.length) {
                throw new IllegalArgumentException("permission request build failed: params error");
            } else {
                return new PermissionRequest2(this.callback, this.requestCode, this.permissions, this.rationales);
            }
        }
    }
}
