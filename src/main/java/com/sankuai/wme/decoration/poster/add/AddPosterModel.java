/*
 * Holds the in-progress state of the add or edit poster page as an Android ViewModel that
 * implements the AddPosterState contract. obtain() scopes the instance to a FragmentActivity, so
 * every caller that passes the same activity reads and writes one shared object, and that object
 * outlives configuration changes. The constructor sets the poster image and product list to null,
 * the effective time period to its default and the end timestamp to 0. The other fields keep Java
 * defaults (null strings, a start timestamp of 0) until a setter runs. Getters and setters store
 * and return references directly, with no copying or validation.
 */
package com.sankuai.wme.decoration.poster.add;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProviders;
import android.support.v4.app.FragmentActivity;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.decoration.poster.model.PosterEffectiveTimePeriodModel;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import java.util.ArrayList;

public class AddPosterModel extends ViewModel implements AddPosterMvp.AddPosterState {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("390f3d70a48ed66cd099bb6ca906dffa");
    }

    private String posterImageUrl;
    private String startDate; // 展示时间
    private String endDate;
    /**
     * duration and durationText are set independently of each other and of the dates and
     * timestamps, so nothing here keeps them in step; callers must update related fields together.
     */
    private String duration;
    private String durationText;
    // 链接商品列表
    private ArrayList<WmProductSpuVo> linkedProducts;
    private PosterEffectiveTimePeriodModel effectiveTimePeriod;
    private long startTimestamp; // 开始时间戳
    private long endTimestamp; // 结束时间戳

    public AddPosterModel() {
        // When PatchProxy reports support, construction goes to accessDispatch instead, and the
        // default field setup below is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "854e96c2f115fb13772d36e2663a17ec", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "854e96c2f115fb13772d36e2663a17ec");
            return;
        }
        posterImageUrl = null;
        linkedProducts = null;
        // The period starts from whatever createDefault() builds, so a fresh page already has a
        // time period before the user chooses one.
        effectiveTimePeriod = PosterEffectiveTimePeriodModel.createDefault();
        endTimestamp = 0;
    }

    /**
     * ViewModelProviders.of(activity).get returns the instance already stored for this activity,
     * or creates one with the no-arg constructor, so fragments that pass their host activity share
     * the same state.
     */
    public static AddPosterModel obtain(FragmentActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "e0624a157297255eaac3192d0fed8bd4", 4611686018427387904L)) {
            return (AddPosterModel) PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "e0624a157297255eaac3192d0fed8bd4");
        } else {
            return ViewModelProviders.of(activity).get(AddPosterModel.class);
        }
    }

    @Override
    public final String getPosterImageUrl() {
        return posterImageUrl;
    }

    @Override
    public final void setPosterImageUrl(String imageUrl) {
        this.posterImageUrl = imageUrl;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it is a change to this
     * state; it stays null until setLinkedProducts runs.
     */
    @Override
    public final ArrayList<WmProductSpuVo> getLinkedProducts() {
        return linkedProducts;
    }

    @Override
    public final void setLinkedProducts(ArrayList<WmProductSpuVo> products) {
        this.linkedProducts = products;
    }

    @Override
    public final PosterEffectiveTimePeriodModel getEffectiveTimePeriod() {
        return effectiveTimePeriod;
    }

    @Override
    public final void setEffectiveTimePeriod(PosterEffectiveTimePeriodModel effectiveTimePeriod) {
        this.effectiveTimePeriod = effectiveTimePeriod;
    }

    @Override
    public final void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    @Override
    public final String getEndDate() {
        return endDate;
    }

    @Override
    public final String getStartDate() {
        return startDate;
    }

    @Override
    public final void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    @Override
    public final long getStartTimestamp() {
        return startTimestamp;
    }

    @Override
    public final void setStartTimestamp(long startTimestamp) {
        // Unlike the other setters here, the two timestamp setters go through PatchProxy first and
        // assign the field only when no dispatch takes place.
        if (PatchProxy.isSupport(new Object[]{new Long(startTimestamp)}, this, changeQuickRedirect, false, "6c7c07d283de80f215d962b4fea722b5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(startTimestamp)}, this, changeQuickRedirect, false, "6c7c07d283de80f215d962b4fea722b5");
        } else {
            this.startTimestamp = startTimestamp;
        }
    }

    @Override
    public final void setDuration(String duration) {
        this.duration = duration;
    }

    @Override
    public final String getDuration() {
        return duration;
    }

    @Override
    public final void setDurationText(String durationText) {
        this.durationText = durationText;
    }

    @Override
    public final String getDurationText() {
        return durationText;
    }

    @Override
    public final void setEndTimestamp(long endTimestamp) {
        if (PatchProxy.isSupport(new Object[]{new Long(endTimestamp)}, this, changeQuickRedirect, false, "37458e2d134b16e1c97c3b0373e6f562", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(endTimestamp)}, this, changeQuickRedirect, false, "37458e2d134b16e1c97c3b0373e6f562");
        } else {
            this.endTimestamp = endTimestamp;
        }
    }

    @Override
    public final long getEndTimestamp() {
        return endTimestamp;
    }
}
