/*
 * Decides which feature keys of the progressive product edit page are degraded, using a config
 * stored in SpManager under product_progressive_config. A single lazily created instance starts
 * with the keys ProductProgressiveDegradeUtil gives for the default version. applyValue saves new
 * config text and parses it, while matches and isSupported reparse the stored text whenever the
 * key list is empty. Parsing reads a flap version and an app version code, and the app version
 * code selects the key list.
 */
package com.sankuai.meituan.retail.bubble;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.bubble.degrade.DegradeItem;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.List;

public final class EditPageDegrade implements DegradeItem {
    static {
        Paladin.record(5522405062915782378L);
    }

    public static final String PRODUCT_PROGRESSIVE_CONFIG_KEY = "product_progressive_config";

    /**
     * Replaced by parseConfig with the config's flapVersionCode; appVersionCode stays -1 until a
     * config with a positive appVersionCode is accepted.
     */
    public long version;
    public long appVersionCode;
    /**
     * getKeys returns this list itself, so callers see later changes made by parseConfig.
     */
    public List<String> degradedKeys = new ArrayList<>();
    public ProductProgressiveDegradeUtil.ProductProgressiveVersion currentVersion;

    private EditPageDegrade() {
        this.version = ProductProgressiveDegradeUtil.getCurrentVersion().getVersion();
        appVersionCode = -1;
        currentVersion = ProductProgressiveDegradeUtil.ProductProgressiveVersion.V_default;
        degradedKeys.addAll(ProductProgressiveDegradeUtil.getDegradeKeys(currentVersion.version));
    }

    /**
     * InstanceHolder is initialized on first access, so the constructor and its lookups run on
     * first use.
     */
    public static EditPageDegrade getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static final class InstanceHolder {
        public static EditPageDegrade INSTANCE = new EditPageDegrade();
    }

    private void resetDegradeList() {
        degradedKeys.addAll(ProductProgressiveDegradeUtil.getDegradeKeys(currentVersion.version));
    }

    /**
     * Loads the stored config only when the list is empty, then checks membership by exact string.
     */
    @Override
    public boolean matches(String key) {
        if (degradedKeys.isEmpty()) {
            parseConfig(SpManager.getInstance().getString(PRODUCT_PROGRESSIVE_CONFIG_KEY, (String) null));
        }
        return degradedKeys.contains(key);
    }

    /**
     * Triggers the same lazy load as matches, but returns true for every key.
     */
    @Override
    public boolean isSupported(String key) {
        if (degradedKeys.isEmpty()) {
            parseConfig(SpManager.getInstance().getString(PRODUCT_PROGRESSIVE_CONFIG_KEY, (String) null));
        }
        boolean supported = true;

        return supported;
    }

    @Override
    public List<String> getKeys() {
        return degradedKeys;
    }

    /**
     * Saves before parsing, so later lazy loads reuse the stored text; any exception, such as from
     * a null argument, is logged and swallowed.
     */
    @Override
    public void applyValue(Object matchers) {
        try {
            SpManager.getInstance().putString(PRODUCT_PROGRESSIVE_CONFIG_KEY, matchers.toString());
            parseConfig(matchers.toString());
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
    }

    /**
     * A missing or non-positive appVersionCode (the bean defaults it to -1) leaves all state
     * unchanged. Otherwise both version fields are updated. The key list is replaced only when the
     * lookup returns non-null, so a null lookup keeps the old keys. Parse errors are logged, not
     * thrown.
     */
    private void parseConfig(String s) {
        try {
            ProductProgressiveHornConfigBean bean = JsonUtils2.fromJson20(s, ProductProgressiveHornConfigBean.class);
            if (bean == null || bean.appVersionCode <= 0) {
                return;
            }

            List<String> degradedKeys = ProductProgressiveDegradeUtil.getDegradeKeys(bean.appVersionCode);
            version = bean.flapVersionCode;
            appVersionCode = bean.appVersionCode;
            if (degradedKeys != null) {
                this.degradedKeys.clear();
                this.degradedKeys.addAll(degradedKeys);
            }
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
    }


    /**
     * Returns the flap version from the last accepted config, or the current version read at
     * construction.
     */
    @Override
    public long getVersion2() {
        return version;
    }

    private long getAppVersionCode() {
        return appVersionCode;
    }

    @Override
    public String getKey() {
        return PRODUCT_PROGRESSIVE_CONFIG_KEY;
    }

    /**
     * The -1 defaults let parseConfig tell an absent appVersionCode from a real one.
     */
    @Keep
    class ProductProgressiveHornConfigBean {
        public long flapVersionCode;
        public long appVersionCode;

        public ProductProgressiveHornConfigBean() {
            flapVersionCode = -1;
            appVersionCode = -1;
        }
    }

}
