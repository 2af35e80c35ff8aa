/*
 * Connects the dialog's annotated view fields and click handlers to the views in its layout. The
 * constructor looks up each view by id, stores it on the dialog and attaches a debouncing click
 * listener that calls the matching dialog method. Clickable views are also kept in the Ref fields
 * so unbind can later detach their listeners. unbind is meant to run once after binding: it clears
 * the dialog's view fields and listeners, and a second call throws.
 */
package com.sankuai.meituan.retail.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailCreateProductBottomDialog_ViewBinding implements Unbinder {
    /**
     * Dialog being bound; unbind sets it to null and uses that to detect a repeated call.
     */
    public com.sankuai.meituan.retail.widget.RetailCreateProductBottomDialog target;

    public View cubeViewRef;
    public View scanViewRef;
    public View searchViewRef;
    public View manualViewRef;
    public View cancelViewRef;

    /**
     * Held only here, since the question icon has a click method but no field on the dialog.
     */
    public View questionSignViewRef;

    @UiThread
    private RetailCreateProductBottomDialog_ViewBinding(com.sankuai.meituan.retail.widget.RetailCreateProductBottomDialog target) {
        // Searches from the window's decor view, so the dialog's layout must already be in the
        // window or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RetailCreateProductBottomDialog_ViewBinding(com.sankuai.meituan.retail.widget.RetailCreateProductBottomDialog target,
                                                       View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if the id is missing from the layout, so
        // every view bound here is mandatory.
        view = Utils.findRequiredView(source, R.id.rl_create_product_sheet_cube, "field 'cubeView' and method 'onClickCube'");
        target.cubeView = view;
        cubeViewRef = view;
        // The debouncing listener ignores clicks that arrive before the previous one has been
        // handled, so a double tap cannot run a handler twice or run two handlers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCube();
            }
        });
        // The label has no click method, so only the field is set and no Ref is kept.
        target.cubeLabelView = Utils.findRequiredViewAsType(source, R.id.tv_cube_label, "field 'cubeLabelView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_create_product_sheet_scan, "field 'scanView' and method 'onClickScan'");
        target.scanView = view;
        scanViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickScan();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_create_product_sheet_search, "field 'searchView' and method 'onClickSearch'");
        target.searchView = view;
        searchViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSearch();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_create_product_sheet_manual, "field 'manualView' and method 'onClickManual'");
        target.manualView = view;
        manualViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickManual();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_create_product_sheet_cancel, "field 'cancelView' and method 'clickCancel'");
        target.cancelView = view;
        cancelViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCancel();
            }
        });
        // The guide anchor is bound as a plain field with no listener.
        target.anchorCubeGuideView = Utils.findRequiredView(source, R.id.v_cube_tips_anchor_view, "field 'anchorCubeGuideView'");
        view = Utils.findRequiredView(source, R.id.img_create_product_sheet_question, "method 'clickQuestionSign'");
        questionSignViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickQuestionSign();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        com.sankuai.meituan.retail.widget.RetailCreateProductBottomDialog target = this.target;
        // Reading target into a local and nulling the field first makes a second unbind fail here
        // instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the dialog's references so it no longer holds the views after unbinding.
        target.cubeView = null;
        target.cubeLabelView = null;
        target.scanView = null;
        target.searchView = null;
        target.manualView = null;
        target.cancelView = null;
        target.anchorCubeGuideView = null;

        // Listeners are removed through the Ref fields because the dialog's fields were just
        // nulled; questionSignViewRef has no dialog field at all.
        cubeViewRef.setOnClickListener(null);
        cubeViewRef = null;
        scanViewRef.setOnClickListener(null);
        scanViewRef = null;
        searchViewRef.setOnClickListener(null);
        searchViewRef = null;
        manualViewRef.setOnClickListener(null);
        manualViewRef = null;
        cancelViewRef.setOnClickListener(null);
        cancelViewRef = null;
        questionSignViewRef.setOnClickListener(null);
        questionSignViewRef = null;
    }
}
