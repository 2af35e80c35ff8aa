/*
 * Acts on the Boolean from the delayed membership check through the presenter's view. True shows a
 * toast built from a string resource with the view's network tag, and false finishes the host
 * activity.
 */
package com.sankuai.meituan.retail.presenter;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.ToastUtils;
import com.sankuai.wme.utils.text.StringResUtils;

import rx.Subscriber;

/**
 * 群成员检查
 */
public final class GroupLeaveSubscriber extends Subscriber<Boolean> {

    public final GroupInfoPresenter presenter;

    public GroupLeaveSubscriber(GroupInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onNext(Boolean isLeave) {
        handleLeaveResult(isLeave);
    }

    @Override
    public final void onCompleted() {
        // do nothing
    }

    /**
     * Errors are swallowed, so a failed stream neither shows a toast nor closes the activity.
     */
    @Override
    public final void onError(Throwable e) {
        // do nothing
    }

    private void handleLeaveResult(Boolean isLeave) {
        if (isLeave) {
            String tag = GroupInfoPresenter.getView(presenter).getNetTag();
            ToastUtils.showToast(GroupInfoPresenter.getView(presenter).getHostActivity(), StringResUtils.getString(R.string.retail_im_group_leave_toast, tag));
        } else {
            GroupInfoPresenter.getView(presenter).getHostActivity().finish();
        }
    }
}
