package com.meituan.android.cookiemanager.protocol;

import java.util.List;

/**
 * Domains and cookie names a caller adds to the cookie manager's whitelists.
 */
public interface CookieFilter {

    List<String> getDomains();

    List<String> getNames();
}
