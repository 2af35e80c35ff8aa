/*
 * Reads and writes two platform switches for the view's message type, strong reminder and received
 * messages, and shows them in the remind view. Attaching the view triggers refreshState, which
 * loads both switches through PlatformConfigUseCase and ConfigSubscriber. Each setter sends one
 * switch change through updateSwitch and PlatformConfigUseCase2, with a subscriber that updates
 * only the affected display. refreshState and both setters return early when no view is attached,
 * because isRemindEnabled only checks for a non-null view.
 */
package com.sankuai.meituan.retail.presenter;

import android.arch.lifecycle.LifecycleOwner;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.meituan.retail.RemindContract;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.domain.bean.IMPlatformConfigBean;
import com.sankuai.meituan.retail.domain.usecase.PlatformConfigUseCase;
import com.sankuai.meituan.retail.domain.usecase.PlatformConfigUseCase2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class IMPlatformSettingPresenter extends BasePresenter2<RemindContract.RemindView>
        implements RemindContract.RemindPresenter {

    /**
     * Source-retained marker for the switch kind sent in updateSwitch requests: 1 is strong
     * reminder, 2 is received messages.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SwitchType {
        int STRONG_REMINDER = 1;
        int RECEIVED_MSG = 2;
    }

    protected final class ConfigSubscriber extends LifecycleCallback {

        public ConfigSubscriber(@NonNull LifecycleOwner owner) {
            super(owner);
        }

        @Override
        public void handleResult(@NonNull Object result) {
            applyConfig((PlatformConfigUseCase.PlatformConfigResult) result);
        }

        private void applyConfig(@NonNull PlatformConfigUseCase.PlatformConfigResult result) {

            IMPlatformConfigBean configBean = result.config;
            // Each switch shows as on only when its field equals 1, and any other value shows it
            // off.
            view.changeRemindState(configBean.strongReminderSwitch == 1);
            view.enableReceivedMessage(configBean.receiveMsgTypeSwitch == 1);
        }

        @Override
        public void handleComplete() {
            // Completion sets both switches off in the view with no condition.
            view.changeRemindState(false);
            view.enableReceivedMessage(false);
        }
    }

    public final class ReceivedMsgSubscriber extends LifecycleCallback {

        public ReceivedMsgSubscriber(@NonNull LifecycleOwner owner) {
            super(owner);
        }

        @Override
        public void handleResult(@NonNull Object result) {
            applyReceivedMsgResult((PlatformConfigUseCase2.PlatformConfigResult) result);
        }

        private void applyReceivedMsgResult(@NonNull PlatformConfigUseCase2.PlatformConfigResult result) {
            view.enableReceivedMessage(result.enabled);
            // Turning received messages off also shows the strong reminder as off, while turning
            // them on leaves the reminder display as it was.
            if (!result.enabled) {
                view.changeRemindState(result.enabled);
            }
        }

        @Override
        public void handleComplete() {
        }
    }

    public final class RemindSubscriber extends LifecycleCallback {

        public RemindSubscriber(@NonNull LifecycleOwner owner) {
            super(owner);
        }

        @Override
        public void handleResult(@NonNull Object result) {
            applyRemindResult((PlatformConfigUseCase2.PlatformConfigResult) result);
        }

        private void applyRemindResult(@NonNull PlatformConfigUseCase2.PlatformConfigResult result) {
            // Shows the enabled flag from the result, not the value passed to setRemindState.
            view.changeRemindState(result.enabled);
        }

        @Override
        public void handleComplete() {
        }
    }

    @Override
    public void attachView(RemindContract.RemindView remindView, @Nullable Bundle bundle) {
        super.attachView(remindView, bundle);
        // Loads the current switch states as soon as a view is attached.
        refreshState();
    }

    @Override
    public void refreshState() {

        if (!isRemindEnabled()) {
            return;
        }
        // A new use case is built for each refresh and tagged with the view's network tag.
        PlatformConfigUseCase settingUseCase = new PlatformConfigUseCase(view.getNetTag());
        PlatformConfigUseCase.PlatformConfigRequest pushReq = new PlatformConfigUseCase.PlatformConfigRequest(view.getMsgType());
        PresenterManager.getInstance().attach(settingUseCase, pushReq, new ConfigSubscriber(view.getPageLifecycleOwner()));
    }

    @Override
    public void setRemindState(boolean enabled) {

        if (!isRemindEnabled()) {
            return;
        }
        updateSwitch(enabled, SwitchType.STRONG_REMINDER, new RemindSubscriber(view.getPageLifecycleOwner()));
    }

    @Override
    public void setReceivedMessage(boolean enabled) {

        if (!isRemindEnabled()) {
            return;
        }
        updateSwitch(enabled, SwitchType.RECEIVED_MSG, new ReceivedMsgSubscriber(view.getPageLifecycleOwner()));
    }

    public void updateSwitch(boolean state, @SwitchType int type, LifecycleCallback subscriber) {
        PlatformConfigUseCase2 settingUseCase = new PlatformConfigUseCase2(view.getNetTag());
        // Encodes the switch as 1 or 0. For example, setReceivedMessage(false) sends (msgType, 2,
        // 0), and ReceivedMsgSubscriber shows both switches off if the result reports disabled.
        // This method does no null-view check, so callers must have a view attached.
        PlatformConfigUseCase2.PlatformConfigRequest pushReq = new PlatformConfigUseCase2.PlatformConfigRequest(view.getMsgType(), type, state ? 1 : 0);
        PresenterManager.getInstance().attach(settingUseCase, pushReq, subscriber);
    }

    @Override
    public boolean isRemindEnabled() {
        // Serves only as an attached-view check and does not read the remind switch itself.
        return view != null;
    }

}
