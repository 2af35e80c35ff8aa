// Stand-in for com.sankuai.model.UserInfo: the logged-in user's id and token as the platform model reads them (not the original).
package com.sankuai.model;

public interface UserInfo {
    long getId();

    String getToken();
}
