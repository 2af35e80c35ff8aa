/*
 * Hosts the ad home page in a web container fragment. setupTitleBar normalizes the page URL, marks
 * it to hide the native bar, and stores it as the "url" argument. getFragmentArguments reads that
 * argument back and turns it into a path-based key. onDismiss broadcasts an empty
 * "refresh_ad_page" event through PublishCenter so the page can reload.
 */
package com.sankuai.meituan.retail.home.ad;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.sankuai.titans.protocol.utils.PublishCenter;
import com.sankuai.wme.baseui.fragment.DismissListener;
import com.sankuai.wme.knb.BaseKNBFragment;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONObject;

public class RetailPoiAdHomeKNBFragment extends BaseKNBFragment implements DismissListener {

    public static final String LOG_TAG="PoiAdHomeKNBFragment";

    /**
     * Null or empty input falls back to the default ad home address. The URL is rebuilt from
     * scheme, authority, path, query and its "#" fragment part.
     * hideNativeNavBar=1 is always appended, even if the query already has one.
     */
    public static RetailPoiAdHomeKNBFragment setupTitleBar(String url) {
        // A null or empty URL is replaced by the fixed default, so parsing and building always get
        // a non-empty string.
        url = TextUtils.isEmpty(url) ? "https://ad-home.example/ad/v1/mpindex" : url;
        Uri uri = Uri.parse(url);
        Uri build = new Uri.Builder()
                .scheme(uri.getScheme())
                .authority(uri.getAuthority())
                .path(uri.getPath())
                .encodedQuery(uri.getEncodedQuery())
                .appendQueryParameter("hideNativeNavBar", "1")
                .encodedFragment(uri.getEncodedFragment())
                .build();
        Bundle title_bundle = new Bundle();
        String url_temp = build.toString();
        title_bundle.putString("url",url_temp);
        RetailPoiAdHomeKNBFragment fragment = new RetailPoiAdHomeKNBFragment();
        fragment.setArguments(title_bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the base class so webCompat gets the same saved state once the fragment's own
        // setup is done.
        webCompat.onActivityCreated(savedInstanceState);
    }

    private String getFragmentArguments() {
        Bundle args = getArguments();
        if (args == null || TextUtils.isEmpty(args.getString("url"))) {
            return "";
        }

        Uri uri = Uri.parse(args.getString("url"));
        if (uri == null) {
            return "";
        }

        String encodedPath = uri.getEncodedPath();
        String encodedFragment = uri.getEncodedFragment();
        if (TextUtils.isEmpty(encodedPath)) {
            return "";
        }

        if (!TextUtils.isEmpty(encodedFragment)) {
            // Only text before the first "?" in the fragment is kept, so route parameters don't
            // change the key.
            int index = encodedFragment.indexOf("?");
            String noArgumentFragment = encodedFragment;
            if (index != -1) {
                noArgumentFragment = encodedFragment.substring(0, index);
            }

            encodedPath = encodedPath + "_" + noArgumentFragment;
        }

        return encodedPath;
    }

    @Override
    public final void onDismiss() {
        AppLogger.logInfo(LOG_TAG,"select PoiAdHomeKNBFragment tab。onTabSelected ");
        // Subscribers to "refresh_ad_page" get an empty JSON payload and must not expect any
        // fields.
        PublishCenter.getInstance().publish("refresh_ad_page",new JSONObject());
    }

    /**
     * Logs and publishes the same empty "refresh_ad_page" event as onDismiss.
     */
    private void disableFileAccess(){
        AppLogger.logInfo(LOG_TAG,"select PoiAdHomeKNBFragment tab。onTabSelected ");
        PublishCenter.getInstance().publish("refresh_ad_page",new JSONObject());
    }
}
