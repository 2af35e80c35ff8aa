/*
 * Extends DataBaseModel with a bizAccount holding id, login, login phone, name and contact,
 * exposed through getters only, so values are filled by writing the public fields.
 */
package com.meituan.epassport.base.network.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class NoSecretDataModel extends DataBaseModel implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3392876073232541909L);
    }

    /**
     * Null until set.
     */
    public NoSecretAccountInfo bizAccount;

    public NoSecretAccountInfo getBizAccount() {
        return bizAccount;
    }

    @Keep
    public class NoSecretAccountInfo implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int id;
        public String login;
        public String loginPhone;
        public String name;
        public String contact;

        public int getId() {
            return id;
        }

        public String getLogin() {
            return login;
        }

        public String getLoginPhone() {
            return loginPhone;
        }

        public String getName() {
            return name;
        }

        public String getContact() {
            return contact;
        }
    }

}
