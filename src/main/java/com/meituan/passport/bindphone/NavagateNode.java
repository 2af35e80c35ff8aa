package com.meituan.passport.bindphone;

import com.meituan.passport.utils.Utils;

/**
 * The pages of the phone binding screen (BindPhoneActivity).
 * navigationId() is the id that Utils.navigate opens; navigationLabel() names the page (its
 * fragment tag).
 */
public enum NavagateNode {
    BindChinaMobile("com.meituan.passport.bindphone.BindPhoneOperatorFragment"),
    BindDynamic("com.meituan.passport.bindphone.BindPhoneMobileIndexFragment"),
    BindDynamicVerify("com.meituan.passport.bindphone.DynamicBindPhoneFragment");

    private final int navigationId;

    NavagateNode(String fragmentName) {
        navigationId = Utils.registerDestination(name(), fragmentName);
    }

    public int navigationId() {
        return navigationId;
    }

    public String navigationLabel() {
        return name();
    }

    /** The page with the given label, or null. */
    public static NavagateNode from(String label) {
        for (NavagateNode type : values()) {
            if (type.name().equals(label)) {
                return type;
            }
        }
        return null;
    }
}
