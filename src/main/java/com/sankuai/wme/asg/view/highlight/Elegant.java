/*
 * Builds and shows a guide overlay. Callers chain the with methods to fill an ElegantParam, then
 * show() turns each registered view into a rounded window rectangle, merges these with the
 * explicit rectangles and opens a SmartBaseFragment with one LayerBean. While the overlay is up,
 * update() swaps in a new LayerBean and dismiss() closes it, and each of these first cancels any
 * pending auto-advance timer. When a bean's showDuration is positive, a one-shot timer calls the
 * callback's callback() after that many milliseconds.
 */
package com.sankuai.wme.asg.view.highlight;

import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.sankuai.wme.asg.model.LayerBean;
import com.sankuai.wme.asg.view.SmartBaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class Elegant {

    public static final int mDefaultRoundRadius = 15;

    public ElegantParam mElegantParam = new ElegantParam();


    public static class ElegantParam {
        public FragmentManager fragmentManager;
        public FragmentActivity activity;
        public String asgId;
        /**
         * Keyed by view id, so when two views share an id only the last one added is kept.
         */
        public HashMap<Integer, View> hollows;
        public ArrayList<RectRegion> rectRegions = new ArrayList<>();
        public LayerCallBack cb;
        public LayerBean layerBean;
        /**
         * This value is fixed into a region when the region is created, so withRadius must come
         * before withRectF or show to affect those regions.
         */
        public float roundRadius = mDefaultRoundRadius;
    }

    public interface LayerCallBack {
        void callback();

        void dismiss();
    }

    public ScheduledExecutorService autoNextService;

    public SmartBaseFragment fragment;

    /**
     * Holds the regions that the previous show built from hollow views, so the next show can
     * remove them before adding fresh ones instead of stacking duplicates.
     */
    private ArrayList<RectRegion> mHollowRegions = new ArrayList<>();


    public void cancleTimer() {
        if (autoNextService != null) {
            // The task is periodic, so under ScheduledThreadPoolExecutor's default policy shutdown
            // also cancels it before its first run, and the callback does not fire.
            autoNextService.shutdown();
            autoNextService = null;
        }
    }


    public Elegant(@NonNull FragmentActivity activity) {
        mElegantParam.activity = activity;
        mElegantParam.fragmentManager = activity.getSupportFragmentManager();

    }


    public Elegant with(@NonNull View hollowView) {
        if (null == mElegantParam.hollows) {
            mElegantParam.hollows = new HashMap<>();
        }
        mElegantParam.hollows.put(hollowView.getId(), hollowView);
        return this;
    }

    public void dismiss() {
        cancleTimer();
        if (fragment != null){
            fragment.dismiss();
        }
    }


    public Elegant withRectF(@NonNull RectF rectF) {

        if (null == mElegantParam.rectRegions) {
            mElegantParam.rectRegions = new ArrayList<>();
        }
        mElegantParam.rectRegions.add(new RoundRectRegion(rectF, mElegantParam.roundRadius,mElegantParam.roundRadius));
        return this;

    }

    public Elegant updateRectF(@NonNull RectF rectF) {

        if (null == mElegantParam.rectRegions) {
            mElegantParam.rectRegions = new ArrayList<>();
        }
        // Drops every region, including those show derived from views, leaving only this rectangle
        // until the next show adds the view regions back.
        mElegantParam.rectRegions.clear();
        mElegantParam.rectRegions.add(new RoundRectRegion(rectF, mElegantParam.roundRadius,mElegantParam.roundRadius));
        return this;

    }

    public Elegant withRadius(float radius) {
        // Negative values are ignored, and zero gives square corners.
        if (radius >= 0) {
            mElegantParam.roundRadius = radius;
        }
        return this;
    }

    public Elegant withAsgId(String asgId) {
        mElegantParam.asgId = asgId;
        return this;
    }

    public Elegant withDissmissCallback(LayerCallBack cb) {

        if (null == cb) {
            return this;
        }
        mElegantParam.cb = cb;
        return this;
    }

    public Elegant withLayerBean(LayerBean layerBean) {

        if (null == layerBean) {
            return this;
        }
        mElegantParam.layerBean = layerBean;
        return this;
    }

    public void show() {
        cancleTimer();
        ArrayList<RectRegion> rs = new ArrayList<>();
        if (mElegantParam.hollows != null) {
            for (View view : mElegantParam.hollows.values()) {
                RectF r = LocationUtils.getViewLocation(view);
                rs.add(new RoundRectRegion(r, mElegantParam.roundRadius, mElegantParam.roundRadius));
            }
        }
        // View positions are measured at show time, so a view that has moved since the last show
        // gets its new rectangle here.
        mElegantParam.rectRegions.removeAll(mHollowRegions);
        mElegantParam.rectRegions.addAll(rs);
        mHollowRegions = rs;

        ArrayList<LayerBean> list = new ArrayList<>();
        // show needs a non-null layerBean because its showDuration is read below, and
        // withLayerBean ignores null.
        list.add(mElegantParam.layerBean);
        fragment = SmartBaseFragment.show(mElegantParam.activity, mElegantParam.rectRegions, list);
        fragment.setCallback(mElegantParam.cb);
        if (mElegantParam.layerBean.showDuration > 0){
            startAutoNextTimer(mElegantParam.layerBean.showDuration);
        }
    }

    /**
     * Fixed-rate scheduling, but the task shuts its own executor down on its first run, so the
     * callback fires once, after duration ms. It runs on the executor's thread, not the main
     * thread.
     */
    private void startAutoNextTimer(long duration) {
        final ScheduledExecutorService service = new ScheduledThreadPoolExecutor(1);
        autoNextService = service;
        service.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                service.shutdown();
                if (mElegantParam.cb != null) {
                    mElegantParam.cb.callback();
                }
            }
        }, duration, duration, TimeUnit.MILLISECONDS);
    }

    public void update(LayerBean layerBean){
        // Does nothing before the first show, because there is no fragment yet.
        if (fragment == null || layerBean == null){
            return;
        }

        cancleTimer();
        ArrayList<LayerBean> list = new ArrayList<>();
        list.add(layerBean);

        SmartBaseFragment.GuideParam guideParam = new SmartBaseFragment.GuideParam();
        // Reuses the current rectangles without measuring the hollow views again.
        guideParam.rectRegions = mElegantParam.rectRegions;
        guideParam.layerBeans = list;

        fragment.setGuideParam(guideParam);
        fragment.invalidate();


        if (layerBean.showDuration > 0){
            startAutoNextTimer(layerBean.showDuration);
        }

    }

}
