/*
 * Builds the colour-measuring panel: it inflates a layout holding a PxeTakeColorView, points that
 * view at the decor view of the current top activity, and fills a PxeBoardTextView header with a
 * label plus that activity's class name. Before handing the window to the picker it detaches the
 * grid overlay, found by its class-name tag, so that overlay is no longer part of the hierarchy
 * being measured.
 */
package com.meituan.android.uitool.biz.color;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.uitool.plugin.PxeBoardTextView;
import com.meituan.android.uitool.plugin.PxeGridFunctionView;
import com.meituan.android.uitool.plugin.PxeTakeColorView;
import com.meituan.android.uitool.utils.ActivityUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class PxeColorFragment extends Fragment {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5279863192402899591L);
    }

    public PxeColorFragment() {
    }

    public static PxeColorFragment newInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy reports a redirect for this method, its dispatched result is returned;
        // otherwise a plain instance is created with no arguments Bundle.
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "424be79b6c34d47038cee5d667bada73", 4611686018427387904L) ? (PxeColorFragment) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "424be79b6c34d47038cee5d667bada73") : new PxeColorFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =  inflater.inflate(Paladin.trace(R.layout.pxe_color_layout), container, false);
        PxeTakeColorView pxeColorView = (PxeTakeColorView) view.findViewById(R.id.pxe_color_view);
        Activity activity = ActivityUtils2.getTopActivity();
        // Both the null check and isInvalidActivity gate the window work; when either fails, the
        // picker gets no target view and only the header text is set.
        if (activity != null && !ActivityUtils2.isInvalidActivity(activity)) {
            View rootView = activity.getWindow().getDecorView();
            ViewGroup root = (ViewGroup) rootView;
            View pxeGridFunctionView = rootView.findViewWithTag(PxeGridFunctionView.class.getSimpleName());
            root.removeView(pxeGridFunctionView);
            pxeColorView.setTargetView(rootView);
        }

        updateInfoText(view);

        return view;
    }


    private void updateInfoText(View view) {
        String str = "";
        Activity activity = ActivityUtils2.getTopActivity();
        if (activity != null && !ActivityUtils2.isInvalidActivity(activity)) {
            // With no usable top activity the header stays empty rather than showing a partial
            // label.
            str = "四角颜色测量器 / " + activity.getClass().getName();
        }
        PxeBoardTextView viewInfo = (PxeBoardTextView) view.findViewById(R.id.pxe_view_info);
        viewInfo.setText(str);
    }
}
