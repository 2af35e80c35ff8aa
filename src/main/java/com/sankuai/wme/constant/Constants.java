package com.sankuai.wme.constant;

/**
 * Shared constants.
 */
public final class Constants {

    /** Sources passed to the shop opening (self settle-in) page. */
    public interface Config {
        String LOGIN_PAGE = "login";
    }
}
