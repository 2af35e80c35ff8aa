/*
 * Holds the extra cookie domains and cookie names given to CookieHelper.addCookieConfig, and
 * returns them through the CookieFilter getters.
 */
package com.meituan.android.cookiemanager;

import com.meituan.android.cookiemanager.protocol.CookieFilter;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public final class CookieFilterConfig implements CookieFilter {

    static {
        Paladin.record(5169305516234699538L);
    }

    /**
     * Either list may be null or empty, and addCookieConfig then adds nothing from it. Entries
     * must match cookie domains and names exactly, because the whitelists are checked with
     * List.contains.
     */
    public List<String> domains;
    public List<String> names;

    public static ChangeQuickRedirect changeQuickRedirect;

    public CookieFilterConfig() {
    }

    private CookieFilterConfig(List<String> domains, List<String> names) {
        this.domains = domains;
        this.names = names;
    }

    @Override
    public List<String> getDomains() {
        return domains;
    }

    private void setDomains(List<String> domains) {
        this.domains = domains;
    }

    @Override
    public List<String> getNames() {
        return names;
    }

    private void setNames(List<String> keys) {
        this.names = keys;
    }
}
