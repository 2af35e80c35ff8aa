/*
 * Web fragment for the ad home page that adds a flag to the page link before loading it and relays
 * a refresh event to the page. The static factory onUploaded rewrites the link and stores it under
 * "url" in the arguments, and getFragmentArguments later derives a path-based key from that same
 * argument. onDismiss publishes "refresh_ad_page" through PublishCenter.
 */
package com.sankuai.meituan.meituanwaimaibusiness.ad.web;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.sankuai.titans.protocol.utils.PublishCenter;
import com.sankuai.wme.baseui.fragment.DismissListener;
import com.sankuai.wme.knb.BaseKNBFragment;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONObject;

public class PoiAdHomeKNBFragment extends BaseKNBFragment implements DismissListener {

    public static final String TAG = "PoiAdHomeKNBFragment";

    /**
     * Creates the fragment; an empty link falls back to the fixed H5 ad home address.
     */
    public static PoiAdHomeKNBFragment onUploaded(String url) {
        if (TextUtils.isEmpty(url)) {
            url = "https://waimaieapp.meituan.com/ad/v1/mpindex";
        }
        Uri uri = Uri.parse(url);
        Uri newUri = new Uri.Builder()
                .scheme(uri.getScheme())
                .encodedAuthority(uri.getEncodedAuthority())
                .path(uri.getPath())
                .encodedQuery(uri.getEncodedQuery())
                .appendQueryParameter("hideNativeNavBar", "1")
                .encodedFragment(uri.getEncodedFragment())
                .build();

        Bundle bundle = new Bundle();
        bundle.putString("url", newUri.toString());
        PoiAdHomeKNBFragment fragment = new PoiAdHomeKNBFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Forwards the lifecycle call to webCompat after the base class has handled it.
        webCompat.onActivityCreated(savedInstanceState);
    }

    /**
     * Returns the encoded path joined by "_" to the hash fragment cut at its first "?", e.g.
     * /ad/v1/mpindex#/home?x=1 gives /ad/v1/mpindex_/home; it returns "" when there is no url
     * argument or the link has no path.
     */
    public String getFragmentArguments() {
        Bundle bundle = getArguments();
        if (bundle == null || TextUtils.isEmpty(bundle.getString("url"))) {
            return "";
        }
        Uri uri = Uri.parse(bundle.getString("url"));
        if (uri != null) {
            String path = uri.getEncodedPath();
            String fragment = uri.getEncodedFragment();
            if (TextUtils.isEmpty(path)) {
                return "";
            }
            if (!TextUtils.isEmpty(fragment)) {
                int index = fragment.indexOf("?");
                fragment = index != -1 ? fragment.substring(0, index) : fragment;
                path = path + "_" + fragment;
            }
            return path;
        }
        return "";
    }

    @Override
    public final void onDismiss() {
        AppLogger.logInfo(TAG, "select PoiAdHomeKNBFragment tab。onTabSelected ");
        // The payload is an empty JSON object, so only the event name carries information.
        PublishCenter.getInstance().publish("refresh_ad_page", new JSONObject());
    }

    private void refreshAdPage() {
        AppLogger.logInfo(TAG, "select PoiAdHomeKNBFragment tab。onTabSelected ");
        PublishCenter.getInstance().publish("refresh_ad_page", new JSONObject());
    }

}
