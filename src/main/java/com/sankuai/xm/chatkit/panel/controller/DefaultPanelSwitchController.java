/*
 * Resizes the extra area of the send panel as the input panel changes state: the area gets a fixed
 * height for the plugins and smileys states and is collapsed to zero for any other state. State
 * changes and operations are then forwarded to an optional Callback together with this controller.
 * The height is computed once in the constructor from 210 dp, and getSendPanel from the base class
 * must return a panel whose extra layout already has layout params before any state change
 * arrives.
 */
package com.sankuai.xm.chatkit.panel.controller;

import android.content.Context;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.chatkit.panel.InputPanel;
import com.sankuai.xm.chatkit.panel.InputPanel.Operation;
import com.sankuai.xm.chatkit.panel.PanelSwitchController;
import com.sankuai.xm.chatkit.util.UiUtils;

public class DefaultPanelSwitchController extends PanelSwitchController {
	public static ChangeQuickRedirect changeQuickRedirect;

    /**
	 * 默认表情和增值占用底部输入区域的高度
	 */
	private int DEFAULT_EXTRA_HEIGHT;
	/**
	 * Optional receiver; when it is null, state changes still resize the area but nothing else is
	 * notified.
	 */
	private Callback mCallback;

    public DefaultPanelSwitchController(Context context) {
		super(context);
		if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "51b5adbb06269355b3f56c55546179f6", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "51b5adbb06269355b3f56c55546179f6", new Class[]{Context.class}, Void.TYPE);
		} else {
			// Converts 210 dp to pixels once; if the constructor call is redirected instead, the
			// height field stays 0 and the extra area never opens.
			DEFAULT_EXTRA_HEIGHT = UiUtils.dp2px(getContext(), 210.0F);
		}
	}

	public DefaultPanelSwitchController setCallback(Callback callback) {
		mCallback = callback;
		return this;
	}

	@Override
	public void onStateChanged(InputPanel.State state) {
        if (PatchProxy.isSupport(new Object[]{state}, this, changeQuickRedirect, false, "30606572a472b10c00738b7127d1a422", 6917529027641081856L, new Class[]{InputPanel.State.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{state}, this, changeQuickRedirect, false, "30606572a472b10c00738b7127d1a422", new Class[]{InputPanel.State.class}, Void.TYPE);
            return;
        }
		/**
		 * 根据输入面板状态更新增值和表情面板显示区域
		 */
		switch (state) {
		case PLUGINS:
		case SMILEYS:
			setExtraPanelLayoutHeight(DEFAULT_EXTRA_HEIGHT);
			break;
		default:
			setExtraPanelLayoutHeight(0);
			break;
		}
		// The callback runs after the resize, so it sees the layout params already updated for the
		// new state.
		if (mCallback != null) {
			mCallback.onPanelStateChanged(this, state);
		}
	}

	@Override
	public void onOperationTrigger(Operation operation) {
        // Operations cause no layout change here; they are only passed on to the callback if one
        // is set.
        if (PatchProxy.isSupport(new Object[]{operation}, this, changeQuickRedirect, false, "c21f8825812098cd5b453cf55f129a40", 6917529027641081856L, new Class[]{Operation.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{operation}, this, changeQuickRedirect, false, "c21f8825812098cd5b453cf55f129a40", new Class[]{Operation.class}, Void.TYPE);
            return;
        }
		if (mCallback != null) {
			mCallback.onPanelOperationTrigger(this, operation);
		}
	}

	@SuppressWarnings("unused")
	private ViewGroup getExtraPanelLayout() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0912c2ea1602ad3b4b10bbfbf6e0ca47", 6917529027641081856L, new Class[0], ViewGroup.class)) {
			return (ViewGroup) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0912c2ea1602ad3b4b10bbfbf6e0ca47", new Class[0], ViewGroup.class);
		}
		return getSendPanel().getExtraPanelLayout();
	}
	
	private void setExtraPanelLayoutHeight(int height) {
		if (PatchProxy.isSupport(new Object[]{new Integer(height)}, this, changeQuickRedirect, false, "69925bfa95f13081063f8a7d9f3b75a0", 6917529027641081856L, new Class[]{Integer.TYPE}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{new Integer(height)}, this, changeQuickRedirect, false, "69925bfa95f13081063f8a7d9f3b75a0", new Class[]{Integer.TYPE}, Void.TYPE);
			return;
		}
		// The layout params object is changed in place and reapplied only when the height differs,
		// so repeating the same state does not request a new layout.
		ViewGroup panelLayout = getSendPanel().getExtraPanelLayout();
		ViewGroup.LayoutParams lp = panelLayout.getLayoutParams();
		if (lp.height != height) {
			lp.height = height;
			panelLayout.setLayoutParams(lp);
		}
	}


	public interface Callback {
		public void onPanelStateChanged(DefaultPanelSwitchController controller, InputPanel.State state);
		public void onPanelOperationTrigger(DefaultPanelSwitchController controller,
				InputPanel.Operation operation);
	}
}
