/*
 * Keeps a group's two notification switches packed as bits of the single int state, which the
 * mask-based getters and setters read and change. Bit 0 is the @-me switch and bit 1 the
 * all-messages switch, so a state of 3 means both are on and 2 means only all-messages.
 */
package com.sankuai.meituan.retail.domain.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

public class ImAllGroupMsgNotifyStatusVO implements Serializable {
	
	public static ChangeQuickRedirect changeQuickRedirect;
	
	static {
		Paladin.record(8475004428895930164L);
	}
	
	
	public static final int AT_ME_SWITCH_MASK = 1; //群消息提醒，@我的开关
	public static final int ALL_MSG_SWITCH_MASK = 1 << 1; //群消息提醒，全部通知的开关
	public long groupId;
	public int groupType = -1;
	public int state;
	
	public boolean isAtMeSwitchOpen() {
		return (state & AT_ME_SWITCH_MASK) == AT_ME_SWITCH_MASK;
	}
	
	public void setAtMeSwitchOpen(boolean open) {
		Object[] args = {new Byte(open ? (byte) 1 : (byte) 0)};
		// If PatchProxy reports a patch for this method, the call is dispatched there and the bit
		// update below is skipped.
		if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "11c0c2f66eb18dc520255bc3b860c8e8",
				4611686018427387904L)) {
			PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "11c0c2f66eb18dc520255bc3b860c8e8");
			return;
		}
		if (open) {
			state |= AT_ME_SWITCH_MASK;
		} else {
			// Clearing uses the inverted mask, so only this bit changes; with state 3, clearing
			// the @-me bit leaves 2.
			state &= ~AT_ME_SWITCH_MASK;
		}
	}
	
	public boolean isAllMsgSwitchOpen() {
		return (state & ALL_MSG_SWITCH_MASK) == ALL_MSG_SWITCH_MASK;
	}
	
	public void setAllMsgSwitchOpen(boolean open) {
		Object[] args = {new Byte(open ? (byte) 1 : (byte) 0)};
		if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "0ba08039972a40065b1d64bcbcc26d8f",
				4611686018427387904L)) {
			PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "0ba08039972a40065b1d64bcbcc26d8f");
			return;
		}
		if (open) {
			state |= ALL_MSG_SWITCH_MASK;
		} else {
			state &= ~ALL_MSG_SWITCH_MASK;
		}
	}
}
