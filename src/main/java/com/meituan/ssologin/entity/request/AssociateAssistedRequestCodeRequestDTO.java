/*
 * Request body with an account and a client id; sceneType is preset to the same value for every
 * instance and no constructor changes it.
 */
package com.meituan.ssologin.entity.request;

import com.meituan.android.paladin.Paladin;

public class AssociateAssistedRequestCodeRequestDTO {
    static {
        Paladin.record(-1199211196232602015L);
    }

    public AssociateAssistedRequestCodeRequestDTO(String account, String clientId) {
        this.account = account;
        this.clientId = clientId;
    }

    public String account;

    public String clientId;

    public String sceneType = "NativeScene";

}
