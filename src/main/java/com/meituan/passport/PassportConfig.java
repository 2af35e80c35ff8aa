package com.meituan.passport;

/**
 * Switches of the passport login pages that the host app sets (all off until set), and whether
 * the login now running was started from outside the app (outer login).
 */
public final class PassportConfig {
    public static volatile boolean multiRecommendLoginDisabled;
    public static volatile boolean singleRecommendLoginDisabled;
    public static volatile boolean hornRollbackOn;
    public static volatile boolean privacyTipsCentered;
    public static volatile boolean checkboxAreaEnabled;
    public static volatile boolean termTipView;
    private static volatile boolean outerLogin;

    private PassportConfig() {
    }

    public static void setOuterLogin(boolean outer) {
        outerLogin = outer;
    }

    public static boolean isOuterLogin() {
        return outerLogin;
    }

    /** Whether the login page with several remembered accounts is switched off. */
    public static boolean isMultiRecommendLoginDisabled() {
        return multiRecommendLoginDisabled;
    }

    /** Whether the login page with one remembered account is switched off. */
    public static boolean isSingleRecommendLoginDisabled() {
        return singleRecommendLoginDisabled;
    }

    public static boolean isHornRollbackOn() {
        return hornRollbackOn;
    }

    /** Whether the privacy tips are shown centered under the login button. */
    public static boolean isPrivacyTipsCentered() {
        return privacyTipsCentered;
    }

    /** Whether the whole area around the agreement checkbox toggles it. */
    public static boolean isCheckboxAreaEnabled() {
        return checkboxAreaEnabled;
    }

    /** Whether the outer login page shows its terms in the tip view. */
    public static boolean useTermTipView() {
        return termTipView;
    }
}
