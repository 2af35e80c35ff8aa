/*
 * Holds the shared string constants for Recce: keys for the bundle, business, component, rebuild,
 * saved-state and wasm-version entries, along with the image directory path, the root directory
 * name and the platform name.
 */
package com.meituan.android.recce;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class RecceConstants {
    public static final String BUNDLE_INFO_KEY = "bundle_info";
    public static final String BUNDLE_NAME_KEY = "bundle_name";
    public static final String BUSINESS_DATA_KEY = "business_data";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String COMPONENT_KEY = "component";
    public static final String IMAGE_DIST_PATH = "/dist/image";
    public static final String PLATFORM_NAME = "Recce-Android";
    public static final String REBUILD_KEY = "rebuild";
    public static final String ROOT_DIR_NAME = "recce";
    public static final String SAVED_INSTANCE_STATE_KEY = "saved_instance_state";
    public static final String WASM_VERSION_KEY = "wasm_version";

    static {
        Paladin.record(596688351778311333L);
    }

    /**
     * The constructor is public, but every member is static, so an instance carries no state.
     */
    public RecceConstants() {
    }
}
