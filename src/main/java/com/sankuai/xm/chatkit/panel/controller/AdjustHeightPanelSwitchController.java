/*
 * Sizes the extra panel of a chat input (smileys or plugins) to match the soft keyboard's height,
 * and hides it when it should not take space. A cached keyboard height, a fallback default and a
 * minimum are kept; the setters clamp the first two up to the minimum. bindSoftMonitorLayout must
 * run before onStateChanged or onOperationTrigger, because both use the stored SoftMonitorLayout.
 * Keyboard pop, close and resize events feed heights through handleGetInputHeight and then resize,
 * close or hide the panel, branching on translucent status and the device navigation bar. Some
 * hides are posted to a main-looper Handler that onDestroy clears, and an optional Callback hears
 * of state changes, operations and new heights.
 */
package com.sankuai.xm.chatkit.panel.controller;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.chatkit.panel.InputPanel.Operation;
import com.sankuai.xm.chatkit.panel.InputPanel.State;
import com.sankuai.xm.chatkit.panel.PanelSwitchController;
import com.sankuai.xm.chatkit.util.ChatKitUiUtils;
import com.sankuai.xm.chatkit.util.UiUtils;
import com.sankuai.xm.imui.common.view.SoftMonitorLayout;
import com.sankuai.xm.imui.common.view.SoftMonitorLayout.OnResizeListener;

public class AdjustHeightPanelSwitchController extends PanelSwitchController {
    /**
     * Every method here first passes this field to PatchProxy.isSupport; when that returns true,
     * the call goes to PatchProxy.accessDispatch and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    // 默认预留高度
    private int DEFAULT_EXTRA_HEIGHT;

    private Activity mActivity;
    private SoftMonitorLayout mSoftMonitorLayout;
    /**
     * Posted hides run on the main thread after the current keyboard callback returns; onDestroy
     * removes whatever is still pending.
     */
    private Handler mHandler;
    /**
     * May be null; every call site checks it before notifying.
     */
    private Callback mCallback;

    // 缓存键盘高度，在高度改变后更新
    private int mInputHeight;
    // 最小的键盘高度值
    private int mMinHeight;

    public AdjustHeightPanelSwitchController(Activity activity) {
        super(activity);
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "817ec3aff6a2e5feb1ca1ab7a2786cb8", 6917529027641081856L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "817ec3aff6a2e5feb1ca1ab7a2786cb8", new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        // Bound to the main looper whatever thread builds the controller, so posted work always
        // touches views on the UI thread.
        mHandler = new Handler(Looper.getMainLooper());
        mActivity = activity;
        // The 210 dp value is both the starting fallback height and, on the next line, the
        // starting minimum.
        DEFAULT_EXTRA_HEIGHT = UiUtils.dp2px(getContext(), 210);
        // Until setMinHeight lowers it, any reported keyboard height below the default fallback is
        // rejected by handleGetInputHeight on non-Flyme devices.
        mMinHeight = DEFAULT_EXTRA_HEIGHT;
    }

    // 设置初始键盘高度
    public AdjustHeightPanelSwitchController setInputHeight(int height) {
        if (PatchProxy.isSupport(new Object[]{new Integer(height)}, this, changeQuickRedirect, false, "f9888148a343d9aec41bc496f20dd3ee", 6917529027641081856L, new Class[]{Integer.TYPE}, AdjustHeightPanelSwitchController.class)) {
            return (AdjustHeightPanelSwitchController) PatchProxy.accessDispatch(new Object[]{new Integer(height)}, this, changeQuickRedirect, false, "f9888148a343d9aec41bc496f20dd3ee", new Class[]{Integer.TYPE}, AdjustHeightPanelSwitchController.class);
        }
        // Non-positive heights are ignored and leave the cache as it was. For example, with
        // mMinHeight 600, setInputHeight(400) stores 600 and setInputHeight(0) changes nothing.
        if (height > 0) {
            mInputHeight = height;
            if (mInputHeight < mMinHeight) {
                mInputHeight = mMinHeight;
            }
        }
        return this;
    }

