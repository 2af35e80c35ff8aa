package com.meituan.passport.pojo;

import java.io.Serializable;

/**
 * The signed-in Meituan account as the passport server returns it and as UserCenter keeps it.
 * Filled by Gson from the login answer or the stored JSON, so the field names are the wire names.
 * newreg == 1 marks an account created by this login.
 */
public class User implements Serializable {

    public long id;
    public String username;
    public String token;
    public String mobile;
    public String avatarurl;
    public String ticket;
    public String loginAuthTicket;
    public int newreg;
    public int isSystemUsername;
    public int userChannel;
    public int hasPassword;
    public int safetyLevel;

    @Override
    public String toString() {
        return "User{id=" + id + ", username=" + username + ", newreg=" + newreg + "}";
    }
}
