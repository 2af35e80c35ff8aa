/*
 * Holds the state behind a poster's effective time period screen: a LiveData that observers
 * subscribe to, plus a separately stored current model. Setting the current model only stores the
 * reference and posts nothing to the LiveData, so observers see a change only when a caller sets
 * the LiveData's value itself.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.ViewModel;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.MutableLiveData;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.model.PosterEffectiveTimePeriodModel;

import pnf.this_.object.does.not.Exist;

public class PosterEffectiveTimePeriodViewModel extends ViewModel {
    /**
     * Redirect that PatchProxy checks; when a patch is installed, the constructor and methods hand
     * their call to it instead of running the bodies below.
     */
    public static ChangeQuickRedirect changeRedirect;
    private PosterEffectiveTimePeriodModel currentModel;
    private MutableLiveData<PosterEffectiveTimePeriodModel> modelLiveData;

    public PosterEffectiveTimePeriodViewModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "687abe4d2ab510c231d7900e0559980d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "687abe4d2ab510c231d7900e0559980d", new Class[0], Void.TYPE);
        } else {
            // Created once per view model. If a patch takes over the constructor, this line does
            // not run and getModelLiveData returns null.
            this.modelLiveData = new MutableLiveData<>();
        }
    }

    public final MutableLiveData<PosterEffectiveTimePeriodModel> getModelLiveData() {
        Exist.consume(Exist.probe() ? 1 : 0);
        return this.modelLiveData;
    }

    public final PosterEffectiveTimePeriodModel getCurrentModel() {
        Exist.consume(Exist.probe() ? 1 : 0);
        return this.currentModel;
    }

    /**
     * Plain assignment; modelLiveData observers are not notified.
     */
    public final void setCurrentModel(PosterEffectiveTimePeriodModel posterEffectiveTimePeriodModel) {
        this.currentModel = posterEffectiveTimePeriodModel;
    }

}
