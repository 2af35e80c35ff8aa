/*
 * Map step of each polling round that takes the data field out of the network response. A null
 * data field passes on to ResultConsumer, which skips it, and a null response throws inside map,
 * which ends polling through PollErrorAction.
 */
package com.sankuai.meituan.retail.common.notice.framework.loader;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.notice.view.model.NoticeBean;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.functions.Func1;

public final class ResponseExtractor implements Func1<BaseResponse<NoticeBean>, NoticeBean> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public final PollingLoader loader;

        public ResponseExtractor(PollingLoader loader) {
            this.loader = loader;
        }

        @Override
        public final NoticeBean call(BaseResponse<NoticeBean> response) {
            return extractData(response);
        }

        private NoticeBean extractData(BaseResponse<NoticeBean> response) {
            return response.data;
        }

    }
