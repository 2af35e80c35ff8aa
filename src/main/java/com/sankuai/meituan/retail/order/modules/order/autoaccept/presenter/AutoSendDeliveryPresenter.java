/*
 * Drives the auto-accept settings screen by starting network use cases through PresenterManager.
 * Lifecycle-bound subscriber classes push each result back onto the AutoAcceptView. On attach it
 * asks for the auto-accept order switch and the order-limit setting list, and it asks for the
 * auto-send delivery delay settings when the store qualifies. The delay result fills the shared
 * fields deliveryTimeMinutes, timeOptions and delayTimeInfo. setDeliveryTime later overwrites the
 * minutes once the server answers, and both delay-related subscribers rebuild the title from that
 * one field.
 */
package com.sankuai.meituan.retail.order.modules.order.autoaccept.presenter;

import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.order.modules.order.autoaccept.usecase.DelayTimeUseCase;
import com.sankuai.meituan.retail.order.modules.order.autoaccept.usecase.GetAutoAcceptOrderUseCase;
import com.sankuai.meituan.retail.order.modules.order.autoaccept.usecase.LogisticsUseCase;
import com.sankuai.meituan.retail.order.modules.order.autoaccept.usecase.OrderLimitUseCase;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.RetailDelayTimeInfo;
import com.sankuai.meituan.retail.order.modules.order.logistics.server.LogisticsStatusHelper;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.utils.text.TextResources;

public final class AutoSendDeliveryPresenter extends BasePresenter2 implements AutoAcceptContract.AutoAcceptPresenter {

    /**
     * Display labels for the selectable delay minutes, one per entry of the server's delay list,
     * in the same order. Stays null until a delay result carries a list.
     */
    public String[] timeOptions;

    public int autoSendFlag;

    /**
     * Currently chosen auto-send delay in minutes. 0 selects the plain title without a time; any
     * other value is formatted into the title. It is written by both the delay-time load and a
     * completed setDeliveryTime.
     */
    public int deliveryTimeMinutes;

    /**
     * Last non-null delay info received from the delay-time request.
     */
    public RetailDelayTimeInfo delayTimeInfo;

    /**
     * Despite the name, this requests the order-limit setting list rather than returning a view.
     * It returns silently with no view, because the use case needs the view's network tag and
     * lifecycle.
     */
    @Override
    public final void getView() {
        if (view == null) {
            return;
        }

        PresenterManager.getInstance().attach(
            new OrderLimitUseCase(((AutoAcceptContract.AutoAcceptView) view).getNetWorkTag()),
            new SettingListSubscriber(this, ((AutoAcceptContract.AutoAcceptView) view).getLifecycle()));
    }

    /**
     * Reloads the delay settings after a save so the title and options follow the server. Unlike
     * the other entry points it has no null-view check before the cast, so a view must be attached
     * when it is called.
     */
    @Override
    public final void onSettingSaved() {
        if (LogisticsStatusHelper.getRetailLogistics() == null) {
            return;
        }
        PresenterManager.getInstance().attach(
            new DelayTimeUseCase(((AutoAcceptContract.AutoAcceptView) view).getNetWorkTag()),
            new DeliverySettingSubscriber(this, ((AutoAcceptContract.AutoAcceptView) view).getLifecycle()));
    }

    @Override
    public final void onDataLoaded() {
        if (view == null) {
            return;
        }
        final PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        // The auto-send row is hidden when any of three things holds: no valid delivery, the store
        // is not on the delayed auto-logistics list, or a known POI has slaFlag 1. A null PoiInfo
        // does not by itself hide the row.
        if (!LogisticsStatusHelper.hasValidDelivery() ||
            !PoiLicenseHelper.isInDelayAutoLogisticList() ||
            (poiInfo != null && poiInfo.slaFlag == 1)) {
            ((AutoAcceptContract.AutoAcceptView) view).hiddenAutoSendDeliverySetting();
            return;
        }
        ((AutoAcceptContract.AutoAcceptView) view).showAutoSendDeliverySetting();
        // Showing the row does not guarantee data. Without retail logistics info the delay request
        // is skipped, and the title keeps its current text.
        if (LogisticsStatusHelper.getRetailLogistics() == null) {
            return;
        }
        PresenterManager.getInstance().attach(
            new DelayTimeUseCase(((AutoAcceptContract.AutoAcceptView) view).getNetWorkTag()),
            new DeliverySettingSubscriber(this, ((AutoAcceptContract.AutoAcceptView) view).getLifecycle()));
    }

