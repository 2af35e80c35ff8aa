/*
 * Hosts a Flutter route page in texture render mode and keeps its render surface transparent until
 * Flutter reports that the first frame is displayed. While awaitingFirstFrame is true, each resume
 * searches the view tree for a FlutterView, sets its RenderSurface children to alpha 0 and
 * registers firstFrameListener on it. The listener restores alpha 1 and clears the flag, so later
 * resumes skip this work. listenerFlutterView remembers where the listener went so that onDestroy
 * can remove it there, and the other lifecycle overrides only log and defer to
 * FlutterRouteFragment.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.main;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.mtflutter.mt_flutter_route.container.FlutterRouteFragment;
import com.sankuai.mtflutter.mt_flutter_route.container.RouteManager;
import com.sankuai.wme.baseui.fragment.DismissListener;
import com.sankuai.wme.utils.AppLogger;

import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.android.RenderMode;
import io.flutter.embedding.engine.renderer.FlutterUiDisplayListener;
import io.flutter.embedding.engine.renderer.RenderSurface;

import org.jetbrains.annotations.NotNull;

public class BaseHomeFlutterFragment extends FlutterRouteFragment implements DismissListener {
    static {
        Paladin.record(-1566753712451652362L);
    }

    public static final String TAG = "BaseHomeFlutterFragment";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created lazily on the first resume that finds a FlutterView; the same instance is reused for
     * later registrations and for removal in onDestroy.
     */
    public FlutterUiDisplayListener firstFrameListener;
    // the FlutterView the listener was last registered on
    private FlutterView listenerFlutterView;
    // 标记是否在等待首帧渲染
    public boolean awaitingFirstFrame = true;

    @Override
    public void onAttach(@NonNull @NotNull Context context) {
        super.onAttach(context);
        AppLogger.logDebug(TAG, "onAttach");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        AppLogger.logDebug(TAG, "onCreateView start");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppLogger.logDebug(TAG, "onViewCreated");
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.logInfo(TAG, "onResume with setAlpha：" + awaitingFirstFrame);
        // After the first frame has shown, the flag stays false, so a later resume neither hides
        // the surface nor registers again.
        if(awaitingFirstFrame){
            // keep the Flutter surface hidden until its first frame is rendered
            FlutterView flutterView = findFlutterView(getView());
            // Called before the null check because setFlutterAlpha already ignores a null view.
            setFlutterAlpha(flutterView, 0);
            if (flutterView != null) {
                if(firstFrameListener==null){
                    // The listener captures the flutterView found on this call and applies the
                    // alpha to that view when Flutter reports its UI displayed.
                    firstFrameListener = new FlutterUiDisplayListener() {
                        @Override
                        public void onFlutterUiDisplayed() {
                            // Only a display while still awaiting restores alpha; any later
                            // callback just leaves the flag false.
                            if (awaitingFirstFrame) {
                                setFlutterAlpha(flutterView, 1);
                            }
                            awaitingFirstFrame = false;
                        }

                        @Override
                        public void onFlutterUiNoLongerDisplayed() {
                            AppLogger.logInfo(TAG, "onFlutterUiNoLongerDisplayed");
                        }
                    };
                }
                // Registration happens on every resume while still awaiting, not only when the
                // listener is first created.
                flutterView.addOnFirstFrameRenderedListener(firstFrameListener);
                // Stored so that onDestroy removes the listener from this view rather than
                // searching the tree again.
                listenerFlutterView = flutterView;
            }
        }
    }

    // depth-first search for the first FlutterView in the view tree
    private FlutterView findFlutterView(View view) {
        // Returns the view itself if it is a FlutterView, else recurses into children in index
        // order and returns the first match; a null input, a non-group view or no match gives
        // null, and an exception is logged and also yields null.
        FlutterView flutterView = null;
        try {
            if (view instanceof FlutterView) {
                flutterView = (FlutterView) view;
                return flutterView;
            }
            ViewGroup parent = null;
            if (view instanceof ViewGroup) {
                parent = (ViewGroup) view;
                for (int i = 0; i < parent.getChildCount(); i++) {
                    View childView = parent.getChildAt(i);
                    flutterView = findFlutterView(childView);
                    if (flutterView != null) {
                        return flutterView;
                    }
                }
            }
        } catch (Exception e) {
            AppLogger.logExceptionTagged(TAG, e);
        }
        return flutterView;
    }

    // applies the alpha to the render surfaces inside the FlutterView
    private void setFlutterAlpha(FlutterView flutterView, float v) {
        try {
            // Nothing changes when RouteManager has no engine or the view is null; only direct
            // children of the FlutterView that implement RenderSurface get the alpha, and deeper
            // descendants are left alone.
            if (RouteManager.getInstance().getEngine() == null || flutterView == null) {
                AppLogger.logInfo(TAG, "flutterView == null");
                return;
            }
            AppLogger.logInfo(TAG, "setAlpha: " + v);
            for (int i = 0; i < flutterView.getChildCount(); i++) {
                View childView = flutterView.getChildAt(i);
                if (childView instanceof RenderSurface) {
                    AppLogger.logInfo(TAG, " RenderSurface - setAlpha: " + v);
                    childView.setAlpha(v);
                }
            }
        } catch (Exception e) {
            AppLogger.logExceptionTagged(TAG, e);
        }
    }

    /**
     * Final and empty, so subclasses cannot react to dismissal through this hook.
     */
    @Override
    public final void onDismiss() {
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        AppLogger.logDebug(TAG, "onPostResume");
    }

    @NonNull
    @Override
    public RenderMode getRenderMode() {
        // Fixed for every subclass; the surface children that setFlutterAlpha adjusts are created
        // in this mode.
        return RenderMode.texture;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is non-null only if onResume found a FlutterView while awaiting; removal is
        // skipped when no FlutterView was registered.
        if (firstFrameListener != null) {
            FlutterView flutterView = listenerFlutterView;
            if(flutterView!=null){
                AppLogger.logInfo(TAG, "removeOnFirstFrameRenderedListener");
                flutterView.removeOnFirstFrameRenderedListener(firstFrameListener);
            }
        }
    }
}
