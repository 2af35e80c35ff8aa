/*
 * Hosts the grid settings panel and keeps a grid overlay on the top activity's window in step with
 * it. onCreateView inflates the layout, and when a top activity exists, bindListeners wires the
 * panel's switch, apply and two text-change callbacks to that activity. The switch writes
 * GridConfig's enabled flag and then rebuilds or removes the overlay through updateGridView, while
 * the other callbacks only invalidate the existing overlay so it redraws. The static helpers find
 * the overlay on each call through a tag equal to PxeGridFunctionView's simple class name, and
 * that tag is the only link between their calls.
 */
package com.meituan.android.uitool.biz.gridsettings;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.uitool.plugin.GridSettingsView;
import com.meituan.android.uitool.plugin.PxeBoardTextView;
import com.meituan.android.uitool.plugin.PxeGridFunctionView;
import com.meituan.android.uitool.utils.ActivityUtils2;
import com.meituan.android.uitool.utils.GridConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class GridSettingsFragment extends Fragment {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until onCreateView assigns it; bindListeners dereferences it, so binding must come
     * after the assignment.
     */
    public GridSettingsView gridSettingsView;

    static {
        Paladin.record(3394948018520586080L);
    }

    public GridSettingsFragment() {
    }

    public static GridSettingsFragment newInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Same PatchProxy redirect check as the other methods; without a redirect a plain instance
        // is returned.
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "53063989d12813c74f6cc5549344ffbe", 4611686018427387904L) ? (GridSettingsFragment) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "53063989d12813c74f6cc5549344ffbe") : new GridSettingsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(Paladin.trace(R.layout.pxe_grid_settings_layout), container, false);
        gridSettingsView = (GridSettingsView) v.findViewById(R.id.gridSettingsView);
        final Activity activity;
        activity = ActivityUtils2.getTopActivity();
        // Unlike the header text, listener binding checks only for null, not isInvalidActivity, so
        // such an activity still gets the overlay wiring.
        if (activity != null) {
            bindListeners(activity);
        }
        updateInfoText(v);
        return v;
    }

    private void bindListeners(final Activity activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A redirect replaces the whole binding, including the initial updateGridView call.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8ec377f8a7996b9d51a83f97512d84af", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8ec377f8a7996b9d51a83f97512d84af");
            return;
        }
        // Syncing first makes the overlay match GridConfig's current flag as soon as the panel
        // opens, before any switch change.
        updateGridView(activity);
        gridSettingsView.setOnSwitchChangeListener(new GridSettingsView.SwitchListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSwitchChanged(boolean isChecked) {
                // The boolean is boxed as a Byte, 1 for true and 0 for false, to fit PatchProxy's
                // Object array.
                Object[] objArr = {new Byte(isChecked ? (byte) 1 : 0)};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c8bc32f9bff5c07ca97e618004ef3d14", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c8bc32f9bff5c07ca97e618004ef3d14");
                    return;
                }
                // The flag is stored before updateGridView runs because that method reads
                // GridConfig, not the switch argument.
                GridConfig.getInstance().setEnabled(isChecked);
                updateGridView(activity);
            }
        });
        gridSettingsView.setOnClickListener(new GridSettingsView.ApplyListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onApply() {
                // Apply only redraws; it never adds an overlay, so it has no effect when no tagged
                // overlay is attached.
                invalidateGridView(GridSettingsFragment.this, activity);
            }
        });
        // The Editable is not read by this callback; any margin edit just triggers a redraw of the
        // current overlay.
        gridSettingsView.bordMarginListener = new GridSettingsView.BordMarginListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onBordMarginChanged(Editable editable) {
                Object[] objArr = {editable};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3cf852eb2ca6a49f7be0ee530a20c4e7", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3cf852eb2ca6a49f7be0ee530a20c4e7");
                    return;
                }
                invalidateGridView(GridSettingsFragment.this, activity);
            }
        };
        // Handled exactly like margin edits: a redraw of the existing overlay, with the edited
        // text unused here.
        gridSettingsView.cellHeightListener = new GridSettingsView.CellHeightListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onCellHeightChanged(Editable editable) {
                Object[] objArr = {editable};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "62beb97abef3d2ca39e44596328d1861", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "62beb97abef3d2ca39e44596328d1861");
                    return;
                }
                invalidateGridView(GridSettingsFragment.this, activity);
            }
        };
    }

    /**
     * When enabled, any tagged overlay is removed and a fresh PxeGridFunctionView is tagged and
     * appended to the decor view, so a repeat call replaces the overlay rather than stacking a
     * second one; when disabled, the tagged overlay is just removed.
     */
    public static void updateGridView(Activity activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f2a25246ab99e04e5737a4178759ff4c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "f2a25246ab99e04e5737a4178759ff4c");
            return;
        }
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        if (GridConfig.getInstance().enabled) {
            View pxeGridFunctionView = root.findViewWithTag(PxeGridFunctionView.class.getSimpleName());
            root.removeView(pxeGridFunctionView);
            PxeGridFunctionView gridFunctionView = new PxeGridFunctionView(activity);
            // The tag must be set before adding, since every later lookup here and in
            // PxeColorFragment finds the overlay only by this string.
            gridFunctionView.setTag(PxeGridFunctionView.class.getSimpleName());
            // Appended as the last child of the decor view, so it is drawn above the window's
            // existing content.
            root.addView(gridFunctionView);
            return;
        }
        View pxeGridFunctionView2 = root.findViewWithTag(PxeGridFunctionView.class.getSimpleName());
        root.removeView(pxeGridFunctionView2);
    }

    /**
     * Removes the overlay only while GridConfig is enabled and leaves the flag itself unchanged,
     * so a later updateGridView call recreates it.
     */
    public static void removeGridView(Activity activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "1701073013bafb6e1106d6e7662f3b40", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "1701073013bafb6e1106d6e7662f3b40");
            return;
        }
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        if (GridConfig.getInstance().enabled) {
            View pxeGridFunctionView = root.findViewWithTag(PxeGridFunctionView.class.getSimpleName());
            root.removeView(pxeGridFunctionView);
        }
    }

    /**
     * Static so the anonymous listeners can call it with the outer fragment, which is used only as
     * PatchProxy's receiver; it looks up the tagged overlay and asks it to redraw, doing nothing
     * when none is attached.
     */
    public static void invalidateGridView(GridSettingsFragment fragment, Activity activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, fragment, changeQuickRedirect2, false, "1ea6efeb438361c7b0905e580101bc8b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, fragment, changeQuickRedirect2, false, "1ea6efeb438361c7b0905e580101bc8b");
            return;
        }
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        PxeGridFunctionView pxeGridFunctionView = (PxeGridFunctionView) root.findViewWithTag(PxeGridFunctionView.class.getSimpleName());
        if (pxeGridFunctionView != null) {
            pxeGridFunctionView.invalidate();
        }
    }

    private void updateInfoText(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a5453c6ac6e803692ff6e01a2fd882c2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a5453c6ac6e803692ff6e01a2fd882c2");
            return;
        }
        Activity activity = ActivityUtils2.getTopActivity();
        String str = "";
        if (activity != null && !ActivityUtils2.isInvalidActivity(activity)) {
            // For example, with a top activity of class com.example.MainActivity, the header reads
            // the settings label, then " / ", then com.example.MainActivity.
            str = "栅格参数设置" + " / " + activity.getClass().getName();
        }
        ((PxeBoardTextView) view.findViewById(R.id.pxe_view_info)).setText(str);
    }
}
