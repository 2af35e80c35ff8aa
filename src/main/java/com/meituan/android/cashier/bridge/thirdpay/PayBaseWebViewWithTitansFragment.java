package com.meituan.android.cashier.bridge.thirdpay;

import android.app.Activity;

import com.sankuai.meituan.android.knb.KNBWebCompat;
import com.sankuai.meituan.android.knb.KNBWebFragment;

/**
 * The pay web page: a KNB (Titans) web fragment whose back press first walks back the page history.
 */
public class PayBaseWebViewWithTitansFragment extends KNBWebFragment {
    /** The hosting activity hands its back press to this. */
    public final BackPressDelegate backPressDelegate = new BackPressDelegate();

    public class BackPressDelegate {
        /** Goes back one page when the web view can, else closes the hosting activity. */
        public void onBackPressed() {
            KNBWebCompat.WebHandler handler = knbWebCompat == null ? null : getWebHandler();
            if (handler != null && handler.canGoBack()) {
                handler.goBack();
                return;
            }
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
