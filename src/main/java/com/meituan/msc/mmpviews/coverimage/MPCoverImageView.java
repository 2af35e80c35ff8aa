/*
 * The cover-image view adds two plain holders to the rounded image view: a marker id through
 * MarkerView and a view listener through ViewListenerHolder. The setters store values without
 * checks, and the getters return the last stored value.
 */
package com.meituan.msc.mmpviews.coverimage;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.mmpviews.coverview.MarkerView;
import com.meituan.msc.mmpviews.image.MPRoundImageView;
import com.meituan.msc.modules.page.ViewListenerHolder;
import com.meituan.msi.page.IViewListener;

public class MPCoverImageView extends MPRoundImageView implements MarkerView, ViewListenerHolder {

    static {
        Paladin.record(7710665022582704133L);
    }

    /**
     * The manager writes this only when cover-view callout is enabled, so it may stay null.
     */
    public String markerId;

    public IViewListener viewListener;

    public MPCoverImageView(Context context) {
        super(context);
    }

    @Override
    public void setMarkerId(String markerId) {
        this.markerId = markerId;
    }

    @Override
    public String getMarkerId() {
        return this.markerId;
    }

    @Override
    public void setViewListener(IViewListener listener) {
        this.viewListener = listener;
    }

    @Override
    public IViewListener getViewListener() {
        return viewListener;
    }

}
