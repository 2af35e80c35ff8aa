/*
 * Records page analytics for a dialog fragment across its lifecycle, through AnalyseUtils.
 * onCreate makes a page key and records creation; onResume records resume and page enter; onPause
 * records page exit. pageKey is set only in onCreate and read by the later callbacks, so those
 * callbacks depend on onCreate having run first. The page name is built from the hosting fragment
 * or activity, which ties it to PayBaseFragment and PayBaseActivity.
 */
package com.meituan.android.paybase.common.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.meituan.android.paybase.common.activity.PayBaseActivity;
import com.meituan.android.paybase.common.analyse.AnalyseParams;
import com.meituan.android.paybase.common.analyse.AnalyseUtils;
import com.meituan.android.paybase.fragment.BaseDialogFragment;
import com.meituan.android.paybase.utils.MTPaySuppressFBWarnings;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.HashMap;

public abstract class MTPayBaseDialogFragment extends BaseDialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    @MTPaySuppressFBWarnings("URF_UNREAD_PUBLIC_OR_PROTECTED_FIELD")
    public String pageKey;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The key is made once per onCreate and reused, so the resume, enter and exit events for
        // one instance share it.
        pageKey = AnalyseUtils.createPageKey(this);

        AnalyseUtils.trackPageCreate(pageKey, getPageName2());
    }

    @Override
    public void onResume() {
        super.onResume();

        // The name is computed again on each resume because the parent or activity may have
        // changed since onCreate.
        final String pageName = getPageName2();

        AnalyseUtils.trackPageResume(pageKey, pageName);
        AnalyseUtils.trackPageEnter(pageKey, pageName, buildAnalyseParams());
    }
    private boolean shouldReport() {
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();

        AnalyseUtils.trackPageExit(pageKey, getPageName2(), buildAnalyseParams());
    }

    /**
     * Prefixes "_" plus the simple class name with the first matching host name: parent
     * PayBaseFragment, then parent dialog fragment, then PayBaseActivity; e.g. ConfirmDialog in an
     * activity named "pay" gives "pay_ConfirmDialog", and with no matching host just
     * "_ConfirmDialog".
     */
    public final String getPageName2() {
        String myString = "_" + getClass().getSimpleName();
        if (getParentFragment() instanceof PayBaseFragment) {
            return  ((PayBaseFragment)getParentFragment()).getPageName3() + myString;
        } else if (getParentFragment() instanceof MTPayBaseDialogFragment) {
            return ((MTPayBaseDialogFragment)getParentFragment()).getPageName2() + myString;
        } else if (getActivity() instanceof PayBaseActivity) {
            return ((PayBaseActivity) getActivity()).getPageName() + myString;
        }
        return myString;
    }

    private HashMap<String, Object> buildAnalyseParams() {
        // A new map is built on every call, so the enter and exit events each get their own common
        // parameters.
        final HashMap<String, Object> ret = new HashMap<String, Object>();
        AnalyseParams.appendCommonParams(ret);
        return ret;
    }

}
