package com.meituan.epassport.base.datastore;

import java.util.List;

/**
 * The logged-in account: its identity, its tokens and the changes the server asked for.
 */
public interface IAccountStore extends IDataStore {

    void setAccountId(int accountId);

    void setLogin(String login);

    void setMaskMobile(String maskMobile);

    void setName(String name);

    void setContact(String contact);

    void setBgSources(List<Integer> bgSources);

    void setAccessToken(String accessToken);

    void setRefreshToken(String refreshToken);

    void setExpireIn(int expireIn);

    void setRefreshIn(int refreshIn);

    void setNeedChangePassword(boolean needChangePassword);

    void setNeedChangeLogin(boolean needChangeLogin);

    void setNeedChangeName(boolean needChangeName);

    void setNeedChangeContact(boolean needChangeContact);

    void setNeedBindMobile(boolean needBindMobile);

    void setNeedChangeRepetition(boolean needChangeRepetition);

    int getAccountId();

    String getLogin();

    String getMaskMobile();

    String getName();

    String getContact();

    List<Integer> getBgSources();

    String getAccessToken();

    String getRefreshToken();

    int getExpireIn();

    int getRefreshIn();

    boolean getNeedChangePassword();

    boolean getNeedChangeLogin();

    boolean getNeedChangeName();

    boolean getNeedChangeContact();

    boolean getNeedBindMobile();

    boolean getNeedChangeRepetition();
}
