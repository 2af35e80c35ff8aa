package com.sankuai.wme.tmatrix;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.sankuai.wme.adapter.Adapter;

/**
 * Retail side of the promotion (ad home) tab: its page id and the tab's click and view reports.
 * Registered under the key "retail_get_ad_page_id".
 */
public interface TMatrixGetRetailPageIdAdapter extends Adapter {

    String getPageId(Fragment fragment);

    void reportClick(Activity activity, boolean hasWmNum);

    void reportView(Activity activity, boolean hasWmNum);
}
