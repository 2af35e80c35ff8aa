/*
 * Holds one poster detail in a view model so that views observing the LiveData from getDetail
 * receive each value passed to setDetail. The constructor creates the LiveData once, and getDetail
 * always returns that same instance, so observers attached early still see later updates.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.detail;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.decoration.poster.detail.PosterDetailInfo;

import pnf.this_.object.does.not.Exist;

public class PosterDetailViewModel extends ViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private MutableLiveData<PosterDetailInfo> detailLiveData;

    public PosterDetailViewModel() {
        // When PatchProxy.isSupport reports a redirect installed in changeQuickRedirect,
        // accessDispatch runs in its place and the body below is skipped; the same guard opens the
        // methods in these files.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "93547762304a1f7d340180b98ffa71c4", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "93547762304a1f7d340180b98ffa71c4", new Class[0], Void.TYPE);
            return;
        }
        this.detailLiveData = new MutableLiveData<>();
    }

    public final MutableLiveData<PosterDetailInfo> getDetail() {
        Exist.record(Exist.isPresent() ? 1 : 0);
        return detailLiveData;
    }

    public final void setDetail(PosterDetailInfo detail) {
        Exist.record(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{detail}, this, changeQuickRedirect, false, "6b90c7576cfe17cc68748a34a0135d27", 4611686018427387904L, new Class[]{PosterDetailInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{detail}, this, changeQuickRedirect, false, "6b90c7576cfe17cc68748a34a0135d27", new Class[]{PosterDetailInfo.class}, Void.TYPE);
            return;
        }
        // LiveData requires setValue on the main thread; it replaces the current value, even with
        // null, and notifies active observers.
        this.detailLiveData.setValue(detail);
    }
}
