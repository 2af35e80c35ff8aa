package com.sankuai.wme.user.permission;

import java.io.Serializable;

/**
 * 权限点：门店下发的一个权限ID及其状态（status 为 1 表示有权限）
 */
public class UserPermission implements Serializable {

    public long id;

    public int status;
}
