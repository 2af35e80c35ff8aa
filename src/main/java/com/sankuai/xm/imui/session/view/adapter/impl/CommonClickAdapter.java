/*
 * Handles taps and long presses on chat message views. A plain tap is left unhandled, while a long
 * press builds a menu map of item id to label and shows it. Forward and multi-select entries are
 * added only when the session settings allow them. Menu choices come back through onMenuItemClick,
 * which blocks the two cancel entries with a toast once the message is outside its cancel window.
 * Each cancel window is measured as the absolute gap between the server-adjusted current time and
 * the message's sts timestamp.
 */
package com.sankuai.xm.imui.session.view.adapter.impl;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.sankuai.xm.base.util.ToastUtils;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.imui.IMUIManager;
import com.sankuai.xm.imui.R;
import com.sankuai.xm.imui.session.SessionContext;
import com.sankuai.xm.imui.session.entity.SessionParams;
import com.sankuai.xm.imui.session.entity.UIMessage;
import com.sankuai.xm.imui.session.view.MsgViewType;
import com.sankuai.xm.imui.session.view.adapter.ICommonClickAdapter;
import com.sankuai.xm.imui.session.view.menu.MenuUtils;

import java.util.Arrays;
import java.util.Map;

public class CommonClickAdapter extends BaseMsgAdapter implements ICommonClickAdapter {

    /**
     * Returning false leaves the tap unconsumed; subclasses override this to handle it.
     */
    public boolean onClick(View view, UIMessage uiMessage) {
        //Override if you need
        return false;
    }

    public boolean onLongClick(View view, UIMessage uiMessage) {
        showMsgLongClickMenu(view, uiMessage, createMenus(uiMessage));
        // The long press is always reported as consumed once the menu has been requested.
        return true;
    }

    public Map<Integer, String> createMenus(UIMessage uiMessage) {
        // Keys 3 and 13 are put into this base map below, replacing any label already stored under
        // them.
        Map<Integer, String> menus = MenuUtils.createMsgLongClickMenus(getContext(), uiMessage);
        if (forwardable(uiMessage.getRawMsg(), getContext())) {
            menus.put(3, getContext().getString(R.string.xm_sdk_msg_menu_forward));
        }
        if (multiSelectable(uiMessage.getRawMsg(), getContext())) {
            menus.put(13, getContext().getString(R.string.xm_sdk_msg_menu_multi_select));
        }
        return menus;
    }

    public void showMsgLongClickMenu(View view, UIMessage uiMessage, Map<Integer, String> menus) {
        MenuUtils.showMsgLongClickMenu(view, uiMessage.getRawMsg(), menus, new MenuUtils.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(DialogInterface dialogInterface, int position, IMMessage message) {
                // Routing through the outer method lets subclass overrides of onMenuItemClick
                // receive every selection.
                return CommonClickAdapter.this.onMenuItemClick(dialogInterface, position, message);
            }
        });
    }

    /**
     * Returns true only when a cancel entry (12 for admin cancel, 7 for own-message cancel) is
     * refused here; false lets the caller go on handling the item, including an allowed cancel.
     */
    public boolean onMenuItemClick(DialogInterface dialogInterface, int menu, IMMessage message) {
        // Cancel requests outside the allowed time slot are rejected with a toast
        if ((menu == 12 && !adminCancelable(message))
                || (menu == 7 && !cancelable(message))) {
            ToastUtils.showToast(getContext(), R.string.xm_sdk_session_msg_cancel_time_out);
            return true;
        }
        return false;
    }

    public boolean adminCancelable(IMMessage iMessage) {
        SessionContext sessionContext = SessionContext.obtain(getContext());
        // Admin cancel needs a non-null message whose status is not 4 and whose category is 2,
        // plus the group-admin flag in the session extras.
        if (iMessage == null || iMessage.getMsgStatus() == 4
                || iMessage.getCategory() != 2
                || sessionContext == null
                || !sessionContext.getExtraInfoBundle().getBoolean("key_bool_is_group_admin", false)) {
            return false;
        }

        SessionParams params = sessionContext.getParams();
        if (params == null || !params.isEnableMsgAdminCancel()) {
            return false;
        }
        // A slot of zero or less falls back to 604800000 ms, which is seven days.
        long timeSlot = params.getAdminCancelTimeSlot() > 0 ? params.getAdminCancelTimeSlot() : 604800000L;
        // The boundary is inclusive: a gap exactly equal to the slot still returns true, while a
        // message eight days old under the default gives false.
        return Math.abs(IMClient.getInstance().getConnectionClient().adjustByServerStamp(System.currentTimeMillis()) - iMessage.getSts()) > timeSlot ? false : true;
    }

    public boolean cancelable(IMMessage iMessage) {
        // Only the current user's own messages qualify; unlike adminCancelable, a null message is
        // not checked here.
        if (iMessage.getMsgStatus() == 4 || iMessage.getFromUid() != IMUIManager.getInstance().getCurrentUid()) {
            return false;
        }
        long timeDiff = Math.abs(IMClient.getInstance().getConnectionClient().adjustByServerStamp(System.currentTimeMillis()) - iMessage.getSts());
        // Defaults to 600000 ms (ten minutes), e.g. a message sent five minutes ago passes and one
        // sent eleven minutes ago fails.
        long timeSlot = 600000L;
        SessionContext sessionContext = SessionContext.obtain(getContext());
        if (sessionContext != null) {
            SessionParams params = sessionContext.getParams();
            if (params != null) {
                timeSlot = params.getCancelTimeSlot() > 0 ? params.getCancelTimeSlot() : 600000L;
            }
        }
        return timeDiff > timeSlot ? false : true;
    }

    public final boolean forwardable(IMMessage message, Context context) {
        if(SessionParams.obtain(context).isDialogMode()) {
            return false;
        }

        int[] forwardMessageTypes = SessionParams.obtain(context).getMsgForwardSupportTypes();
        if (forwardMessageTypes.length == 0) {
            return false;
        }
        // binarySearch gives a reliable answer only if the support list is sorted ascending.
        int pos = Arrays.binarySearch(forwardMessageTypes, message.getMsgType());
        return pos >= 0;
    }

    public final boolean multiSelectable(IMMessage message, Context context) {
        if(SessionParams.obtain(context).isDialogMode()) {
            return false;
        }
        int[] msgMultiSelectSupportTypes = SessionParams.obtain(context).getMsgMultiSelectSupportTypes();
        if (msgMultiSelectSupportTypes.length == 0) {
            return false;
        }
        int msgViewType = MsgViewType.getMsgViewType(message);
        // These view types never offer multi-select
        if (msgViewType == 20
                || msgViewType == 21) {
            return false;
        }

        int pos = Arrays.binarySearch(msgMultiSelectSupportTypes, message.getMsgType());

        // The entry is also withheld while a multi-select is already in progress.
        return pos >= 0 && !SessionContext.obtain(context).isMsgMultiSelecting();
    }
}
