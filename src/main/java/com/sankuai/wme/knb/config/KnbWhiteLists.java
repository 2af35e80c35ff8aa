/*
 * Supplies KNB with scheme, host and prefix whitelists kept as fixed lists. Each getter copies its
 * list into a new HashSet, so a caller that edits the returned set leaves the lists unchanged. Any
 * repeated entry collapses to one element in the set.
 */
package com.sankuai.wme.knb.config;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.android.knb.KNBWebManager;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 用于配置Schema和urlHost白名单。
 **/
public final class KnbWhiteLists implements KNBWebManager.IWhiteSet {

    static {
        Paladin.record(8719882819015867679L);
    }

    /**
     * Public and static, so every instance and any outside caller share this one list;
     * Arrays.asList makes it fixed-size, so add or remove throws.
     */
    public final static List<String> hostWhiteList = Arrays.asList("portal.example",
            "corp.example",
            "reviews.example",
            "tickets.example",
            "reviews-test.example",
            "reviews-files.example",
            "staging.reviews.example",
            "reviews-staff.example",
            "travel.example",
            "portal-cdn.example",
            "mobile-test.finance.example",
            "mobile.finance.example",
            "corp-info.example",
            "m.kuaidi100.com");
    public final static List<String> schemeWhiteList = Arrays.asList("http", "https");
    /**
     * Unlike the two static lists, this one is an instance field, so it is reached only through a
     * KnbWhiteLists object.
     */
    public final List<String> prefixWhiteList = Arrays.asList("tel",
            "geo",
            "mailto",
            "iportal",
            "portalpayment",
            "weixin",
            "mqqapi",
            "portaldelivery",
            "portalenterprise");

    @NonNull
    @Override
    public Set<String> getSchemeWhiteSet() {
        return new HashSet<>(schemeWhiteList);
    }

    @NonNull
    @Override
    public Set<String> getHostWhiteSet() {
        return new HashSet<>(hostWhiteList);
    }

    @NonNull
    @Override
    public Set<String> getPrefixWhiteSet() {
        return new HashSet<>(prefixWhiteList);
    }
}
