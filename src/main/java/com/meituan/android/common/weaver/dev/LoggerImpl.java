/*
 * A Logger that prints debug lines to standard output with an "FFP:" prefix, and turns a finished
 * GridsChecker run into trace data. afterOnePiece logs the checker's match result, render rate and
 * each grid, and sends the view type to the Weaver tracer as an instant event. It also sets one
 * counter per grid, packs the grids that contain a view into a bitmask, and passes that mask and
 * the reach-bottom flag to WeaverDev.sWeaverDev. getGridInfo builds the one-line grid description
 * used in those logs. update18Grids forwards directly to WeaverDev.
 */
package com.meituan.android.common.weaver.dev;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.common.weaver.impl.natives.GridsChecker;
import com.meituan.android.common.weaver.impl.utils.Logger;
import com.meituan.android.common.weaver.interfaces.Weaver;
import com.meituan.android.common.weaver.interfaces.ffp.FFPUtil;
import com.meituan.android.common.weaver.interfaces.tracer.ITracer;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Objects;

public class LoggerImpl extends Logger {
    public static final String TAG = "FFP:";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6529179399760418524L);
    }

    public LoggerImpl() {
    }

    /**
     * Formatted logging does nothing here; formatter and args are ignored.
     */
    @Override
    public void df(String formatter, Object... args) {
    }

    @Override
    public void d(String log) {
        // Writes to System.out rather than android.util.Log.
        System.out.println(TAG + log);
    }

    @Override
    public void d(Object... log) {
        ChangeQuickRedirect changeQuickRedirect = LoggerImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{log}, this, changeQuickRedirect, false, "0fefa70291aec889afd0cb9294159094", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{log}, this, changeQuickRedirect, false, "0fefa70291aec889afd0cb9294159094");
            return;
        }
        StringBuilder builder = new StringBuilder();
        builder.append(TAG);
        // Arguments are joined with no separator and a null argument prints "null", so callers
        // supply their own labels, as afterOnePiece does with ", renderRate=".
        for (Object o : log) {
            builder.append(o);
        }
        System.out.println(builder.toString());
    }

    @Override
    @SuppressLint({"VisibleForTests"})
    public void afterOnePiece(@NonNull GridsChecker checker) {
        d("afterOnePiece: match=", Boolean.valueOf(checker.isMatchRule()), ", renderRate=", checker.getRenderRate(), ", validCount=", Integer.valueOf(checker.mGridValidCount));
        String viewType = checker.getViewType();
        d("afterOnePiece: resultViewType=", viewType);
        ITracer tracer = Weaver.getTracer();
        // The checker's view type becomes the name of an instant trace event.
        tracer.traceInstant(viewType);
        int gridsStr = 0;
        int index = 0;
        while (true) {
            int index2 = index;
            if (index2 < checker.mGrids.length) {
                GridsChecker.Grid grid = checker.mGrids[index2];
                d(getGridInfo(grid));
                if (grid.isContainView) {
                    // Bit i is set when grid i holds a view; for example, grids 0 and 2 filled
                    // give 1<<0 | 1<<2 = 5. Java masks the shift to its low five bits, so only
                    // indices 0 to 31 get distinct bits.
                    gridsStr |= 1 << index2;
                }
                // Counter names are 1-based, so grid 0 is reported as ffp.grid.1, with a value of
                // 1 if it holds a view and 0 otherwise.
                String counterName = "ffp.grid." + (index2 + 1);
                long counterValue = 0;
                if (grid.isContainView) {
                    counterValue = 1;
                }
                tracer.setCounter(counterName, counterValue);
                index = index2 + 1;
            } else {
                // The bottom grid is optional; it gets its own counter but no bit in gridsStr.
                if (checker.bottomGrid != null) {
                    d(getGridInfo(checker.bottomGrid));
                    long bottomValue = 0;
                    if (checker.bottomGrid.isContainView) {
                        bottomValue = 1;
                    }
                    tracer.setCounter("ffp.grid.bottom", bottomValue);
                }
                tracer.setCounter("ffp.counter", (long) checker.mGridValidCount);
                // Reached once, after every grid in mGrids has been logged and counted.
                WeaverDev.sWeaverDev.updateGrids(gridsStr, checker.getReachBottom());
                return;
            }
        }
    }

    private String getGridInfo(GridsChecker.Grid grid) {
        ChangeQuickRedirect changeQuickRedirect = LoggerImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{grid}, this, changeQuickRedirect, false, "6e355c74f53f5244c3d692bf4cbe29f2", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{grid}, this, changeQuickRedirect, false, "6e355c74f53f5244c3d692bf4cbe29f2");
        } else if (grid == null) {
            return "";
        } else {
            StringBuilder builder = new StringBuilder("Grid(");
            builder.append("name=").append(grid.name);
            builder.append(", isContainerView=").append(grid.isContainView);
            if (grid.isContainView && grid.view != null) {
                String name = grid.view.toString();
                // Falls back to FFPUtil.idOfObj when toString gives null or an empty string.
                if (TextUtils.isEmpty(name)) {
                    name = FFPUtil.idOfObj(grid.view);
                }
                builder.append(", view=").append(name);
                Object viewInfo = "";
                // A TextView contributes its text and an ImageView its drawable; any other view
                // type keeps the empty placeholder.
                if (grid.view instanceof TextView) {
                    viewInfo = ((TextView) grid.view).getText();
                } else if (grid.view instanceof ImageView) {
                    viewInfo = ((ImageView) grid.view).getDrawable();
                }
                // Only a value equal to the String "" falls back to grid.viewInfo. A null
                // drawable, or empty text that is not a String, does not match and is appended as
                // it is.
                if (Objects.equals(viewInfo, "")) {
                    viewInfo = grid.viewInfo;
                }
                builder.append(", info=").append(viewInfo);
            }
            return builder.append(")").toString();
        }
    }

    @Override
    public void update18Grids(int bitmap, int render, int index, int total, int type) {
        // Forwards the arguments unchanged to the shared WeaverDev instance, without a PatchProxy
        // check.
        WeaverDev.sWeaverDev.update18Grids(bitmap, render, index, total, type);
    }
}
