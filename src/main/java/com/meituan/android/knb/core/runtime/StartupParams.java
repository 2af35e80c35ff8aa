/*
 * Holds page startup options behind KnbPageParams accessors, each of which reads or writes exactly
 * one private field. The only way to create an instance is Builder.build, whose public fields the
 * private constructor copies one-for-one. newBuilder copies them back, so a caller can change a
 * few values and build a new instance. Several interface setters still change a built object in
 * place, so an instance shared between callers can change after build. A new option has to be
 * added to the field list, the constructor, newBuilder, toString and Builder together.
 */
package com.meituan.android.knb.core.runtime;

import com.meituan.android.knb.protocol.KnbPageParams;

public final class StartupParams implements KnbPageParams {
    private String enabledPlugins;
    private String uid;
    private String offlineId;
    private boolean offline;
    private String offlineMode;
    private String prerenderId;// 预渲染ID
    private boolean prerenderEnabled ;
    private String prefetchId;
    private boolean noPrefetch;
    private boolean redirectEnabled;
    private boolean noStatusBar;
    private boolean noTitleBar;
    private String monitorId;
    private String businessTag;
    private boolean docPrefetch;
    private boolean pageLoadStrategy;
    private boolean domCache;
    private String domCacheId;
    private String defaultDomCacheKey;
    private boolean loadingEnabled;
    private boolean businessParam;
    private String businessParamId;

    /**
     * Copies all 22 Builder fields, so later assignments to that Builder do not reach this
     * instance; the String fields point to the same immutable objects.
     */
    private StartupParams(Builder builder) {
        enabledPlugins = builder.enabledPlugins;
        uid = builder.uid;
        offlineId = builder.offlineId;
        offline = builder.offline;
        offlineMode = builder.offlineMode;
        prerenderId = builder.prerenderId;
        prerenderEnabled = builder.prerenderEnabled;
        prefetchId = builder.prefetchId;
        noPrefetch = builder.noPrefetch;
        redirectEnabled = builder.redirectEnabled;
        noStatusBar = builder.noStatusBar;
        noTitleBar = builder.noTitleBar;
        monitorId = builder.monitorId;
        businessTag = builder.businessTag;
        docPrefetch = builder.docPrefetch;
        pageLoadStrategy = builder.pageLoadStrategy;
        domCache = builder.domCache;
        domCacheId = builder.domCacheId;
        defaultDomCacheKey = builder.defaultDomCacheKey;
        loadingEnabled = builder.loadingEnabled;
        businessParam = builder.businessParam;
        businessParamId = builder.businessParamId;
    }

    /**
     * The interface's title pair reads and writes enabledPlugins.
     */
    @Override
    public String getTitle() {
        return this.enabledPlugins;
    }

    @Override
    public void setTitle(String title) {
        this.enabledPlugins = title;
    }

    /**
     * The subtitle pair reads and writes uid.
     */
    @Override
    public String getSubtitle() {
        return this.uid;
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.uid = subtitle;
    }

    /**
     * The url pair reads and writes offlineId.
     */
    @Override
    public String getUrl() {
        return this.offlineId;
    }

    @Override
    public void setUrl(String url) {
        this.offlineId = url;
    }

    /**
     * Returns the offline field, which setShowTitle below writes; setShowTitle(true) makes this
     * return true.
     */
    @Override
    public boolean isShareHidden() {
        return this.offline;
    }

    @Override
    public void setShowTitle(boolean showTitle) {
        this.offline = showTitle;
    }

    /**
     * The icon pair reads and writes offlineMode.
     */
    @Override
    public String getIcon() {
        return this.offlineMode;
    }

    @Override
    public void setIcon(String icon) {
        this.offlineMode = icon;
    }

    /**
     * Reads prerenderId. No method of this class sets that field, so its value comes only from the
     * Builder.
     */
    @Override
    public String getBackgroundColor() {
        return this.prerenderId;
    }

    /**
     * Returns prerenderEnabled, which is true unless the Builder cleared it.
     */
    @Override
    public boolean isFullScreen() {
        return this.prerenderEnabled;
    }

    /**
     * Returns redirectEnabled, which is false unless the Builder set it.
     */
    @Override
    public boolean isCloseVisible() {
        return this.redirectEnabled;
    }

    /**
     * Reads prefetchId, the field that setBackgroundColor writes.
     */
    @Override
    public String getReferer() {
        return this.prefetchId;
    }

    /**
     * Returns noPrefetch, which can be set only through the Builder.
     */
    @Override
    public boolean isSwipeBack() {
        return this.noPrefetch;
    }

    /**
     * Stores into prefetchId, so the new value shows up through getReferer, while
     * getBackgroundColor keeps returning prerenderId.
     */
    @Override
    public void setBackgroundColor(String backgroundColor) {
        this.prefetchId = backgroundColor;
    }