    @Override
    public final void onRequestFinished() {
        if (view == null) {
            return;
        }

        PresenterManager.getInstance().attach(
            new GetAutoAcceptOrderUseCase(((AutoAcceptContract.AutoAcceptView) view).getNetWorkTag()),
            new AutoAcceptOrderSubscriber(this, ((AutoAcceptContract.AutoAcceptView) view).getLifecycle()));
    }

    /**
     * Sends the chosen minute to the server. The presenter field only changes in
     * DeliveryTimeSubscriber when a result arrives, so without a result the old value and title
     * stay. The minute is passed to both the request and the subscriber.
     */
    public void setDeliveryTime(Integer minute) {
        LogisticsUseCase.LogisticsRequest logisticsRequest = new LogisticsUseCase.LogisticsRequest(minute);
        PresenterManager.getInstance().attach(new LogisticsUseCase(((AutoAcceptContract.AutoAcceptView) view).getNetWorkTag()),
            logisticsRequest,
            new DeliveryTimeSubscriber(this, ((AutoAcceptContract.AutoAcceptView) view).getLifecycle(), minute));

    }

    @NonNull
    private static String buildDeliveryTitle(AutoSendDeliveryPresenter presenter) {
        // Example: 0 yields the plain auto-send string, while 15 yields the time variant formatted
        // with 15.
        return presenter.deliveryTimeMinutes == 0 ? TextResources.getString(
            R.string.retail_order_auto_send_delivery) : TextResources.getFormattedString(
            R.string.retail_order_auto_send_delivery_time,
            presenter.deliveryTimeMinutes);
    }
    
    @NonNull
    private String currentDeliveryTitle() {
        return buildDeliveryTitle(this);
    }

    /**
     * Runs the base attach first because every request below reads view. It then starts the
     * auto-accept switch and setting-list requests and repeats the gate from onDataLoaded for the
     * auto-send row. A single attach can therefore start up to three requests.
     */
    @Override
    public final void attachView(ViewHost viewHost, @Nullable Bundle savedInstanceState) {
        super.attachView(viewHost, savedInstanceState);
        onRequestFinished();
        getView();

        if (view == null) {
            return;
        }
        final PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (!LogisticsStatusHelper.hasValidDelivery() ||
            !PoiLicenseHelper.isInDelayAutoLogisticList() ||
            (poiInfo != null && poiInfo.slaFlag == 1)) {
            ((AutoAcceptContract.AutoAcceptView) view).hiddenAutoSendDeliverySetting();
            return;
        }
        ((AutoAcceptContract.AutoAcceptView) view).showAutoSendDeliverySetting();
        if (LogisticsStatusHelper.getRetailLogistics() == null) {
            return;
        }
        PresenterManager.getInstance().attach(
            new DelayTimeUseCase(((AutoAcceptContract.AutoAcceptView) view).getNetWorkTag()),
            new DeliverySettingSubscriber(this, ((AutoAcceptContract.AutoAcceptView) view).getLifecycle()));
    }

    /**
     * Hands the order-limit result's orders to the view. A null or empty list leaves the view
     * untouched, and completion needs no action.
     */
    static final class SettingListSubscriber extends LifecycleCallback {

        private final AutoSendDeliveryPresenter presenter;

        public SettingListSubscriber(AutoSendDeliveryPresenter presenter, Lifecycle lifecycle) {
            super(lifecycle);
            this.presenter = presenter;
        }

        @Override
        public final void handleComplete() {

        }

        @Override
        public final void handleResult(@NonNull Object o) {
            // The cast expects OrderLimitUseCase to deliver an OrderLimitResult; any other type
            // throws ClassCastException.
            OrderLimitUseCase.OrderLimitResult data = (OrderLimitUseCase.OrderLimitResult) o;
            dispatchSettingList(data);
        }

        private void dispatchSettingList(@NonNull OrderLimitUseCase.OrderLimitResult data) {
            if (!CollectionUtils2.isEmpty(data.orders)) {
                ((AutoAcceptContract.AutoAcceptView) this.presenter.view).onGetSettingList(data.orders);
            }
        }
    }

    static final class DeliverySettingSubscriber extends LifecycleCallback {

        private final AutoSendDeliveryPresenter presenter;

        public DeliverySettingSubscriber(AutoSendDeliveryPresenter presenter, Lifecycle lifecycle) {
            super(lifecycle);
            this.presenter = presenter;
        }

