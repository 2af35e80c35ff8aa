package com.meituan.passport.login;

import com.meituan.passport.utils.Utils;

/**
 * The pages of the login screen that its pages open.
 * navigationId() is the id that Utils.navigate opens; navigationLabel() names the page (its
 * fragment tag).
 */
public enum LoginNavigateType {
    DynamicAccount("com.meituan.passport.login.fragment.MobileIndexFragment"),
    DynamicVerify("com.meituan.passport.DynamicLoginFragment"),
    AccountPassword("com.meituan.passport.login.fragment.AccountLoginFragment"),
    RecommendLogin("com.meituan.passport.login.fragment.RecommendLoginFragment");

    private final int navigationId;

    LoginNavigateType(String fragmentName) {
        navigationId = Utils.registerDestination(name(), fragmentName);
    }

    public int navigationId() {
        return navigationId;
    }

    public String navigationLabel() {
        return name();
    }

    /** The page with the given label, or null. */
    public static LoginNavigateType from(String label) {
        for (LoginNavigateType type : values()) {
            if (type.name().equals(label)) {
                return type;
            }
        }
        return null;
    }
}