    /**
     * Returns monitorId, which can be set only through the Builder.
     */
    @Override
    public String getCacheKey() {
        return this.monitorId;
    }

    /**
     * Writes businessTag, which getScheme reads back.
     */
    @Override
    public void setTextColor(String textColor) {
        this.businessTag = textColor;
    }

    @Override
    public String getScheme() {
        return this.businessTag;
    }

    /**
     * Returns noStatusBar, not the offline field; setShowBack below writes it.
     */
    @Override
    public boolean isOffline() {
        return this.noStatusBar;
    }

    @Override
    public void setShowBack(boolean showBack) {
        this.noStatusBar = showBack;
    }

    /**
     * Returns docPrefetch, which setShowClose writes.
     */
    @Override
    public boolean isPrerender() {
        return this.docPrefetch;
    }

    @Override
    public void setShowClose(boolean showClose) {
        this.docPrefetch = showClose;
    }

    /**
     * Writes noTitleBar, which isAutoRefresh reads back.
     */
    @Override
    public void setHideShare(boolean hideShare) {
        this.noTitleBar = hideShare;
    }

    @Override
    public boolean isAutoRefresh() {
        return this.noTitleBar;
    }

    /**
     * Returns pageLoadStrategy, which can be set only through the Builder.
     */
    @Override
    public boolean isHardwareAccelerated() {
        return this.pageLoadStrategy;
    }

    /**
     * Returns domCache, which can be set only through the Builder.
     */
    @Override
    public boolean isTransparent() {
        return this.domCache;
    }

    /**
     * Returns domCacheId; the next getter returns defaultDomCacheKey, and the Builder is the only
     * place that sets either.
     */
    @Override
    public String getShareTitle() {
        return this.domCacheId;
    }

    @Override
    public String getShareUrl() {
        return this.defaultDomCacheKey;
    }

    /**
     * Returns loadingEnabled, which is true unless the Builder cleared it.
     */
    @Override
    public boolean isLandscape() {
        return this.loadingEnabled;
    }

    /**
     * Returns businessParam, false by default; getExtra below returns businessParamId.
     */
    @Override
    public boolean isScrollable() {
        return this.businessParam;
    }

    @Override
    public String getExtra() {
        return this.businessParamId;
    }

    /**
     * Copies all 22 fields into a new Builder. Example: b = p.newBuilder(); b.noPrefetch = true;
     * b.build() gives a second instance that differs from p only in noPrefetch, and p stays
     * unchanged.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.enabledPlugins = enabledPlugins;
        builder.uid = uid;
        builder.offlineId = offlineId;
        builder.offline = offline;
        builder.offlineMode = offlineMode;
        builder.prerenderId = prerenderId;
        builder.prerenderEnabled = prerenderEnabled;
        builder.prefetchId = prefetchId;
        builder.noPrefetch = noPrefetch;
        builder.redirectEnabled = redirectEnabled;
        builder.noStatusBar = noStatusBar;
        builder.noTitleBar = noTitleBar;
        builder.monitorId = monitorId;
        builder.businessTag = businessTag;
        builder.docPrefetch = docPrefetch;
        builder.pageLoadStrategy = pageLoadStrategy;
        builder.domCache = domCache;
        builder.domCacheId = domCacheId;
        builder.defaultDomCacheKey = defaultDomCacheKey;
        builder.loadingEnabled = loadingEnabled;
        builder.businessParam = businessParam;
        builder.businessParamId = businessParamId;
        return builder;
    }

    /**
     * Prints one field per line under the label KnbStartupParams, and most labels carry a knb
     * prefix, so names in logs do not match field names exactly.
     */
    @Override
    public String toString() {
        // 扩展时，记得同步更新builder和newBuilder()
        return "KnbStartupParams{" +
                "\n  enabledPlugins=" + enabledPlugins +
                "\n  knbUid=" + uid +
                "\n  knbOfflineId=" + offlineId +
                "\n  knbOffline=" + offline +
                "\n  knbOfflineMode=" + offlineMode +
                "\n  prerenderId=" + prerenderId +
                "\n  isPrerenderEnabled=" + prerenderEnabled +
                "\n  knbPrefetchId=" + prefetchId +
                "\n  knbNoPrefetch=" + noPrefetch +
                "\n  isRedirectEnabled=" + redirectEnabled +
                "\n  knbNoStatusBar=" + noStatusBar +
                "\n  knbNoTitleBar=" + noTitleBar +
                "\n  knbMonitorId=" + monitorId +
                "\n  knbBusinessTag=" + businessTag +
                "\n  knbDocPrefetch=" + docPrefetch +
                "\n  knbPageLoadStrategy=" + pageLoadStrategy +
                "\n  knbDomCache=" + domCache +
                "\n  knbDomCacheId=" + domCacheId +
                "\n  knbDefaultDomCacheKey=" + defaultDomCacheKey +
                "\n  knbLoadingEnabled=" + loadingEnabled +
                "\n  knbBusinessParam=" + businessParam +
                "\n  knbBusinessParamId=" + businessParamId +
                '\n' + '}';
    }

