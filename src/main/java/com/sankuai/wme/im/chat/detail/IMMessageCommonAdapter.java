/*
 * Customises how chat messages are drawn and handled by overriding CommonAdapter hooks for
 * visibility, colours, bubble backgrounds, side layouts, link taps and clicks, each keyed on the
 * message style and the raw message type. Type 17 messages carrying a GeneralMessage hold a UTF-8
 * JSON payload: getCardType reads its "type" number, and parseMachMessageItem turns it into an
 * IMMachMessageItem when the local general-card bundle version is high enough. getStyle maps that
 * item's item_type to styles 1, 2 or 3, the same values on which several other hooks branch. Cases
 * not handled here fall through to the superclass.
 */
package com.sankuai.wme.im.chat.detail;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.im.chat.bean.info.IMMachBundleType;
import com.sankuai.wme.im.utils.MachVersionUtil;
import com.sankuai.wme.im.view.generalMsg.IIMessageAdapter;
import com.sankuai.wme.im.view.generalMsg.bean.IMMachMessageItem;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.xm.im.message.bean.EventMessage;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.im.message.bean.LinkMessage;
import com.sankuai.xm.imui.IMUIManager;
import com.sankuai.xm.imui.session.entity.UIMessage;
import com.sankuai.xm.imui.session.view.adapter.impl.CommonAdapter;

import org.json.JSONObject;

