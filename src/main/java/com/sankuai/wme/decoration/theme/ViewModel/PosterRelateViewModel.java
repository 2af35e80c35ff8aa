/*
 * Holds one PosterRelateInfo value in a MutableLiveData that is created when the ViewModel is
 * built. Observers subscribe through getRelateInfoData, and getRelateInfo reads the current value
 * directly. Every method first asks PatchProxy whether a redirect exists for it; when one does,
 * the dispatched call runs and the method body is skipped.
 */
package com.sankuai.wme.decoration.theme.ViewModel;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.MutableLiveData;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.decoration.theme.model.PosterRelateInfo;

public class PosterRelateViewModel extends ViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created once in the constructor and handed out as the same instance by getRelateInfoData, so
     * observers and writers all share it.
     */
    private MutableLiveData<PosterRelateInfo> relateInfoData;

    static {
        b.a("3e5deefc545a29ba29457760639a62d7");
    }

    public PosterRelateViewModel() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2551cf2c8697f7d223b59ea0220721ce", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2551cf2c8697f7d223b59ea0220721ce");
            return;
        }
        this.relateInfoData = new MutableLiveData<>();
    }

    public final MutableLiveData<PosterRelateInfo> getRelateInfoData() {
        return this.relateInfoData;
    }

    public final PosterRelateInfo getRelateInfo() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "149b6379df4caaf34e3bab6decc61e46", 4611686018427387904L)) {
            return (PosterRelateInfo) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "149b6379df4caaf34e3bab6decc61e46");
        }
        // Returns null until a value has been set on the LiveData.
        return this.relateInfoData.getValue();
    }

    private void setRelateInfo(PosterRelateInfo posterRelateInfo) {
        Object[] objArr = {posterRelateInfo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a3148df6a6e94c8e3abb902256c18f46", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a3148df6a6e94c8e3abb902256c18f46");
        } else {
            // LiveData.setValue must be called on the main thread, and it notifies active
            // observers before it returns.
            this.relateInfoData.setValue(posterRelateInfo);
        }
    }
}
