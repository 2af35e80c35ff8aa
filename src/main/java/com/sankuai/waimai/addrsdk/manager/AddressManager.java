package com.sankuai.waimai.addrsdk.manager;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.waimai.addrsdk.base.AddressInfo;
import com.sankuai.waimai.addrsdk.mvp.model.ResultCallback;
import com.sankuai.waimai.addrsdk.mvp.model.impl.AddressConfigModelImpl;
import com.sankuai.waimai.addrsdk.utils.AppContextHolder;

/**
 * Single entry of the address SDK: fetches its config, keeps the map experiment keys read from it
 * and builds the address page URL from an AddressInfo.
 */
public final class AddressManager {
    private static volatile AddressManager instance;

    /** Key of the host app (e.g. "waimai_app"); CityListNavigator reads it. */
    public String CONTROLLERS_BY_KEY = "";
    public String mapWhitelistKey = "";
    public String mapRankKey = "";

    public static AddressManager getInstance() {
        if (instance == null) {
            synchronized (AddressManager.class) {
                if (instance == null) {
                    instance = new AddressManager();
                }
            }
        }
        return instance;
    }

    /**
     * Loads the address config; the callback gets the AddressConfig on success.
     */
    public void fetchConfig(ResultCallback callback) {
        new AddressConfigModelImpl().setCallback(callback);
    }

    /**
     * The address page URL with the AddressInfo fields as query parameters.
     */
    public String buildPageUrl(AddressInfo info) {
        Context context = AppContextHolder.getContext();
        String base = context != null ? context.getString(R.string.addr_sdk_edit_page_url) : "";
        Uri.Builder builder = Uri.parse(base).buildUpon();
        appendIfNotEmpty(builder, "address", info.title);
        builder.appendQueryParameter("tag_type", String.valueOf(info.tagType));
        builder.appendQueryParameter("source_type", String.valueOf(info.sourceType));
        appendIfNotEmpty(builder, "remark", info.remark);
        appendIfNotEmpty(builder, "source", info.source);
        appendIfNotEmpty(builder, "address_id", info.addressId);
        appendIfNotEmpty(builder, "detail_address", info.detailAddress);
        appendIfNotEmpty(builder, "contact_phone", info.contactPhone);
        appendIfNotEmpty(builder, "poi_name", info.poiName);
        appendIfNotEmpty(builder, "map_whitelist_key", mapWhitelistKey);
        appendIfNotEmpty(builder, "map_rank_key", mapRankKey);
        return builder.build().toString();
    }

    private static void appendIfNotEmpty(Uri.Builder builder, String name, String value) {
        if (!TextUtils.isEmpty(value)) {
            builder.appendQueryParameter(name, value);
        }
    }
}
