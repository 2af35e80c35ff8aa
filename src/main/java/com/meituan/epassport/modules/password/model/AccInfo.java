/*
 * Serializable holder for the list of accounts that the mobile lookup returns, each entry carrying
 * a login and two part fields.
 */
package com.meituan.epassport.modules.password.model;

import java.io.Serializable;
import java.util.List;

public class AccInfo implements Serializable {

    private List<Account> list;

    /**
     * Stores the given list reference as is, so a null list stays null and readers of getList must
     * allow for it.
     */
    public AccInfo(List<Account> list) {
        this.list = list;
    }

    public List<Account> getList() {
        return list;
    }

    public void setList(List<Account> list) {
        this.list = list;
    }

    public static class Account {
        // 带星折叠账号
        public String login;
        public String part_key;
        // 部分账号流程类型
        public int part_type;

        public Account(String login, String part_key, int part_type) {
            this.login = login;
            this.part_key = part_key;
            this.part_type = part_type;
        }
    }
}
