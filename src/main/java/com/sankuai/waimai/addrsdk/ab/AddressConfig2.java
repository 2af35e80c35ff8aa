/*
 * Holds one shared address configuration: a primary and a fallback provider, each paired with a
 * lookup key, plus cached strings that take precedence over them. Each lookup first returns its
 * non-empty cached string. Otherwise it asks the matching provider with its key, and returns an
 * empty string when the provider or key is missing. Providers and keys must be set before a lookup
 * can reach a provider, while the public cache fields can be written directly at any time.
 * getInstance, getAddress and getFallbackAddress first let the PatchProxy redirect handle the call
 * and return its result when it does.
 */
package com.sankuai.waimai.addrsdk.ab;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AddressConfig2 {
    /**
     * Redirect passed to PatchProxy.isSupport; when that reports support, a method skips its own
     * body and returns PatchProxy.accessDispatch's result instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Lazily created shared instance; it is public, so code can also read or replace it without
     * going through getInstance.
     */
    public static AddressConfig2 instance = null;

    // region ab部分业务配置---start
    public PrimaryAddressProvider primaryProvider;
    /**
     * Key passed to primaryProvider.getAddress; while it is empty, getAddress returns an empty
     * string unless addressCache is set.
     */
    public String addressKey = "";

    public FallbackAddressProvider fallbackProvider;
    /**
     * Key passed to fallbackProvider.getAddress; while it is empty, getFallbackAddress returns an
     * empty string unless fallbackCache is set.
     */
    public String fallbackKey = "";

    /**
     * Address id that getCachedValue returns in preference to fallbackProvider.getAddressId().
     */
    public String cachedValue = "";

    /**
     * When non-empty, getAddress returns it without consulting primaryProvider.
     */
    public String addressCache = "";
    /**
     * When non-empty, getFallbackAddress returns it without consulting fallbackProvider.
     */
    public String fallbackCache = "";
    // endregion

    static {
        // Runs once when the class loads, calling Paladin.record with a fixed identifier.
        Paladin.record(-8604235331501333269L);
    }

    private static AddressConfig2 getInstance() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // If a patch supports this static method, the patch supplies the instance and the lazy
        // creation below is skipped.
        if (PatchProxy.isSupport(args, null, redirect, true, "6f5d3a6f0e6848d907d7a340cdc454ad",
                4611686018427387904L)) {
            return (AddressConfig2) PatchProxy.accessDispatch(args, null, redirect, true,
                    "6f5d3a6f0e6848d907d7a340cdc454ad");
        }
        // The outer check avoids taking the class lock once the instance exists. The inner check
        // stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (AddressConfig2.class) {
                if (instance == null) {
                    instance = new AddressConfig2();
                }
            }
        }
        return instance;
    }

    /**
     * 传入业务数据源和key
     *
     * @param provider 默认地址的提供者
     * @param key      获取缓存的key
     */
    private void setPrimaryProvider(PrimaryAddressProvider provider, String key) {
        // Both values are needed for getAddress to reach the provider; a null provider or an empty
        // key makes it return an empty string.
        this.primaryProvider = provider;
        this.addressKey = key;
    }

    /**
     * 传入备用数据源和key
     *
     * @param provider 备用地址的提供者
     * @param key      获取缓存的key
     */
    private void setFallbackProvider(FallbackAddressProvider provider, String key) {
        this.fallbackProvider = provider;
        this.fallbackKey = key;
    }

    /**
     * 获取主数据源的地址，优先返回缓存
     *
     * @return 地址字符串
     */
    private String getAddress() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "8c3cc9b0d513b73dbd5636833b5594c6",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, redirect, false,
                    "8c3cc9b0d513b73dbd5636833b5594c6");
        }
        // Example: with addressCache "A" the result is "A". With it empty, a null provider or
        // empty addressKey gives "", and otherwise the result is whatever primaryProvider returns
        // for addressKey.
        if (!TextUtils.isEmpty(addressCache)) {
            return addressCache;
        } else {
            return (primaryProvider == null || TextUtils.isEmpty(addressKey))
                    ? "" : primaryProvider.getAddress(addressKey);
        }
    }

    /**
     * 同上，获取fallback的地址
     *
     * @return 地址字符串
     */
    private String getFallbackAddress() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "0a62159a12b5b3d75b7f75fc3098da33",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, redirect, false,
                    "0a62159a12b5b3d75b7f75fc3098da33");
        }
        // Same order as getAddress: fallbackCache first, then fallbackProvider with fallbackKey,
        // else an empty string.
        if (!TextUtils.isEmpty(fallbackCache)) {
            return fallbackCache;
        } else {
            return (fallbackProvider == null || TextUtils.isEmpty(fallbackKey)) ? "" :
                    fallbackProvider.getAddress(fallbackKey);
        }
    }

    /**
     * 优先返回缓存值，否则从备用数据源获取地址id
     *
     * @return addressId
     **/
    private String getCachedValue() {
        // Unlike the two address lookups, this needs no key and runs no patch check; a null
        // fallbackProvider yields an empty string.
        if (!TextUtils.isEmpty(cachedValue)) {
            return cachedValue;
        } else {
            return fallbackProvider != null ? fallbackProvider.getAddressId() : "";
        }
    }
}
