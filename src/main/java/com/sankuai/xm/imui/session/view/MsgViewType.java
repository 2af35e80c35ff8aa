/*
 * Defines the integer view-type codes used to pick a message view and maps an IMMessage to one of
 * them. getMsgViewType reads the message's own type number and confirms the object is the matching
 * bean class. For link, multi-link and file messages it refines the code further, and anything
 * that fails a check ends as TYPE_UNKNOWN. MsgViewFactory.createMsgView switches on the codes
 * returned here, and TYPES holds every code declared in this class.
 */
package com.sankuai.xm.imui.session.view;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.util.CollectionUtils;
import com.sankuai.xm.im.message.bean.AudioMessage;
import com.sankuai.xm.im.message.bean.CalendarMessage;
import com.sankuai.xm.im.message.bean.CustomEmotionMessage;
import com.sankuai.xm.im.message.bean.EmotionMessage;
import com.sankuai.xm.im.message.bean.EventMessage;
import com.sankuai.xm.im.message.bean.FileMessage;
import com.sankuai.xm.im.message.bean.GPSMessage;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.message.bean.ImageMessage;
import com.sankuai.xm.im.message.bean.LinkMessage;
import com.sankuai.xm.im.message.bean.MultiLinkMessage;
import com.sankuai.xm.im.message.bean.TextMessage;
import com.sankuai.xm.im.message.bean.VideoMessage;
import com.sankuai.xm.im.utils.MessageUtils;
import com.sankuai.xm.imui.common.util.IMUIMsgUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashSet;
import java.util.Set;

public class MsgViewType {

    /**
     * Codes run contiguously from 0 to 22. A new code has to be added to TYPES below, and it needs
     * a case in MsgViewFactory to get its own view rather than the fallback.
     */
    public static final int TYPE_TEXT = 0;
    public static final int TYPE_AUDIO = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_IMAGE = 3;
    public static final int TYPE_CALENDAR = 4;
    public static final int TYPE_LINK = 5;//!!!注意单图文消息包含了公众号单图文消息(TYPE_PUB_LINK)
    public static final int TYPE_MULTI_LINK = 6;//注意!!!多图文消息包含了公众号多图文消息(TYPE_PUB_MULTI_LINK)
    public static final int TYPE_FILE = 7;
    public static final int TYPE_GPS = 8;
    public static final int TYPE_VCARD = 9;
    public static final int TYPE_EMOTION = 10;
    public static final int TYPE_EVENT = 11;
    public static final int TYPE_TEMPLATE = 12;
    public static final int TYPE_NOTICE = 13;
    public static final int TYPE_CALL = 14;
    public static final int TYPE_RED_PACKET = 15;
    public static final int TYPE_GENERAL = 16;
    public static final int TYPE_GVCARD = 17;
    public static final int TYPE_UNKNOWN = 18;
    public static final int TYPE_LONG_TEXT = 19;
    public static final int TYPE_PUB_LINK = 20;//公众号单图文消息
    public static final int TYPE_PUB_MULTI_LINK = 21;//公众号多图文消息
    public static final int TYPE_CUSTOM_EMOTION = 22;//自定义表情消息

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds all 23 declared codes as boxed Integers and is built once when the class loads.
     */
    public static final Set<Integer> TYPES;

    // 消息初始类型(具体意义见IMMessage), 若新增此入参请添加合适的View并在Factory中完成此类的创建并进行对应的消息类型转换
    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewType {
    }

    static {
        Paladin.record(7182243308195943389L);
        TYPES = new HashSet<>(CollectionUtils.asList(TYPE_TEXT, TYPE_AUDIO, TYPE_VIDEO, TYPE_IMAGE,
                TYPE_CALENDAR, TYPE_LINK, TYPE_MULTI_LINK, TYPE_FILE,
                TYPE_GPS, TYPE_VCARD, TYPE_EMOTION, TYPE_EVENT,
                TYPE_TEMPLATE, TYPE_NOTICE, TYPE_CALL, TYPE_RED_PACKET,
                TYPE_GENERAL, TYPE_GVCARD, TYPE_LONG_TEXT, TYPE_PUB_LINK,
                TYPE_PUB_MULTI_LINK, TYPE_CUSTOM_EMOTION, TYPE_UNKNOWN));
    }

