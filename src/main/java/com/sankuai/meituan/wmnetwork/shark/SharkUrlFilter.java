/*
 * Decides whether a URL is whitelisted or blacklisted by full-match regex against lists parsed
 * from comma-separated strings, and holds the interceptors returned to the base class. configure
 * sets the two flags and replaces both lists; isWhitelisted and isBlacklisted then read them. The
 * copy-on-write lists let readers iterate a snapshot while configure rebuilds them. Whitelisting
 * depends on filterEnabled and, when allowUnlogged is false, on a foreground activity;
 * blacklisting ignores both flags.
 */
package com.sankuai.meituan.wmnetwork.shark;

import android.text.TextUtils;

import com.dianping.nvnetwork.RxInterceptor;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.PatternSyntaxException;

public class SharkUrlFilter extends SharkNetworkBase {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile so a value written by configure on one thread is seen by isWhitelisted on another.
     */
    public volatile boolean filterEnabled = false;
    public volatile boolean allowUnlogged = true;
    /**
     * Between clear and addAll in configure, a concurrent reader can briefly see an empty list.
     */
    public List<String> whitelistPatterns = new CopyOnWriteArrayList<>();
    public List<String> blacklistPatterns = new CopyOnWriteArrayList<>();
    /**
     * Returned as is by getInterceptors, so callers share this live list.
     */
    public List<RxInterceptor> interceptors = new ArrayList<>();

    static {
        Paladin.record(-3582975017166808545L);
    }

    public SharkUrlFilter() {
    }


    /**
     * Null and repeated interceptors are appended as given.
     */
    public final void addInterceptor(RxInterceptor interceptor) {
        if (PatchProxy.isSupport(new Object[]{interceptor}, this, changeQuickRedirect, false, "35cd88405836c267892fc06bd8593b28", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{interceptor}, this, changeQuickRedirect, false, "35cd88405836c267892fc06bd8593b28");
            return;
        }
        this.interceptors.add(interceptor);
    }

    public final List<RxInterceptor> getInterceptors() {
        return this.interceptors;
    }

    /**
     * Checks run in order: filterEnabled and null url, then the foreground check when
     * allowUnlogged is false, then each pattern until one matches.
     */
    public boolean isWhitelisted(String url) {
        if (!this.filterEnabled || url == null) {
            return false;
        }
        if (!allowUnlogged && !ActivityStackTracker.hasForegroundActivity()) {
            return false;
        }
        Iterator iterator = this.whitelistPatterns.iterator();

        String pattern;
        do {
            if (!iterator.hasNext()) {
                return false;
            }

            pattern = (String) iterator.next();

            try {
                if (!TextUtils.isEmpty(pattern) && url.matches(pattern)) {
                    return true;
                }
            } catch (PatternSyntaxException e) {
                e.printStackTrace();
            }
        } while (true);
    }

    /**
     * A patched version returns the patch's result; otherwise null url gives false and the first
     * matching pattern gives true.
     */
    public final boolean isBlacklisted(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "b4791774a428147768a99808f27b3921", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "b4791774a428147768a99808f27b3921");
        }
        if (url == null) {
            return false;
        } else {
            Iterator iterator = this.blacklistPatterns.iterator();

            String pattern;
            do {
                if (!iterator.hasNext()) {
                    return false;
                }

                pattern = (String) iterator.next();

                try {
                    if (!TextUtils.isEmpty(pattern) && url.matches(pattern)) {
                        return true;
                    }
                } catch (PatternSyntaxException e) {
                    e.printStackTrace();
                }
            } while (true);
        }
    }

    /**
     * Flags are written before the lists, so a concurrent check can pair the new flags with the
     * old patterns.
     */
    public final void configure(boolean enable, boolean unlogged, String policy, String blacklist) {
        // Robust passes boolean arguments as bytes
        Object[] args = new Object[]{Byte.valueOf(enable ? (byte) 1 : (byte) 0), Byte.valueOf(unlogged ? (byte) 1 : (byte) 0), policy, blacklist};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "dfb19d46c49f68951097b793472570d4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "dfb19d46c49f68951097b793472570d4");
            return;
        }
        this.filterEnabled = enable;
        this.allowUnlogged = unlogged;
        this.setWhitelist(policy);
        this.setBlacklist(blacklist);
    }

    private void setBlacklist(String blacklist) {
        if (PatchProxy.isSupport(new Object[]{blacklist}, this, changeQuickRedirect, false, "a3517fe4a45c50a04e9d68f167393529", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{blacklist}, this, changeQuickRedirect, false, "a3517fe4a45c50a04e9d68f167393529");
            return;
        }
        // A null or empty string leaves the blacklist empty, so nothing is blacklisted.
        this.blacklistPatterns.clear();
        if (!TextUtils.isEmpty(blacklist)) {
            List<String> split = Arrays.asList(blacklist.trim().split(","));
            this.blacklistPatterns.addAll(split);
        }

    }

    private void setWhitelist(String urls) {
        if (PatchProxy.isSupport(new Object[]{urls}, this, changeQuickRedirect, false, "c220d7ac7b7c878bb4d43fee866c64ea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{urls}, this, changeQuickRedirect, false, "c220d7ac7b7c878bb4d43fee866c64ea");
            return;
        }
        this.whitelistPatterns.clear();
        if (!TextUtils.isEmpty(urls)) {
            // Only the whole string is trimmed: "a.*, b.*" gives "a.*" and " b.*", whose leading
            // space must then match; trailing empty entries from "a,b," are dropped by split.
            List<String> list = Arrays.asList(urls.trim().split(","));
            this.whitelistPatterns.addAll(list);
        }
    }
}
