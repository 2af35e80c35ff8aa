/*
 * Routes page loads either to the stock WebView or to a Retrofit fetch whose HTML is then loaded
 * as data. loadUrl marks the start of every http(s) load. When the URL carries shark=1 and the
 * shark client, config and API level allow it, loadUrl hands the URL to a LoadHtmlTask instead of
 * the WebView. The task fetches the page on a worker thread with a Cookie header, stores the first
 * Set-Cookie header it sees and reads the body into a string; back on the main thread it loads
 * that string with the page URL as base. An empty result falls back to a plain WebView load of the
 * same URL, and both data-loading overrides do nothing while the inherited loadDisabled flag is
 * set.
 */
package com.dianping.titans.pulltorefresh;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.URLUtil;

import com.dianping.titans.AppInfoProvider;
import com.dianping.titans.shark.SharkConfig;
import com.dianping.titans.shark.SharkRetrofitProvider;
import com.dianping.titans.service.LoadHtmlService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Header;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.Retrofit;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpCookie;
import java.util.Iterator;
import java.util.List;

import pnf.this_.object.does.not.Exist;

import unnamed.CookieManagerHelper;
import com.sankuai.wme.utils.NetworkUtil2;

public final class SharkWebView extends PullWebView {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Builds the view through PullWebView; when PatchProxy supports this constructor, the
     * dispatched code runs after super has already set the view up.
     */
    public SharkWebView(PullToRefreshWebView pullToRefreshWebView, Context context, AttributeSet attributeSet) {
        super(pullToRefreshWebView, context, attributeSet);
        if (PatchProxy.isSupportConstructor(new Object[]{pullToRefreshWebView, context, attributeSet}, this, changeQuickRedirect, false, "60285159ec7f12c0e821b0e5c35c9a0b", new Class[]{PullToRefreshWebView.class, Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pullToRefreshWebView, context, attributeSet}, this, changeQuickRedirect, false, "60285159ec7f12c0e821b0e5c35c9a0b", new Class[]{PullToRefreshWebView.class, Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    /**
     * Stores the cookies of one Set-Cookie header value through CookieManagerHelper and ignores
     * empty values; fetchHtml passes SharkWebView.this as the first argument.
     */
    public static void handleSetCookie(SharkWebView sharkWebView, String str) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{str}, sharkWebView, changeQuickRedirect, false, "b01dbec7d140c4532eea5bedcbfa1229", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, sharkWebView, changeQuickRedirect, false, "b01dbec7d140c4532eea5bedcbfa1229", new Class[]{String.class}, Void.TYPE);
        } else if (!TextUtils.isEmpty(str)) {
            List<HttpCookie> list = null;
            try {
                // A malformed header makes HttpCookie.parse throw; the failure is swallowed and
                // list stays null, and that null is still passed to saveCookies.
                list = HttpCookie.parse(str);
            } catch (Exception e) {
            }
            CookieManagerHelper.saveCookies(list);
        }
    }

    /**
     * One-shot fetch of a single page: setUrl must be called before execute, since both
     * doInBackground and onPostExecute read url, and an AsyncTask can run only once, so loadUrl
     * builds a new task for each load.
     */
    final class LoadHtmlTask extends AsyncTask {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String url;

        public LoadHtmlTask() {
            if (PatchProxy.isSupportConstructor(new Object[]{SharkWebView.this}, this, changeQuickRedirect, false, "1d00e3442a0d339234ad876bff7d31aa", new Class[]{SharkWebView.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{SharkWebView.this}, this, changeQuickRedirect, false, "1d00e3442a0d339234ad876bff7d31aa", new Class[]{SharkWebView.class}, Void.TYPE);
            }
        }

        public final void setUrl(String str) {
            this.url = str;
        }

        /**
         * Runs on the worker thread and returns the page HTML, or null when url is empty, no
         * Retrofit instance exists or the fetch fails; a null result makes onPostExecute fall back
         * to a normal WebView load.
         */
        @Override
        public final Object doInBackground(Object[] objArr) {
            Exist.mark(Exist.isEnabled() ? 1 : 0);
            Void[] voidArr = (Void[]) objArr;
            if (PatchProxy.isSupport(new Object[]{voidArr}, this, changeQuickRedirect, false, "45999d8accc06fa2b4efd9f813acac94", new Class[]{Void[].class}, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[]{voidArr}, this, changeQuickRedirect, false, "45999d8accc06fa2b4efd9f813acac94", new Class[]{Void[].class}, String.class);
            }
            // Overwrites the 0 that loadUrl stored, so the recorded start time is the moment the
            // network fetch begins.
            SharkWebView.this.loadStartTime = System.currentTimeMillis();
            if (!TextUtils.isEmpty(this.url)) {
                Retrofit retrofit = SharkRetrofitProvider.getInstance().getRetrofit();
                if (retrofit != null) {
                    return fetchHtml((LoadHtmlService) retrofit.create(LoadHtmlService.class), this.url);
                }
            }
            return null;
        }

        /**
         * Runs on the main thread with the string returned by doInBackground.
         */
        @Override
        public final void onPostExecute(Object obj) {
            Exist.mark(Exist.isEnabled() ? 1 : 0);
            String str = (String) obj;
            if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "ea888488bfd3058c84e5e9697b28d99c", new Class[]{String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "ea888488bfd3058c84e5e9697b28d99c", new Class[]{String.class}, Void.TYPE);
                return;
            }
            super.onPostExecute(str);
            if (TextUtils.isEmpty(str)) {
                // Goes straight to PullWebView's loadUrl and skips this class's override, so the
                // fallback cannot start another LoadHtmlTask for the same shark=1 URL.
                SharkWebView.super.loadUrl(this.url);
            } else {
                // The page URL serves as both base and history URL, so relative links in the
                // fetched HTML resolve against it; the call goes through the override below and is
                // dropped while loadDisabled is set.
                SharkWebView.this.loadDataWithBaseURL(this.url, str, "text/html; charset=utf-8", null, this.url);
            }
        }

        /**
         * Executes the GET synchronously, so it must run on the worker thread. Any exception from
         * the call leaves response null and the method returns null; a missing body also yields
         * null.
         */
        private String fetchHtml(LoadHtmlService loadHtmlService, String str) {
            Exist.mark(Exist.isEnabled() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{loadHtmlService, str}, this, changeQuickRedirect, false, "29db708d511b120c477828eb15ebd7c0", new Class[]{LoadHtmlService.class, String.class}, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[]{loadHtmlService, str}, this, changeQuickRedirect, false, "29db708d511b120c477828eb15ebd7c0", new Class[]{LoadHtmlService.class, String.class}, String.class);
            }
            String str2 = null;
            if (!(loadHtmlService == null || TextUtils.isEmpty(str))) {
                Response<ResponseBody> response = null;
                try {
                    response = loadHtmlService.getHtmlText(str, buildCookie()).execute();
                } catch (Exception e) {
                }
                if (response != null) {
                    // Only the first header named set-cookie, compared case-insensitively, is
                    // stored; the loop breaks after it, so later Set-Cookie headers in the same
                    // response are not saved.
                    if (!(response.headers() == null || response.headers().size() <= 0)) {
                        Iterator<Header> it = response.headers().iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            Header next = it.next();
                            if (TextUtils.equals("set-cookie", next.getName().toLowerCase())) {
                                SharkWebView.handleSetCookie(SharkWebView.this, next.getValue());
                                break;
                            }
                        }
                    }
                    if (response.body() != null) {
                        // readStream returns null on a read failure, which also leads
                        // onPostExecute to the plain WebView load.
                        str2 = readStream(response.body().source());
                    }
                }
            }
            return str2;
        }

