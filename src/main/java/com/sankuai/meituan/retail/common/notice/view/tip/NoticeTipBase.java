/*
 * Base for tip views fed by the tip LiveData of NoticeViewModel. Binding to an activity or
 * fragment stores the host, registers a NoticeTipObserver with that host as lifecycle owner, then
 * inflates the view through inflateTip, which starts the container hidden. Each emission reports a
 * shown event for up to the first two tips, passes the list to the subclass bindData, and then
 * shows the container only if the list is non-empty. Subclasses supply createView, findContainer
 * and bindData.
 */
package com.sankuai.meituan.retail.common.notice.view.tip;

import com.meituan.robust.ChangeQuickRedirect;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.meituan.retail.common.notice.NoticeReporter;
import com.sankuai.meituan.retail.common.notice.view.model.NoticeBean;
import com.sankuai.meituan.retail.common.notice.view.model.NoticeViewModel;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;

import java.util.List;

public abstract class NoticeTipBase {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FragmentActivity activity;
    /**
     * Set by inflateTip from findContainer; when it is null, setTipVisible does nothing.
     */
    public View tipContainer;
    public Fragment fragment;

    private void bindActivity(FragmentActivity activity) {
        this.activity = activity;
        // The activity is the lifecycle owner, so LiveData delivers to this observer only while
        // the activity is active and removes it once the activity is destroyed.
        NoticeViewModel.getViewModel(activity).getTipNoticeLiveData().observe(activity, new NoticeTipObserver());
        inflateTip(activity);
    }

    private void bindFragment(Fragment fragment) {
        this.fragment = fragment;
        NoticeViewModel.getViewModel(fragment).getTipNoticeLiveData().observe(fragment, new NoticeTipObserver());
        inflateTip(fragment.getContext());
    }

    /**
     * If createView returns null, inflateTip stops and tipContainer keeps its earlier value. The
     * found container starts hidden until data with tips arrives.
     */
    public final void inflateTip(Context context) {
        View tipView = createView(context);
        if (tipView == null) {
            return;
        }
        tipContainer = findContainer(tipView);
        if (tipContainer != null) {
            tipContainer.setVisibility(View.GONE);
        }
    }

    public void setTipVisible(boolean isVisible) {
        if (tipContainer != null) {
            tipContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    private FragmentActivity getActivity() {
        return activity;
    }

    private Fragment getFragment() {
        return fragment;
    }

    /**
     * Prefers the activity, then the fragment's context, and returns null when neither host is
     * set.
     */
    private Context resolveContext() {
        if (activity != null) {
            return activity;
        }
        if (fragment != null) {
            return fragment.getContext();
        }
        return null;
    }

    public abstract View createView(Context context);

    public abstract ViewGroup findContainer(View view);

    public abstract void bindData(View tipContainer, int pageId, List<NoticeBean.NoticeItem> tips);

    /**
     * Turns each tip LiveData emission into reporting, binding and a visibility change, all on the
     * enclosing tip.
     */
    public final class NoticeTipObserver implements Observer<NoticeViewModel.TipNoticeLiveData> {

        @Override
        public final void onChanged(@Nullable NoticeViewModel.TipNoticeLiveData data) {
            dispatchData(data);
        }

        private void dispatchData(@Nullable NoticeViewModel.TipNoticeLiveData data) {
            // A null emission is ignored and leaves the views as they were.
            if (data == null) {
                return;
            }
            final boolean hasTip = !CollectionUtils2.isEmpty(data.tips);
            if(hasTip){
                // only the first two tips are shown, so only those are reported
                for(int i = 0; i < 2; i++){
                    if(i<data.tips.size()){
                        NoticeReporter.reportPopupShown(data.pageId, data.tips.get(i).id);
                    }
                }
            }
            // bindData also runs for an empty list so the subclass can hide its slots, and the
            // next line then hides the whole container.
            bindData(tipContainer, data.pageId, data.tips);
            setTipVisible(hasTip);
        }
    }


}
