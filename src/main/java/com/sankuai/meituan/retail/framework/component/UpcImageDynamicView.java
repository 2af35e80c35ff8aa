/*
 * Self-contained LinearLayout for the barcode image block: construction inflates a fixed layout
 * into this view, caches four child views and queues a hide of the whole block. initController
 * must run first, because the editable-state and observer methods reach the photo adapter only
 * through the controller it creates, and do nothing while that is null. Visibility changes are
 * posted to a view's message queue rather than applied at once, so they run later on the UI thread
 * in the order they were posted. Methods that begin with a PatchProxy check forward their
 * arguments to an installed Robust patch and skip their own body.
 */
package com.sankuai.meituan.retail.framework.component;

import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.controller.UpcImageController;

import java.util.Arrays;
import java.util.List;

/**
 * 条形码动态组件
 */
public class UpcImageDynamicView extends LinearLayout {

    /**
     * Robust hot-patch hook; while it holds no patch, the PatchProxy checks below fall through to
     * the normal method bodies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created by initController and null until then, which the adapter-related methods check
     * before use.
     */
    public UpcImageController controller;

    static {
        Paladin.record(-7819174508186830886L);
    }

    public View rootLayout;
    public RecyclerView picRecycler;
    public TextView errorHintView;
    public View highLightView;

    public UpcImageDynamicView(Context context) {
        this(context, null);
    }

    public UpcImageDynamicView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UpcImageDynamicView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateViews(context);
    }

    private void inflateViews(Context context) {
        // Inflating with attachToRoot true adds the layout as children of this view and returns
        // this view, so the lookups below search this view's own tree.
        View rootView = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_product_dynamic_upc_pic), this, true);
        rootLayout = rootView.findViewById(R.id.cl_root);
        picRecycler = rootView.findViewById(R.id.rv_pic);
        errorHintView = rootView.findViewById(R.id.errorHint);
        // Each lookup yields null if the inflated layout lacks that id; setHighLight guards the
        // highlight view for that case.
        highLightView = rootView.findViewById(R.id.retail_high_light_view);
        // Posted rather than applied, so the block stays visible until the queue runs; a
        // setLayoutVisible(true) posted after construction runs later and wins.
        setLayoutVisible(false);
    }

    public void initController(ScanDynamicView scanDynamicView) {
        if (PatchProxy.isSupport(new Object[]{scanDynamicView}, this, changeQuickRedirect, false, "cc6f809d93d6660546a8085c067dbbc5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{scanDynamicView}, this, changeQuickRedirect, false, "cc6f809d93d6660546a8085c067dbbc5");
        } else {
            // The controller gets both this view and the scan view, and replaces any controller
            // made by an earlier call.
            controller = new UpcImageController(this, scanDynamicView);
        }
    }

    public void setHighLight(final boolean highLight) {
        if (PatchProxy.isSupport(new Object[]{new Byte(highLight ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c134027f7dbbd77910963ea0c5187b5d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(highLight ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c134027f7dbbd77910963ea0c5187b5d");
            return;
        }
        if (highLightView == null) {
            return;
        }
        // Deferred through the highlight view's queue, so the change lands on the UI thread; GONE
        // also frees the space it took.
        highLightView.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                highLightView.setVisibility(highLight ? VISIBLE : GONE);
            }
        });

    }

    public List<View> getEditableViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "13886812b15a7701d670ff0d5ba8ed60", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "13886812b15a7701d670ff0d5ba8ed60");
        }
        // Arrays.asList gives a fixed-size list, so callers cannot add or remove entries; only the
        // picture list is reported as editable.
        return Arrays.asList(new View[]{picRecycler});
    }

    /**
     * 特殊可编辑样式
     */
    public void setSpecialEditableUI(boolean specialEditable) {
        if (PatchProxy.isSupport(new Object[]{new Byte(specialEditable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "4f913a4814cc27e49fa96ea05163ae0c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(specialEditable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "4f913a4814cc27e49fa96ea05163ae0c");
            return;
        }
        // Before initController this is a no-op; otherwise the enabled state is set on the photo
        // adapter.
        if (controller != null) {
            controller.photoAdapter.setEnabled(specialEditable);
        }
    }

    public boolean isPicRecyclerEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "60e79ae3b409c7f43b7e68cf8e44ac80", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "60e79ae3b409c7f43b7e68cf8e44ac80")).booleanValue();
        }
        // False both when the recycler was not found in the layout and when it is disabled.
        return picRecycler != null && picRecycler.isEnabled();
    }

    public void registerPhotoObserver(MutableLiveData<Boolean> observer) {
        if (PatchProxy.isSupport(new Object[]{observer}, this, changeQuickRedirect, false, "52eb0afbb1ccfef5e11a26847205049a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{observer}, this, changeQuickRedirect, false, "52eb0afbb1ccfef5e11a26847205049a");
            return;
        }
        // Without a controller the observer is silently not registered, so initController has to
        // come first.
        if (controller != null) {
            controller.photoAdapter.observeChanges(observer);
        }
    }

    private void unregisterPhotoObserver() {
        if (controller != null) {
            controller.photoAdapter.unregisterObserver();
        }
    }

    public final void setLayoutVisible(final boolean visibility) {
        // Posted on this view's own queue; false uses GONE so the block takes no space.
        post(new Runnable() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                setVisibility(visibility ? VISIBLE : GONE);
            }
        });
    }

    public final void setErrorHintVisible(final boolean visible) {
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "33f02b9892972c99c5656780454687c9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "33f02b9892972c99c5656780454687c9");
            return;
        }

        // The change is deferred like the others and runs on the UI thread when the hint view's
        // queue reaches it.
        errorHintView.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                if (errorHintView == null) {
                    return;
                }
                errorHintView.setVisibility(visible ? VISIBLE : GONE);
            }
        });

    }
}
