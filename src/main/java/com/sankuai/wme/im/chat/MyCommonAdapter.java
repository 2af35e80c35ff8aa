/*
 * Adjusts how the chat message list draws each message, changing nickname visibility, text color,
 * read-status color and bubble background. Each override checks a few fields of the message,
 * namely its style, the type of its raw message and its opposite-unread count, and returns a
 * resource or color for the matching cases. Any other case falls back to the CommonAdapter
 * behaviour via super, so only the listed combinations change.
 */
package com.sankuai.wme.im.chat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.order.R;
import com.sankuai.xm.imui.IMUIManager;
import com.sankuai.xm.imui.session.entity.UIMessage;
import com.sankuai.xm.imui.session.view.adapter.impl.CommonAdapter;

public class MyCommonAdapter extends CommonAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MyCommonAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2a50d7a5adba90290bd731b44ea207a5", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2a50d7a5adba90290bd731b44ea207a5", new Class[0], Void.TYPE);
        }
    }

    @Override
    public int getNickNameVisibility(UIMessage uIMessage) {
        // Style 1 yields 8 (View.GONE, nickname hidden) and every other style 0 (View.VISIBLE);
        // unlike the other overrides there is no null check, so the message must be non-null.
        return (PatchProxy.isSupport(new Object[]{uIMessage}, this, changeQuickRedirect, false, "e57f161713350525bc511e761ed54b47", 4611686018427387904L, new Class[]{UIMessage.class}, Integer.TYPE)) ? ((Integer) PatchProxy.accessDispatch(new Object[]{uIMessage}, this, changeQuickRedirect, false, "e57f161713350525bc511e761ed54b47", new Class[]{UIMessage.class}, Integer.TYPE)).intValue() : uIMessage.getStyle() == 1 ? 8 : 0;
    }

    @Override
    public int getTextColor(UIMessage uIMessage) {
        if (PatchProxy.isSupport(new Object[]{uIMessage}, this, changeQuickRedirect, false, "61f57ef3fbb2d66217f4e3c7378fbf27", 4611686018427387904L, new Class[]{UIMessage.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{uIMessage}, this, changeQuickRedirect, false, "61f57ef3fbb2d66217f4e3c7378fbf27", new Class[]{UIMessage.class}, Integer.TYPE)).intValue();
        }
        // Applies to raw message type 1 with style 1 or 2 only; the color comes from the
        // application context held by AppEnv rather than from getContext().
        if (uIMessage != null && uIMessage.getRawMsg() != null && uIMessage.getRawMsg().getMsgType() == 1 && (uIMessage.getStyle() == 1 || uIMessage.getStyle() == 2)) {
            return AppEnv.getAppContext().getResources().getColor(R.color.gray_36394D);
        }
        return super.getTextColor(uIMessage);
    }

    /**
     * Only applies when IMUIManager.isSupportOpposite() is true and the style is 2; an unread
     * count of 0 or below picks gray and any positive count red, and every other case goes to
     * super.
     */
    @Override
    public int getMsgStatusTextColor(UIMessage uIMessage) {
        if (PatchProxy.isSupport(new Object[]{uIMessage}, this, changeQuickRedirect, false, "9ea6ea6e63cbdcdf3f2390623f96b8eb", 4611686018427387904L, new Class[]{UIMessage.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{uIMessage}, this, changeQuickRedirect, false, "9ea6ea6e63cbdcdf3f2390623f96b8eb", new Class[]{UIMessage.class}, Integer.TYPE)).intValue();
        }
        // Own messages: gray once the other side has read them, red while unread
        return (uIMessage == null || !IMUIManager.isSupportOpposite() || uIMessage.getStyle() != 2) ? super.getMsgStatusTextColor(uIMessage) : uIMessage.getOppositeUnreadCount() <= 0 ? getContext().getResources().getColor(R.color.gray_91949E) : getContext().getResources().getColor(R.color.red_FF5F59);
    }

    @Override
    public int getBackgroundResource(UIMessage uIMessage) {
        if (PatchProxy.isSupport(new Object[]{uIMessage}, this, changeQuickRedirect, false, "e968fe2acd808f61a59dc4e20a14434a", 4611686018427387904L, new Class[]{UIMessage.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{uIMessage}, this, changeQuickRedirect, false, "e968fe2acd808f61a59dc4e20a14434a", new Class[]{UIMessage.class}, Integer.TYPE)).intValue();
        }
        // Raw type 1 chooses the left bubble for style 1 and the right bubble for style 2; any
        // other style of type 1 reaches the super call below, and type 12 is changed only for
        // style 3.
        if (uIMessage != null && uIMessage.getRawMsg() != null && uIMessage.getRawMsg().getMsgType() == 1) {
            if (uIMessage.getStyle() == 1) {
                return R.drawable.im_xm_sdk_chat_msg_bg_left_normal_default;
            }
            if (uIMessage.getStyle() == 2) {
                return R.drawable.im_xm_sdk_chat_msg_bg_right_normal_default;
            }
        } else if (uIMessage != null && uIMessage.getRawMsg() != null && uIMessage.getRawMsg().getMsgType() == 12 && uIMessage.getStyle() == 3) {
            return R.drawable.im_bg_gray_event_msg;
        }
        return super.getBackgroundResource(uIMessage);
    }
}
