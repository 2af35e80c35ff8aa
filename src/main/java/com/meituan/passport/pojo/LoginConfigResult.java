package com.meituan.passport.pojo;

/**
 * Login configuration from the passport server: which operators' one-key login is switched on.
 */
public class LoginConfigResult {
    public OperatorSwitchData operatorSwitchData;

    /** One switch per operator (China Mobile, China Telecom, China Unicom). */
    public static class OperatorSwitchData {
        public boolean mobileOperatoeOpen;
        public boolean telecomOperatorOpen;
        public boolean unicomOperatorOpen;
    }
}
