/*
 * Builds the view object for one message row from a view-type code produced by
 * MsgViewType.getMsgViewType. A switch maps each supported code to its own view class. Codes with
 * no case get a WrapperMsgView when the caller's adapter is an IExtraViewAdapter, otherwise an
 * UnknownMsgView if showDefaultForUnknown is set, and otherwise null.
 */
package com.sankuai.xm.imui.session.view;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.imui.session.view.adapter.IExtraAdapter;
import com.sankuai.xm.imui.session.view.adapter.IExtraViewAdapter;

public class MsgViewFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(248408779496509070L);
    }

    /**
     * Returns a new view on each call and can return null, so callers must check the result; for
     * example, viewType TYPE_GPS (8) has no case, so with a plain IExtraAdapter and
     * showDefaultForUnknown false the result is null.
     */
    public static BaseCommonView createMsgView(Context context, @MsgViewType.ViewType int viewType, IExtraAdapter extraAdapter, boolean showDefaultForUnknown) {
        // The boolean is packed as a byte, 1 or 0, into the argument array handed to PatchProxy.
        Object[] objArr = {context, new Integer(viewType), extraAdapter, Byte.valueOf(showDefaultForUnknown ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = MsgViewFactory.changeQuickRedirect;
        // When PatchProxy reports a replacement for this method, that result is returned and the
        // switch below never runs.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "51209ca68964cdf4b82537042d6da540", 6917529027641081856L)) {
            return (BaseCommonView) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "51209ca68964cdf4b82537042d6da540");
        }
        BaseCommonView baseCommonView = null;
        switch (viewType) {
            case MsgViewType.TYPE_TEXT:
                baseCommonView = new WrapperMsgView(context);
                break;
            case MsgViewType.TYPE_AUDIO:
                baseCommonView = new AudioMsgView(context);
                break;
            case MsgViewType.TYPE_VIDEO:
                baseCommonView = new VideoMsgView(context);
                break;
            case MsgViewType.TYPE_IMAGE:
                baseCommonView = new ImageMsgView(context);
                break;
            case MsgViewType.TYPE_FILE:
                baseCommonView = new FileMsgView(context);
                break;
            case MsgViewType.TYPE_LONG_TEXT:
                baseCommonView = new LongTextMsgView(context);
                break;
            case MsgViewType.TYPE_LINK:
                baseCommonView = new LinkMsgView(context);
                break;
            // Ordinary and official-account multi-link messages share one view, while single links
            // have a separate official-account view.
            case MsgViewType.TYPE_MULTI_LINK:
            case MsgViewType.TYPE_PUB_MULTI_LINK:
                //多图文消息
                baseCommonView = new MultiLinkMsgView(context);
                break;
            case MsgViewType.TYPE_PUB_LINK:
                //公众号单图文消息
                baseCommonView = new PubLinkMsgView(context);
                break;
            case MsgViewType.TYPE_EMOTION:
                baseCommonView = new EmotionMsgView(context);
                break;
            case MsgViewType.TYPE_EVENT:
                baseCommonView = new EventMsgView(context);
                break;
            case MsgViewType.TYPE_UNKNOWN:
                baseCommonView = new UnknownMsgView(context);
                break;
            default:
                break;
        }
        // Reached for codes outside the switch, such as TYPE_CALENDAR, TYPE_GENERAL or
        // TYPE_CUSTOM_EMOTION. The adapter check runs first, so an IExtraViewAdapter wins over the
        // unknown placeholder, and a null extraAdapter fails instanceof and falls through to the
        // flag.
        if (baseCommonView == null) {
            if (extraAdapter instanceof IExtraViewAdapter)
                baseCommonView = new WrapperMsgView(context);
            if (baseCommonView == null && showDefaultForUnknown)
                baseCommonView = new UnknownMsgView(context);
        }
        return baseCommonView;
    }
}
