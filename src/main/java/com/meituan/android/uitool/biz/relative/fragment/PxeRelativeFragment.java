/*
 * Fragment page for the relative-position tool. onCreateView inflates the page, builds a
 * RelativeBehavior around a new RelativePainter for the fragment's context and hands it to the
 * function view. It then writes a caption naming the current activity into the info text view.
 */
package com.meituan.android.uitool.biz.relative.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.uitool.biz.relative.behavior.RelativeBehavior;
import com.meituan.android.uitool.biz.relative.painter.RelativePainter;
import com.meituan.android.uitool.plugin.PxeBoardTextView;
import com.meituan.android.uitool.plugin.PxeFunctionView;
import com.meituan.android.uitool.utils.ActivityUtils2;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class PxeRelativeFragment extends Fragment {

    static {
        Paladin.record(8463188389283137021L);
    }


    /**
     * Takes no arguments; each call returns a new fragment with no Bundle set.
     */
    public static PxeRelativeFragment newInstance() {
        PxeRelativeFragment instance = new PxeRelativeFragment();
        return instance;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(Paladin.trace(R.layout.pxe_relative_layout), container, false);
        RelativeBehavior behavior = new RelativeBehavior(new RelativePainter(getContext()));
        PxeFunctionView functionView = rootView.findViewById(R.id.function_view);
        functionView.setBehavior(behavior);
        updateActivityInfo(rootView);
        return rootView;
    }

    private void updateActivityInfo(View rootView) {
        Activity activity = ActivityUtils2.getCurrentActivity();
        // Stays empty when there is no current activity or it is excluded, which clears the
        // caption.
        String charSequence = "";
        if (null != activity && !ActivityUtils2.isExcluded(activity)) {
            // For an activity class a.b.MainActivity the caption reads 相对位置 / a.b.MainActivity.
            charSequence = "相对位置" + " / " + activity.getClass().getName();
        }
        ((PxeBoardTextView)rootView.findViewById(R.id.pxe_view_info)).setText(charSequence);
    }
}