    /**
     * Mutable staging object for StartupParams. Its constructor and fields are public (StartupParamsUtils
     * fills them directly); its setters are private.
     */
    public static final class Builder {

        /**
         * A field the caller never assigns keeps its Java default, null or false, except for the
         * initialized booleans below.
         */
        public String enabledPlugins;
        public String uid;
        public String offlineId;
        public boolean offline;
        public String offlineMode;
        public String prefetchId;
        public boolean noPrefetch;
        public String prerenderId;// 预渲染ID
        /**
         * Starts true, so a Builder left untouched builds params whose isFullScreen returns true.
         */
        public boolean prerenderEnabled = true;
        public boolean redirectEnabled = false;
        public boolean noStatusBar;
        public boolean noTitleBar;
        public String monitorId;
        public String businessTag;
        public boolean docPrefetch;
        public boolean pageLoadStrategy;
        public boolean domCache;
        public String domCacheId;
        public String defaultDomCacheKey;
        /**
         * Starts true, so an untouched Builder builds params whose isLandscape returns true, while
         * isScrollable stays false.
         */
        public boolean loadingEnabled = true;
        public boolean businessParam = false;
        public String businessParamId;

        /**
         * Has no body; the starting values come only from the field initializers above.
         */
        public Builder() {
        }

        /**
         * These chained setters are private, so only code inside StartupParams can call them;
         * outside callers assign the public fields directly.
         */
        private Builder setEnabledPlugins(String enabledPlugins) {
            this.enabledPlugins = enabledPlugins;
            return this;
        }

        private Builder setUid(String uid) {
            this.uid = uid;
            return this;
        }

        private Builder setOfflineId(String offlineId) {
            this.offlineId = offlineId;
            return this;
        }

        private Builder setOffline(boolean offline) {
            this.offline = offline;
            return this;
        }

        private Builder setOfflineMode(String offlineMode) {
            this.offlineMode = offlineMode;
            return this;
        }

        private Builder setMonitorId(String monitorId) {
            this.monitorId = monitorId;
            return this;
        }

        private Builder setBusinessTag(String businessTag) {
            this.businessTag = businessTag;
            return this;
        }

        private Builder setPrefetchId(String prefetchId) {
            this.prefetchId = prefetchId;
            return this;
        }

        private Builder setNoPrefetch(boolean noPrefetch) {
            this.noPrefetch = noPrefetch;
            return this;
        }

        private Builder setPrerenderId(String prerenderId) {
            this.prerenderId = prerenderId;
            return this;
        }

        private Builder setPrerenderEnabled(boolean prerenderEnabled) {
            this.prerenderEnabled = prerenderEnabled;
            return this;
        }

        private Builder setDomCacheId(String domCacheId) {
            this.domCacheId = domCacheId;
            return this;
        }

        private Builder setRedirectEnabled(boolean redirectEnabled) {
            this.redirectEnabled = redirectEnabled;
            return this;
        }

        private Builder setDefaultDomCacheKey(String defaultDomCacheKey) {
            this.defaultDomCacheKey = defaultDomCacheKey;
            return this;
        }

        private Builder setNoStatusBar(boolean noStatusBar) {
            this.noStatusBar = noStatusBar;
            return this;
        }

        private Builder setBusinessParamId(String businessParamId) {
            this.businessParamId = businessParamId;
            return this;
        }

        private Builder setDocPrefetch(boolean docPrefetch) {
            this.docPrefetch = docPrefetch;
            return this;
        }

        private Builder setNoTitleBar(boolean noTitleBar) {
            this.noTitleBar = noTitleBar;
            return this;
        }

        private Builder setPageLoadStrategy(boolean pageLoadStrategy) {
            this.pageLoadStrategy = pageLoadStrategy;
            return this;
        }

        private Builder setDomCache(boolean domCache) {
            this.domCache = domCache;
            return this;
        }

        private Builder setLoadingEnabled(boolean loadingEnabled) {
            this.loadingEnabled = loadingEnabled;
            return this;
        }

        private Builder setBusinessParam(boolean businessParam) {
            this.businessParam = businessParam;
            return this;
        }

        /**
         * Can be called more than once. Each call makes an independent instance from the current
         * field values and checks none of them, so null strings are passed through.
         */
        public StartupParams build() {
            return new StartupParams(this);
        }
    }
}
