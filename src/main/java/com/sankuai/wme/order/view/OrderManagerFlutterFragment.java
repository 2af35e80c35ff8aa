/*
 * Hosts the Flutter route named in ENTRY_URL and keeps its render surface transparent until
 * Flutter draws its first frame. While waitingFirstFrame is true, onResume finds the FlutterView
 * under the fragment's view, sets each RenderSurface child's alpha to 0, and registers a lazily
 * built first-frame listener. That listener sets alpha back to 1, dispatches the
 * HornPageMessageManager messages matched to ENTRY_URL, and clears the flag so later resumes skip
 * all of this. onDestroy removes the listener from the view it was last registered on.
 */
package com.sankuai.wme.order.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.mtflutter.mt_flutter_route.container.FlutterRouteFragment;
import com.sankuai.mtflutter.mt_flutter_route.container.RouteManager;
import com.sankuai.wme.HornPageMessageManager;
import com.sankuai.wme.baseui.fragment.DismissListener;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.utils.AppLogger;

import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.android.RenderMode;
import io.flutter.embedding.engine.renderer.FlutterUiDisplayListener;
import io.flutter.embedding.engine.renderer.RenderSurface;

import org.jetbrains.annotations.NotNull;

public class OrderManagerFlutterFragment extends FlutterRouteFragment implements DismissListener {

    /**
     * Tag for every log line written by this fragment.
     */
    public static final String TAG = "OrderManagerFlutterFragment";
    /**
     * Key passed to dispatchMatchedMessages both after the first frame and in onDismiss.
     */
    public static final String ENTRY_URL = "itakeawaybiz://app.example/mtf?mtf_page=order/entry&moduleName=waimai_e_flutter_order";
    public static ChangeQuickRedirect changeQuickRedirect;


    static {
        Paladin.record(6251777034068929189L);
    }

    /**
     * Starts true so the first onResume hides the surface. Only the first-frame callback sets it
     * to false.
     */
    public boolean waitingFirstFrame = true;
    /**
     * Built at most once, in the first onResume that finds a FlutterView, then reused by later
     * waiting resumes and by onDestroy.
     */
    public FlutterUiDisplayListener firstFrameListener;
    // the FlutterView the listener was last registered on
    private FlutterView listenerFlutterView;