        /**
         * Builds a Cookie header of cityid, uuid, latlng, network and token pairs separated by
         * semicolons, with the two latlng parts joined by a comma, for example
         * cityid=null;uuid=null;latlng=null,null;network=T;token=null where T is the network type.
         * It returns an empty string when AppInfoProvider has no app info.
         */
        private String buildCookie() {
            Exist.mark(Exist.isEnabled() ? 1 : 0);
            String str = "";
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b48a58e57b1aba4495a8f1d4e7fc2694", new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b48a58e57b1aba4495a8f1d4e7fc2694", new Class[0], String.class);
            } else if (AppInfoProvider.getAppInfo() == null) {
                return "";
            } else {
                // the app info is only queried; each of its values is written as null
                StringBuilder sb = new StringBuilder();
                sb.append("cityid=");
                AppInfoProvider.getAppInfo();
                sb.append((String) null).append(";");
                sb.append("uuid=");
                AppInfoProvider.getAppInfo();
                sb.append((String) null).append(";");
                sb.append("latlng=");
                AppInfoProvider.getAppInfo();
                sb.append((String) null).append(",");
                AppInfoProvider.getAppInfo();
                sb.append((String) null).append(";");
                sb.append("network=").append(NetworkUtil2.getNetworkType(SharkWebView.this.getContext().getApplicationContext())).append(";");
                sb.append("token=");
                AppInfoProvider.getAppInfo();
                sb.append((String) null);
                str = sb.toString();
                return str;
            }
        }

        /**
         * Reads the stream to its end into a growing byte array. On IOException or
         * OutOfMemoryError it closes the stream and returns null; any other throwable closes the
         * stream and propagates, so the stream is closed on every path.
         */
        private String readStream(InputStream inputStream) {
            Exist.mark(Exist.isEnabled() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{inputStream}, this, changeQuickRedirect, false, "fca5c46d53a4d3345e1060d60f616649", new Class[]{InputStream.class}, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[]{inputStream}, this, changeQuickRedirect, false, "fca5c46d53a4d3345e1060d60f616649", new Class[]{InputStream.class}, String.class);
            } else if (inputStream == null) {
                return null;
            } else {
                byte[] bArr = new byte[2048];
                byte[] bArr2 = new byte[2048];
                int i = 0;
                while (true) {
                    try {
                        int read = inputStream.read(bArr);
                        // read returns -1 at end of stream, and a 0-byte read also ends the loop.
                        if (read <= 0) {
                            break;
                        }
                        // The first chunk fits the initial 2048-byte buffer, and each later chunk
                        // grows the array by exactly read bytes from its full length, which always
                        // leaves room. Example: reads of 2048 then 1000 give i=2048, then a
                        // 3048-byte array with the second chunk copied at offset 2048, and i=3048.
                        if (i > 0) {
                            byte[] bArr3 = new byte[(bArr2.length + read)];
                            System.arraycopy(bArr2, 0, bArr3, 0, bArr2.length);
                            bArr2 = bArr3;
                        }
                        System.arraycopy(bArr, 0, bArr2, i, read);
                        i += read;
                    } catch (IOException | OutOfMemoryError e) {
                        try {
                            inputStream.close();
                        } catch (IOException e2) {
                        }
                        return null;
                    } catch (Throwable th) {
                        try {
                            inputStream.close();
                        } catch (IOException e3) {
                        }
                        throw th;
                    }
                }
                try {
                    inputStream.close();
                } catch (IOException e4) {
                }
                // Only the first i bytes are filled, so decoding stops there, using the platform
                // default charset.
                return new String(bArr2, 0, i);
            }
        }
    }

    /**
     * Does nothing while the inherited loadDisabled flag is set; otherwise it defers to
     * PullWebView.
     */
    @Override
    public final void loadData(String str, String str2, String str3) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{str, str2, str3}, this, changeQuickRedirect, false, "6ad4267e4c070ec0089fd358aa43e89d", new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, str2, str3}, this, changeQuickRedirect, false, "6ad4267e4c070ec0089fd358aa43e89d", new Class[]{String.class, String.class, String.class}, Void.TYPE);
        } else if (!this.loadDisabled) {
            super.loadData(str, str2, str3);
        }
    }

    /**
     * Does nothing while loadDisabled is set. The fetched HTML from onPostExecute also passes
     * through here.
     */
    @Override
    public final void loadDataWithBaseURL(String str, String str2, String str3, String str4, String str5) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{str, str2, str3, str4, str5}, this, changeQuickRedirect, false, "f6eb90f982b5efd289ec8b2ec288ce59", new Class[]{String.class, String.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, str2, str3, str4, str5}, this, changeQuickRedirect, false, "f6eb90f982b5efd289ec8b2ec288ce59", new Class[]{String.class, String.class, String.class, String.class, String.class}, Void.TYPE);
        } else if (!this.loadDisabled) {
            super.loadDataWithBaseURL(str, str2, str3, str4, str5);
        }
    }

    /**
     * Only http and https URLs reset loadStartTime and report onLoadStart(url, false); other
     * schemes go straight to super.loadUrl.
     */
    @Override
    public final void loadUrl(String str) {
        LoadHtmlTask loadHtmlTask;
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "f7acbbd67f3fa54efb161483616cd370", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "f7acbbd67f3fa54efb161483616cd370", new Class[]{String.class}, Void.TYPE);
            return;
        }
        boolean z = false;
        if (URLUtil.isHttpUrl(str) || URLUtil.isHttpsUrl(str)) {
            z = true;
        }
        if (z) {
            this.loadStartTime = 0;
            onLoadStart(str, false);
        }
        // The fetch path needs all of these: an http(s) URL, AppInfoProvider approval for the URL,
        // a SharkConfig instance with a client, and an API level above JELLY_BEAN_MR2 (18), that
        // is, 19 or newer.
        if (z && AppInfoProvider.isSharkSupported(str) && SharkConfig.getInstance() != null && SharkConfig.getInstance().getClient() != null && Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Uri uri = null;
            try {
                uri = Uri.parse(str);
            } catch (Exception e) {
            }
            if (uri != null) {
                String queryParameter = uri.getQueryParameter("shark");
                // Only the literal query value 1 selects the fetch. A URL with shark=1 reports
                // onLoadStart(url, true) and starts a LoadHtmlTask; shark=0, shark=true or no
                // shark parameter fall through to super.loadUrl.
                if (!TextUtils.isEmpty(queryParameter) && TextUtils.equals("1", queryParameter)) {
                    onLoadStart(str, true);
                    loadHtmlTask = new LoadHtmlTask();
                    loadHtmlTask.setUrl(str);
                    // Returns without calling super, because onPostExecute loads the page later.
                    loadHtmlTask.execute(new Void[0]);
                    return;
                }
            }
        }
        super.loadUrl(str);
    }
}
