/*
 * Fragment for an on-screen measuring tool. It inflates a container and a change view, fills the
 * container with draggable rectangles, and labels the board with the current activity's class
 * name. Each rectangle takes the next index from rectCount and is attached to the change view
 * before it is added to the container. A rectangle's add button creates another rectangle, and a
 * drag click makes that rectangle the change view's current one. A delete click hides the change
 * view only when the deleted rectangle is the current one.
 */
package com.meituan.android.uitool.biz.measure.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.uitool.plugin.PxeBoardTextView;
import com.meituan.android.uitool.plugin.PxeDraggingRectView;
import com.meituan.android.uitool.plugin.PxeMeasureChangeView;
import com.meituan.android.uitool.utils.ActivityUtils2;
import com.meituan.android.uitool.utils.DisplayUtils;
import com.meituan.android.uitool.utils.MeishiEventReporter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.HashMap;
import java.util.Map;

public class PxeMeasureFragment extends Fragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FrameLayout container;
    public PxeMeasureChangeView changeView;
    /**
     * This is the next index to hand out. It only ever grows, so indices stay distinct within one
     * fragment even after deletes.
     */
    public int rectCount = 0;

    static {
        Paladin.record(-3135643469627778218L);
    }

    /**
     * Static accessor that the anonymous click listeners use to reach the private addRectView.
     */
    public static void addRectViewTo(PxeMeasureFragment fragment) {
        fragment.addRectView();
    }

    public static PxeMeasureChangeView getChangeView(PxeMeasureFragment fragment) {
        return fragment.changeView;
    }

    /**
     * No-argument factory. Unless a patch dispatch supplies the instance, it returns a plain new
     * fragment.
     */
    public static PxeMeasureFragment newInstance() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, (Object) null, redirect, true, "b77a18ad743a5252a8800997badf72bc", 4611686018427387904L)) {
            return (PxeMeasureFragment) PatchProxy.accessDispatch(args, (Object) null, redirect, true, "b77a18ad743a5252a8800997badf72bc");
        }
        return new PxeMeasureFragment();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // The view is inflated with attachToRoot set to false, because the fragment framework
        // attaches the returned view itself.
        View inflate = layoutInflater.inflate(Paladin.trace(R.layout.pxe_measure_layout), viewGroup, false);
        this.container = (FrameLayout) inflate.findViewById(R.id.measureContainer);
        this.changeView = (PxeMeasureChangeView) inflate.findViewById(R.id.measureChangedView);
        // container and changeView must be looked up before this call, because addRectView
        // attaches to the change view and adds into the container.
        addRectView();
        Activity activity = ActivityUtils2.getCurrentActivity();
        // The label stays empty when there is no current activity or the activity is ignored.
        // Otherwise it is the prefix followed by the activity's fully qualified class name.
        String str = "";
        if (activity != null && !ActivityUtils2.isIgnored(activity)) {
            str = "测量 / " + activity.getClass().getName();
        }
        ((PxeBoardTextView) inflate.findViewById(R.id.pxe_view_info)).setText(str);
        return inflate;
    }

    private void addRectView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aeb9125f371b8bf5385ee51e15146cd6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aeb9125f371b8bf5385ee51e15146cd6");
            return;
        }
        PxeDraggingRectView pxeDraggingRectView = new PxeDraggingRectView(getContext());
        // The rectangle is full width (-1 is MATCH_PARENT) and 50 dp tall. The top margin puts its
        // top edge at half the screen height, for example 960 px on a 1920 px screen.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, DisplayUtils.dpToPx(50.0f));
        layoutParams.topMargin = DisplayUtils.getScreenHeight() / 2;
        pxeDraggingRectView.setLayoutParams(layoutParams);
        pxeDraggingRectView.setOnAddClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                Map<String, Object> hashMap = new HashMap<>();
                // Add and delete clicks share one event id and are told apart by type: 1 here, 0
                // in the delete listener.
                hashMap.put("type", 1);
                MeishiEventReporter.reportClick("b_meishi_ibn9c6r5_mc", hashMap);
                PxeMeasureFragment.addRectViewTo(PxeMeasureFragment.this);
            }
        });
        pxeDraggingRectView.setOnDragClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                // The instanceof check guards the cast, so clicks coming from any other view type
                // are ignored.
                if (view instanceof PxeDraggingRectView) {
                    MeishiEventReporter.reportClick("b_meishi_y85smlse_mc");
                    PxeMeasureFragment.getChangeView(PxeMeasureFragment.this).setCurrentView((PxeDraggingRectView) view);
                }
            }
        });
        pxeDraggingRectView.setOnDeleteClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                Map<String, Object> hashMap = new HashMap<>();
                hashMap.put("type", 0);
                MeishiEventReporter.reportClick("b_meishi_ibn9c6r5_mc", hashMap);
                // The check compares by identity against the change view's current rectangle.
                // Deleting a rectangle that is not current leaves the change view visible.
                if (view == PxeMeasureFragment.getChangeView(PxeMeasureFragment.this).getCurrentRectView()) {
                    PxeMeasureFragment.getChangeView(PxeMeasureFragment.this).setVisibility(View.GONE);
                }
            }
        });
        // This is a post-increment: the first rectangle gets index 0, the next gets 1, and so on.
        int i = this.rectCount;
        this.rectCount = i + 1;
        pxeDraggingRectView.setIndex(i);
        // Both changeView and container must already be bound, which holds once onCreateView has
        // looked them up.
        this.changeView.attachRectView(pxeDraggingRectView);
        this.container.addView(pxeDraggingRectView);
    }

    private void updateInfoText(View view) {
        Activity activity = ActivityUtils2.getCurrentActivity();
        String str = "";
        if (activity != null && !ActivityUtils2.isIgnored(activity)) {
            str = "测量 / " + activity.getClass().getName();
        }
        ((PxeBoardTextView) view.findViewById(R.id.pxe_view_info)).setText(str);
    }
}
