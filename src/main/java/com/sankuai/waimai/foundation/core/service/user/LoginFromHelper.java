package com.sankuai.waimai.foundation.core.service.user;

/**
 * Holds LoginFrom, the login source value that OrderSubmitService.canSubmitOrder takes. Written
 * from that one use; no caller in the sources names a value, so none is declared.
 */
public class LoginFromHelper {

    public static class LoginFrom {
    }
}