    @Override
    public void onAttach(@NonNull @NotNull Context context) {

        // The "-" and "+" task marks are recorded just before and just after the super call, a
        // pattern the other lifecycle overrides repeat.
        MonitorManager2.getInstance().startTask("onAttach-");
        super.onAttach(context);
        MonitorManager2.getInstance().startTask("onAttach+");
        AppLogger.logDebug(TAG, "onAttach");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        AppLogger.logDebug(TAG, "onCreateView start");
        MonitorManager2.getInstance().startTask("onCreateView-");
        // The view built by the superclass is returned unchanged, with only monitor marks added
        // around it.
        View frameLayout = super.onCreateView(inflater, container, savedInstanceState);
        MonitorManager2.getInstance().startTask("onCreateView+");
        return frameLayout;
    }


    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppLogger.logDebug(TAG, "onViewCreated");
    }

    @Override
    public void onResume() {
        super.onResume();

        MonitorManager2.getInstance().startTask("onResume-");
        AppLogger.logInfo(TAG, "onResume with setAlpha：" + waitingFirstFrame);
        // Trace: on the first resume the flag is true, so alpha goes to 0 and the listener is
        // registered. The first frame sets alpha to 1 and the flag to false. A later resume then
        // skips this block.
        if (waitingFirstFrame) {
            FlutterView mFlutterView = findFlutterView(getView());
            // Called before the null check because setFlutterAlpha itself does nothing but log
            // when the view is null.
            setFlutterAlpha(mFlutterView, 0f);
            if (mFlutterView != null) {
                if (firstFrameListener == null) {
                    // mFlutterView inside this listener is the view found by the onResume that
                    // built it, even if a later resume registers it on another view.
                    firstFrameListener = new FlutterUiDisplayListener() {
                        @Override
                        public void onFlutterUiDisplayed() {
                            //标记第一帧已渲染
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "13094793c849a60833be97b43b8a8290", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "13094793c849a60833be97b43b8a8290");
                                return;
                            }
                            MonitorManager2.getInstance().startTask("onFlutterUiDisplayed-");
                            AppLogger.logInfo(TAG, "onFlutterUiDisplayed");
                            // The flag check makes the fade-in and the message dispatch happen
                            // only on the first callback. The flag is cleared whether or not it
                            // was set.
                            if (waitingFirstFrame) {
                                setFlutterAlpha(mFlutterView, 1f);
                                HornPageMessageManager.getInstance().dispatchMatchedMessages(ENTRY_URL, null);
                            }
                            waitingFirstFrame = false;
                            MonitorManager2.getInstance().startTask("onFlutterUiDisplayed+");
                        }

                        @Override
                        public void onFlutterUiNoLongerDisplayed() {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3b2ad824973f9804e504cd84cea390a4", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3b2ad824973f9804e504cd84cea390a4");
                                return;
                            }
                            AppLogger.logInfo(TAG, "onFlutterUiNoLongerDisplayed");
                        }
                    };
                }
                // Registered on each resume that is still waiting. The view is saved so that
                // onDestroy removes the listener from the same one.
                mFlutterView.addOnFirstFrameRenderedListener(firstFrameListener);
                listenerFlutterView = mFlutterView;
            }
        }

        MonitorManager2.getInstance().startTask("onResume+");

    }

    /**
     * Depth-first search in child order that returns the first FlutterView, the root itself
     * included. It returns null for a null root, for a tree without one, or after logging an
     * exception.
     */
    private FlutterView findFlutterView(View rootView) {
        if (PatchProxy.isSupport(new Object[]{rootView}, this, changeQuickRedirect, false, "4d8796e452052546e8013535ac22cdde", 4611686018427387904L)) {
            return (FlutterView) PatchProxy.accessDispatch(new Object[]{rootView}, this, changeQuickRedirect, false, "4d8796e452052546e8013535ac22cdde");
        }
        try {
            if (rootView instanceof FlutterView) {
                return (FlutterView) rootView;
            }
            if (rootView instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) rootView;
                for (int i = 0; i < parent.getChildCount(); i++) {
                    FlutterView flutterView = findFlutterView(parent.getChildAt(i));
                    if (flutterView != null) {
                        return flutterView;
                    }
                }
            }
        } catch (Exception e) {
            AppLogger.logExceptionTagged(TAG, e);
        }

        return null;
    }

    /**
     * Only direct children of the FlutterView that implement RenderSurface have their alpha
     * changed. Nothing changes unless both the route engine and the view exist, and exceptions are
     * logged, not thrown.
     */
    private void setFlutterAlpha(FlutterView mFlutterView, float alpha) {
        if (PatchProxy.isSupport(new Object[]{mFlutterView, new Float(alpha)}, this, changeQuickRedirect, false, "3f035f25121209c796cf2472ceda6075", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{mFlutterView, new Float(alpha)}, this, changeQuickRedirect, false, "3f035f25121209c796cf2472ceda6075");
            return;
        }
        try {
            if (RouteManager.getInstance().getEngine() != null && mFlutterView != null) {
                AppLogger.logInfo(TAG, "setAlpha: " + alpha);
                for (int i = 0; i < mFlutterView.getChildCount(); i++) {
                    View view = mFlutterView.getChildAt(i);
                    if (view instanceof RenderSurface) {
                        AppLogger.logInfo(TAG, " RenderSurface - setAlpha: " + alpha);
                        view.setAlpha(alpha);
                    }
                }
            } else {
                AppLogger.logInfo(TAG, "flutterView == null");
            }
        } catch (Exception e) {
            AppLogger.logExceptionTagged(TAG, e);
        }
    }

    @Override
    public void onPostResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8fc89e1fb342bac019f7eca8ee321b28", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8fc89e1fb342bac019f7eca8ee321b28");
            return;
        }
        super.onPostResume();
        AppLogger.logDebug(TAG, "onPostResume");
    }


    /**
     * Dispatches the same ENTRY_URL messages as the first-frame callback, but without checking
     * waitingFirstFrame.
     */
    @Override
    public final void onDismiss() {
        HornPageMessageManager.getInstance().dispatchMatchedMessages(ENTRY_URL, null);
    }

    @Override
    @NonNull
    public RenderMode getRenderMode() {
        // Texture mode gives the FlutterView a TextureView-based RenderSurface child, which is the
        // kind of child setFlutterAlpha fades.
        return RenderMode.texture;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removes the listener only when one was ever created and registered on a FlutterView.
        if (firstFrameListener != null) {
            // Uses the view saved at registration instead of searching the view tree again.
            FlutterView flutterView = listenerFlutterView;
            if (flutterView != null) {
                AppLogger.logInfo(TAG, "removeOnFirstFrameRenderedListener");
                flutterView.removeOnFirstFrameRenderedListener(firstFrameListener);
            }
        }
    }


}
