/*
 * Declares three sharing calls that each take the calling activity: a web page with a scene code,
 * an image reported through a JS handler delegate, and a titled link.
 */
package com.sankuai.wme.adapter.share;

import android.app.Activity;
import android.graphics.Bitmap;

import com.dianping.titans.js.IJSHandlerDelegate;
import com.dianping.titansmodel.TTShare;
import com.sankuai.wme.adapter.AdapterModule;

public interface IShare extends AdapterModule {

    /**
     * Deep link to the annual report page, kept on the interface as a shared constant.
     */
    String ANNUAL_REPORT_URL = "itakeawaybiz://app.example/AnnualReport";

    void shareWebPage(Activity activity, String shareContent, int scene, String url, String shareTitle, String shareType);

    void shareImage(Activity activity, Bitmap shareContent, IJSHandlerDelegate<TTShare> handler);

    void shareTitleLink(Activity mainActivity, String content, String url, String shareTitle, String shareTitleUrl, String shareType);
}
