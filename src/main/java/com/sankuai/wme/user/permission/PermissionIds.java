/*
 * Permission id constants, checked against the ids held by PermissionManager2.
 */
package com.sankuai.wme.user.permission;

/**
 * 权限ID号
 */
public interface PermissionIds {

    long PERMISSION_1001 = 1001L;


    long PERMISSION_1002 = 1002L;


    long PERMISSION_1003 = 1003L;


    long PERMISSION_1004 = 1004L;
}
