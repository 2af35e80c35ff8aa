package com.meituan.mmp.lib.api.auth;

/**
 * The authorisation information an AuthInfoProvider hands out; no caller reads a member of it yet.
 */
public class AuthInfo {
}
