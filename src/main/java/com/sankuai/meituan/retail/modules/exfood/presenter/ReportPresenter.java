/*
 * Sends a report, made of an id and optional text, through the network layer tagged with
 * reportSource. It tells an optional ReportCallback whether the request succeeded or failed. A
 * helper joins the URLs of local photos held by a CorrectPicAdapter into one comma-separated
 * string. The callback field is private to setCallback and stays null unless that is called, in
 * which case responses are handled silently.
 */
package com.sankuai.meituan.retail.modules.exfood.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.modules.exfood.api.ApiService;
import com.sankuai.meituan.retail.modules.exfood.correct.adapter.CorrectPicAdapter;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.baseui.photo.PhotoItem;

public class ReportPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG;
    public ReportCallback callback;
    /**
     * Passed with every request from report, and fixed for the presenter's lifetime.
     */
    public final String reportSource;

    public interface ReportCallback {
        void reportFailed();

        void reportSuccess();
    }

    static {
        Paladin.record(-5459777659844845459L);
        TAG = ReportPresenter.class.getSimpleName();
    }

    public ReportPresenter(String reportSource) {
        this.reportSource = reportSource;
    }

    private void setCallback(ReportCallback callback) {
        this.callback = callback;
    }

    /**
     * Joins the URLs of local photos with commas; returns null if a local photo has no URL yet.
     */
    @Nullable
    public final String joinPhotoUrls(CorrectPicAdapter adapter) {
        Object[] objArr = {adapter};
        ChangeQuickRedirect changeQuickRedirect = ReportPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f2a3c6a8013ea7813522681e473b613c", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f2a3c6a8013ea7813522681e473b613c");
        }
        // An adapter with no photos gives an empty string rather than null.
        int count = adapter.getCount();
        if (count == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            PhotoItem photoItem = adapter.getPhoto(i);
            if (photoItem == null) {
                // A missing photo at any index discards URLs already gathered and returns an empty
                // string, not null.
                return "";
            }
            // Photos of other types are skipped. Example: local "a", a non-local item, local "b"
            // gives "a,b".
            if (photoItem.type == PhotoItem.TYPE_LOCAL) {
                if (TextUtils.isEmpty(photoItem.url)) {
                    return null;
                }
                // The comma goes only between URLs, so a single local URL gives just that URL.
                if (sb.length() == 0) {
                    sb.append(photoItem.url);
                } else {
                    sb.append(",");
                    sb.append(photoItem.url);
                }
            }
        }
        return sb.toString();
    }

    public final void report(@NonNull String reportId, @Nullable String reportContent) {
        Object[] objArr = {reportId, reportContent};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "b6af587ea2c67db1cf7ea02b368c3d9d", 4611686018427387904L)) {
            // When PatchProxy reports a replacement for this method, the call goes there and the
            // body below is skipped.
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "b6af587ea2c67db1cf7ea02b368c3d9d");
            return;
        }
        if (reportContent == null) {
            // Null content is sent as an empty string so the request always carries a content
            // value.
            reportContent = "";
        }
        // The request built by ApiService.report is handed, with the subscriber and reportSource,
        // to WMNetwork.a.
        WMNetwork.a(WMNetwork.a(ApiService.class).report(reportId, reportContent), new ResponseSubscriber() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(BaseResponse baseResponse) {
                // Assumes the success body is a StringResponse; its contents are not read, only
                // the fact of success.
                onStringResponse((StringResponse) baseResponse);
            }

            private void onStringResponse(StringResponse response) {
                // The callback is read when the response arrives, so one set after report is
                // called is still notified.
                if (ReportPresenter.this.callback != null) {
                    callback.reportSuccess();
                }
            }

            @Override
            public final void handleError(@NonNull ResponseWrapper response) {
                // The base handler runs first, and only then is the callback told of the failure.
                super.handleError(response);
                if (ReportPresenter.this.callback != null) {
                    callback.reportFailed();
                }
            }
        }, reportSource);
    }
}