    /**
     * Each case checks both the type number and the bean class, so a number carried by an object
     * of another class breaks out to TYPE_UNKNOWN instead of failing a cast; for example, type 1
     * on an object that is not a TextMessage returns 18. imMessage must be non-null, because
     * getMsgType is called on it directly.
     */
    public static int getMsgViewType(IMMessage imMessage) {
        Object[] objArr = {imMessage};
        ChangeQuickRedirect changeQuickRedirect = MsgViewType.changeQuickRedirect;
        // When PatchProxy reports a replacement for this method, its result is returned in place
        // of the mapping below.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "981a6404977d58de5659563e90b89cd2", 6917529027641081856L)) {
            return (int) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "981a6404977d58de5659563e90b89cd2");
        }
        switch (imMessage.getMsgType()) {
            case 1://文本消息
                if (imMessage instanceof TextMessage) {
                    return TYPE_TEXT;
                }
                break;
            case 2://声音消息
                if (imMessage instanceof AudioMessage) {
                    return TYPE_AUDIO;
                }
                break;
            case 3://视频消息
                if (imMessage instanceof VideoMessage) {
                    return TYPE_VIDEO;
                }
                break;
            case 4://图片消息
                if (imMessage instanceof ImageMessage) {
                    return TYPE_IMAGE;
                }
                break;
            case 5://日程消息
                if (imMessage instanceof CalendarMessage) {
                    return TYPE_CALENDAR;
                }
                break;
            case 6://图文信息
                if (imMessage instanceof LinkMessage) {
                    // An official-account single link needs two things: a public-service category
                    // and a sender equal to the chat itself (fromUid equal to chatId). A
                    // public-service category with fromUid differing from chatId still gives plain
                    // TYPE_LINK (5).
                    return MessageUtils.isPubService(imMessage.getCategory()) && imMessage.getFromUid() == imMessage.getChatId() ? TYPE_PUB_LINK : TYPE_LINK;
                }
                break;
            case 7://多图文信息
                if (imMessage instanceof MultiLinkMessage) {
                    // Unlike the single-link case, the category alone decides here: any
                    // public-service multi-link gives 21, whoever the sender is.
                    return MessageUtils.isPubService(imMessage.getCategory()) ? TYPE_PUB_MULTI_LINK : TYPE_MULTI_LINK;
                }
                break;
            case 8://文件消息
                if (imMessage instanceof FileMessage) {
                    // A file message that IMUIMsgUtils.isLongTextMsg judges to be long text
                    // becomes TYPE_LONG_TEXT (19), so the factory shows it with LongTextMsgView
                    // and not FileMsgView.
                    return IMUIMsgUtils.isLongTextMsg((FileMessage) imMessage) ? TYPE_LONG_TEXT : TYPE_FILE;
                }
                break;
            case 9://位置消息
                if (imMessage instanceof GPSMessage) {
                    return TYPE_GPS;
                }
                break;
            case 11://大表情消息
                if (imMessage instanceof EmotionMessage) {
                    return TYPE_EMOTION;
                }
                break;
            case 12://系统消息
                if (imMessage instanceof EventMessage) {
                    return TYPE_EVENT;
                }
                break;
            // TYPE_GENERAL and TYPE_CUSTOM_EMOTION are returned here but have no case in
            // MsgViewFactory, so they reach its fallback branch.
            case 17://通用消息(卡片)
                if (imMessage instanceof GeneralMessage) {
                    return TYPE_GENERAL;
                }
                break;
            case 19://自定义表情消息
                if (imMessage instanceof CustomEmotionMessage) {
                    return TYPE_CUSTOM_EMOTION;
                }
                break;
            // Type numbers with no case, such as 10 or 13, end as TYPE_UNKNOWN, which the factory
            // shows with UnknownMsgView.
            default:
                break;
        }
        return TYPE_UNKNOWN;
    }

}
