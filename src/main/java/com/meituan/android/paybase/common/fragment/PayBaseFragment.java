/*
 * Base fragment that records page analytics through AnalyseUtils: a page key and a create event in
 * onCreate, resume and enter events in onResume, and an exit event in onPause. pageKey is set in
 * onCreate and read by the later callbacks. Page names chain through parent fragments and the
 * PayBaseActivity host, so nested fragments report a path-like name. Subclasses can override
 * getAnalyseParams to change what the enter and exit events carry.
 */
package com.meituan.android.paybase.common.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.paybase.common.activity.PayBaseActivity;
import com.meituan.android.paybase.common.analyse.AnalyseParams;
import com.meituan.android.paybase.common.analyse.AnalyseUtils;
import com.meituan.android.paybase.fragment.BaseFragment;
import com.meituan.android.paybase.utils.MTPaySuppressFBWarnings;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.HashMap;

public class PayBaseFragment extends BaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    @MTPaySuppressFBWarnings("URF_UNREAD_PUBLIC_OR_PROTECTED_FIELD")
    public String pageKey;

    static {
        Paladin.record(2342556539968613903L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before any tracking call, since every later event in this class is reported under
        // this key.
        pageKey = AnalyseUtils.createPageKey(this);

        AnalyseUtils.trackPageCreate(pageKey, getPageName3());
    }

    @Override
    public void onResume() {
        super.onResume();

        final String pageName = getPageName3();

        AnalyseUtils.trackPageResume(pageKey, pageName);
        // getAnalyseParams is overridable, so a subclass's extra parameters go into both the enter
        // event here and the exit event in onPause.
        AnalyseUtils.trackPageEnter(pageKey, pageName, getAnalyseParams());
    }

    private boolean shouldReport() {
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();

        AnalyseUtils.trackPageExit(pageKey, getPageName3(), getAnalyseParams());
    }

    /**
     * The progress helpers act only while the fragment is added, and they cast the host activity,
     * so the host must be a PayBaseActivity.
     */
    private void showProgress2() {
        if (isAdded()) {
            ((PayBaseActivity) getActivity()).showProgress();
        }
    }

    private void showProgressWithFlag(boolean flag) {
        if (isAdded()) {
            ((PayBaseActivity) getActivity()).showProgress(flag);
        }
    }

    private void hideProgress2(){
        if (isAdded()) {
            ((PayBaseActivity) getActivity()).hideProgress();
        }
    }

    /**
     * Not final, so subclasses may replace it; nested names chain recursively, e.g. CardFragment
     * inside HomeFragment inside an activity named "cashier" gives
     * "cashier_HomeFragment_CardFragment".
     */
    public String getPageName3() {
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

    /**
     * 获取获取 page 或者 event 需要打入的 map 对象
     *
     * @return 用于统计方法的map 对象
     */
    public HashMap<String, Object> getAnalyseParams() {
        // A new map each call, so callers and overrides may add entries without affecting other
        // events.
        final HashMap<String, Object> ret = new HashMap<String, Object>();
        AnalyseParams.appendCommonParams(ret);
        return ret;
    }
}
