/*
 * Holds a list of per-package clean rules plus an offset value, and decides whether a given
 * component of a given package matches. Gson-style deserialization or the public setters fill
 * configs and initOffset. Then match walks the rules and lets the first rule for that package
 * decide, using either its whitelist or its blacklist depending on whiteMode.
 */
package com.meituan.met.mercury.load.bean;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.met.mercury.load.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.Objects;

@Keep
public class InstantCleanConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    public List<CleanRule> configs;
    public long initOffset;

    static {
        Paladin.record(-796044978487196227L);
    }

    public void setConfigs(List<CleanRule> configs) {
        this.configs = configs;
    }

    public void setInitOffset(long initOffset) {
        Object[] args = {new Long(initOffset)};
        ChangeQuickRedirect changeQuickRedirect = InstantCleanConfig.changeQuickRedirect;
        // When PatchProxy.isSupport reports true, the call goes to PatchProxy.accessDispatch and
        // returns without writing initOffset here.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "58196276f54449e3a96108e736f55800",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "58196276f54449e3a96108e736f55800");
            return;
        }
        this.initOffset = initOffset;
    }

    public List<CleanRule> getConfigs() {
        return configs;
    }

    public long getInitOffset() { return this.initOffset; }

    /**
     * Returns false straight away if there are no rules or if either argument is null or empty.
     * Only the first non-null rule whose packageName equals pkg is used, and rules after it are
     * never consulted.
     */
    public boolean match(String pkg, String componentName) {
        if (CollectionUtils2.isEmpty(configs) || TextUtils.isEmpty(pkg) || TextUtils.isEmpty(componentName)) {
            return false;
        }

        for (CleanRule config : configs) {
            // Null entries and rules for other packages are skipped. If no rule names pkg, the
            // loop ends and the method returns false.
            if (config == null || !Objects.equals(pkg, config.packageName)) {
                continue;
            }

            // In white mode only listed components match, so an empty or missing whitelist matches
            // nothing. For example, with whiteList ["A"], "A" gives true and "B" gives false.
            if (config.whiteMode) {
                List<String> whiteList = config.whiteList;
                return !CollectionUtils2.isEmpty(whiteList) && whiteList.contains(componentName);
            } else {
                // In black mode everything matches except listed components, so an empty or
                // missing blacklist matches every component. For example, with blackList ["A"],
                // "A" gives false and "B" gives true.
                List<String> blackList = config.blackList;
                return CollectionUtils2.isEmpty(blackList) || !blackList.contains(componentName);
            }
        }

        return false;
    }

    /**
     * One rule for a single package. The instance initializer sets whiteMode to true, so a rule
     * whose data omits whiteMode is in white mode and needs a whiteList to match anything.
     */
    public static final class CleanRule {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String packageName;

        //黑名单组件列表
        public List<String> blackList;

        //白名单模式
        public boolean whiteMode;

        //白名单组件列表
        public List<String> whiteList;

        {
            //默认白名单模式
            whiteMode = true;
        }

        private void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        private void setBlackList(List<String> blackList) {
            this.blackList = blackList;
        }

        private void setWhiteMode(boolean whiteMode) {
            this.whiteMode = whiteMode;
        }

        private void setWhiteList(List<String> whiteList) {
            this.whiteList = whiteList;
        }

        private String getPackageName() {
            return packageName;
        }

        private List<String> getBlackList() {
            return blackList;
        }

        private boolean getWhiteMode() {
            return whiteMode;
        }

        private List<String> getWhiteList() {
            return whiteList;
        }
    }
}
