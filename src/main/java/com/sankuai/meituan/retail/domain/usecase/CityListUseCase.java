/*
 * Loads the city list for an A–Z list and hands it to the presenter's callback. onRequest builds
 * an Observable from the city repository's country source and flattens it through the repository's
 * city-group mapping. That work runs on Schedulers.io() and is observed on the Android main
 * thread. A CityListSubscriber copies the presenter's callback when it is created, wraps each
 * emitted list in a CityListResult for onResult, and reports an error only as onComplete. Each
 * method with a body first asks PatchProxy whether a replacement is registered and, if one is,
 * dispatches to it instead of running its own code.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.CityRepository;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.widget.azlist.AzItem;
import com.sankuai.meituan.retail.domain.bean.CityBean;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The Request2 argument carries nothing this use case reads; it is used only as an argument to the
 * patch check.
 */
public final class CityListUseCase extends BasePresenter3<BasePresenter3.Request2, CityListUseCase.CityListResult> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Inner, non-static class, so every result holds its enclosing use case; that is why the
     * constructor's patch arguments list CityListUseCase.this ahead of the list.
     */
    public final class CityListResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Stores the list reference exactly as passed to the constructor, null included.
         */
        public ArrayList<AzItem<CityBean>> cities;

        public CityListResult(ArrayList<AzItem<CityBean>> arrayList) {
            Object[] objArr = {CityListUseCase.this, arrayList};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // When a replacement is registered it runs instead of the assignment, and cities stays
            // null unless that replacement sets it.
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "939ac2e2136bc4ac6ef6512c45f7e03a", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "939ac2e2136bc4ac6ef6512c45f7e03a");
            } else {
                this.cities = arrayList;
            }
        }
    }

    static {
        Paladin.record(-1149705807196783934L);
    }

    @Override
    public final void onRequest(@Nullable BasePresenter3.Request2 request2) {
        Object[] objArr = {request2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The check is inverted so the normal path comes first; when onRequest itself has a
        // replacement, control falls through to the dispatch at the end.
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ca04c52f02effaf079e94236ce4a028b", 4611686018427387904L)) {
            CityRepository instance = CityRepository.getInstance();
            CityListSubscriber cityListSubscriber = new CityListSubscriber();
            Object[] objArr2 = {cityListSubscriber};
            ChangeQuickRedirect changeQuickRedirect3 = CityRepository.changeQuickRedirect;
            // If the repository's loading method has a replacement, it receives the subscriber and
            // the Observable chain below is never built.
            if (PatchProxy.isSupport(objArr2, instance, changeQuickRedirect3, false, "fe6a17ed5f168573994331a8d2d7dd37", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, instance, changeQuickRedirect3, false, "fe6a17ed5f168573994331a8d2d7dd37");
                return;
            }
            // Country data is loaded and expanded into city groups on the IO scheduler, and
            // observeOn moves onNext and onError onto the main thread, so the callback may touch
            // views directly.
            Observable.create(new CityRepository.CountryDataOnSubscribe(instance)).flatMap(new CityRepository.CityGroupMapFunc(instance)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(cityListSubscriber);
            return;
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ca04c52f02effaf079e94236ce4a028b");
    }

    /**
     * Extends the raw Subscriber type, so items arrive as Object and onNext has to cast them.
     */
    private final class CityListSubscriber extends Subscriber {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Copied from the presenter when the subscriber is built, so a callback set on the
         * presenter after onRequest is not seen by this request; when it is null, results and
         * errors are not reported.
         */
        public BasePresenter3.PresenterCallback<CityListResult> callback;

        /**
         * Normal completion sends nothing, so on success the callback only hears one onResult per
         * emitted list.
         */
        @Override
        public final void onCompleted() {
        }

        private CityListSubscriber() {
            Object[] objArr = {CityListUseCase.this};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0531a02dfafe4502a76428baddbfff7f", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0531a02dfafe4502a76428baddbfff7f");
                return;
            }
            this.callback = CityListUseCase.this.callback;
        }

        @Override
        public final void onNext(Object obj) {
            // Each emitted item must be an ArrayList or this cast throws; its elements are taken
            // as AzItem<CityBean> without a check. If the chain emits twice, two separate
            // CityListResult objects reach onResult.
            ArrayList arrayList = (ArrayList) obj;
            Object[] objArr = {arrayList};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ee71dab7efa1e3af82e11f2b1f50ef74", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ee71dab7efa1e3af82e11f2b1f50ef74");
                return;
            }
            if (this.callback != null) {
                this.callback.onResult(new CityListResult(arrayList));
            }
        }

        @Override
        public final void onError(Throwable th) {
            Object[] objArr = {th};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a29277aa3b92141b67a2f68f95b505c0", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a29277aa3b92141b67a2f68f95b505c0");
            } else if (this.callback != null) {
                this.callback.onComplete();
            }
        }

        private void deliverCities(ArrayList<AzItem<CityBean>> arrayList) {
            Object[] objArr = {arrayList};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ee71dab7efa1e3af82e11f2b1f50ef74", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ee71dab7efa1e3af82e11f2b1f50ef74");
            } else if (this.callback != null) {
                this.callback.onResult(new CityListResult(arrayList));
            }
        }
    }
}
