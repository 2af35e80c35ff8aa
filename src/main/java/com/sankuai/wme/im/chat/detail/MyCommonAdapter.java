/*
 * Adjusts how IM chat messages look by overriding CommonAdapter hooks for nickname visibility,
 * text color, status text color, bubble background and link taps. Each override first lets
 * PatchProxy take the call. It then tests the message's style, and sometimes its raw message type,
 * and hands every case it does not cover to the superclass. The methods share no state; each reads
 * only its arguments, the context and resources.
 */
package com.sankuai.wme.im.chat.detail;

import android.text.TextUtils;
import android.view.View;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.Router;
import com.sankuai.wme.common.AppContext;
import com.sankuai.xm.imui.IMUIManager;
import com.sankuai.xm.imui.session.entity.UIMessage;
import com.sankuai.xm.imui.session.view.adapter.impl.CommonAdapter;

public class MyCommonAdapter extends CommonAdapter {
    /**
     * Checked by PatchProxy.isSupport at the top of every method; when that check fails, the
     * method runs its own body.
     */
    public static ChangeQuickRedirect patchRedirect;

    static {
        b.a("1069a0fb8c9fcc4fba7d80c0571455c2");
    }

    @Override
    public int getNickNameVisibility(UIMessage uiMessage) {
        Object[] objArr = {uiMessage};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "86e622302a71f8e19ccc1cf671d81b9b", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "86e622302a71f8e19ccc1cf671d81b9b")).intValue();
        }
        // Style 1 hides the nickname and every other style shows it, since 8 and 0 are the values
        // of View.GONE and View.VISIBLE; the message must be non-null here.
        if (uiMessage.getStyle() == 1) {
            return 8;
        }
        return 0;
    }

    @Override
    public int getTextColor(UIMessage uiMessage) {
        Object[] objArr = {uiMessage};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "be12aada81b2c47aa898ddfab600139c", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "be12aada81b2c47aa898ddfab600139c")).intValue();
        }
        // Gray applies only to a raw message of msgType 1 whose style is 1 or 2. For example,
        // msgType 1 with style 3, or a null message or raw message, falls back to the superclass
        // color.
        if (uiMessage == null || uiMessage.getRawMsg() == null || uiMessage.getRawMsg().getMsgType() != 1 || (uiMessage.getStyle() != 1 && uiMessage.getStyle() != 2)) {
            return super.getTextColor(uiMessage);
        }
        return AppContext.getContext().getResources().getColor(R.color.gray_36394D);
    }

    @Override
    public int getMsgStatusTextColor(UIMessage message) {
        Object[] objArr = {message};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "084361219fee6f875478671f97dd12ce", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "084361219fee6f875478671f97dd12ce")).intValue();
        }
        // Only style 2 is recolored, and only while IMUIManager.isSupportOpposite() is on. An
        // opposite unread count of 0 or less gives gray; a count of 1 gives red.
        if (message == null || !IMUIManager.isSupportOpposite() || message.getStyle() != 2) {
            return super.getMsgStatusTextColor(message);
        }
        if (message.getOppositeUnreadCount() <= 0) {
            return getContext().getResources().getColor(R.color.gray_91949E);
        }
        return getContext().getResources().getColor(R.color.red_FF5F59);
    }

    @Override
    public boolean onTextLinkClick(View view, String link) {
        Object[] objArr = {view, link};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "27492a452c83755e49bacc0b757ab381", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "27492a452c83755e49bacc0b757ab381")).booleanValue();
        }
        // startsWith("http") also admits https links; returning false leaves the tap unhandled
        // here, while true after routing marks it consumed.
        if (getContext() == null || TextUtils.isEmpty(link) || !link.startsWith("http")) {
            return false;
        }
        Router.getInstance().build(link).open(getContext());
        return true;
    }

    @Override
    public int getBackgroundResource(UIMessage message) {
        Object[] objArr = {message};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "487a8862c364c3de60378f540e2e6d36", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "487a8862c364c3de60378f540e2e6d36")).intValue();
        }
        // For msgType 1, 2 or 17, style 1 picks the left drawable and style 2 the right one.
        // msgType 12 with style 3 gets the gray event drawable. Every other case, including a null
        // message or raw message, uses the superclass resource.
        if (!(message == null || message.getRawMsg() == null)) {
            int msgType = message.getRawMsg().getMsgType();
            if (msgType != 1 && msgType != 2 && msgType != 17) {
                if (msgType == 12 && message.getStyle() == 3) {
                    return b.a(R.drawable.im_bg_gray_event_msg);
                }
                return super.getBackgroundResource(message);
            } else if (message.getStyle() == 1) {
                return b.a(R.drawable.im_xm_sdk_chat_msg_bg_left_normal_default);
            } else {
                if (message.getStyle() == 2) {
                    return b.a(R.drawable.im_xm_sdk_chat_msg_bg_right_normal_default);
                }
            }
        }
        return super.getBackgroundResource(message);
    }
}
