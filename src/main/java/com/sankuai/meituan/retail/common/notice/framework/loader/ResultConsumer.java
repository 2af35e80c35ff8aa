/*
 * Side-effect step of each polling round. When the fetched NoticeBean and the callback are both
 * non-null, it passes the data, tagged with the notice code that started polling, to the callback.
 * It then writes an info log that holds the data as JSON. Null data is neither delivered nor
 * logged, and the value continues downstream either way.
 */
package com.sankuai.meituan.retail.common.notice.framework.loader;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.notice.framework.NoticeCallback.ValueCallback2;
import com.sankuai.meituan.retail.common.notice.view.model.NoticeBean;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.AppLogger;

import java.util.HashMap;

import rx.functions.Action1;

public final class ResultConsumer implements Action1<NoticeBean> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public final PollingLoader loader;
        public final ValueCallback2<NoticeBean> callback;
        /**
         * The notice code from the onResult call that started the chain; every round reports under
         * this same code.
         */
        public final Integer integer;

        public ResultConsumer(PollingLoader loader, ValueCallback2<NoticeBean> callback, Integer integer) {
            this.loader = loader;
            this.callback = callback;
            this.integer = integer;
        }

        @Override
        public final void call(NoticeBean data) {
            Object[] objArr = {data};
            ChangeQuickRedirect changeQuickRedirect = ResultConsumer.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9c4a51b0257aa7d17043aa786b9971bb", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9c4a51b0257aa7d17043aa786b9971bb");
            } else {
                deliver(data);
            }
        }

        private void deliver(NoticeBean data) {
            Object[] objArr = {data};
            ChangeQuickRedirect changeQuickRedirect = ResultConsumer.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9c4a51b0257aa7d17043aa786b9971bb", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9c4a51b0257aa7d17043aa786b9971bb");
                return;
            }
            if (data != null && callback != null) {
                // Delivery comes before logging, so a failure while building the log cannot block
                // it, and the empty catch keeps logging errors out of the stream. An exception
                // from the callback itself is not caught here; it reaches PollErrorAction and ends
                // polling.
                callback.accept(integer, data);
                try {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("msg", "0 - 触达消息数据接口返回成功");
                    params.put("pageMessageString", JsonUtils2.toJson10(data));
                    AppLogger.logInfo("page_message_manager_api", JsonUtils2.toJson10(params));
                } catch (Exception e) {
                }
            }
        }
    }
