package com.meituan.msi.adapter.mtlogin;

import com.meituan.msi.annotations.MsiSupport;

/**
 * The logged-in user as the user-info APIs report it: the account type ("mt"), the user, and the
 * device's uuid and union id.
 */
@MsiSupport
public class MtUserInfoResponse {

    public String type;
    public MTUserInfo userInfo;
    public String uuid;
    public String unionId;

    @MsiSupport
    public static class MTUserInfo {
        public long userId;
        public String userIdString;
        public String nickName;
        public String avatarUrl;
        public int gender;
        public String country;
        public String province;
        public String city;
        public String language;
        public String token;
        public int userChannel;
        public String phoneNumber;
    }
}
