/*
 * Holds the settings a caller supplies for one configuration (a business id, an alias, a string
 * map of extra info and an executor) and fills them only through the nested Builder, since every
 * setter is private. The Builder starts from non-null defaults for the two strings and the map,
 * and its bzId, alias and extraInfo methods ignore null so those defaults survive. build() copies
 * the Builder's current references into a new PikeConfig, so the extraInfo map is shared by
 * reference between the Builder and every config built from it. The fields stay public and can
 * still be changed after build().
 */
package com.dianping.sdk.pike;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

@Keep
public class PikeConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String bzId;
    public String alias;
    public Map<String, String> extraInfo;
    public ExecutorService executorService;


    static {
        Paladin.record(3797532557373495888L);
    }

    public String getBzId() {
        return bzId;
    }

    private void setBzId(String bzId) {
        this.bzId = bzId;
    }

    public String getAlias() {
        return alias;
    }

    private void setAlias(String alias) {
        this.alias = alias;
    }

    public Map<String, String> getExtraInfo() {
        return extraInfo;
    }

    private void setExtraInfo(Map<String, String> extraInfo) {
        this.extraInfo = extraInfo;
    }

    public ExecutorService getExecutorService() {
        return executorService;
    }

    private void setExecutorService(ExecutorService executorService) {
        this.executorService = executorService;
    }

    /**
     * Each field starts at a default that build() passes on unchanged when its method is never
     * called: empty string for bzId and alias, an empty HashMap for extraInfo, null for
     * executorService.
     */
    public static final class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String bzId = "";
        public String alias = "";
        public Map<String, String> extraInfo = new HashMap<>();
        public ExecutorService executorService = null;

        /**
         * A null argument keeps the earlier value, so bzId("a") then bzId(null) still yields "a";
         * an empty string is accepted and stored.
         */
        public final Builder bzId(String bzId) {
            Object[] args = {bzId};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            // When PatchProxy.isSupport reports a redirect for this method,
            // PatchProxy.accessDispatch runs in its place and its result is returned without
            // running the body below.
            if (PatchProxy.isSupport(args, this, redirect, false, "d20309df0d5637d5c2f8414686e3987c", 4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(args, this, redirect, false, "d20309df0d5637d5c2f8414686e3987c");
            }
            if (bzId != null) {
                this.bzId = bzId;
            }
            return this;
        }

        public final Builder alias(String alias) {
            Object[] args = {alias};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "c1322512ef412969cc68625f508ccc32", 4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(args, this, redirect, false, "c1322512ef412969cc68625f508ccc32");
            }
            if (alias != null) {
                this.alias = alias;
            }
            return this;
        }

        public final Builder extraInfo(Map<String, String> extraInfo) {
            Object[] args = {extraInfo};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "97dd8242a56f81b05a5c81b46fb1b727", 4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(args, this, redirect, false, "97dd8242a56f81b05a5c81b46fb1b727");
            }
            // Stores the caller's map itself, so later changes the caller makes to that map show
            // up in configs built from this Builder.
            if (extraInfo != null) {
                this.extraInfo = extraInfo;
            }
            return this;
        }

        /**
         * Unlike the other setters this one has no null guard and no PatchProxy check, so
         * executorService(null) clears a previously set executor.
         */
        public final Builder executorService(ExecutorService executorService) {
            this.executorService = executorService;
            return this;
        }

        public final PikeConfig build() {
            Object[] args = new Object[0];
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "154787f7d205c48ee953e546cae0c057", 4611686018427387904L)) {
                return (PikeConfig) PatchProxy.accessDispatch(args, this, redirect, false, "154787f7d205c48ee953e546cae0c057");
            }
            // Each call makes a new PikeConfig, but two builds from one Builder share the same
            // extraInfo map instance.
            PikeConfig pikeConfig = new PikeConfig();
            pikeConfig.setBzId(this.bzId);
            pikeConfig.setAlias(this.alias);
            pikeConfig.setExtraInfo(this.extraInfo);
            pikeConfig.setExecutorService(this.executorService);
            return pikeConfig;
        }
    }
}
