/*
 * Searches cities by keyword and hands the matches to the presenter callback as a CityListResult.
 * onRequest casts the request to SearchCityParam and builds a SearchCityCallback that takes a
 * snapshot of the use case's current callback and the keyword. It then calls
 * CityService.searchCityByWord through WMNetwork.request under the param's tag. On success,
 * SearchCityCallback turns each CityAttrBean into a CityBean in response order and reports the
 * list together with the keyword, so the receiver can tell which query the list answers. Because
 * the callback is copied when the request starts, a callback set afterwards does not see a request
 * already in flight.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.CityRepository;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.domain.bean.CityAttrBean;
import com.sankuai.meituan.retail.domain.bean.CityBean;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.domain.service.CityService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Keeps no per-search state; each request's keyword and callback live in its own
 * SearchCityCallback.
 */
public final class SearchCityUseCase extends BasePresenter3 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6266131601192189294L);
    }

    public SearchCityUseCase() {
    }

    @Override
    public final void onRequest(@Nullable BasePresenter3.Request2 request2) {
        // The cast runs before the redirect check. A null passes, while a Request2 of another type
        // throws ClassCastException.
        final SearchCityParam searchCityParam = (SearchCityParam) request2;
        Object[] objArr = {searchCityParam};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d85d5baad1d307baff3309b9b02afe1b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d85d5baad1d307baff3309b9b02afe1b");
        } else if (searchCityParam != null) {
            CityRepository instance = CityRepository.getInstance();
            String tag = searchCityParam.tag;
            String keyword = searchCityParam.keyword;
            // The keyword is captured here so the result can echo it back, even if another search
            // starts before this one returns.
            SearchCityCallback searchCityCallback = new SearchCityCallback(searchCityParam.keyword);
            // The redirect consulted is CityRepository's, with the repository instance as target.
            // A redirect there replaces the network call, so SearchCityCallback is handed over but
            // no request is sent here.
            Object[] objArr2 = {tag, keyword, "1200000094", searchCityCallback};
            ChangeQuickRedirect changeQuickRedirect3 = CityRepository.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr2, instance, changeQuickRedirect3, false, "a8f7a807e5060a86bb2265e393c6ca77", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, instance, changeQuickRedirect3, false, "a8f7a807e5060a86bb2265e393c6ca77");
            } else {
                // The second search argument is the same fixed string on every call; only the
                // keyword varies.
                WMNetwork.request(WMNetwork.getService(CityService.class).searchCityByWord(keyword, "1200000094"), (ResponseSubscriber<BaseResponse>) searchCityCallback, tag);
            }
        }
    }

    /**
     * Takes the same steps as onRequest, under the same keys, for an already typed param.
     */
    private void searchCity(@Nullable SearchCityParam searchCityParam) {
        SearchCityParam param = searchCityParam;
        Object[] objArr = {param};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d85d5baad1d307baff3309b9b02afe1b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d85d5baad1d307baff3309b9b02afe1b");
        } else if (param != null) {
            CityRepository instance = CityRepository.getInstance();
            String tag = param.tag;
            String keyword = param.keyword;
            SearchCityCallback searchCityCallback = new SearchCityCallback(param.keyword);
            Object[] objArr2 = {tag, keyword, "1200000094", searchCityCallback};
            ChangeQuickRedirect changeQuickRedirect3 = CityRepository.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr2, instance, changeQuickRedirect3, false, "a8f7a807e5060a86bb2265e393c6ca77", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, instance, changeQuickRedirect3, false, "a8f7a807e5060a86bb2265e393c6ca77");
            } else {
                WMNetwork.request(WMNetwork.getService(CityService.class).searchCityByWord(keyword, "1200000094"), (ResponseSubscriber<BaseResponse>) searchCityCallback, tag);
            }
        }
    }

    public static final class SearchCityParam implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final String tag;
        public final String keyword;

        public SearchCityParam(String tag, String keyword) {
            this.tag = tag;
            this.keyword = keyword;
        }
    }

    /**
     * Fields are public and mutable, so a receiver can change the list it is given.
     */
    public static final class CityListResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ArrayList<CityBean> cityList;
        public String keyword;

        public CityListResult(ArrayList<CityBean> cityList, String keyword) {
            ArrayList<CityBean> list = cityList;
            String word = keyword;
            Object[] objArr = {list, word};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // When redirected, the constructor returns before assigning, so cityList and keyword
            // stay null unless the dispatched code sets them.
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "552525bdb366674739865b5972261ffb", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "552525bdb366674739865b5972261ffb");
                return;
            }
            this.cityList = list;
            this.keyword = word;
        }
    }

    /**
     * This is a non-static inner class, so it holds its SearchCityUseCase and reads that
     * instance's callback when it is built.
     */
    private final class SearchCityCallback extends ResponseSubscriber {
        public static ChangeQuickRedirect changeQuickRedirect;
        public BasePresenter3.PresenterCallback<CityListResult> callback;
        public String keyword;

        public SearchCityCallback(String keyword) {
            String word = keyword;
            // The outer instance is the first entry in the argument array, ahead of the keyword.
            Object[] objArr = {SearchCityUseCase.this, word};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a9ed70dfa16c7a279acc9cfb1e2a5f4c", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a9ed70dfa16c7a279acc9cfb1e2a5f4c");
                return;
            }
            // Snapshot of the use case's callback at request time; changes to the use case's field
            // later do not reach this request.
            this.callback = SearchCityUseCase.this.callback;
            this.keyword = word;
        }

        /**
         * Same mapping and redirect key as onSuccess.
         */
        private void handleCityList(@NonNull RetailBaseResponse<ArrayList<CityAttrBean>> retailBaseResponse) {
            RetailBaseResponse<ArrayList<CityAttrBean>> response = retailBaseResponse;
            Object[] objArr = {response};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e26332f75c8c65fd98ceadc07883e8ee", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e26332f75c8c65fd98ceadc07883e8ee");
            } else if (this.callback != null) {
                ArrayList<CityAttrBean> data = response.data;
                // An empty result still reaches the callback as an empty list with the keyword, so
                // the receiver is not left waiting.
                if (CollectionUtils2.isEmpty(data)) {
                    this.callback.onResult(new CityListResult(new ArrayList(), this.keyword));
                    return;
                }
                ArrayList cityList = new ArrayList();
                Iterator<CityAttrBean> it = data.iterator();
                // Makes one CityBean per entry, keeping order and any duplicates; three attributes
                // in give three cities out.
                while (it.hasNext()) {
                    CityAttrBean attr = it.next();
                    CityBean cityBean = new CityBean();
                    // admin_code is the text form of valueId, so a valueId of 42 becomes "42".
                    cityBean.admin_code = String.valueOf(attr.valueId);
                    cityBean.name_path = attr.valuePath;
                    cityBean.id_path = attr.valueIdPath;
                    cityBean.name = attr.value;
                    cityList.add(cityBean);
                }
                this.callback.onResult(new CityListResult(cityList, this.keyword));
            }
        }

        @Override
        public final void onSuccess(@NonNull BaseResponse baseResponse) {
            // The response is cast to RetailBaseResponse before the redirect check, so a plain
            // BaseResponse of another class throws ClassCastException here.
            Object[] objArr = {(RetailBaseResponse) baseResponse};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e26332f75c8c65fd98ceadc07883e8ee", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e26332f75c8c65fd98ceadc07883e8ee");
            } else if (this.callback != null) {
                // This cast is unchecked. An element that is not a CityAttrBean fails only when
                // the loop reads it.
                ArrayList<CityAttrBean> data = (ArrayList<CityAttrBean>) ((RetailBaseResponse) baseResponse).data;
                if (CollectionUtils2.isEmpty(data)) {
                    this.callback.onResult(new CityListResult(new ArrayList(), this.keyword));
                    return;
                }
                // The body below repeats handleCityList step for step: the empty case, the field
                // mapping and the call to onResult.
                ArrayList cityList = new ArrayList();
                Iterator<CityAttrBean> it = data.iterator();
                while (it.hasNext()) {
                    CityAttrBean attr = it.next();
                    CityBean cityBean = new CityBean();
                    cityBean.admin_code = String.valueOf(attr.valueId);
                    cityBean.name_path = attr.valuePath;
                    cityBean.id_path = attr.valueIdPath;
                    cityBean.name = attr.value;
                    cityList.add(cityBean);
                }
                this.callback.onResult(new CityListResult(cityList, this.keyword));
            }
        }
    }
}