public class IMMessageCommonAdapter extends CommonAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2147068350350754507L);
    }

    @Override
    public int getNickNameVisibility(UIMessage message) {
        // Styles 1 and 3 return 8 and every other style returns 0 as the nickname visibility.
        return (message.getStyle() == 1 || message.getStyle() == 3) ? 8 : 0;
    }

    @Override
    public int getAvatarCornerRadius(UIMessage message) {
        // Integer half of the avatar size plus one; for example, sizes 40 and 41 both give 21.
        return (getAvatarSize(message) / 2) + 1;
    }

    @Override
    public int getTextColor(UIMessage message) {
        if (message != null && message.getRawMsg() != null) {
            // Type 12 text uses the white colour in any style. Type 1 text uses the dark gray only
            // in styles 1 and 2. Everything else, including a null message, uses the parent's
            // colour.
            if (message.getRawMsg().getMsgType() == 12) {
                return AppEnv.getAppContext().getResources().getColor(R.color.text_color_white);
            }
            if (message.getRawMsg().getMsgType() == 1 && (message.getStyle() == 1 || message.getStyle() == 2)) {
                return AppEnv.getAppContext().getResources().getColor(R.color.gray_36394D);
            }
        }
        return super.getTextColor(message);
    }

    @Override
    public int getMsgStatusTextColor(UIMessage message) {
        // Applies only to style 2 when opposite-read support is on. The status text is gray once
        // the other side's unread count is zero or below, and red while it is still positive.
        if (message != null && IMUIManager.isSupportOpposite() && message.getStyle() == 2) {
            if (message.getOppositeUnreadCount() <= 0) {
                return getContext().getResources().getColor(R.color.gray_91949E);
            }
            return getContext().getResources().getColor(R.color.red_FF5F59);
        }
        return super.getMsgStatusTextColor(message);
    }

    @Override
    public boolean onTextLinkClick(View view, String str) {
        // An empty link, a missing context, or a link starting with neither "http" nor
        // "itakeawaybiz" goes to the parent; "https" links pass through the "http" prefix.
        // Otherwise the string is routed through WmRouterHelper, and true marks the tap as
        // consumed.
        if (getContext() == null || TextUtils.isEmpty(str) || (!str.startsWith("http") && !str.startsWith("itakeawaybiz"))) {
            return super.onTextLinkClick(view, str);
        }
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), str).start(getContext());
        return true;
    }

    @Override
    public boolean onClick(View view, UIMessage message) {
        // Only type 6 messages are routed here. The raw message is then cast to LinkMessage, so
        // every type 6 raw message must be a LinkMessage.
        if (message == null || message.getRawMsg() == null || message.getRawMsg().getMsgType() != 6) {
            return super.onClick(view, message);
        }
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), ((LinkMessage) message.getRawMsg()).getLink()).start(getContext());
        return true;
    }

    @Override
    public int getLinkColor(UIMessage message) {
        // EventMessage links get a fixed colour and, in the method below, no underline; other
        // messages keep the parent behaviour.
        if (message != null && (message.getRawMsg() instanceof EventMessage)) {
            return Color.parseColor("#FF4327");
        }
        return super.getLinkColor(message);
    }

    @Override
    public boolean hasLinkTextUnderLine(UIMessage message) {
        if (message != null && (message.getRawMsg() instanceof EventMessage)) {
            return false;
        }
        return super.hasLinkTextUnderLine(message);
    }

    @Override
    public int getBackgroundResource(UIMessage message) {
        // Types 1, 2, 6 and 17 reach the bubble rules below. Type 12 gets the gray event
        // background only in style 3, and any other type uses the parent's background. For
        // example, type 6 skips the inner branch entirely, while type 5 lands in the default case.
        if (message != null && message.getRawMsg() != null) {
            int msgType = message.getRawMsg().getMsgType();
            if (msgType != 6) {
                if (msgType == 12) {
                    if (message.getStyle() == 3) {
                        return Paladin.trace(R.drawable.im_bg_gray_event_msg);
                    }
                    return super.getBackgroundResource(message);
                } else if (msgType != 17) {
                    switch (msgType) {
                        case 1:
                        case 2:
                            break;
                        default:
                            return super.getBackgroundResource(message);
                    }
                }
            }
            // Mach cards, card type 601 and the special 80001 to 80004 cards get 0 instead of a
            // drawable id. getCardType re-parses the payload on every call, so this path can parse
            // the same JSON several times.
            if (parseMachMessageItem(message) != null || getCardType(message) == 601 || isSpecialGeneralMessage(message)) {
                return 0;
            }
            if (getCardType(message) == 551) {
                return Paladin.trace(R.drawable.im_bg_bubble_msg_white);
            }
            // Card type 551 and style 1 both use the white bubble, and style 2 uses the yellow
            // one; any other style falls to the parent.
            if (message.getStyle() == 1) {
                return Paladin.trace(R.drawable.im_bg_bubble_msg_white);
            }
            if (message.getStyle() == 2) {
                return Paladin.trace(R.drawable.im_bg_bubble_msg_yellow);
            }
        }
        return super.getBackgroundResource(message);
    }

    public final boolean isSpecialGeneralMessage(UIMessage message) {
        Object[] params = {message};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "59e512b627d04fc70924e1e24c5cef71", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(params, this, redirect, false, "59e512b627d04fc70924e1e24c5cef71");
        }
        // The message must be non-null, because getRawMsg is called without a check. Only card
        // types 80001 to 80004 count as special.
        if (!(message.getRawMsg() instanceof GeneralMessage)) {
            return false;
        }
        int cardType = getCardType(message);
        return cardType == 80001 || cardType == 80002 || cardType == 80003 || cardType == 80004;
    }

    // Reads the "type" field from the JSON payload of a general message, or -1.
    public final int getCardType(UIMessage message) {
        Object[] params = {message};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "c157957e3c32a34c785e461f1003f49b", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(params, this, redirect, false, "c157957e3c32a34c785e461f1003f49b");
        } else if (message != null && (message.getRawMsg() instanceof GeneralMessage) && message.getRawMsg().getMsgType() == 17) {
            try {
                return new JSONObject(new String(((GeneralMessage) message.getRawMsg()).getData(), "utf-8")).getInt("type");
            } catch (Exception e) {
                AppLogger.logThrowableWithTag(e);
                return -1;
            }
        } else {
            return -1;
        }
    }

    @Override
    public int getAvatarVisibility(UIMessage message) {
        // Style 3 returns 8 directly, without consulting the parent.
        if (message.getStyle() == 3) {
            return 8;
        }
        return super.getAvatarVisibility(message);
    }

    @Override
    public int getStyle(UIMessage message) {
        // Only a Mach card with non-null data overrides the style: item_type 2 gives style 1,
        // item_type 3 gives style 2, and any other value gives style 3 (for example, item_type 5
        // gives 3).
        IMMachMessageItem parseMachMessageItem = parseMachMessageItem(message);
        if (parseMachMessageItem != null && parseMachMessageItem.data != null) {
            int itemType = parseMachMessageItem.data.item_type;
            if (itemType == 2) {
                return 1;
            }
            if (itemType == 3) {
                return 2;
            }
            return 3;
        }
        return super.getStyle(message);
    }

    @Override
    public int getBottomSideLayout(Context context, UIMessage message) {
        // Styles 1 and 2 take this adapter's own top, bottom and inner side layouts; other styles
        // keep the parent's.
        if (message.getStyle() == 1 || message.getStyle() == 2) {
            return Paladin.trace(R.layout.im_bottom_msg_side_outer_layout);
        }
        return super.getBottomSideLayout(context, message);
    }

    @Override
    public int getInnerSideLayout(Context context, UIMessage message) {
        if (message.getStyle() == 1 || message.getStyle() == 2) {
            // shouldUseInnerLayoutVariant returns false here, so the top/bottom inner layout is
            // chosen unless a subclass returns true to get the default inner layout.
            if (shouldUseInnerLayoutVariant()) {
                return getDefaultInnerSideLayout();
            }
            return Paladin.trace(R.layout.im_inner_msg_side_top_bottom_layout);
        }
        return super.getInnerSideLayout(context, message);
    }

    @Override
    public int getTopSideLayout(Context context, UIMessage message) {
        if (message.getStyle() == 1 || message.getStyle() == 2) {
            return Paladin.trace(R.layout.im_top_msg_side_outer_layout);
        }
        return super.getTopSideLayout(context, message);
    }

    public int getDefaultInnerSideLayout() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "618d67a0ba226f01b7b7c857a62f4b61", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(params, this, redirect, false, "618d67a0ba226f01b7b7c857a62f4b61");
        }
        return Paladin.trace(R.layout.im_msg_side_inner_default_layout);
    }

    // Returns the Mach card item only when the local card bundle version can render it.
    public final IMMachMessageItem parseMachMessageItem(UIMessage message) {
        Object[] params = {message};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "97641e27233224c13edfd02535ce4eee", 4611686018427387904L)) {
            return (IMMachMessageItem) PatchProxy.accessDispatch(params, this, redirect, false, "97641e27233224c13edfd02535ce4eee");
        }
        // A new Gson parses the payload on each call. An item is kept only when its type is not in
        // IIMessageAdapter.SUPPORTED_TYPES, its data is present, and its machVersion, compared as
        // a long, is at most the local general-card version. Any other case, or any parse
        // exception, returns null.
        if (message != null && (message.getRawMsg() instanceof GeneralMessage) && message.getRawMsg().getMsgType() == 17) {
            try {
                IMMachMessageItem item = new Gson().fromJson(new String(((GeneralMessage) message.getRawMsg()).getData(), "utf-8"), IMMachMessageItem.class);
                String machVersion = MachVersionUtil.getMachVersion(IMMachBundleType.GENERAL_CARD);
                if (item != null && !IIMessageAdapter.SUPPORTED_TYPES.contains(item.type)) {
                    if (item.data != null && MachVersionUtil.getMachLongVersion(item.data.machVersion) <= MachVersionUtil.getMachLongVersion(machVersion)) {
                        return item;
                    }
                    return null;
                }
                return null;
            } catch (Exception e) {
                AppLogger.logThrowableWithTag(e);
                return null;
            }
        }
        return null;
    }

    /**
     * Subclass hook read by getInnerSideLayout to choose between the two inner layouts for styles
     * 1 and 2.
     */
    public boolean shouldUseInnerLayoutVariant() {
        return false;
    }
}
