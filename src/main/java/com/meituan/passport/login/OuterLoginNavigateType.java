package com.meituan.passport.login;

import com.meituan.passport.utils.Utils;

/**
 * The pages that the login opened from outside the login screen opens.
 * navigationId() is the id that Utils.navigate opens; navigationLabel() names the page (its
 * fragment tag).
 */
public enum OuterLoginNavigateType {
    OuterDynamicAccount("com.meituan.passport.outer.OuterMobileIndexFragment");

    private final int navigationId;

    OuterLoginNavigateType(String fragmentName) {
        navigationId = Utils.registerDestination(name(), fragmentName);
    }

    public int navigationId() {
        return navigationId;
    }

    public String navigationLabel() {
        return name();
    }

    /** The page with the given label, or null. */
    public static OuterLoginNavigateType from(String label) {
        for (OuterLoginNavigateType type : values()) {
            if (type.name().equals(label)) {
                return type;
            }
        }
        return null;
    }
}
