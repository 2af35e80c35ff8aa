package com.meituan.passport.api;

import com.meituan.passport.pojo.User;

/**
 * Service (key "passport.exchange.report") told when one account's login replaces another's.
 */
public interface ReportExChangeLoginProvider {
    void reportExChangeableUserLogin(User baseUser, User newUser);
}
