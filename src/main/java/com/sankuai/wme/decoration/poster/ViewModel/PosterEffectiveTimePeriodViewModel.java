/*
 * Keeps a poster's effective-time-period model for one screen, holding it across configuration
 * changes as the ViewModel base class does, along with a LiveData that observers can watch.
 */
package com.sankuai.wme.decoration.poster.ViewModel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.decoration.poster.model.PosterEffectiveTimePeriodModel;

public class PosterEffectiveTimePeriodViewModel extends ViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private PosterEffectiveTimePeriodModel model;
    /**
     * Created once in the constructor and handed out as-is by the getter, so every caller observes
     * the same instance.
     */
    private MutableLiveData<PosterEffectiveTimePeriodModel> modelLiveData;

    static {
        PaladinResolver.register("3b9d3eb3ffa5dde0b3a138fe328837fb");
    }

    public PosterEffectiveTimePeriodViewModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aeeed28d2dbc21409d07286d4d892b64", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aeeed28d2dbc21409d07286d4d892b64");
        } else {
            this.modelLiveData = new MutableLiveData<>();
        }
    }

    public final MutableLiveData<PosterEffectiveTimePeriodModel> getModelLiveData() {
        return this.modelLiveData;
    }

    public final PosterEffectiveTimePeriodModel getModel() {
        return this.model;
    }

    /**
     * Only replaces the plain field and posts nothing to modelLiveData, so observers are not
     * notified by this call.
     */
    public final void setModel(PosterEffectiveTimePeriodModel posterEffectiveTimePeriodModel) {
        this.model = posterEffectiveTimePeriodModel;
    }
}
