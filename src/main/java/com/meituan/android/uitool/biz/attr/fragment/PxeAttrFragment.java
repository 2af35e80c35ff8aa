/*
 * Shows the attribute-inspection screen: onCreateView inflates a layout holding a function view,
 * wires an AttrBehavior to it with this fragment as the result listener, and fills a header with
 * the current activity's class name. Each selection the behavior reports comes back through
 * onSelectionChanged, which lazily creates one AttrDialog and then either moves it to the selected
 * node or closes it. That dialog lives in a field shared by these callbacks and is dismissed in
 * onDestroy.
 */
package com.meituan.android.uitool.biz.attr.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.uitool.UiToolManager;
import com.meituan.android.uitool.base.behavior.BaseBehavior2;
import com.meituan.android.uitool.base.painter.BasePainter;
import com.meituan.android.uitool.biz.attr.behavior.AttrBehavior;
import com.meituan.android.uitool.biz.attr.dialog.AttrDialog;
import com.meituan.android.uitool.helper.mode.ViewNode2;
import com.meituan.android.uitool.plugin.PxeBoardTextView;
import com.meituan.android.uitool.plugin.PxeFunctionView;
import com.meituan.android.uitool.utils.ActivityUtils2;
import com.meituan.android.uitool.utils.MeishiEventReporter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class PxeAttrFragment extends Fragment implements BaseBehavior2.ResultListener2 {

    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-8984618457707315970L);
    }

    /**
     * Null until the first accepted selection, then reused for the fragment's lifetime.
     */
    public AttrDialog attrDialog;

    public static PxeAttrFragment newInstance() {
        Object[] broken = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        return PatchProxy.isSupport(broken, null, redirect, true, "4374286ec533fddd28c59fa732e3a845", 4611686018427387904L) ? (PxeAttrFragment) PatchProxy.accessDispatch(broken, null, redirect, true, "4374286ec533fddd28c59fa732e3a845") : new PxeAttrFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(Paladin.trace(R.layout.pxe_relative_layout), container, false);
        PxeFunctionView pxeFunctionView = contentView.findViewById(R.id.function_view);
        AttrBehavior attrBehavior = new AttrBehavior(getContext(), new BasePainter());
        // The behavior gets its function view and this fragment as listener before it is attached,
        // so its results reach onSelectionChanged.
        attrBehavior.functionView = pxeFunctionView;
        attrBehavior.resultListener = this;
        pxeFunctionView.setBehavior(attrBehavior);
        updateViewInfo(contentView);
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from staying on screen after the fragment is destroyed.
        if (attrDialog != null) {
            attrDialog.dismiss();
        }
    }

    private void updateViewInfo(View contentView) {
        Activity currentActivity = ActivityUtils2.getCurrentActivity();
        // A missing or finished activity leaves the header empty; otherwise it shows the fixed
        // label, a slash and the fully qualified class name.
        String str = (currentActivity == null || ActivityUtils2.isActivityFinished(currentActivity))
                ? ""
                : "控件属性 / " + currentActivity.getClass().getName();
        PxeBoardTextView viewInfoView = contentView.findViewById(R.id.pxe_view_info);
        viewInfoView.setText(str);
    }

    @Override
    public final void onSelectionChanged(final ViewNode2 mark) {
        Object[] broken = {mark};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(broken, this, redirect, false, "2242bf374b795fe377caa727ac8b2c38", 4611686018427387904L)) {
            PatchProxy.accessDispatch(broken, this, redirect, false, "2242bf374b795fe377caa727ac8b2c38");
            return;
        }
        // Selections that arrive after the host activity has finished are dropped before anything
        // is reported.
        if (ActivityUtils2.isActivityFinished(getActivity())) {
            return;
        }
        MeishiEventReporter.reportClick("b_meishi_79s4w5xs_mc");
        if (this.attrDialog == null) {
            // On the first selection the menu is released, then the new dialog falls through to be
            // positioned at mark.
            UiToolManager.releaseMenu();
            AttrDialog attrDialog = new AttrDialog(getActivity());
            this.attrDialog = attrDialog;
        } else if (attrDialog.isShowing() || mark == null) {
            this.attrDialog.dismiss();
            UiToolManager.findMarkActivity();
            return;
        }
        attrDialog.updatePosition(mark);
    }
}
