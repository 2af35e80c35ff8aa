package com.meituan.passport.service;

/**
 * Base of the passport network services: the page and login type a call runs for, which its
 * reports carry.
 */
public abstract class BasePassportService<P, R> implements LoginService<P, R> {
    public String currentPage;
    public String loginType;
}
