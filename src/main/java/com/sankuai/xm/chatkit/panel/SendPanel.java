/*
 * Builds a chat composer: an upper operation area shows either a text/voice input panel or a menu
 * panel, and a lower extra area shows either a plugins grid or a smiley tab host. A Controllers
 * set is assembled through ControllerBuilder, which falls back to default controllers for any slot
 * left unset. It is handed in through setControllers, which attaches the panel switch controller,
 * wires the input panel and decides whether the menu is shown first. Operations raised by the
 * input panel flow through onOperationTrigger, where the panel switch controller can suppress the
 * built-in open/close handling, its own notification, or both. Detaching from the window destroys
 * every controller, and most methods first ask PatchProxy whether a replacement is registered on
 * changeQuickRedirect, dispatching to it instead of running their own body.
 */
package com.sankuai.xm.chatkit.panel;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.chatkit.Config;
import com.sankuai.xm.chatkit.R;
import com.sankuai.xm.chatkit.panel.controller.DefaultEditController;
import com.sankuai.xm.chatkit.panel.controller.DefaultMenuController;
import com.sankuai.xm.chatkit.panel.controller.DefaultPanelSwitchController;
import com.sankuai.xm.chatkit.panel.controller.DefaultPluginsController;
import com.sankuai.xm.chatkit.panel.controller.DefaultRecordAudioController;
import com.sankuai.xm.chatkit.panel.controller.DefaultSmileysController;
import com.sankuai.xm.chatkit.util.UILog;
import com.sankuai.xm.chatkit.util.ChatKitUiUtils;
import com.sankuai.xm.chatkit.util.UiUtils;
import com.sankuai.xm.chatkit.util.ViewUtils;
import com.sankuai.xm.chatkit.widget.MenuLayout;
import com.sankuai.xm.imui.common.view.SoftMonitorPanelLayout;

public class SendPanel extends LinearLayout {
    /**
     * Static hook that PatchProxy consults before each guarded body; while it reports no support
     * for a call, the code after the check runs as written.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in the three-argument constructor to the simple class name and used by log as the prefix
     * of every debug line.
     */
    private String TAG;
    /**
     * Bound to the main looper; onDetachedFromWindow clears its whole queue before the controllers
     * are destroyed.
     */
    private Handler mHandler;

    /**
     * Operation area; switchToInput and switchToMenu replace its content so that it holds a single
     * child, either mInputPanel or mMenuPanel.
     */
    private FrameLayout mOperationContainer;
    /**
     * Extra area below the operation area; openPlugins and openSmileys clear it before adding, so
     * it holds at most one panel, and its child count is what isExtraVisible reports.
     */
    private SoftMonitorPanelLayout mExtraContainer;
    private InputPanel mInputPanel;
    private MenuPanel mMenuPanel;
    /**
     * Cached plugins panel; closeExtra resets it to null so the next openPlugins builds a new one,
     * but openSmileys only detaches it, so going from smileys back to plugins reuses the same
     * instance.
     */
    private PluginsPanel mPluginsPanel;
    /**
     * Cached smiley tab host, handled like mPluginsPanel; it can also stay null when an external
     * tab click listener handles the click itself.
     */
    private BaseTabHost mSmileysTabHost;
    /**
     * Assigned only in setControllers, so openPlugins, openSmileys, the operation callbacks and
     * onDetachedFromWindow all need setControllers to have run first.
     */
    private Controllers mControllers;

    /**
     * Delegates down the constructor chain, so the three-argument constructor has already run init
     * before the patch check here.
     */
    public SendPanel(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "1e2f7d8e499d6a3da96696ff816424d0", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "1e2f7d8e499d6a3da96696ff816424d0", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public SendPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "0931afe9973188394231ec22f76461e9", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "0931afe9973188394231ec22f76461e9", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    /**
     * All view setup sits in the else branch: when a patch handles this constructor, TAG, mHandler
     * and the child panels are not created here.
     */
    public SendPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "cd1a1b37a5655292c83aea071d8cf10c", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "cd1a1b37a5655292c83aea071d8cf10c", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else {
            TAG = SendPanel.class.getSimpleName();
            mHandler = new Handler(Looper.getMainLooper());
            // init inflates the layout and places the input panel, so mInputPanel is non-null once
            // this returns.
            init();
        }
    }

