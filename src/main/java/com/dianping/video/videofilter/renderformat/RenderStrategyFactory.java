/*
 * Collects video render settings into one RenderStrategyModel and then asks that model to build a
 * VideoRenderStrategy. The render type is set once in the constructor. Each setter writes into the
 * shared model and returns this, so calls can be chained in any order before getRenderStrategy is
 * called. Every method except the constructor and getRenderModel first runs a PatchProxy check
 * and, when it succeeds, returns the dispatched result instead of running the body.
 */
package com.dianping.video.videofilter.renderformat;

import com.dianping.video.model.RenderFilterInfo;
import com.dianping.video.model.RenderStrategyModel;
import com.dianping.video.videofilter.gpuimage.Rotation;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

/**
 * 展示策略构造器：
 */
public class RenderStrategyFactory {
    /**
     * Static, so one value is shared by all instances; it is handed to each PatchProxy.isSupport
     * and accessDispatch call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public and created once per builder, so code outside the setters can also change it; every
     * setter and both getRenderStrategy overloads work on this same instance.
     */
    public RenderStrategyModel model = new RenderStrategyModel();

    static {
        Paladin.record(-7703519973053855744L);
    }

    /**
     * The type string is stored as given, with no null or value check here.
     */
    public RenderStrategyFactory(String str) {
        this.model.setRenderType(str);
    }

    /**
     * Arguments map in order to left, top, right and bottom margins; for example setMargins(10,
     * 20, 10, 20) sets left 10, top 20, setRiginMargin 10 and bottom 20.
     */
    public RenderStrategyFactory setMargins(int i, int i2, int i3, int i4) {
        // The arguments are boxed into an Object array for the check; if it returns true, the
        // dispatched result is returned and none of the four margin setters run.
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2), new Integer(i3), new Integer(i4)}, this, changeQuickRedirect, false, "e13d3d017a11d46e28f4e60a10fdbd4f", 4611686018427387904L)) {
            return (RenderStrategyFactory) PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2), new Integer(i3), new Integer(i4)}, this, changeQuickRedirect, false, "e13d3d017a11d46e28f4e60a10fdbd4f");
        }
        this.model.setLeftMargin(i);
        this.model.setTopMargin(i2);
        this.model.setRiginMargin(i3);
        this.model.setBottomMargin(i4);
        return this;
    }

    public RenderStrategyFactory setFrameNeedRotate(boolean z) {
        // The boolean is passed to the check as a Byte, 1 for true and 0 for false.
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "09cb9c2751d5f3ffe66f6829c362af46", 4611686018427387904L)) {
            return (RenderStrategyFactory) PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "09cb9c2751d5f3ffe66f6829c362af46");
        }
        this.model.setFrameNeedRotate(z);
        return this;
    }

    public RenderStrategyFactory setScaleType(RenderStrategyModel.ScaleType scaleType) {
        if (PatchProxy.isSupport(new Object[]{scaleType}, this, changeQuickRedirect, false, "3f4ed2dc7d4709831ea9d9fbbcd67607", 4611686018427387904L)) {
            return (RenderStrategyFactory) PatchProxy.accessDispatch(new Object[]{scaleType}, this, changeQuickRedirect, false, "3f4ed2dc7d4709831ea9d9fbbcd67607");
        }
        this.model.setScaleType(scaleType);
        return this;
    }

    /**
     * Sets the canvas size, not the frame size; width comes first, so setCanvasSize(720, 1280)
     * stores width 720 and height 1280.
     */
    public RenderStrategyFactory setCanvasSize(int i, int i2) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "a7c652f34f54caad516d4ae09d6bf39d", 4611686018427387904L)) {
            return (RenderStrategyFactory) PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "a7c652f34f54caad516d4ae09d6bf39d");
        }
        this.model.setCanvasWidth(i);
        this.model.setCanvasHeight(i2);
        return this;
    }

    public RenderStrategyFactory setFrameIsRotated(boolean z) {
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c1b1dd07cd9f3a74b8c8a7e6f52c92d8", 4611686018427387904L)) {
            return (RenderStrategyFactory) PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c1b1dd07cd9f3a74b8c8a7e6f52c92d8");
        }
        this.model.setFrameIsRotated(z);
        return this;
    }

    /**
     * Sets the source frame size, kept apart from the canvas size; the first argument is the width
     * and the second the height.
     */
    public RenderStrategyFactory setFrameSize(int i, int i2) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "8d01342e98f04603bf2f9a6a19dd3ee7", 4611686018427387904L)) {
            return (RenderStrategyFactory) PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "8d01342e98f04603bf2f9a6a19dd3ee7");
        }
        this.model.setFrameWidth(i);
        this.model.setFrameHeight(i2);
        return this;
    }

    public RenderStrategyFactory setFrameRotation(Rotation rotation) {
        if (PatchProxy.isSupport(new Object[]{rotation}, this, changeQuickRedirect, false, "b08685be4d45bdb86af74e6f663edb96", 4611686018427387904L)) {
            return (RenderStrategyFactory) PatchProxy.accessDispatch(new Object[]{rotation}, this, changeQuickRedirect, false, "b08685be4d45bdb86af74e6f663edb96");
        }
        this.model.setFrameRotation(rotation);
        return this;
    }

    /**
     * Returns the same model the setters write into, not a copy, so later setter calls still
     * change what the caller holds.
     */
    public RenderStrategyModel getRenderModel() {
        return this.model;
    }

    /**
     * Passes the nested filter lists to the model unchanged; how the strategy is built is left to
     * RenderStrategyModel.
     */
    public VideoRenderStrategy getRenderStrategy(ArrayList<ArrayList<RenderFilterInfo>> arrayList) {
        return PatchProxy.isSupport(new Object[]{arrayList}, this, changeQuickRedirect, false, "7dcccbaaf9efaf30693003f7146760e0", 4611686018427387904L) ? (VideoRenderStrategy) PatchProxy.accessDispatch(new Object[]{arrayList}, this, changeQuickRedirect, false, "7dcccbaaf9efaf30693003f7146760e0") : this.model.getRenderStrategy(arrayList);
    }

    /**
     * Same as the overload above but with no filter lists, leaving the build to the model's
     * no-argument getRenderStrategy.
     */
    public VideoRenderStrategy getRenderStrategy() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aa294edfad9e96daa820cf2f84c4c92a", 4611686018427387904L) ? (VideoRenderStrategy) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aa294edfad9e96daa820cf2f84c4c92a") : this.model.getRenderStrategy();
    }
}
