/*
 * A fragment with no visible content that toggles the UI tool each time its host activity is
 * launched. onCreate first reads an optional "density" flag from the launching intent's URI. If
 * the tool is off, it enables the tool with that flag, records the time in lastToggleTime and
 * reports a view event. If the tool is on and more than one second has passed since that time, it
 * asks for confirmation in a dialog before turning the tool off. Every path finishes the activity,
 * either at once or when a dialog button is clicked, unless no activity is attached.
 */
package com.meituan.android.uitool;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.uitool.dialog.ThemeDialog;
import com.meituan.android.uitool.utils.DisplayUtils;
import com.meituan.android.uitool.utils.MeishiEventReporter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FoodOpenUEToolFragment extends Fragment {

    public static final String DENSITY_QUERY_KEY = "density";

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2302177678034899303L);
    }

    /**
     * True only when the query value is "true", ignoring case; a missing parameter or any other
     * value leaves it false.
     */
    public boolean densityEnabled = false;

    // Time the tool was last switched on; launches within one second of it are ignored
    public static long lastToggleTime = 0;

    public FoodOpenUEToolFragment() {
    }

    public static FoodOpenUEToolFragment newInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "fd83ea152fac086ec5155d72d5b5014a", 4611686018427387904L))
            return (FoodOpenUEToolFragment) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "fd83ea152fac086ec5155d72d5b5014a");
        else
            return new FoodOpenUEToolFragment();
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // An empty Space is returned because all of the work happens in onCreate.
        return new Space(getContext());
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each link is checked, so a launch without an activity, intent or data URI leaves
        // densityEnabled false instead of crashing.
        if (getActivity() != null && getActivity().getIntent() != null && getActivity().getIntent().getData() != null) {
            final String densityParam = getActivity().getIntent().getData().getQueryParameter(DENSITY_QUERY_KEY);
            try {
                densityEnabled = Boolean.parseBoolean(densityParam);
            } catch (final Exception ignore) {
            }
        }
        if (UiToolManager.isEnabled()) {
            // lastToggleTime is static, so the window covers new fragment instances too: if the
            // tool was enabled at 10,000 ms, a relaunch at 10,500 ms just finishes the activity,
            // while one at 11,200 ms shows the dialog.
            if (System.currentTimeMillis() - lastToggleTime > 1000) {
                if (getActivity() == null) {
                    // With no activity there is nothing to show the dialog in, so the tool is
                    // turned off without asking.
                    UiToolManager.disable();
                    return;
                }
                final ThemeDialog dialog = new ThemeDialog(getActivity());
                dialog.setTitleText("确定要关闭洋葱吗？");
                // 36.5 dp is converted to pixels once and used for both the top space and the
                // bottom line margin.
                int margin = DisplayUtils.dpToPx(36.5f);
                dialog.setTopSpaceHeight(margin);
                dialog.setBottomLineMargin(margin);
                dialog.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        // Confirming closes the menu, turns the tool off, then finishes the
                        // activity.
                        UiToolManager.getPxeMenu().close();
                        UiToolManager.disable();
                        if (getActivity() != null)
                            getActivity().finish();
                    }
                });
                dialog.setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        // Cancelling leaves the tool enabled and only finishes the activity.
                        if (getActivity() != null)
                            getActivity().finish();
                    }
                });
                // Touches outside the dialog do not dismiss it.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            } else {
                if (getActivity() != null)
                    getActivity().finish();
            }
        } else {
            //打开洋葱
            lastToggleTime = System.currentTimeMillis();
            // The time recorded just above starts the one-second window that makes the next launch
            // skip the dialog.
            MeishiEventReporter.reportModelView("b_meishi_5vc7ytmc_mv");
            UiToolManager.enable(densityEnabled);
            if (getActivity() != null)
                getActivity().finish();
        }
    }
}
