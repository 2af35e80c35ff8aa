package com.meituan.doraemon.api.router;

/**
 * Callback attached to a page router request by its sender.
 */
public interface IRouterCallback {
}
