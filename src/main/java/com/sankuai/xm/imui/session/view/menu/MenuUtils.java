package com.sankuai.xm.imui.session.view.menu;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.message.bean.TextMessage;
import com.sankuai.xm.imui.R;
import com.sankuai.xm.imui.common.util.UiUtils;
import com.sankuai.xm.imui.session.entity.UIMessage;
import com.sankuai.xm.imui.session.view.adapter.impl.CommonClickAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The long-press menu of a message ({@link MsgViewMenuType} ids to titles): copy for text, delete,
 * and cancel while the message may still be cancelled.
 */
public class MenuUtils {

    public interface OnMenuItemClickListener {
        /**
         * @return true when handled, so the default action of the item is skipped
         */
        boolean onMenuItemClick(DialogInterface dialog, int itemId, IMMessage message);
    }

    /**
     * The default menu of the message; the map may be changed by the caller.
     */
    public static Map<Integer, String> createMsgLongClickMenus(Context context, UIMessage uiMessage) {
        Map<Integer, String> menus = new LinkedHashMap<>();
        IMMessage message = uiMessage == null ? null : uiMessage.getRawMsg();
        if (context == null || message == null) {
            return menus;
        }
        if (message instanceof TextMessage) {
            menus.put(MsgViewMenuType.COPY, context.getString(R.string.xm_sdk_msg_menu_copy));
        }
        menus.put(MsgViewMenuType.DELETE, context.getString(R.string.xm_sdk_msg_menu_delete));
        CommonClickAdapter adapter = new CommonClickAdapter();
        if (adapter.cancelable(message)) {
            menus.put(MsgViewMenuType.CANCEL, context.getString(R.string.xm_sdk_msg_menu_cancel));
        } else if (adapter.adminCancelable(message)) {
            menus.put(MsgViewMenuType.ADMIN_CANCEL, context.getString(R.string.xm_sdk_msg_menu_cancel));
        }
        return menus;
    }

    /**
     * Whether the current user, as a group admin, may still cancel the message.
     */
    public static boolean adminCancelable(Context context, IMMessage message) {
        return new CommonClickAdapter().adminCancelable(message);
    }

    /**
     * Shows the menu as a list dialog; a chosen item goes to the listener, and when it does not
     * handle it the item's default action runs.
     */
    public static void showMsgLongClickMenu(View view, final IMMessage message, Map<Integer, String> menus,
                                            final OnMenuItemClickListener listener) {
        if (view == null || menus == null || menus.isEmpty()) {
            return;
        }
        final Context context = view.getContext();
        final List<Integer> ids = new ArrayList<>(menus.keySet());
        CharSequence[] titles = menus.values().toArray(new CharSequence[0]);
        new AlertDialog.Builder(context).setItems(titles, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                int id = ids.get(which);
                if (listener != null && listener.onMenuItemClick(dialog, id, message)) {
                    return;
                }
                runDefaultAction(context, id, message);
            }
        }).show();
    }

    private static void runDefaultAction(Context context, int id, IMMessage message) {
        switch (id) {
            case MsgViewMenuType.COPY:
                if (message instanceof TextMessage) {
                    UiUtils.copyText(context, ((TextMessage) message).getText());
                }
                break;
            case MsgViewMenuType.DELETE:
                IMClient.getInstance().deleteMessage(message, null);
                break;
            case MsgViewMenuType.CANCEL:
            case MsgViewMenuType.ADMIN_CANCEL:
                IMClient.getInstance().sendCancelMessage(message, null);
                break;
            default:
                break;
        }
    }
}
