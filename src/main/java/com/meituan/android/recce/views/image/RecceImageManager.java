/*
 * Creates and updates native round image views for the "RECImageView" component. A replaceable
 * static factory builds each view, and the manager then copies its shrink and webp settings into
 * it. Incoming properties are decoded by index from a binary reader and dispatched back into this
 * manager's visit methods, which apply them to the view. After each update transaction the view is
 * asked to refresh itself on the main thread.
 */
package com.meituan.android.recce.views.image;

import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.context.RecceContext2;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.YGValueData;
import com.meituan.android.recce.utils.ThreadUtils2;
import com.meituan.android.recce.views.annotation.BaseView;
import com.meituan.android.recce.views.base.viewmanager.AbstractRecceBaseViewManager;
import com.meituan.android.recce.views.image.props.gens.PropVisitor;
import com.meituan.android.recce.views.image.props.gens.PropVisitorAcceptIndex;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

@BaseView
public class RecceImageManager extends AbstractRecceBaseViewManager<RecceRoundImageView, RecceImageShadowNode>
        implements PropVisitor<RecceRoundImageView> {
    /**
     * Shrink and format settings are read only in createViewInstance, so changing them later
     * leaves views already created untouched.
     */
    public float mShrinkRatio;
    public boolean mShrinkGif;
    public boolean mTransformToWebp;
    public boolean mEnableShrink;

    static {
        Paladin.record(64061667437072291L);
    }

    /**
     * Shared by every manager instance; replacing it through setViewFactory affects only views
     * created afterwards.
     */
    public static IRecceImageFactory mImageFactory = new DefaultRecceImageFactory();

    public static void setViewFactory(IRecceImageFactory factory) {
        mImageFactory = factory;
    }

    public RecceImageManager() {
        // Default settings: shrinking on, ratio 2, GIF shrinking on, webp conversion on.
        this(true, 2f, true, true);
    }

    public RecceImageManager(boolean enableShrink, float shrinkRatio, boolean shrinkGit, boolean transToWebp) {
        mShrinkRatio = shrinkRatio;
        mShrinkGif = shrinkGit;
        mTransformToWebp = transToWebp;
        mEnableShrink = enableShrink;
    }

    @Override
    public RecceRoundImageView createViewInstance(RecceContext2 recceContext2) {
        // The factory's view receives this manager's settings before it is returned.
        RecceRoundImageView view = mImageFactory.createRecceImageInstance(recceContext2);
        view.setShrinkRatio(mShrinkRatio);
        view.setTransformToWebp(mTransformToWebp);
        view.setShrinkGif(mShrinkGif);
        view.setEnableShrink(mEnableShrink);
        return view;
    }

    @Override
    public RecceImageShadowNode createShadowNodeInstance() {
        return new RecceImageShadowNode();
    }

    @Override
    public Class<RecceImageShadowNode> getShadowNodeClass() {
        return RecceImageShadowNode.class;
    }

    @Override
    public boolean onUpdateSelfProperty(@NonNull View view, int index, BinReader bin) {
        // Decodes the property at the given index from the reader and calls the matching visit
        // method on this manager; the returned flag comes from that dispatcher.
        return PropVisitorAcceptIndex.accept(index, view, bin, this);
    }

    @Override
    public void onAfterUpdateTransaction(@NonNull @NotNull RecceRoundImageView view) {
        super.onAfterUpdateTransaction(view);
        // maybeUpdateView touches the view, so off the main thread it is posted to the main looper
        // and runs some time after this method returns.
        if (ThreadUtils2.isMainThread()) {
            view.maybeUpdateView();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    view.maybeUpdateView();
                }
            });
        }
    }

    @Override
    public void recceOnAfterUpdateTransaction(RecceRoundImageView recceRoundImageView) {
        super.recceOnAfterUpdateTransaction(recceRoundImageView);
        // Runs the base hook, then the same refresh as onAfterUpdateTransaction, so either entry
        // point ends with a view refresh.
        onAfterUpdateTransaction(recceRoundImageView);
    }

    @Override
    public void visitOnLoad(RecceRoundImageView view) {
        // Event properties only switch notification on; nothing in this manager switches them back
        // off.
        view.setShouldNotifyOnLoad(true);
    }

    @Override
    public void visitOnError(RecceRoundImageView view) {
        view.setShouldNotifyOnError(true);
    }

    @Override
    public void visitBackfaceVisibility(RecceRoundImageView view, int backfaceVisibility) {
    }

    @Override
    public void visitNeedAutoMirroredInRTL(RecceRoundImageView view, boolean needAutoMirrored) {
        view.setNeedRTLAutoMirror(needAutoMirrored);
    }

    @Override
    public void visitOnLoadStart(RecceRoundImageView view) {
        view.setShouldNotifyOnLoadStart(true);
    }

    @Override
    public void visitBlurRadius(RecceRoundImageView view, float radius) {
        view.setBlurRadius(radius);
    }

    @Override
    public void visitSource(RecceRoundImageView view, String uri) {
        // The source map always carries zero width and height strings alongside the URI.
        Map<String, String> source = new HashMap<>();
        source.put("uri", uri);
        source.put("width", "0.0");
        source.put("height", "0.0");
        view.setSource(source);
    }

    @Override
    public void visitHeight(RecceRoundImageView view, YGValueData height) {
        // Only point and percent values reach the view; any other kind of value leaves the view's
        // height unchanged.
        if (height.isPoint() || height.isPercent()) {
            view.setHeight(height.getValue());
        }
    }

    @Override
    public void visitWidth(RecceRoundImageView view, YGValueData width) {
        // Same rule as visitHeight: other value kinds leave the width unchanged.
        if (width.isPoint() || width.isPercent()) {
            view.setWidth(width.getValue());
        }
    }

    @Override
    public void updateExtraData(RecceRoundImageView view, Object extraData) {
    }

    @Override
    public void visitOverflow(RecceRoundImageView view, int overflow) {
    }

    @Override
    public void visitResizeMode(RecceRoundImageView view, int resizeMode) {
        view.setScaleType(toScaleType(resizeMode));
    }

    @Override
    public void visitTintColor(RecceRoundImageView view, int tintColor) {
        // A tint of 0 clears the filter instead of tinting with that colour; any other value is
        // applied with SRC_IN, which recolours the image while keeping its alpha.
        if (tintColor == 0) {
            view.clearColorFilter();
        } else {
            view.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
        }
    }

    public static ImageView.ScaleType toScaleType(int resizeMode) {
        // For example, 3 gives FIT_CENTER, 1 gives FIT_XY and 7 gives CENTER_INSIDE; any other
        // value, including 0 or a negative, falls through to CENTER_CROP.
        if (resizeMode == 3) {
            return ImageView.ScaleType.FIT_CENTER;
        } else if (resizeMode == 1) {
            return ImageView.ScaleType.FIT_XY;
        } else if (resizeMode == 7) {
            return ImageView.ScaleType.CENTER_INSIDE;
        } else {
            return ImageView.ScaleType.CENTER_CROP;
        }
    }

    @Override
    public String getName() {
        return RECCE_CLASS;
    }

    /**
     * Component name reported by getName.
     */
    public static final String RECCE_CLASS = "RECImageView";
}
