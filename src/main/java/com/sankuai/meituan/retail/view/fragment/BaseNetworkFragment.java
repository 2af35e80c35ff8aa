/*
 * Base for pager fragments whose presenter can be cancelled: it finds a FirstPageDataCallback on
 * the parent fragment or the activity, starts a presenter refresh in initData, and wires two retry
 * views to run the same refresh. Subclasses must assign every view field in findViews, because
 * initViews and showLoadingProgressBar use them directly.
 */
package com.sankuai.meituan.retail.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ProgressBar;

import com.sankuai.meituan.retail.callback.FirstPageDataCallback;
import com.sankuai.meituan.retail.common.arch.mvp.RetailBasePagerFragment;
import com.sankuai.meituan.retail.contract.LoadingView2;
import com.sankuai.meituan.retail.presenter.CancelablePresenter;

public abstract class BaseNetworkFragment<P extends CancelablePresenter> extends RetailBasePagerFragment<P> implements LoadingView2 {

    public FirstPageDataCallback callback;

    public View emptyView;

    public View contentView2;

    public View retryView;

    public View errorRetryView;

    public ProgressBar loadingProgressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent fragment wins over the activity; if neither implements the interface,
        // callback stays null.
        if (getParentFragment() instanceof FirstPageDataCallback) {
            callback = (FirstPageDataCallback) getParentFragment();
        } else if (getActivity() instanceof FirstPageDataCallback) {
            callback = (FirstPageDataCallback) getActivity();
        }
    }

    @Override
    public void initData() {
        super.initData();
        getPresenter().refresh();
    }

    @Override
    public void initViews(@NonNull View rootView) {
        super.initViews(rootView);
        // findViews runs before the listeners are set, so retryView and errorRetryView must be
        // assigned there or the calls below throw NullPointerException.
        findViews(rootView);

        retryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCategoryId();
            }
        });

        errorRetryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCategoryId();
            }
        });
    }

    public abstract void findViews(@NonNull View rootView);

    public final void getCategoryId() {
        // Runs the same presenter refresh as initData; both retry views call it.
        getPresenter().refresh();
    }

    @Override
    public void showLoadingProgressBar() {
        // Shows only the progress bar, hiding the content and empty views assigned in findViews.
        loadingProgressBar.setVisibility(View.VISIBLE);
        contentView2.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public FragmentActivity getCurrentActivity() {
        return requireActivity();
    }

    @Override
    public String getNetWorkTag() {
        // The tag is the subclass's simple name, so all instances of one subclass share the same
        // tag.
        return getClass().getSimpleName();
    }
}
