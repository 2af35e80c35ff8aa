/*
 * Fragment for the UI-check panel. It inflates its layout and fills the info text view with a hint
 * resource string formatted with the text "5" and a label naming the current activity's class. The
 * label stays empty when there is no current activity or when ActivityUtils2.shouldIgnore excludes
 * it. updateInfo repeats the same steps on a root view that has already been built.
 */
package com.meituan.android.uitool.biz.uitest.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.uitool.plugin.PxeBoardTextView;
import com.meituan.android.uitool.utils.ActivityUtils2;
import com.meituan.android.uitool.utils.ResourceUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class PxeUiCheckFragment extends Fragment {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8885448618789262883L);
    }

    /**
     * A no-argument factory. When PatchProxy redirects, the dispatched result is cast and returned
     * instead of a new instance.
     */
    public static PxeUiCheckFragment newInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b61b411d97a64f9b7ce6b776fa1622e0", 4611686018427387904L)) {
            return (PxeUiCheckFragment) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b61b411d97a64f9b7ce6b776fa1622e0");
        }
        return new PxeUiCheckFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(Paladin.trace(R.layout.pxe_ui_test_layout), container, false);
        Activity activity = ActivityUtils2.getCurrentActivity();
        String info = "";

        // The null check comes first so shouldIgnore is never handed a missing activity. Either
        // failed condition leaves info as an empty string.
        if (activity != null && !ActivityUtils2.shouldIgnore(activity)) {
            info = "ui检测 / " + activity.getClass().getName();
        }
        final PxeBoardTextView infoView = (PxeBoardTextView) rootView.findViewById(R.id.pxe_view_info);
        // The format string takes two arguments, the text "5" and info, and info may be empty.
        infoView.setText(ResourceUtils.getResources2().getString(R.string.pxe_measure_bottom_hint, String.valueOf(5), info));

        return rootView;
    }

    private void updateInfo(View rootView) {
        Activity activity = ActivityUtils2.getCurrentActivity();
        String info = "";

        if (activity != null && !ActivityUtils2.shouldIgnore(activity)) {
            info = "ui检测 / " + activity.getClass().getName();
        }
        final PxeBoardTextView infoView = (PxeBoardTextView) rootView.findViewById(R.id.pxe_view_info);
        infoView.setText(ResourceUtils.getResources2().getString(R.string.pxe_measure_bottom_hint, String.valueOf(5), info));
    }

}