        @Override
        public final void handleResult(@NonNull Object data) {
            DelayTimeUseCase.DelayTimeResult response = (DelayTimeUseCase.DelayTimeResult) data;

            // A result without delay info is dropped whole, so neither the minutes nor the options
            // change.
            if (response.delayTimeInfo == null) {
                return;
            }
            applySettingData(response);
        }

        private void applySettingData(@NonNull DelayTimeUseCase.DelayTimeResult data) {
            if (data.delayTimeInfo != null) {
                this.presenter.delayTimeInfo = data.delayTimeInfo;
                this.presenter.deliveryTimeMinutes = data.delayTime;
                // With no delay list the previous timeOptions remain in place, while the minutes
                // and title still update.
                if (data.delayTimeList != null) {
                    this.presenter.timeOptions = new String[data.delayTimeList.size()];
                    final String format = TextResources.getString(R.string.retail_order_setting_minute_format);
                    for (int i = 0; i < data.delayTimeList.size(); i++) {
                        // Each raw minute goes through the shared minute template. For example, a
                        // list of 10 and 30 gives two labels in that order.
                        this.presenter.timeOptions[i] = String.format(format, data.delayTimeList.get(i));
                    }

                }
                ((AutoAcceptContract.AutoAcceptView) this.presenter.view).setAutoSendDeliverySettingTitle(buildDeliveryTitle(presenter));
            }

        }


        /**
         * Hides the progress indicator once the delay request completes.
         */
        @Override
        public final void handleComplete() {
            ((AutoAcceptContract.AutoAcceptView) this.presenter.view).hideProgress();
        }
    }

    /**
     * Shows or hides the auto-accept order row from the city switch the server returns.
     */
    static final class AutoAcceptOrderSubscriber extends LifecycleCallback {

        private final AutoSendDeliveryPresenter presenter;

        public AutoAcceptOrderSubscriber(AutoSendDeliveryPresenter presenter, Lifecycle lifecycle) {
            super(lifecycle);
            this.presenter = presenter;
        }

        @Override
        public final void handleComplete() {
            // Completion passes null, which the null check turns into a no-op, so only an actual
            // result changes the row.
            showAutoAcceptSetting(null);
        }

        @Override
        public final void handleResult(Object data) {
            GetAutoAcceptOrderUseCase.AutoAcceptResult autoAcceptResult = (GetAutoAcceptOrderUseCase.AutoAcceptResult) data;
            // 展示接口请求结果
            showAutoAcceptSetting(autoAcceptResult);
        }

        private void showAutoAcceptSetting(GetAutoAcceptOrderUseCase.AutoAcceptResult data) {
            if (data == null || data.info == null) {
                return;
            }
            // citySwitch 0 hides the row; any other value, such as 1, shows it.
            if (data.info.citySwitch == 0) {
                ((AutoAcceptContract.AutoAcceptView) this.presenter.view).hiddenAutoAcceptOrderSetting();
            } else {
                ((AutoAcceptContract.AutoAcceptView) this.presenter.view).showAutoAcceptOrderSetting();
            }
        }
    }

    /**
     * Confirms a delay change. It keeps the minute that was requested because the response object
     * is not read for it.
     */
    static final class DeliveryTimeSubscriber extends LifecycleCallback {

        private final AutoSendDeliveryPresenter presenter;

        private final Integer deliveryMinutes;

        public DeliveryTimeSubscriber(AutoSendDeliveryPresenter presenter, Lifecycle lifecycle, Integer deliveryMinutes) {
            super(lifecycle);
            this.presenter = presenter;
            this.deliveryMinutes = deliveryMinutes;
        }

        @Override
        public final void handleComplete() {
            ((AutoAcceptContract.AutoAcceptView) this.presenter.view).hideProgress();
        }

        @Override
        public final void handleResult(@NonNull Object o) {
            LogisticsUseCase.LogisticsResponse data = (LogisticsUseCase.LogisticsResponse) o;
            onDeliveryTimeSet(data, deliveryMinutes);
        }

        private void onDeliveryTimeSet(@NonNull LogisticsUseCase.LogisticsResponse data, Integer minute) {
            ((AutoAcceptContract.AutoAcceptView) this.presenter.view).hideProgress();
            // The requested minute becomes the presenter's value only after the server answers.
            // For example, choosing 20 turns the title into the time variant with 20.
            this.presenter.deliveryTimeMinutes = minute;
            ((AutoAcceptContract.AutoAcceptView) this.presenter.view).setAutoSendDeliverySettingTitle(buildDeliveryTitle(presenter));
        }
    }
}
