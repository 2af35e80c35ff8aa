package com.meituan.epassport.manage.customer;

/**
 * Why the find-account flow was opened: to find the account (NORMAL), to rebind the account's
 * phone (REBIND), or as part of resetting a forgotten password (FORGET_PASSWORD).
 */
public enum WorkType {
    NORMAL,
    REBIND,
    FORGET_PASSWORD
}
