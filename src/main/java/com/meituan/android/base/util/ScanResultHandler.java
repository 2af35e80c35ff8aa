/*
 * Sends a scanned QR result to a screen. handleScanResult reads the scanned string from the bundle
 * and rejects any scheme other than http, https, imeituan or meituanpayment. It then starts
 * exactly one intent: the cashier buy action, an in-app VIEW intent for app schemes, a bike/scan
 * link for known bike prefixes, a web link through bicycleMapUrl for known bike QR pages, or a
 * generic web intent. Any exception, including a failed startActivity, ends in the decode-failure
 * toast.
 */
package com.meituan.android.base.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.Toast;

import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ScanResultHandler {

    /**
     * The first three are prefixes matched with a case-sensitive startsWith on the whole scanned
     * string; bicycleMapUrl is instead prepended to the encoded scanned URL.
     */
    public static final String mobikeDownloadUrl = "http://www.mobike.com/download/app.html?b=";
    public static final String t8PubUrl = "http://t8.pub/";
    public static final String t9PubUrl = "http://t9.pub/";
    public static final String bicycleMapUrl = "https://bicycle-map.example/web/bicycle?url=";

    @NonNull
    private static Set<String> getKnownQrUrls() {
        // A new set is built on each call; callers only test whether the scanned URL contains one
        // of these entries.
        Set<String> jsonUrls = new HashSet<>();
        jsonUrls.add("https://www.bluegogo.com/qrcode");
        jsonUrls.add("http://ofo.so/plate");
        jsonUrls.add("http://www.mobike.com/download/app.html");
        return jsonUrls;
    }

    public static void handleScanResult(final Bundle resultBundle, final Activity activity, boolean toast, String uri) {
        Set<String> jsonUrls = getKnownQrUrls();
        final String url = resultBundle.getString("result_url");
        List<String> validScheme = Arrays.asList("http", "https", "imeituan", "meituanpayment");
        try {
            Uri scanUri = Uri.parse(url);
            String scheme = scanUri.getScheme();
            if (!TextUtils.isEmpty(scheme) && validScheme.contains(scheme.toLowerCase())) {
                if (toast) {
                    // Shows the caller's uri argument, not the scanned result_url.
                    Toast.makeText(activity, uri, Toast.LENGTH_SHORT).show();
                }
                if ("imeituan".equals(scheme.toLowerCase()) || "meituanpayment".equals(scheme.toLowerCase())) {
                    if ("cashier".equals(scanUri.getHost()) && "/launch".equals(scanUri.getPath())) {
                        Intent cashierIntent = new Intent("com.meituan.android.intent.action.buy");
                        cashierIntent.putExtra("scancodeurl", url);
                        cashierIntent.putExtra("fromscancode", true);
                        activity.startActivity(cashierIntent);
                    } else {
                        Intent intent = new Intent("android.intent.action.VIEW", scanUri);
                        intent.addCategory("android.intent.category.DEFAULT");
                        // Restricting the package means only this app's own activities can resolve
                        // the deep link.
                        intent.setPackage(activity.getPackageName());
                        activity.startActivity(intent);
                    }
                } else {
                    if (!TextUtils.isEmpty(scanUri.toString())
                            && (scanUri.toString().startsWith(mobikeDownloadUrl)
                            || scanUri.toString().startsWith(t8PubUrl) || scanUri.toString().startsWith(t9PubUrl))) {
                        UriConstants.LinkBuilder builder = new UriConstants.LinkBuilder("bike/scan");
                        builder.appendParam("time", System.currentTimeMillis());
                        builder.appendParam("url", scanUri.toString());
                        Intent intent = builder.toIntent();
                        intent.setPackage(activity.getPackageName());
                        activity.startActivity(intent);
                    } else {
                        for (String jsonUrl : jsonUrls) {
                            if (url.contains(jsonUrl)) {
                                UriConstants.LinkBuilder builder = new UriConstants.LinkBuilder("web");
                                builder.appendParam("url", bicycleMapUrl + Uri.encode(url));
                                Intent intent = builder.toIntent();
                                intent.setPackage(activity.getPackageName());
                                activity.startActivity(intent);
                                // Returning here stops the fallback intent below from being
                                // started as well.
                                return;
                            }
                        }
                        // Unlike the other branches, this intent gets no package restriction.
                        activity.startActivity(createWebIntent(url));
                    }
                }
            } else {
                Toast.makeText(activity, activity.getString(R.string.qrcode_decode_fail) + uri, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // After logging, the same failure toast as an unsupported scheme is shown.
            e.printStackTrace();
            Toast.makeText(activity, activity.getString(R.string.qrcode_decode_fail) + uri, Toast.LENGTH_SHORT).show();
        }
    }

    private static Intent createWebIntent(String url) {
        // The whole scanned URL becomes the "url" query parameter, encoded by Uri.Builder.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("imeituan://app.example/web")
                .buildUpon().appendQueryParameter("url", url).build());
        return intent;
    }
}
