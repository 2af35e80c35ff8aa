/*
 * Fetches auto-accept info with a POST and wraps the caller's subscriber. When the response and
 * its data are both non-null, the wrapper saves the bean through SpManager and notifies each
 * registered IAutoAcceptChange adapter. After that it hands the response to the caller. A null
 * response or null data is turned into an error through onError. Errors reach the caller's
 * handleError, and the callback may be null, in which case results are only stored and broadcast.
 */
package com.sankuai.wme.data.autoaccept;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.sp.SpManager;

import java.util.List;

import rx.Observable;

public final class GetAutoAcceptInfoBuilder {

    static {
        Paladin.record(-5189133294088807760L);
    }

    public static void fetchAutoAcceptInfo(ResponseSubscriber<BaseResponse<AutoAcceptInfo>> callback, String tag) {
        ResponseSubscriber<BaseResponse<AutoAcceptInfo>> subscriber = new ResponseSubscriber<BaseResponse<AutoAcceptInfo>>() {
            @Override
            public final void onSuccess(@NonNull BaseResponse<AutoAcceptInfo> t) {
                // Storage and adapter notification happen inside preResponse, before the caller
                // sees the response.
                if (!preResponse(t)) {
                    // A missing body or data is reported as an error instead of a success that has
                    // nothing in it.
                    onError(new RuntimeException("preResponse fail"));
                } else if (callback != null) {
                    callback.handleResponse(t);
                }
            }

            private boolean preResponse(BaseResponse<AutoAcceptInfo> t) {
                if (t != null && t.data != null) {
                    AutoAcceptInfo autoInfo = t.data;
                    // The bean is saved before the adapters run, so any listener that reads stored
                    // info gets the new values.
                    SpManager.clearObservers().save(autoInfo);

                    List<IAutoAcceptChange> adapters = AdapterManager.getInstance().getAdapters(IAutoAcceptChange.class);
                    // The loop is skipped when getAdapters returns null.
                    if (adapters != null) {
                        for (IAutoAcceptChange adapter : adapters) {
                            adapter.onAutoAcceptChanged();
                        }
                    }
                    return true;
                }
                return false;
            }

            @Override
            public final void handleError(@NonNull ResponseWrapper<BaseResponse<AutoAcceptInfo>> e) {
                if (callback != null) {
                    callback.handleError(e);
                }
            }
        };
        // A service proxy is obtained on every call, and request() only builds the Observable that
        // sendRequest then subscribes to.
        Observable<BaseResponse<AutoAcceptInfo>> getAutoAcceptInfo = WMNetwork.getService(GetAutoAcceptInfoService.class)
                                                                              .request();

        // The tag is passed along with the request to WMNetwork.sendRequest.
        WMNetwork.sendRequest(getAutoAcceptInfo, subscriber, tag);
    }

    public interface GetAutoAcceptInfoService {
        /**
         * A relative path that the POST annotation resolves against WMNetwork's base URL.
         */
        String path = "api/poi/mAutoaccept/info";

        @POST(path)
        Observable<BaseResponse<AutoAcceptInfo>> request();
    }

}
