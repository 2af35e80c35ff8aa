package com.meituan.passport.login;

import com.meituan.passport.utils.Utils;

/**
 * The pages that the elder (large text) login pages open.
 * navigationId() is the id that Utils.navigate opens; navigationLabel() names the page (its
 * fragment tag).
 */
public enum ElderLoginNavigateType {
    DynamicAccount("com.meituan.passport.login.fragment.MobileIndexFragment");

    private final int navigationId;

    ElderLoginNavigateType(String fragmentName) {
        navigationId = Utils.registerDestination(name(), fragmentName);
    }

    public int navigationId() {
        return navigationId;
    }

    public String navigationLabel() {
        return name();
    }

    /** The page with the given label, or null. */
    public static ElderLoginNavigateType from(String label) {
        for (ElderLoginNavigateType type : values()) {
            if (type.name().equals(label)) {
                return type;
            }
        }
        return null;
    }
}
