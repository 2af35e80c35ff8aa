package com.sankuai.meituan.retail.bubble;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the app version code a product edit page config was made for to the edit page keys that
 * page does not support yet, so they are degraded.
 */
public final class ProductProgressiveDegradeUtil {

    /**
     * App versions at which edit page features were introduced, as app version codes (6.56 is
     * 600560000). V_default stands for the running app before any config is known and degrades
     * nothing.
     */
    public enum ProductProgressiveVersion {
        V_default(600560000L),
        V656(600560000L);

        public final long version;

        ProductProgressiveVersion(long version) {
            this.version = version;
        }

        public long getVersion() {
            return version;
        }
    }

    private ProductProgressiveDegradeUtil() {
    }

    /**
     * The newest version this app knows.
     */
    public static ProductProgressiveVersion getCurrentVersion() {
        return ProductProgressiveVersion.V656;
    }

    /**
     * Keys of features introduced after appVersionCode; the product picture area came with V656.
     */
    public static List<String> getDegradeKeys(long appVersionCode) {
        List<String> keys = new ArrayList<>();
        if (appVersionCode < ProductProgressiveVersion.V656.version) {
            keys.add("productPicture");
        }
        return keys;
    }
}
