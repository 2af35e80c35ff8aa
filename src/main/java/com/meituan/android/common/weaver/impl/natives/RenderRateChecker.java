/*
 * Measures how much of a page has rendered by scanning its root view with a shared GridsChecker,
 * returning the render rate together with the per-grid render info. The root view is chosen by
 * tech stack. Matchers for images, text and any extra ones from the shell are rebuilt on each call
 * before the grid scan runs. Null is returned when the feature is off or no attached root view is
 * found.
 */
package com.meituan.android.common.weaver.impl.natives;

import android.util.Pair;
import android.view.View;

import com.meituan.android.common.weaver.impl.IShell;
import com.meituan.android.common.weaver.impl.Inner;
import com.meituan.android.common.weaver.impl.RemoteConfig;
import com.meituan.android.common.weaver.impl.natives.matchers.AbstractViewMatcher;
import com.meituan.android.common.weaver.impl.natives.matchers.ImageViewMatcher;
import com.meituan.android.common.weaver.impl.natives.matchers.TextViewMatcher;
import com.meituan.android.common.weaver.impl.utils.Logger;
import com.meituan.android.common.weaver.interfaces.ffp.FFPStartEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 渲染率检测
 */
public class RenderRateChecker {

    public final static String TAG = "RenderRateChecker";

    public List<AbstractViewMatcher> viewMatchers = new ArrayList<>();
    public GridsChecker gridsChecker = new GridsChecker(RemoteConfig.sConfig.getGrids());

    /**
     * The single instance is created when this holder class is first used, which happens through
     * getInstance.
     */
    public static final class SingletonHolder{
        public static final RenderRateChecker INSTANCE = new RenderRateChecker();
    }

    public static RenderRateChecker getInstance(){
        return SingletonHolder.INSTANCE;
    }

    public Pair<Float, int[]> checkRenderRate(FFPStartEvent start) {
        if (!RemoteConfig.sConfig.featureRenderRate()) {
            return null;
        }
        Logger.getLogger().d(TAG, " checkRenderRate "+ start);
        if (start == null || start.activity == null) {
            return null;
        }
        View rootView = null;
        // Native and mrn pages use the activity content view. Msc pages count only when rendered
        // natively, and then use the event's own root view. Any other stack gives null, and a null
        // techStack throws NullPointerException from the switch to the caller.
        switch (start.techStack){
            case "native":
            case "mrn":
                rootView = start.activity.findViewById(android.R.id.content);
                break;
            case "msc":
                if ("native".equals(start.renderType)) {
                    rootView = start.rootView;
                }
                break;
            default:
                break;
        }
        Logger.getLogger().d(TAG, " rootView: "+rootView);
        if (rootView == null) return null;

        boolean attached = rootView.isAttachedToWindow();
        Logger.getLogger().d(TAG, " rootView attached:"+attached);
        if (!attached) return null;

        // gridsChecker and viewMatchers are fields of the singleton, so each call replaces the
        // page path and matcher list left by the previous one.
        gridsChecker.setPagePath(new RenderRatePathHelper(start));
        viewMatchers.clear();
        viewMatchers.add(new ImageViewMatcher(start.activity, gridsChecker));
        viewMatchers.add(new TextViewMatcher());
        IShell shell = Inner.shell;
        if (!Inner.checkNull(shell)) {
            viewMatchers.addAll(shell.additionalViewMatcher(null));
        }

        gridsChecker.onePiece(start.activity, rootView, viewMatchers, false);
        Logger.getLogger().afterOnePiece(gridsChecker);
        float PageRenderRate = gridsChecker.getRenderRate();
        int[] gridRenderInfo = gridsChecker.getGridRenderInfo();
        Logger.getLogger().d(TAG, " renderRate:", PageRenderRate, ", gridRenderInfo:", Arrays.toString(gridRenderInfo));
        return new Pair<>(PageRenderRate, gridRenderInfo);
    }
}
