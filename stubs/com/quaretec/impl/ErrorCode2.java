// Stand-in for com.quaretec.impl.ErrorCode2: verify error codes of the China Unicom auth SDK; numbers and texts are not in the sources and are chosen here (not the original).
package com.quaretec.impl;

public enum ErrorCode2 {
    C_CONFIG_ERROR(1001, "config error"),
    C_MOB_PRIVACY_NOT_ACCEPTED_ERROR(1002, "privacy not accepted"),
    C_ONE_KEY_OBTAIN_CU_OPERATOR_ACCESS_CODE_ERR(1003, "obtain CU operator access code failed"),
    C_ONE_KEY_OBTAIN_CU_OPERATOR_ACCESS_TOKEN_ERR(1004, "obtain CU operator access token failed"),
    C_PREVERIFY_CATCH(1005, "preverify exception"),
    C_UNSUPPORTED_OPERATOR(1006, "unsupported operator"),
    C_VERIFY_CATCH(1007, "verify exception"),
    INNER_NO_INIT_RETRY(2001, "not initialized"),
    INNER_OTHER_EXCEPTION_ERR(2002, "other exception"),
    INNER_TIMEOUT_ERR(2003, "timeout"),
    INNER_UNKNOWN_OPERATOR(2004, "unknown operator");

    private final int code;
    private final String desc;

    ErrorCode2(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