    // 设置默认高度，在未获取到键盘高度时使用
    public AdjustHeightPanelSwitchController setDefaultHeight(int height) {
        if (PatchProxy.isSupport(new Object[]{new Integer(height)}, this, changeQuickRedirect, false, "573ab3c2d67a1a34f82b6087c0679249", 6917529027641081856L, new Class[]{Integer.TYPE}, AdjustHeightPanelSwitchController.class)) {
            return (AdjustHeightPanelSwitchController) PatchProxy.accessDispatch(new Object[]{new Integer(height)}, this, changeQuickRedirect, false, "573ab3c2d67a1a34f82b6087c0679249", new Class[]{Integer.TYPE}, AdjustHeightPanelSwitchController.class);
        }
        // Same rule as setInputHeight: non-positive values are ignored, and smaller positive
        // values are raised to mMinHeight.
        if (height > 0) {
            DEFAULT_EXTRA_HEIGHT = height;
            if (DEFAULT_EXTRA_HEIGHT < mMinHeight) {
                DEFAULT_EXTRA_HEIGHT = mMinHeight;
            }
        }
        return this;
    }

    // 设置认为软键盘出现的最小值
    public AdjustHeightPanelSwitchController setMinHeight(int minHeight) {
        if (PatchProxy.isSupport(new Object[]{new Integer(minHeight)}, this, changeQuickRedirect, false, "d23bab66b4089fd1ecf6fabd5e04d2f8", 6917529027641081856L, new Class[]{Integer.TYPE}, AdjustHeightPanelSwitchController.class)) {
            return (AdjustHeightPanelSwitchController) PatchProxy.accessDispatch(new Object[]{new Integer(minHeight)}, this, changeQuickRedirect, false, "d23bab66b4089fd1ecf6fabd5e04d2f8", new Class[]{Integer.TYPE}, AdjustHeightPanelSwitchController.class);
        }
        // Re-running both setters raises the cache and the default to the new minimum but never
        // lowers them. For example, cache 500 and default 630 with setMinHeight(700) both become
        // 700; a cache of 0 stays 0, since setInputHeight ignores it.
        if (minHeight > 0) {
            mMinHeight = minHeight;
            setInputHeight(mInputHeight);
            setDefaultHeight(DEFAULT_EXTRA_HEIGHT);
        }
        return this;
    }

