package com.meituan.epassport.base.mcsupport;

import android.support.v4.app.FragmentActivity;

/**
 * Starts the WeChat authorisation from the given page.
 */
public interface IWxInfoAdapter {

    void getWxInfo(FragmentActivity activity, WxInfoCallback callback);
}
