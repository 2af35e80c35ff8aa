/*
 * Converts a token response model into a User by copying account details, change-required flags
 * and token data field by field. Each of the three nested parts is optional and checked
 * separately, so a missing part leaves the matching User fields at their defaults instead of
 * failing.
 */
package com.meituan.epassport.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.network.model.AccessToken;
import com.meituan.epassport.base.network.model.AccountInfo;
import com.meituan.epassport.base.network.model.NeedChangeModel;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.modules.login.model.User;

public class EPTransformData {
    /**
     * Booleans from NeedChangeModel are stored on User as ints, 1 for true and 0 for false.
     */
    private static final int TRUE_VALUE = 1;
    private static final int FALSE_VALUE = 0;

    static {
        Paladin.record("4e7efa1414111a4df6ee0e57083acf97");
    }

    public static User tokenModelToUser(TokenBaseModel tokenBaseModel) {
        // A null model yields null, not an empty User.
        if (tokenBaseModel == null) {
            return null;
        }
        User user = new User();
        AccountInfo accountInfo = tokenBaseModel.getBizAcct();
        if (accountInfo != null) {
            user.setBizAcctId(accountInfo.getId());
            user.setLogin(accountInfo.getLogin());
            user.setName(accountInfo.getName());
            user.setContact(accountInfo.getContact());
        }
        NeedChangeModel needChangeModel = tokenBaseModel.getNeedChange();
        if (needChangeModel != null) {
            // For example, a model whose isNeedChangeLogin() is true gives loginSensitive 1, and
            // false gives 0.
            user.setLoginSensitive(needChangeModel.isNeedChangeLogin() ? TRUE_VALUE : FALSE_VALUE);
            user.setNameSensitive(needChangeModel.isNeedChangeName() ? TRUE_VALUE : FALSE_VALUE);
            user.setContactSensitive(needChangeModel.isNeedChangeContact() ? TRUE_VALUE : FALSE_VALUE);
        }
        AccessToken accessToken = tokenBaseModel.getAccessToken();
        if (accessToken != null) {
            user.setAccessToken(accessToken.getAccessToken());
            user.setRefreshToken(accessToken.getRefreshToken());
            user.setRefreshIn(accessToken.getRefreshIn());
            user.setExpireIn(accessToken.getExpireIn());
        }
        return user;
    }
}
