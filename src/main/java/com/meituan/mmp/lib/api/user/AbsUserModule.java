package com.meituan.mmp.lib.api.user;

/**
 * Result shapes of the mini-program user APIs.
 */
public final class AbsUserModule {

    private AbsUserModule() {
    }

    /**
     * Result of getMTUserInfo: { userInfo: { token } }.
     */
    public static class GetMTUserInfoResult {
        public MTUserInfo userInfo;

        public static class MTUserInfo {
            public String token;
        }
    }
}
