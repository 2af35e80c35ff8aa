package com.meituan.android.yoda.fragment;

import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.yoda.interfaces.FragmentCallback;
import com.meituan.android.yoda.interfaces.IntCallback;
import com.meituan.android.yoda.model.StatisticsModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.HashMap;

/**
 * Base of the verify dialogs (image captcha, ...): shown for one request code, it hands its result
 * to the flow's responseCallback, and tells dismissCallback its dialog type when it goes.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final int BID_TAG = R.id.yoda_view_bid;

    public String requestCode;
    /** The request code of the verification that this dialog's one comes after, if any. */
    public String preRequestCode;
    /** What the flow sends along with this dialog's requests. */
    public String requestContext;
    public FragmentCallback responseCallback;
    public IntCallback<Integer> dismissCallback;

    /** Type of the dialog, told to dismissCallback. */
    public int getDialogType() {
        return 0;
    }

    /** Statistics id of the dialog. */
    public String getPageCid() {
        return null;
    }

    /** Drops the listeners of the dialog's views before they go. */
    public void releaseViews() {
    }

    @Override
    public void onDestroyView() {
        releaseViews();
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissCallback != null) {
            dismissCallback.onEvent(getDialogType());
        }
    }

    /** Whether the dialog can no longer show anything: not added, or its activity is finishing. */
    public boolean isInvalid() {
        return !isAdded() || getActivity() == null || getActivity().isFinishing();
    }

    public void dismissDialog() {
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    /** The user gave up: the dialog goes and the flow is told. */
    public void handleCancel() {
        dismissDialog();
        if (responseCallback != null) {
            responseCallback.onCancel(requestCode);
        }
    }

    /** Gives the view the statistics bid under which its clicks are counted. */
    public void bindViewStatistics(View view, String bid) {
        if (view != null) {
            view.setTag(BID_TAG, bid);
        }
    }

    /** A statistics event of this dialog for the view with the given bid; the request code goes with it. */
    public StatisticsModel.EventInfo buildStatistics(String bid) {
        HashMap<String, Object> lab = new HashMap<>();
        lab.put("requestCode", requestCode);
        return new StatisticsModel.EventInfo(AppUtil.generatePageInfoKey(this), bid, getPageCid(), lab);
    }
}
