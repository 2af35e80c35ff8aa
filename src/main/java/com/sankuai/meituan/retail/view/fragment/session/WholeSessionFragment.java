/*
 * Shows space usage in a dialog for a session screen driven by an AutoReplyPresenter. Whenever the
 * fragment becomes visible to the user it asks the presenter, if one exists, to refresh the space.
 * showSpaceUsage is the view callback that opens the shared dialog with the given count, but only
 * while the fragment has a context.
 */
package com.sankuai.meituan.retail.view.fragment.session;

import com.sankuai.meituan.retail.ProductVideoSpaceContract;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.presenter.AutoReplyPresenter;
import com.sankuai.meituan.retail.widget.ReceiveAutoReplyDialog;

public class WholeSessionFragment extends BaseSessionFragment<AutoReplyPresenter> implements ProductVideoSpaceContract.VideoSpaceView {

    /**
     * One dialog instance is created with the fragment and reused for every showSpaceUsage call.
     */
    public ReceiveAutoReplyDialog autoReplyDialog = new ReceiveAutoReplyDialog();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The null check skips the refresh when no presenter is available at that moment.
            if (getPresenter() != null) {
                getPresenter().refreshSpace();
            }
        }
    }

    @Override
    public final PresenterProvider2<AutoReplyPresenter> createPresenter() {
        // Each getPresenter call on this provider builds a fresh AutoReplyPresenter rather than
        // returning a cached one.
        return new PresenterProvider2<AutoReplyPresenter>() {
            @Override
            public AutoReplyPresenter getPresenter() {
                return new AutoReplyPresenter();
            }
        };
    }

    @Override
    public final void showSpaceUsage(final int count) {
        // getContext is null while the fragment is detached, so no dialog is shown then.
        if (getContext() != null) {
            autoReplyDialog.showAutoReplyDialog(getContext(), count);
        }
    }

}
