/*
 * Process-wide on/off flag for the optString null check in JsonOptAspect, held by a single lazily
 * created instance. The flag counts as on when either the in-memory field or the stored preference
 * under ENABLE_KEY is true, and setEnabled writes both.
 */
package com.sankuai.wme.aop.base;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.sp.SpManager;

public final class JsonOptSwitch {

    static {
        Paladin.record(2965751031305755238L);
    }

    public static final String ENABLE_KEY = "json_opt_enable";
    /**
     * Reading this public field directly ignores the stored preference that isEnabled also checks.
     */
    public boolean enabled = false;
    public static ChangeQuickRedirect changeQuickRedirect;

    private JsonOptSwitch() {
    }

    public static JsonOptSwitch getInstance() {
        Object[] params = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = JsonOptSwitch.changeQuickRedirect;
        return PatchProxy.isSupport(params, null, changeQuickRedirect, true, "374da66df6c03f748db26ad1edc2489b", 4611686018427387904L) ? (JsonOptSwitch) PatchProxy.accessDispatch(params, null, changeQuickRedirect, true, "374da66df6c03f748db26ad1edc2489b") : Holder.getInstance();
    }

    public final boolean isEnabled() {
        Object[] params = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = JsonOptSwitch.changeQuickRedirect;
        // Example: after a restart the field is back to false, but a stored true under ENABLE_KEY
        // still makes this return true.
        return PatchProxy.isSupport(params, this, changeQuickRedirect, false, "270eb1d34a9278fb5a5db2f3d51c99ea", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "270eb1d34a9278fb5a5db2f3d51c99ea")).booleanValue() : this.enabled || SpManager.getInstance().getBoolean(ENABLE_KEY, false);
    }

    public void setEnabled(boolean enabled) {
        Object[] params = {Byte.valueOf(enabled ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = JsonOptSwitch.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "a869c32963533fb0aece4b0dd5a93e18", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "a869c32963533fb0aece4b0dd5a93e18");
            return;
        }
        this.enabled = enabled;
        SpManager.getInstance().putBoolean(ENABLE_KEY, enabled);
    }

    private static final class Holder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Built the first time Holder is used, which is the first getInstance call; class
         * initialization makes sure only one instance exists across threads.
         */
        public static final JsonOptSwitch INSTANCE = new JsonOptSwitch();

        public Holder() {
        }

        public static JsonOptSwitch getInstance() {
            return INSTANCE;
        }
    }
}