    /**
     * 绑定SoftMonitorLayout，根据键盘弹出调整面板高度
     */
    public AdjustHeightPanelSwitchController bindSoftMonitorLayout(SoftMonitorLayout softMonitorLayout) {
        if (PatchProxy.isSupport(new Object[]{softMonitorLayout}, this, changeQuickRedirect, false, "bdb3429aa0df6886d2712842ba2bdf57", 6917529027641081856L, new Class[]{SoftMonitorLayout.class}, AdjustHeightPanelSwitchController.class)) {
            return (AdjustHeightPanelSwitchController) PatchProxy.accessDispatch(new Object[]{softMonitorLayout}, this, changeQuickRedirect, false, "bdb3429aa0df6886d2712842ba2bdf57", new Class[]{SoftMonitorLayout.class}, AdjustHeightPanelSwitchController.class);
        }
        mSoftMonitorLayout = softMonitorLayout;
        // Monitoring is switched on here and switched on again on each state change or operation.
        mSoftMonitorLayout.setMonitorEnable(true);
        OnResizeListener listener = new OnResizeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void OnSoftPop(int h) {
                if (PatchProxy.isSupport(new Object[]{new Integer(h)}, this, changeQuickRedirect, false, "14b6cfbe1c6a5ef866206db5b3618fa3", 6917529027641081856L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(h)}, this, changeQuickRedirect, false, "14b6cfbe1c6a5ef866206db5b3618fa3", new Class[]{Integer.TYPE}, Void.TYPE);
                    return;
                }
                log("OnSoftPop:" + h);
                // 键盘弹出
                if (ChatKitUiUtils.isTranslucentStatus(getActivity())) {
                    if (h == 0) {
                        getHandler().postDelayed(new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void run() {
                                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f5c61be0abf17422927ef3312e526882", 6917529027641081856L, new Class[0], Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f5c61be0abf17422927ef3312e526882", new Class[0], Void.TYPE);
                                    return;
                                }
                                hideExtra();
                            }
                        }, 0);
                    } else if (handleGetInputHeight(h)) {
                        adjustExtraHeightWithInputHeight();
                    }
                } else {
                    if (h == 0) {
                        getHandler().postDelayed(new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void run() {
                                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c57ae0c461e4bd81cf3df7ffa7c5e2d6", 6917529027641081856L, new Class[0], Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c57ae0c461e4bd81cf3df7ffa7c5e2d6", new Class[0], Void.TYPE);
                                    return;
                                }
                                hideExtra();
                            }
                        }, 0);
                    } else {
                        // The height is recorded first, so the cache is updated even on
                        // navigation-bar devices, where the panel is then closed and hidden
                        // instead of resized.
                        boolean success = handleGetInputHeight(h);
                        if (ChatKitUiUtils.hasDeviceNavigationBar(getContext())) {
                            getSendPanel().closeExtra(false);
                            getSendPanel().getExtraPanelLayout().hidePanel();
                        } else if (success) {
                            adjustExtraHeightWithInputHeight();
                            getSendPanel().closeExtra(false);
                        } else {
                            getSendPanel().closeExtra(false);
                        }
                    }
                }
            }

            @Override
            public void OnSoftClose(int h) {
                if (PatchProxy.isSupport(new Object[]{new Integer(h)}, this, changeQuickRedirect, false, "52adbf5c35abb0294520544f5f541853", 6917529027641081856L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(h)}, this, changeQuickRedirect, false, "52adbf5c35abb0294520544f5f541853", new Class[]{Integer.TYPE}, Void.TYPE);
                    return;
                }
                log("OnSoftClose:" + h);
                // If the extra panel is still visible when the keyboard closes, it is sized to the
                // cached height to fill the keyboard's space; otherwise it is hidden through a
                // posted call.
                if (ChatKitUiUtils.isTranslucentStatus(getActivity())) {
                    if (getSendPanel().isExtraVisible()) {
                        adjustExtraHeightWithInputHeight();
                    } else {
                        getHandler().postDelayed(new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void run() {
                                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "16cfb97bd5083ea0323ed07c9350fac7", 6917529027641081856L, new Class[0], Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "16cfb97bd5083ea0323ed07c9350fac7", new Class[0], Void.TYPE);
                                    return;
                                }
                                hideExtra();
                            }
                        }, 0);
                    }
                } else {
                    if (getSendPanel().isExtraVisible()) {
                        adjustExtraHeightWithInputHeight();
                    } else {
                        // On navigation-bar devices the keyboard is hidden and the panel relaid
                        // out directly, with no posted hideExtra.
                        if (ChatKitUiUtils.hasDeviceNavigationBar(getContext())) {
                            UiUtils.hideKeyBoard(getActivity());
                            getSendPanel().getExtraPanelLayout().requestLayout();
                        } else {
                            getHandler().postDelayed(new Runnable() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void run() {
                                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5981c49d55b8442eb0c3cd90bfe2edf3", 6917529027641081856L, new Class[0], Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5981c49d55b8442eb0c3cd90bfe2edf3", new Class[0], Void.TYPE);
                                        return;
                                    }
                                    hideExtra();
                                }
                            }, 0);
                        }
                    }
                }
            }

            @Override
            public void OnSoftChangeHeight(int h) {
                if (PatchProxy.isSupport(new Object[]{new Integer(h)}, this, changeQuickRedirect, false, "d9211eda6d74061578ba95a60d3d49bf", 6917529027641081856L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(h)}, this, changeQuickRedirect, false, "d9211eda6d74061578ba95a60d3d49bf", new Class[]{Integer.TYPE}, Void.TYPE);
                    return;
                }
                log("OnSoftChanegHeight:" + h);
                // 键盘高度发生改变
                if (ChatKitUiUtils.hasDeviceNavigationBar(getContext())) {
                    int navigationBarHeight = ChatKitUiUtils.getNavigationBarHeight(getContext());
                    if (navigationBarHeight == h) {
                        return;
                    }
                } else {
                    // Without a navigation bar, an accepted height resizes the panel, and the
                    // panel is then closed whether or not the height was accepted.
                    boolean success = handleGetInputHeight(h);
                    if (success) {
                        adjustExtraHeightWithInputHeight();
                    }
                    getSendPanel().closeExtra(false);
                }
            }
        };
        mSoftMonitorLayout.setOnResizeListener(listener);

        return this;
    }

    /**
     * Passing null stops all notifications.
     */
    public AdjustHeightPanelSwitchController setCallback(Callback callback) {
        mCallback = callback;
        return this;
    }

    @Override
    public void onStateChanged(State state) {
        if (PatchProxy.isSupport(new Object[]{state}, this, changeQuickRedirect, false, "059e876e5340d1cda2fe3b1f0981f0cf", 6917529027641081856L, new Class[]{State.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{state}, this, changeQuickRedirect, false, "059e876e5340d1cda2fe3b1f0981f0cf", new Class[]{State.class}, Void.TYPE);
            return;
        }
        log("onStateChanged:" + state);

        // Requires bindSoftMonitorLayout to have been called, since the stored layout is used
        // without a null check.
        mSoftMonitorLayout.setMonitorEnable(true);
        // SMILEYS and PLUGINS size the panel to the keyboard height; IDEL, FORBIDDEN and VOICE
        // hide it; TEXT and any unlisted state leave the layout alone.
        switch (state) {
            case SMILEYS:
                adjustExtraHeightWithInputHeight();
                break;
            case IDEL:
            case FORBIDDEN:
            case VOICE:
                hideExtra();
                break;
            case PLUGINS:
                adjustExtraHeightWithInputHeight();
                break;
            case TEXT:
                break;
        }
        // The callback runs after the panel has been resized or hidden, so it sees the adjusted
        // layout.
        if (mCallback != null) {
            mCallback.onPanelStateChanged(this, state);
        }
    }

    @Override
    public int onInterceptOperationTrigger(Operation operation) {
        // FOCUS_EDIT keeps this default of 1 without asking the superclass; every other operation
        // takes the superclass's result.
        int ret = 1;
        if (PatchProxy.isSupport(new Object[]{operation}, this, changeQuickRedirect, false, "3d60a1667c4ea6032023b7fcf27aad00", 6917529027641081856L, new Class[]{Operation.class}, Integer.TYPE)) {
            ret = (Integer) PatchProxy.accessDispatch(new Object[]{operation}, this, changeQuickRedirect, false, "3d60a1667c4ea6032023b7fcf27aad00", new Class[]{Operation.class}, Integer.TYPE);
        } else {
            switch (operation) {
                case FOCUS_EDIT:
                    break;
                default:
                    ret = super.onInterceptOperationTrigger(operation);
                    break;
            }
        }
        return ret;
    }

    @Override
    public void onOperationTrigger(Operation operation) {
        if (PatchProxy.isSupport(new Object[]{operation}, this, changeQuickRedirect, false, "99fb008aad4854a6b9bff9d81b9c7037", 6917529027641081856L, new Class[]{Operation.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{operation}, this, changeQuickRedirect, false, "99fb008aad4854a6b9bff9d81b9c7037", new Class[]{Operation.class}, Void.TYPE);
            return;
        }
        log("onOperationTrigger:" + operation);

        // Same precondition as onStateChanged: the bound SoftMonitorLayout is used directly.
        mSoftMonitorLayout.setMonitorEnable(true);
        switch (operation) {
            case OPEN_SMILEYS:
                adjustExtraHeightWithInputHeight();
                break;
            case CLOSE_SMILEYS:
                hideExtra();
                break;
            case OPEN_PLUGINS:
                adjustExtraHeightWithInputHeight();
                break;
            case CLOSE_PLUGINS:
                hideExtra();
                break;
            case FOCUS_EDIT:
            case SWITCH_TEXT:
                // Without a navigation bar, focusing the editor or switching to text pre-sizes the
                // panel to the cached keyboard height; with one, only the keyboard listeners act
                // on it.
                if (!ChatKitUiUtils.hasDeviceNavigationBar(getContext())) {
                    adjustExtraHeightWithInputHeight();
                }
                break;
            case CHANGE_PANEL:
                hideExtra();
                break;
            case FORBIDDEN:
                hideExtra();
                break;
            case SWITCH_VOICE:
                hideExtra();
                break;
        }
        if (mCallback != null) {
            mCallback.onPanelOperationTrigger(this, operation);
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8f4136caffbd7649d030d221099168e8", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8f4136caffbd7649d030d221099168e8", new Class[0], Void.TYPE);
            return;
        }
        // Passing null removes every pending post and message on this handler, including queued
        // hideExtra calls, so none runs after destruction.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Heights below mMinHeight are taken as no keyboard and rejected, except when
     * ChatKitUiUtils.isFlyme() is true. There the value is added to the cached height, with no clamp to
     * the minimum and no callback. A height at or above the minimum replaces the cache and
     * notifies the callback only when it differs, so repeated equal reports stay quiet. Returns
     * true whenever the cache may hold a usable height.
     */
    private boolean handleGetInputHeight(int height) {
        if (PatchProxy.isSupport(new Object[]{new Integer(height)}, this, changeQuickRedirect, false, "da9f5ba94b5eae9926da9ad5073f3db1", 6917529027641081856L, new Class[]{Integer.TYPE}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(height)}, this, changeQuickRedirect, false, "da9f5ba94b5eae9926da9ad5073f3db1", new Class[]{Integer.TYPE}, Boolean.TYPE);
        }
        // 获取到的键盘高度与之前记录的不一致才进行更新
        if (height < mMinHeight) {
            if (!ChatKitUiUtils.isFlyme()) {
                return false;
            } else {
                // Flyme 上累加高度
                mInputHeight += height;
            }
        } else if (mInputHeight != height) {
            mInputHeight = height;
            if (mCallback != null) {
                mCallback.onGetInputHeiht(this, height);
            }
        }
        // Returns true even when nothing changed. For example, with minimum 600 and cache 700: 700
        // gives true with no callback; 800 stores 800 and notifies; 100 gives false on non-Flyme;
        // on Flyme, 100 makes the cache 900 and gives true.
        return true;
    }

    private Activity getActivity() {
        return mActivity;
    }

    /**
     * Shortcut to the send panel's extra layout, used as the target of every height update.
     */
    private ViewGroup getExtraPanelLayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "96bd972b7d355fa1b9c5126a4e07e077", 6917529027641081856L, new Class[0], ViewGroup.class)) {
            return (ViewGroup) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "96bd972b7d355fa1b9c5126a4e07e077", new Class[0], ViewGroup.class);
        }
        return getSendPanel().getExtraPanelLayout();
    }

    public void adjustExtraHeightWithInputHeight() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4d79002152613fb7a93e370e5aa6d92d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4d79002152613fb7a93e370e5aa6d92d", new Class[0], Void.TYPE);
            return;
        }
        // Before any accepted height or setInputHeight call the cache is 0, so the panel takes
        // DEFAULT_EXTRA_HEIGHT; after setMinHeight(700) with no cache, that is at least 700.
        ChatKitUiUtils.updateExtraHeight(getExtraPanelLayout(), mInputHeight > 0 ? mInputHeight : DEFAULT_EXTRA_HEIGHT);
    }

    public void hideExtra() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6bfa85582db79c4e4489ce3e49101345", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6bfa85582db79c4e4489ce3e49101345", new Class[0], Void.TYPE);
            return;
        }
        // Closes the panel, hides it, and then sets its height to 0, so it takes no space until
        // adjustExtraHeightWithInputHeight runs again.
        getSendPanel().closeExtra(false);
        getSendPanel().getExtraPanelLayout().hidePanel();
        ChatKitUiUtils.updateExtraHeight(getExtraPanelLayout(), 0);
    }

    /**
     * Work posted through this handler is also dropped by onDestroy.
     */
    public Handler getHandler() {
        return mHandler;
    }

    /**
     * onGetInputHeiht fires only when an accepted height at or above the minimum differs from the
     * cache; the Flyme summing path and setInputHeight never trigger it.
     */
    public interface Callback {
        void onPanelStateChanged(AdjustHeightPanelSwitchController controller, State state);

        void onPanelOperationTrigger(AdjustHeightPanelSwitchController controller, Operation operation);

        void onGetInputHeiht(AdjustHeightPanelSwitchController controller, int h);
    }
}
