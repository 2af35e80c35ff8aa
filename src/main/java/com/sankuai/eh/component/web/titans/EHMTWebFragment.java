package com.sankuai.eh.component.web.titans;

import android.os.Bundle;

import com.sankuai.eh.component.service.spi.BackPressHandler;
import com.sankuai.eh.component.web.module.WebComponentParams;
import com.sankuai.meituan.android.knb.KNBWebFragment;

/**
 * The KNB web page of an EH web component; a back press first goes back in the page history.
 */
public class EHMTWebFragment extends KNBWebFragment implements BackPressHandler {

    public static EHMTWebFragment newInstance(WebComponentParams params, Bundle extras) {
        Bundle args = new Bundle();
        if (params != null) {
            args.putAll(params.args);
        }
        if (extras != null) {
            args.putAll(extras);
        }
        EHMTWebFragment fragment = new EHMTWebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean onBackPressed() {
        if (knbWebCompat != null && getWebHandler() != null && getWebHandler().canGoBack()) {
            getWebHandler().goBack();
            return true;
        }
        return false;
    }

    /** Nothing is held beyond the web view, which goes with the fragment (KNBWebFragment.onDestroy). */
    @Override
    public void release() {
    }
}
