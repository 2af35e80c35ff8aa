/*
 * Carries one cookie's domains, name, value, expiry, and secure and httpOnly flags as a
 * CookieData, built through the nested Builder. The Builder's fields are filled directly or
 * through its chained with methods, and build copies them into a new record. CookieHelper reads
 * the record and replaces its domain list through setDomains while syncing.
 */
package com.meituan.android.cookiemanager;

import com.meituan.android.cookiemanager.protocol.CookieData;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Date;
import java.util.List;

public final class CookieRecord implements CookieData {

    static {
        Paladin.record(2462165673961600516L);
    }

    /**
     * The only field with a setter. CookieHelper.filterDomains swaps it for the filtered list, so
     * after a sync it no longer holds the list it was built with.
     */
    public List<String> domains;

    public String name;

    public String value;

    public Date expireDate;

    public boolean secure;

    public boolean httpOnly;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Assigns each builder field; the domains list and the Date are references shared with the
     * builder, so changing them after build also changes the record.
     */
    private CookieRecord(final Builder builder) {
        Object[] objArr = {builder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6a374d42df715db88ab02b73dbba8f4a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6a374d42df715db88ab02b73dbba8f4a");
            return;
        }
        domains = builder.domains;
        name = builder.name;
        value = builder.value;
        expireDate = builder.expireDate;
        secure = builder.secure;
        httpOnly = builder.httpOnly;
    }

    @Override
    public List<String> getDomains() {
        return domains;
    }

    @Override
    public void setDomains(final List<String> list) {
        domains = list;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public Date getExpires() {
        return expireDate;
    }

    @Override
    public boolean isSecure() {
        return secure;
    }

    @Override
    public boolean isHttpOnly() {
        return httpOnly;
    }

    /**
     * Fields default to null and false, so building with nothing set yields a record with no name,
     * no domains and both flags off.
     */
    public static final class Builder {

        public static ChangeQuickRedirect changeQuickRedirect;

        public List<String> domains;

        public String name;

        public String value;

        public Date expireDate;

        public boolean secure;

        public boolean httpOnly;

        /**
         * Each with method assigns one field and returns the same Builder for chaining; calling
         * one twice keeps the last value.
         */
        private Builder withDomains(final List<String> list) {
            domains = list;
            return this;
        }

        private Builder withName(final String str) {
            name = str;
            return this;
        }

        private Builder withValue(final String str) {
            value = str;
            return this;
        }

        private Builder withExpireDate(final Date date) {
            expireDate = date;
            return this;
        }

        private Builder withSecure(final boolean enabled) {
            secure = enabled;
            return this;
        }

        private Builder withHttpOnly(final boolean enabled) {
            httpOnly = enabled;
            return this;
        }

        /**
         * Each call creates a new record, so one Builder can produce several records that share
         * its domains list and Date.
         */
        public CookieRecord build() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a5f8a0c7bd874294619013faff7a53e3", 4611686018427387904L)) {
                return (CookieRecord) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a5f8a0c7bd874294619013faff7a53e3");
            }
            return new CookieRecord(this);
        }
    }
}
