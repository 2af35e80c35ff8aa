/*
 * Fetches the workbench's important message through WorkbenchService.getMessageCount and reduces
 * the reply to just a title and a link. createObservable supplies the network call, and transform
 * turns its BaseResponse into an ImportantMsgResult for the presenter.
 */
package com.sankuai.meituan.retail.workbench2.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyRequest;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.workbench2.model.ImportantMsg;
import com.sankuai.meituan.retail.workbench2.service.WorkbenchService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public final class ImportantMsgUseCase extends UseCaseWithResponse<EmptyRequest, ImportantMsgUseCase.ImportantMsgResult, ImportantMsg> {

    static {
        Paladin.record(-6965159698611477201L);
    }

    private ImportantMsgUseCase(String tag) {
        super(tag);
    }

    @Nullable
    @Override
    public final ImportantMsgResult transform(@NonNull BaseResponse<ImportantMsg> response) {
        // Any of three cases yields two empty strings rather than a null result: no data, an
        // important flag of 0, or no important_msg object. For example, important = 1 with a
        // message passes through, while important = 0 is blanked even when a message exists.
        if (response.data == null || response.data.important == 0 || response.data.important_msg == null) {
            return new ImportantMsgResult("", "");
        }
        return new ImportantMsgResult(response.data.important_msg.title, response.data.important_msg.link_url);
    }

    @Nullable
    @Override
    public final Observable<BaseResponse<ImportantMsg>> createObservable(@Nullable EmptyRequest request) {
        return WMNetwork.a(WorkbenchService.class).getMessageCount();
    }

    /**
     * Result passed on as a BasePresenter3.Response2; its fields are public and mutable, and
     * either can still be null if the server's message left it null.
     */
    public static final class ImportantMsgResult implements BasePresenter3.Response2 {
        public String title;
        public String linkUrl;

        public ImportantMsgResult(String title, String linkUrl) {
            this.title = title;
            this.linkUrl = linkUrl;
        }

        private String getTitle() {
            return title;
        }

        private String getLinkUrl() {
            return linkUrl;
        }
    }
}
