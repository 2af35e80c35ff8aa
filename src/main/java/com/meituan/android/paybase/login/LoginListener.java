package com.meituan.android.paybase.login;

/**
 * Told by the host app about login changes made for the payment library.
 */
public interface LoginListener {
}
