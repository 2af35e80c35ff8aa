/*
 * Gathers instant-messaging data access behind one process-wide instance. Session listing and
 * deletion go straight to the IMClient singleton, and RetailIMManager.a() is called before each
 * such call. IM state, auto-reply state and fans-group switch requests are built as rx Observables
 * from the IMService interface and passed to WMNetwork.a with the caller's subscriber and a string
 * tag. queryMessageModels is the only public method that returns its Observable for the caller to
 * subscribe to, and updateIMStateAndFetch chains an update and a fresh state read into one
 * request.
 */
package com.sankuai.meituan.retail;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.im.api.CustomerNameFormatter;
import com.sankuai.meituan.retail.common.im.message.model.ImOrderQuery;
import com.sankuai.meituan.retail.domain.bean.AutoMessageConfig;
import com.sankuai.meituan.retail.domain.bean.DialogConfig;
import com.sankuai.meituan.retail.domain.bean.IMDeviceAccount;
import com.sankuai.meituan.retail.domain.bean.IMGroupSettingData;
import com.sankuai.meituan.retail.domain.bean.IMStateBean;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.domain.bean.ServiceGrade;
import com.sankuai.meituan.retail.domain.service.IMService;
import com.sankuai.meituan.retail.im.manager.RetailIMManager;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.xm.im.Callback;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.UICallback;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.im.session.entry.Session;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public final class IMRepository {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5163347297414087719L);
    }


    /**
     * 用静态内部类提供单例
     */
    private static final class IMRepositoryHolder {
        /**
         * Created by the JVM only when this holder class is first initialized, on the first
         * getInstance call, so one instance is built lazily.
         */
        private static final IMRepository INSTANCE = new IMRepository();

        static IMRepository getInstance() {
            return INSTANCE;
        }
    }

    public static IMRepository getInstance() {
        return IMRepositoryHolder.getInstance();
    }

    /**
     * Private, so getInstance is the only way to obtain the object.
     */
    private IMRepository() {
    }

    /**
     * 根据渠道获取所有会话
     *
     * @param s 渠道
     */
    @Deprecated
    private void getAllSessionsByChannel(short s, IMClient.OperationCallback<List<Session>> callback) {
        RetailIMManager.a();
        IMClient.getInstance().getAllSessionByChannel(s, callback);
    }

    /**
     * 取所有会话
     */
    public void getAllSessions(IMClient.OperationCallback<List<Session>> imCallback) {
        // Every IMClient access in this class is preceded by RetailIMManager.a(), so new IMClient
        // calls should follow the same order.
        RetailIMManager.a();
        // This method returns void, so the session list is only available inside imCallback.
        IMClient.getInstance().getAllSession(imCallback);
    }

    public Observable<List<CustomerNameFormatter>> queryMessageModels(List<String> list) {

        // observeOn(Schedulers.io()) moves everything downstream, including the caller's
        // subscriber, onto the io scheduler, so a subscriber that updates views must switch back
        // to the main thread itself.
        return ImOrderQuery.findLatestOrders(list).observeOn(Schedulers.io());
    }

    public void deleteSession(SessionId sessionId, boolean b, UICallback imCallback) {
        RetailIMManager.a();
        // The flag b is passed through unchanged, and the outcome is reported only to imCallback.
        IMClient.getInstance().deleteSessionSync(sessionId, b, imCallback);
    }

    private void queryUnreadByChannel(short channel, Callback<Integer> callback) {
        RetailIMManager.a();
        IMClient.getInstance().getUnreadByChannel(channel, callback);
    }

    private int getUnreadByChannel(short channel) {
        RetailIMManager.a();
        return IMClient.getInstance().getUnreadByChannel(channel);
    }

    /**
     * 获取IM状态
     *
     * @param s 网络请求标识
     */
    public void getIMState(String s, ResponseSubscriber<RetailBaseResponse<IMStateBean>> callback) {

        // The Observable is only built here and then handed to WMNetwork.a with callback and the
        // tag s. Because the method returns void, callback is the only path for the response.
        Observable<RetailBaseResponse<IMStateBean>> call = WMNetwork
                .a(IMService.class)
                .getIMState();

        WMNetwork.a(call, callback, s);
    }


    public void updateIMState(String s, Map<String, Object> params, ResponseSubscriber<RetailBaseResponse> callback) {

        // params go to IMService.updateIMState unchanged. The response type is a bare
        // RetailBaseResponse with no typed payload, so the new state must be read separately, as
        // updateIMStateAndFetch does.
        Observable<RetailBaseResponse> call = WMNetwork
                .a(IMService.class)
                .updateIMState(params);

        WMNetwork.a(call, callback, s);
    }

    /**
     * 更新IM状态后重新拉取IM状态
     */
    public void updateIMStateAndFetch(String s, Map<String, Object> map, ResponseSubscriber<RetailBaseResponse<IMStateBean>> callback) {

        // flatMap issues getIMState only after the updateIMState response arrives, so the read
        // follows the update. The update response s is not inspected, so any emitted update
        // response triggers the read. An error from the update skips the read and goes straight to
        // callback.
        Observable<RetailBaseResponse<IMStateBean>> observable = WMNetwork
                .a(IMService.class)
                .updateIMState(map)
                .flatMap(new Func1<RetailBaseResponse, Observable<RetailBaseResponse<IMStateBean>>>() {
                    @Override
                    public Observable<RetailBaseResponse<IMStateBean>> call(RetailBaseResponse s) {
                        return fetchIMState(s);
                    }

                    private Observable<RetailBaseResponse<IMStateBean>> fetchIMState(RetailBaseResponse s) {
                        return WMNetwork
                                .a(IMService.class)
                                .getIMState();
                    }
                });
        // callback receives the getIMState response, not the update response, which is why its
        // type carries IMStateBean.
        WMNetwork.a(observable, callback, s);
    }

    public void fetchReceiveAutoState(String s, ResponseSubscriber<BaseResponse<AutoMessageConfig>> callback) {
        // Same build-then-hand-off pattern as getIMState, here for the auto-message config.
        Observable<BaseResponse<AutoMessageConfig>> call = WMNetwork
                .a(IMService.class)
                .getReceiveAutoState();

        WMNetwork.a(call, callback, s);
    }

    private void fetchFansGroupState(String s, com.sankuai.meituan.wmnetwork.response.c<BaseResponse<DialogConfig>> callback) {
        Observable<BaseResponse<DialogConfig>> call = WMNetwork
                .a(IMService.class)
                .getFansGroupState();

        WMNetwork.a(call, callback, s);
    }


    /**
     * receiveType goes to IMService.setReceiveAutoState unchanged, with no range check here, so
     * the caller must supply a value the service accepts.
     */
    public void setReceiveAutoState(String s, int receiveType, ResponseSubscriber<StringResponse> callback) {
        Observable<StringResponse> call = WMNetwork
                .a(IMService.class)
                .setReceiveAutoState(receiveType);

        WMNetwork.a(call, callback, s);
    }

    public void updateFansGroupChatSwitch(String s, boolean check, ResponseSubscriber<StringResponse> callback) {
        // check is sent as is, and the result comes back only through callback as a
        // StringResponse.
        Observable<StringResponse> call = WMNetwork
                .a(IMService.class)
                .updateFansGroupChatSwitch(check);

        WMNetwork.a(call, callback, s);
    }

    /**
     * 拉取群关联的账号列表
     *
     * @param callback 回调
     */
    private void loadGroupAccountList(com.sankuai.meituan.wmnetwork.response.c<BaseResponse<IMGroupSettingData>> callback, String s) {

        Observable<BaseResponse<IMGroupSettingData>> call = WMNetwork
                .a(IMService.class)
                .loadGropuAccountList();

        WMNetwork.a(call, callback, s);
    }

    private void updateGroupAccountList(com.sankuai.meituan.wmnetwork.response.c<BaseResponse<IMGroupSettingData>> callback, String accounts, String s) {

        Observable<BaseResponse<IMGroupSettingData>> call = WMNetwork
                .a(IMService.class)
                .updateGropuAccountList(accounts);

        WMNetwork.a(call, callback, s);
    }

    /**
     * 校验群设备是否已满
     *
     * @param accounts 账号
     */
    private void checkGroupDeviceFull(com.sankuai.meituan.wmnetwork.response.c<BaseResponse<IMDeviceAccount>> callback, String accounts, String s) {

        Observable<BaseResponse<IMDeviceAccount>> call = WMNetwork
                .a(IMService.class)
                .checkGroupDeviceFull(accounts);

        WMNetwork.a(call, callback, s);
    }

    private void loadServiceGrade(com.sankuai.meituan.wmnetwork.response.c<BaseResponse<ServiceGrade>> callback, String s) {

        Observable<BaseResponse<ServiceGrade>> call = WMNetwork
                .a(IMService.class)
                .loadServiceGrade();

        WMNetwork.a(call, callback, s);
    }


}
