/*
 * Collects app identity values (version, source, client and terminal ids, flavor, OS, Chinese and
 * English app names, business type) and publishes them as static fields of AppInfoStore. A Builder
 * starts from defaults, and each setter overrides one value. build() passes all nine values to the
 * private constructor, which copies them into the store and keeps no state of its own. Each build
 * therefore overwrites every store field, so the last build decides what other code reads. Every
 * method except setBizType first asks PatchProxy whether a replacement body should run instead.
 */
package com.sankuai.waimai.foundation.core.common;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.singleton.ContextHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public final class AppInfo2 {
    /**
     * Shared by all AppInfo2 instances; the constructor's PatchProxy check reads it, and when that
     * check succeeds the redirected body runs in place of the normal one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1271525634605697324L);
    }

    /**
     * Writes the arguments straight into AppInfoStore's static fields rather than into instance
     * fields, so the object returned by build() carries no data.
     */
    private AppInfo2(String appVersion, String sourceId, String clientId, String terminal, String flavor, String os, String appName, String appNameEn, int bizType) {
        Object[] objArr = {appVersion, sourceId, clientId, terminal, flavor, os, appName, appNameEn, new Integer(bizType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy reports a redirect, accessDispatch runs instead and the early return skips
        // all nine store writes, leaving AppInfoStore unchanged.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "393c23753d89150e1b9dfa1b67248886", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "393c23753d89150e1b9dfa1b67248886");
            return;
        }
        // The writes are not synchronized, so a reader on another thread during a build may see
        // some fields updated and others not.
        AppInfoStore.appVersion = appVersion;
        AppInfoStore.sourceId = sourceId;
        AppInfoStore.clientId = clientId;
        AppInfoStore.terminal = terminal;
        AppInfoStore.flavor = flavor;
        AppInfoStore.os = os;
        AppInfoStore.appName = appName;
        AppInfoStore.appNameEn = appNameEn;
        AppInfoStore.bizType = bizType;

    }

    /**
     * Mutable holder whose fields start at defaults; setters change single values and return this,
     * and build() hands the current values to AppInfo2.
     */
    public static final class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;

        /*默认值*/
        public String appVersion = "a_app_version";
        public String sourceId = "4";
        public String clientId = "4";
        public String terminal = "4";
        public String flavor = "0";
        public String os = "android";
        /**
         * Field initializers run when a Builder is constructed, so both app names are read from
         * string resources through ContextHolder at that moment, which requires ContextHolder to
         * hold a context by then.
         */
        public String appName = ContextHolder.getContext().getResources().getString(R.string.wm_common_app_name);
        public String appNameEn = ContextHolder.getContext().getResources().getString(R.string.wm_common_app_name_en);
        /**
         * The two literals compared are equal, so the default business type is 11.
         */
        public int bizType = "wm".equals("wm") ? 11 : 10;

        /**
         * Returns this so calls can chain, and a patched body's result is returned in its place
         * when PatchProxy redirects.
         */
        private Builder setOs(String os) {
            Object[] objArr = {os};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "aa65e538106077cf647fab2b9cf1cc41", 4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "aa65e538106077cf647fab2b9cf1cc41");
            }
            // TextUtils.isEmpty is true for both null and "", so either input is ignored and the
            // current value, usually the default, stays. The same guard is repeated in every
            // String setter below.
            if (!TextUtils.isEmpty(os)) {
                this.os = os;
            }
            return this;
        }

        private Builder setAppVersion(String appVersion) {
            Object[] objArr = {appVersion};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "64559c1d3f98c6459440cec851669dc3", 4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "64559c1d3f98c6459440cec851669dc3");
            }
            if (!TextUtils.isEmpty(appVersion)) {
                this.appVersion = appVersion;
            }
            return this;
        }

        private Builder setSourceId(String sourceId) {
            Object[] objArr = {sourceId};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e12a0dd2f344acd117930d6530577878", 4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e12a0dd2f344acd117930d6530577878");
            }
            if (!TextUtils.isEmpty(sourceId)) {
                this.sourceId = sourceId;
            }
            return this;
        }

        private Builder setClientId(String clientId) {
            Object[] objArr = {clientId};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5dd0a29b961ac566d1cf6fcda4ba4d14", 4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5dd0a29b961ac566d1cf6fcda4ba4d14");
            }
            if (!TextUtils.isEmpty(clientId)) {
                this.clientId = clientId;
            }
            return this;
        }

        private Builder setTerminal(String terminal) {
            Object[] objArr = {terminal};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "70abde4fe224f06be21066f2d8fd2c0a", 4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "70abde4fe224f06be21066f2d8fd2c0a");
            }
            if (!TextUtils.isEmpty(terminal)) {
                this.terminal = terminal;
            }
            return this;
        }

        private Builder setFlavor(String flavor) {
            Object[] objArr = {flavor};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2009cca9b215d6f7d896df35482e5508", 4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2009cca9b215d6f7d896df35482e5508");
            }
            if (!TextUtils.isEmpty(flavor)) {
                this.flavor = flavor;
            }
            return this;
        }

        private Builder setAppName(String appName) {
            Object[] objArr = {appName};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ec21dc77ebe972fec2ad0ffe8b06b02a", 4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ec21dc77ebe972fec2ad0ffe8b06b02a");
            }
            if (!TextUtils.isEmpty(appName)) {
                this.appName = appName;
            }
            return this;
        }

        private Builder setAppNameEn(String appNameEn) {
            Object[] objArr = {appNameEn};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "46f27bc856068a7ee491c0e140cc0c6d", 4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "46f27bc856068a7ee491c0e140cc0c6d");
            }
            if (!TextUtils.isEmpty(appNameEn)) {
                this.appNameEn = appNameEn;
            }
            return this;
        }

        /**
         * Unlike the String setters, this has no PatchProxy check and no guard, so any int,
         * including 0 or a negative value, replaces the default.
         */
        private Builder setBizType(int bizType) {
            this.bizType = bizType;
            return this;
        }

        /**
         * Can be called more than once; each call builds a new AppInfo2 and rewrites the store
         * again with the Builder's current values.
         */
        private AppInfo2 build() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8730bc47081a2a371f2864b1e0f1aad1", 4611686018427387904L)) {
                return (AppInfo2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8730bc47081a2a371f2864b1e0f1aad1");
            }
            // The argument order must match the constructor's parameter order, because adjacent
            // String parameters would silently swap values if reordered.
            return new AppInfo2(this.appVersion, this.sourceId, this.clientId, this.terminal, this.flavor, this.os, this.appName, this.appNameEn, this.bizType);
        }
    }
}
