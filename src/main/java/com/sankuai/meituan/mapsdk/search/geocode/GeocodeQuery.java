/*
 * Carries the parameters of one forward-geocoding request: the required key and address, an
 * optional city and callback, and the biz and searchPlatform fields inherited from BaseQuery. The
 * address, city and callback setters return the query itself so calls can be chained, while setKey
 * returns nothing.
 */
package com.sankuai.meituan.mapsdk.search.geocode;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.mapsdk.search.core.BaseQuery;
import com.sankuai.meituan.mapsdk.search.core.SearchPlatform;

/**
 * 地理编码查询条件类
 *
 **/
public final class GeocodeQuery extends BaseQuery {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-6539959944805202750L);
    }

    /**
     *  查询 key
     */
    public String key;
    /**
     * 结构化地址信息，按 省+市+区+街道+门牌号 的格式拼接
     */
    public String address;
    /**
     * Neither constructor sets city or callback; both stay null until their setters are called.
     */
    public String city;
    public String callback;

    /**
     * 构造函数
     * @param key 必填字段，token
     * @param address 必填字段，地址
     * @param biz 业务类型，没有可以不填
     * @param searchPlatform 可选
     */
    public GeocodeQuery(@NonNull String key, @NonNull String address, String biz, SearchPlatform searchPlatform) {
        super();
        this.key = key;
        this.address = address;
        this.biz = biz;
        this.searchPlatform = searchPlatform;
    }

    public GeocodeQuery(@NonNull String key, @NonNull String address) {
        // Passes an empty biz string and a null searchPlatform to the four-argument constructor.
        this(key, address, "", null);
    }

    public String getKey() {
        return key;
    }

    public void setKey(@NonNull String key) {
        this.key = key;
    }

    public String getAddress() {
        return address;
    }

    public GeocodeQuery setAddress(@NonNull String address) {
        this.address = address;
        return this;
    }

    public String getCity() {
        return city;
    }

    public GeocodeQuery setCity(String city) {
        this.city = city;
        return this;
    }

    public String getCallback() {
        return callback;
    }

    public GeocodeQuery setCallback(String callback) {
        this.callback = callback;
        return this;
    }
}
