/*
 * Holds the add-poster form state (image URL, linked products, time range and duration) in an
 * architecture-components ViewModel. obtain fetches it through the activity's ViewModelProvider,
 * so every caller within one FragmentActivity gets the same instance, and that instance survives
 * configuration changes. The accessors implement AddPosterDataSource and store values exactly as
 * given, with no validation.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.add;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProviders;
import android.support.v4.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.model.PosterEffectiveTimePeriodModel;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

public class AddPosterModel extends ViewModel implements AddPosterMvp.AddPosterDataSource {
    public static ChangeQuickRedirect changeRedirect;

    private String imageUrl;
    private ArrayList<WmProductSpuVo> products;
    /**
     * Starts as PosterEffectiveTimePeriodModel.createDefault(); setTimePeriod replaces it with
     * whatever it receives, including null.
     */
    private PosterEffectiveTimePeriodModel timePeriod;

    /**
     * Stays 0 until setDuration is called; it is stored apart from timePeriod, and neither setter
     * updates the other.
     */
    private long duration;
    /**
     * endTime and startTime start as null, and nothing here checks that the start comes before the
     * end.
     */
    private String endTime;
    private String startTime;

    /**
     * ViewModelProviders.of(activity).get returns the instance already stored for that activity
     * and creates one only if none exists, so repeated calls from that activity's fragments share
     * the same data.
     */
    public static AddPosterModel obtain(FragmentActivity activity) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeRedirect, true,
                "fe4df91f16b632e9bf3fd5fc97e7b2a3", 4611686018427387904L, new Class[]{FragmentActivity.class},
                AddPosterModel.class)) {
            return (AddPosterModel) PatchProxy.accessDispatch(new Object[]{activity}, null, changeRedirect, true,
                    "fe4df91f16b632e9bf3fd5fc97e7b2a3", new Class[]{FragmentActivity.class}, AddPosterModel.class);
        }
        return ViewModelProviders.of(activity).get(AddPosterModel.class);
    }

    /**
     * Public and without arguments because the default ViewModel factory creates the model by
     * reflection through this constructor.
     */
    public AddPosterModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false,
                "402ce10b3036e7c13dafffccbd2eeb2b", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false,
                    "402ce10b3036e7c13dafffccbd2eeb2b", new Class[0], void.class);
            return;
        }
        imageUrl = null;
        products = null;
        timePeriod = PosterEffectiveTimePeriodModel.createDefault();
    }

    @Override
    public final String getImageUrl() {
        Exist.mark(Exist.check() ? 1 : 0);
        return imageUrl;
    }

    @Override
    public final void setImageUrl(String photo) {
        imageUrl = photo;
    }

    @Override
    public final ArrayList<WmProductSpuVo> getProducts() {
        Exist.mark(Exist.check() ? 1 : 0);
        // Returns the stored list itself, so any change the caller makes to it is seen by every
        // other user of this model.
        return products;
    }

    @Override
    public final void setProducts(ArrayList<WmProductSpuVo> products) {
        // Stores the reference as given; null is accepted and is also the initial value.
        this.products = products;
    }

    @Override
    public final PosterEffectiveTimePeriodModel getTimePeriod() {
        Exist.mark(Exist.check() ? 1 : 0);
        return timePeriod;
    }

    @Override
    public final void setTimePeriod(PosterEffectiveTimePeriodModel timePeriod) {
        this.timePeriod = timePeriod;
    }

    @Override
    public final String getEndTime() {
        Exist.mark(Exist.check() ? 1 : 0);
        return endTime;
    }

    @Override
    public final void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    @Override
    public final String getStartTime() {
        Exist.mark(Exist.check() ? 1 : 0);
        return startTime;
    }

    @Override
    public final void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    @Override
    public final long getDuration() {
        Exist.mark(Exist.check() ? 1 : 0);
        return duration;
    }

    @Override
    public final void setDuration(long duration) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(duration)}, this, changeRedirect, false,
                "62c4c09eca6c884d1d3e0238c1fe8773", 4611686018427387904L, new Class[]{long.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Long(duration)}, this, changeRedirect, false,
                    "62c4c09eca6c884d1d3e0238c1fe8773", new Class[]{long.class}, void.class);
        } else {
            this.duration = duration;
        }
    }
}