    /**
     * True whenever either the plugins panel or a smiley tab host is attached; for example, after
     * openSmileys whose external listener handled the tap, nothing is added and this stays false.
     */
    public boolean isExtraVisible() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c25663efbc77a2110294e6b0b0f96535", 6917529027641081856L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c25663efbc77a2110294e6b0b0f96535", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return mExtraContainer.getChildCount() > 0;
    }

    /**
     * Short form that also resets the input panel state.
     */
    public void closeExtra() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b669381d52cd2a5c90dbbb7ada077208", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b669381d52cd2a5c90dbbb7ada077208", new Class[0], Void.TYPE);
            return;
        }
        closeExtra(true);
    }

    /**
     * Detaches whichever extra panel is showing and drops both caches. With resetInputPanelState
     * true, the input panel goes back to IDEL unless it is in VOICE, so voice mode keeps its
     * state. The operation callbacks below always pass false, leaving the input panel's state as
     * it is.
     */
    public void closeExtra(boolean resetInputPanelState) {
        if (PatchProxy.isSupport(new Object[]{new Byte(resetInputPanelState ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b3d3be3a32637e55bc2e2500a13801a5", 6917529027641081856L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(resetInputPanelState ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b3d3be3a32637e55bc2e2500a13801a5", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        log("closeExtra:" + resetInputPanelState);
        ViewUtils.removeChildrenIfHave(mExtraContainer);
        mPluginsPanel = null;
        mSmileysTabHost = null;
        if (resetInputPanelState && mInputPanel.getState() != InputPanel.State.VOICE) {
            mInputPanel.notifyStateChanged(InputPanel.State.IDEL);
        }
    }

    /**
     * Disables the whole panel through setEnabled and forwards the flag and reason to the input
     * panel; the null check covers an input panel that was never created.
     */
    public void forbiddenInput(boolean isForbidden, String reason) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isForbidden ? (byte) 1 : (byte) 0), reason}, this, changeQuickRedirect, false, "876b21be81b2448524819b4a6987e6d8", 6917529027641081856L, new Class[]{Boolean.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isForbidden ? (byte) 1 : (byte) 0), reason}, this, changeQuickRedirect, false, "876b21be81b2448524819b4a6987e6d8", new Class[]{Boolean.TYPE, String.class}, Void.TYPE);
            return;
        }
        setEnabled(!isForbidden);
        if (mInputPanel != null) {
            mInputPanel.forbidden(isForbidden, reason);
        }
    }

    public void openPlugins() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d11a5c5b567b0f51c4500659fd955a70", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d11a5c5b567b0f51c4500659fd955a70", new Class[0], Void.TYPE);
            return;
        }
        // Clearing first keeps the extra area at one child, so a showing smiley host is swapped
        // out rather than stacked.
        ViewUtils.removeChildrenIfHave(mExtraContainer);
        // Built once per cache lifetime: the plugins controller becomes both click and long-click
        // listener and supplies the plugin list only here, so a changed list shows up only after
        // closeExtra drops the cache.
        if (mPluginsPanel == null) {
            mPluginsPanel = new PluginsPanel(getContext());
            mPluginsPanel.setOnPluginClickListener(mControllers.pluginsController);
            mPluginsPanel.setOnPluginLongClickListener(mControllers.pluginsController);
            mPluginsPanel.setPlugins(mControllers.pluginsController.getPluginList());
        }
        mExtraContainer.addView(mPluginsPanel);
        mExtraContainer.showPanel();
    }

    public void openSmileys() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ae1bd29bea91e6c74b9d9630de5265df", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ae1bd29bea91e6c74b9d9630de5265df", new Class[0], Void.TYPE);
            return;
        }
        ViewUtils.removeChildrenIfHave(mExtraContainer);
        // Two sources: with no SMILEY TabHostDetail in the config, the built-in SmileysTabHost is
        // assembled from the smileys controller; otherwise the configured detail takes over.
        if (mSmileysTabHost == null) {
            //自定义TabHost
            if (Config.get().getChatKitSendPanelConfig().getTabHostDetail(TabHostDetail.TabType.SMILEY) == null) {
                mSmileysTabHost = new SmileysTabHost(getContext());
                SmileysTabHost smileysTabHost = (SmileysTabHost) mSmileysTabHost;
                //小表情
                if (mControllers.smileysController.autoBindEdit()) {
                    smileysTabHost.setBindEditText(mControllers.editController.getEditView().getEditText());
                } else {
                    smileysTabHost.setOnSmallSmileySelectListener(mControllers.smileysController);
                }
                smileysTabHost.setSmallSmileyStyles(mControllers.smileysController.getSmallSmileysStyles());
                smileysTabHost.setSmallSmileyParser(mControllers.smileysController.getSmallSmileysParsers());
                //大表情
                smileysTabHost.setOnBigSmileyClickListener(mControllers.smileysController);
                smileysTabHost.setOnBigSmileyLongClickListener(mControllers.smileysController);
                smileysTabHost.setBigSmileyStyles(mControllers.smileysController.getBigSmileysStyles());

                // The smiley list is passed once at creation; the cached host keeps showing it
                // until closeExtra drops the cache.
                smileysTabHost.show(mControllers.smileysController.getSmileysList());
            } else {
                //panel external
                if (!Config.get().getChatKitSendPanelConfig().getTabHostDetail(TabHostDetail.TabType.SMILEY).getOnTabClickListener().onClick()) {
                    mSmileysTabHost = Config.get().getChatKitSendPanelConfig().getTabHostDetail(TabHostDetail.TabType.SMILEY).getNewTabHost(getContext());
                }
                if (mSmileysTabHost != null) {
                    // An external host only gets the edit-text binding; no listeners, styles or
                    // parsers are set on it here.
                    if (mControllers.smileysController.autoBindEdit()) {
                        mSmileysTabHost.setBindEditText(mControllers.editController.getEditView().getEditText());
                    }
                }
            }
        }
        // Guards both the handled-externally case and a null result from getNewTabHost, leaving
        // the extra area empty.
        if (mSmileysTabHost != null) {
            mExtraContainer.addView(mSmileysTabHost);
            mExtraContainer.showPanel();
        }
    }

    public FrameLayout getOperationContainer() {
        return mOperationContainer;
    }

    /**
     * Callers that add or remove children here directly also change what isExtraVisible reports.
     */
    public SoftMonitorPanelLayout getExtraPanelLayout() {
        return this.mExtraContainer;
    }

    public InputPanel getInputPanel() {
        return mInputPanel;
    }

    public Controllers getControllers() {
        return mControllers;
    }

    /**
     * Wiring order: the switch controller is attached and the input panel receives its record and
     * edit controllers before any menu switch below can run, since switchToMenu reads
     * mControllers.
     */
    public void setControllers(Controllers controllers) {
        if (PatchProxy.isSupport(new Object[]{controllers}, this, changeQuickRedirect, false, "42fa07ec05b3d224012314860f5ea46a", 6917529027641081856L, new Class[]{Controllers.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{controllers}, this, changeQuickRedirect, false, "42fa07ec05b3d224012314860f5ea46a", new Class[]{Controllers.class}, Void.TYPE);
            return;
        }
        mControllers = controllers;
        mControllers.panelSwitchController.attach(this);
        mInputPanel.setRecordController(mControllers.recordAudioController);
        mInputPanel.setEditController(mControllers.editController);
        // Re-runs the same check as the end of this method whenever the menu controller reports a
        // change; because switchToMenu refreshes the menu on every call, a new menu reaches the
        // panel even when it is already showing.
        mControllers.menuController.setMenuChangedListener(new MenuController.MenuChangedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onMenuChanged(MenuController menuController) {
                if (PatchProxy.isSupport(new Object[]{menuController}, this, changeQuickRedirect, false, "79dc3f71fec4841bb978c712fbc3314e", 6917529027641081856L, new Class[]{MenuController.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{menuController}, this, changeQuickRedirect, false, "79dc3f71fec4841bb978c712fbc3314e", new Class[]{MenuController.class}, Void.TYPE);
                    return;
                }
                if (defaultSwitchToMenu()) {
                    switchToMenu(false);
                }
                mInputPanel.setSwitchVisible(canSwitchToMenu());
            }
        });
        // Initial evaluation. Example: a null or invalid menu makes canSwitchToMenu false, so the
        // input panel stays and the switch is hidden; a valid menu whose controller returns
        // defaultShow true replaces the input panel with the menu, and the switch is shown.
        if (defaultSwitchToMenu()) {
            switchToMenu(false);
        }
        mInputPanel.setSwitchVisible(canSwitchToMenu());
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "105124ab16e40e02b2509e7daa5d7c7a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "105124ab16e40e02b2509e7daa5d7c7a", new Class[0], Void.TYPE);
            return;
        }
        setOrientation(VERTICAL);
        // attachToRoot true makes the layout's views children of this LinearLayout, which is why
        // findViewById below can find both containers.
        LayoutInflater.from(getContext()).inflate(R.layout.xmui_send_panel, this, true);
        mOperationContainer = (FrameLayout) findViewById(R.id.operation_panel);
        mExtraContainer = (SoftMonitorPanelLayout) findViewById(R.id.extra_panel);
        // Creates the input panel and places it without animation, which also skips
        // resumeDefaultState.
        switchToInput(false);
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "27b86ccbbe57ff165212331dfa6e1e23", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "27b86ccbbe57ff165212331dfa6e1e23", new Class[0], Void.TYPE);
            return;
        }
        // A null token removes every pending callback and message; the controllers are destroyed
        // next, which requires setControllers to have run.
        mHandler.removeCallbacksAndMessages(null);
        mControllers.destroy();
        super.onDetachedFromWindow();
    }

    private Activity getActivity() {
        // Returns null when the context is not itself an Activity, such as a wrapper context; that
        // null is what UiUtils.hideKeyBoard then receives.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9eee84cae253779f96ba3de850fd8344", 6917529027641081856L, new Class[0], Activity.class) ? (Activity) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9eee84cae253779f96ba3de850fd8344", new Class[0], Activity.class) : getContext() instanceof Activity ? (Activity) getContext() : null;
    }

    private void switchToInput(boolean isWithAnim) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isWithAnim ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f7f8b258237342b4cb6aab2e6e9c2d4d", 6917529027641081856L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isWithAnim ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f7f8b258237342b4cb6aab2e6e9c2d4d", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The input panel and its listener are created once and reused on every later switch back
        // from the menu.
        if (mInputPanel == null) {
            mInputPanel = new InputPanel(getContext());
            mInputPanel.setInputPanelListener(new InputPanel.InputPanelListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onStateChanged(InputPanel.State state) {
                    if (PatchProxy.isSupport(new Object[]{state}, this, changeQuickRedirect, false, "9847a6061f0d7eb776e525de79249688", 6917529027641081856L, new Class[]{InputPanel.State.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{state}, this, changeQuickRedirect, false, "9847a6061f0d7eb776e525de79249688", new Class[]{InputPanel.State.class}, Void.TYPE);
                    } else if (mControllers.panelSwitchController != null) {
                        mControllers.panelSwitchController.setState(state);
                    }
                }

                @Override
                public void onOperationTrigger(InputPanel.Operation operation) {
                    if (PatchProxy.isSupport(new Object[]{operation}, this, changeQuickRedirect, false, "71ae6053633c8f2a70476d545287d99b", 6917529027641081856L, new Class[]{InputPanel.Operation.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{operation}, this, changeQuickRedirect, false, "71ae6053633c8f2a70476d545287d99b", new Class[]{InputPanel.Operation.class}, Void.TYPE);
                        return;
                    }
                    // Zero means both steps below run, which is also the result when there is no
                    // panel switch controller.
                    int interceptTrigger = 0;
                    if (mControllers.panelSwitchController != null) {
                        interceptTrigger = mControllers.panelSwitchController.onInterceptOperationTrigger(operation);
                    }
                    //第1bit
                    if ((interceptTrigger & 1) == 0) {
                        switch (operation) {
                            case OPEN_PLUGINS:
                                openPlugins();
                                break;
                            case CLOSE_PLUGINS:
                                // Closing plugins or smileys empties the whole extra area,
                                // whichever panel is in it.
                                closeExtra(false);
                                break;
                            case OPEN_SMILEYS:
                                openSmileys();
                                break;
                            case CLOSE_SMILEYS:
                                closeExtra(false);
                                break;
                            //显示Menu
                            case CHANGE_PANEL:
                                //关闭键盘，Menu的OperationContainer和Input的OperationCoantiner是公用的，所以不关闭键盘界面会不正常
                                UiUtils.hideKeyBoard(getActivity());
                                closeExtra(false);
                                // Animated switch: the menu slides in while the input panel slides
                                // out.
                                switchToMenu(true);
                                break;
                            //有导航栏的设备不在此关闭面板
                            case FOCUS_EDIT:
                            case SWITCH_TEXT:
                                if (!ChatKitUiUtils.hasDeviceNavigationBar(getContext())) {
                                    closeExtra(false);
                                }
                                break;
                            case SWITCH_VOICE:
                                // Voice mode needs no extra panel, so it is closed on every
                                // device.
                                closeExtra(false);
                                break;
                            case FORBIDDEN:
                                // Forbidding input hides the keyboard and closes the extra area
                                // the same way as a panel change, without switching to the menu.
                                UiUtils.hideKeyBoard(getActivity());
                                closeExtra(false);
                                break;
                            default:
                                break;
                        }
                    }
                    //第2Bit
                    if ((interceptTrigger & 2) == 0) {
                        if (mControllers.panelSwitchController != null) {
                            mControllers.panelSwitchController.notifyOperationTrigger(operation);
                        }
                    }
                }
            });
        }

        // Swaps only when the container does not already hold exactly the input panel, so repeated
        // calls do not restart the animations or re-add the view.
        if (mOperationContainer.getChildCount() != 1 || mOperationContainer.getChildAt(0) != mInputPanel) {
            if (isWithAnim) {
                Animation pushInAnim = AnimationUtils.loadAnimation(getContext(), R.anim.xmui_push_up_in);
                mInputPanel.startAnimation(pushInAnim);
                // The outgoing view is the single child present, normally the menu panel; with
                // zero or several children no push-out animation starts.
                View existView = mOperationContainer.getChildCount() == 1 ? mOperationContainer.getChildAt(0) : null;
                if (existView != null) {
                    Animation pushOutAnim = AnimationUtils.loadAnimation(getContext(), R.anim.xmui_push_up_out);
                    existView.startAnimation(pushOutAnim);
                }
            }
            ViewUtils.removeChildrenIfHave(mOperationContainer);
            mOperationContainer.addView(mInputPanel);
        }
        // Runs only on the animated path, which in this class is the menu's switch button; the
        // call from init skips it.
        if (isWithAnim) {
            mInputPanel.resumeDefaultState();
        }
    }

    private void switchToMenu(boolean isWithAnim) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isWithAnim ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ea9eb691f9ac06435a3716f676917f0f", 6917529027641081856L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isWithAnim ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ea9eb691f9ac06435a3716f676917f0f", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The menu panel and its listener are created once; item and sub-item clicks go straight
        // to the menu controller, whose boolean result the sub-item callback returns.
        if (mMenuPanel == null) {
            mMenuPanel = new MenuPanel(getContext());
            mMenuPanel.setMenuPanelListener(new MenuPanel.MenuPanelListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSwitchClicked() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8de05df0492e6542013325a9615ea9ca", 6917529027641081856L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8de05df0492e6542013325a9615ea9ca", new Class[0], Void.TYPE);
                    } else {
                        // The switch button returns to the input panel with animation.
                        switchToInput(true);
                    }
                }

                @Override
                public void onMenuItemClicked(MenuLayout.Menu menu, MenuLayout.Menu.MenuItem menuItem) {
                    if (PatchProxy.isSupport(new Object[]{menu, menuItem}, this, changeQuickRedirect, false, "b65e96e274be864eda3dd75743d2dbd1", 6917529027641081856L, new Class[]{MenuLayout.Menu.class, MenuLayout.Menu.MenuItem.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{menu, menuItem}, this, changeQuickRedirect, false, "b65e96e274be864eda3dd75743d2dbd1", new Class[]{MenuLayout.Menu.class, MenuLayout.Menu.MenuItem.class}, Void.TYPE);
                    } else {
                        mControllers.menuController.onMenuItemClicked(menu, menuItem);
                    }
                }

                @Override
                public boolean onSubMenuItemClicked(MenuLayout.Menu parentMenu, MenuLayout.Menu.MenuItem clickedItem, MenuLayout.Menu.MenuItem subItem) {
                    if (PatchProxy.isSupport(new Object[]{parentMenu, clickedItem, subItem}, this, changeQuickRedirect, false, "53ef9681e51c8be2f1036336f5f89b25", 6917529027641081856L, new Class[]{MenuLayout.Menu.class, MenuLayout.Menu.MenuItem.class, MenuLayout.Menu.MenuItem.class}, Boolean.TYPE)) {
                        return ((Boolean) PatchProxy.accessDispatch(new Object[]{parentMenu, clickedItem, subItem}, this, changeQuickRedirect, false, "53ef9681e51c8be2f1036336f5f89b25", new Class[]{MenuLayout.Menu.class, MenuLayout.Menu.MenuItem.class, MenuLayout.Menu.MenuItem.class}, Boolean.TYPE)).booleanValue();
                    }
                    return mControllers.menuController.onSubMenuItemClicked(parentMenu, clickedItem, subItem);
                }
            });
        }
        // Switch visibility and menu content are refreshed on every call, even when the menu panel
        // is already showing, which is how onMenuChanged pushes a new menu into a visible panel.
        mMenuPanel.setSwitchVisible(mControllers.menuController.switchEnable());
        mMenuPanel.showMenu(mControllers.menuController.getMenu());
        if (mOperationContainer.getChildCount() != 1 || mOperationContainer.getChildAt(0) != mMenuPanel) {
            if (isWithAnim) {
                Animation pushInAnim = AnimationUtils.loadAnimation(getContext(), R.anim.xmui_push_up_in);
                mMenuPanel.startAnimation(pushInAnim);
                View existView = mOperationContainer.getChildCount() == 1 ? mOperationContainer.getChildAt(0) : null;
                if (existView != null) {
                    Animation pushOutAnim = AnimationUtils.loadAnimation(getContext(), R.anim.xmui_push_up_out);
                    existView.startAnimation(pushOutAnim);
                }
            }
            ViewUtils.removeChildrenIfHave(mOperationContainer);
            // The menu panel gets full width and a fixed height of 50 dp converted to pixels by
            // UiUtils.dp2px, unlike the input panel, which is added with default layout params.
            mOperationContainer.addView(mMenuPanel, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, UiUtils.dp2px(getContext(), 50.0F)));
        }
    }

    private boolean canSwitchToMenu() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "576880d60be8b537c37b95afbfd43484", 6917529027641081856L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "576880d60be8b537c37b95afbfd43484", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Needs a non-null menu that reports itself valid; getMenu is called twice, once for the
        // null check and once for isValid.
        return mControllers.menuController.getMenu() != null && mControllers.menuController.getMenu().isValid();
    }

    private boolean defaultSwitchToMenu() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f82f6f2a800ff420e150d7c6a3cd54dd", 6917529027641081856L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f82f6f2a800ff420e150d7c6a3cd54dd", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Adds the controller's defaultShow flag on top of canSwitchToMenu, so an invalid menu is
        // never shown by default.
        return canSwitchToMenu() && mControllers.menuController.defaultShow();
    }

    private void log(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "ca93f3e8e28fdb3be99fcab3179a6190", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "ca93f3e8e28fdb3be99fcab3179a6190", new Class[]{String.class}, Void.TYPE);
        } else {
            UILog.d(TAG + " " + msg);
        }
    }

    /**
     * Holds the six controllers as public fields, each filled by the constructor from the builder
     * or with a default.
     */
    public static class Controllers {
        public static ChangeQuickRedirect changeQuickRedirect;
        public PanelSwitchController panelSwitchController;
        public RecordAudioController recordAudioController;
        public EditController editController;
        public SmileysController smileysController;
        public PluginsController pluginsController;
        public MenuController menuController;
        private Context mContext;

        public Controllers(Context context, ControllerBuilder builder) {
            if (PatchProxy.isSupport(new Object[]{context, builder}, this, changeQuickRedirect, false, "e5a7bf0862e6dad0e66ee9af087fcecf", 6917529027641081856L, new Class[]{Context.class, ControllerBuilder.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, builder}, this, changeQuickRedirect, false, "e5a7bf0862e6dad0e66ee9af087fcecf", new Class[]{Context.class, ControllerBuilder.class}, Void.TYPE);
                return;
            }
            // Each slot takes the builder's controller when set, or else a default bound to the
            // same context; the record-audio and plugins defaults receive null as their second
            // argument.
            mContext = context;
            if (builder.panelSwitchController != null) {
                panelSwitchController = builder.panelSwitchController;
            } else {
                panelSwitchController = new DefaultPanelSwitchController(mContext);
            }
            if (builder.recordAudioController != null) {
                recordAudioController = builder.recordAudioController;
            } else {
                recordAudioController = new DefaultRecordAudioController(mContext, null);
            }
            if (builder.editController != null) {
                editController = builder.editController;
            } else {
                editController = new DefaultEditController(mContext);
            }
            if (builder.smileysController != null) {
                smileysController = builder.smileysController;
            } else {
                smileysController = new DefaultSmileysController(mContext);
            }
            if (builder.pluginsController != null) {
                pluginsController = builder.pluginsController;
            } else {
                pluginsController = new DefaultPluginsController(mContext, null);
            }
            if (builder.menuController != null) {
                menuController = builder.menuController;
            } else {
                menuController = new DefaultMenuController(mContext);
            }
        }

        /**
         * Private, yet called from SendPanel.onDetachedFromWindow; calls performDestroy on all six
         * controllers in a fixed order without null checks, relying on the constructor having
         * filled every slot.
         */
        private void destroy() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6f12e2385279afd48a0c74cfaf8a437f", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6f12e2385279afd48a0c74cfaf8a437f", new Class[0], Void.TYPE);
                return;
            }
            panelSwitchController.performDestroy();
            recordAudioController.performDestroy();
            editController.performDestroy();
            smileysController.performDestroy();
            pluginsController.performDestroy();
            menuController.performDestroy();
        }
    }

    /**
     * Slots left unset stay null, and Controllers treats null as a request for the default
     * controller.
     */
    public static class ControllerBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private PanelSwitchController panelSwitchController;
        private RecordAudioController recordAudioController;
        private EditController editController;
        private SmileysController smileysController;
        private PluginsController pluginsController;
        private MenuController menuController;
        private Context mContext;

        public ControllerBuilder(Context context) {
            if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "5657e51e0db2304e89e064ec1c3923f0", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "5657e51e0db2304e89e064ec1c3923f0", new Class[]{Context.class}, Void.TYPE);
            } else {
                this.mContext = context;
            }
        }

        public PanelSwitchController getPanelSwitchController() {
            return panelSwitchController;
        }

        /**
         * Each setter returns this for chaining; passing null reverts that slot to its default.
         */
        public ControllerBuilder setPanelSwitchController(PanelSwitchController panelSwitchController) {
            this.panelSwitchController = panelSwitchController;
            return this;
        }

        public RecordAudioController getRecordAudioController() {
            return recordAudioController;
        }

        public ControllerBuilder setRecordAudioController(RecordAudioController recordAudioController) {
            this.recordAudioController = recordAudioController;
            return this;
        }

        public EditController getEditController() {
            return editController;
        }

        public ControllerBuilder setEditController(EditController editController) {
            this.editController = editController;
            return this;
        }

        public SmileysController getSmileysController() {
            return smileysController;
        }

        public ControllerBuilder setSmileysController(SmileysController smileysController) {
            this.smileysController = smileysController;
            return this;
        }

        public PluginsController getPluginsController() {
            return pluginsController;
        }

        public ControllerBuilder setPluginsController(PluginsController pluginsController) {
            this.pluginsController = pluginsController;
            return this;
        }

        public MenuController getMenuController() {
            return menuController;
        }

        public ControllerBuilder setMenuController(MenuController menuController) {
            this.menuController = menuController;
            return this;
        }

        /**
         * Each call builds a new Controllers: custom controllers are shared by reference between
         * results, while default controllers are created fresh per call.
         */
        public Controllers createControllers() {
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2ad252cae8ed3f124aaeda216929f6ab", 6917529027641081856L, new Class[0], Controllers.class) ? (Controllers) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2ad252cae8ed3f124aaeda216929f6ab", new Class[0], Controllers.class) : new Controllers(mContext, this);
        }
    }
}
