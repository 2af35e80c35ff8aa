/*
 * Builds chat-session click statistics and sends them through MonitorSDKUtils.logEvent under the
 * event name session_click. A message click goes through getMsgId, which turns a view type into a
 * statistics message id, and then reportMsg. A send-panel click goes through one of the
 * getSendPanelPluginId overloads, which turn a plugin class name or plugin type into a plugin id,
 * and then reportSendPanelPlugin. Each event map holds a type (1 for messages, 2 for plugins) and
 * the id, plus a name only for the general and unknown ids. The class keeps no per-call state, and
 * each of its methods is static and starts with the same PatchProxy guard.
 */
package com.sankuai.xm.chatkit.report;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.monitor.MonitorSDKUtils;

import java.util.HashMap;
import java.util.Map;

public class SessionClickStatisticsContext {
	/**
	 * Static and shared by every method of this class; each guard passes it to
	 * PatchProxy.isSupport along with the method's argument types and return type.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
    // 统计类型： 消息
    public static final int TYPE_MSG = 1;
    // 统计类型： 发送面板插件
    public static final int TYPE_SEND_PANEL_PLUGIN = 2;

    /**
     * Plugin type codes read by getSendPanelPluginId(int). Codes 1 to 6 name built-in plugins, and
     * the inclusive range CUSTOMIZE_BEGIN to CUSTOMIZE_END marks custom plugins.
     */
    class PluginType {
        private static final int CUSTOMIZE_BEGIN = 100;// 自定义插件时id起始
        private static final int CUSTOMIZE_END = 200; // 自定义插件时id结束

        public static final int CALENDAR = 1;// 日历
        public static final int CAMERA = 2;// 相机
        public static final int FILE = 3;// 文件
        public static final int LINK = 4;// 超链接
        public static final int PHOTO = 5;// 相册（图片）
        public static final int VIDEO = 6;// 相册（视频）
    }

    public SessionClickStatisticsContext() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "52c0d9884d86eff45a16621f6c9f9fff", 6917529027641081856L, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "52c0d9884d86eff45a16621f6c9f9fff", new Class[0], Void.TYPE);
		}
    }

    /**
     * 将消息视图类型（MsgViewType）转换为统计用消息id（Msg）
     *
     * @param viewType
     */
    public static int getMsgId(int viewType) {
		// When PatchProxy.isSupport accepts the call, the result comes from accessDispatch unboxed
		// to int, and the switch below is skipped.
		if (PatchProxy.isSupport(new Object[]{new Integer(viewType)}, null, changeQuickRedirect, true, "8b5938fdbcf9a4399ecf1b55b9baefcd", 6917529027641081856L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
			return ((Integer)PatchProxy.accessDispatch(new Object[]{new Integer(viewType)}, null, changeQuickRedirect, true, "8b5938fdbcf9a4399ecf1b55b9baefcd", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
		}
        int msgId;
        // Ids match view types up to 17, but not above: TYPE_LONG_TEXT 19 gives MSG_LONG_TEXT 18,
        // TYPE_PUB_LINK 20 gives 19 and TYPE_PUB_MULTI_LINK 21 gives 20. TYPE_UNKNOWN 18 has no
        // case, so it and any unlisted value, such as 99, fall to MSG_UNKNOWN -1.
        switch (viewType) {
            case MsgViewType.TYPE_TEXT :
                msgId = Msg.MSG_TEXT;
                break;
            case MsgViewType.TYPE_AUDIO :
                msgId = Msg.MSG_AUDIO;
                break;
            case MsgViewType.TYPE_VIDEO :
                msgId = Msg.MSG_VIDEO;
                break;
            case MsgViewType.TYPE_IMAGE :
                msgId = Msg.MSG_IMAGE;
                break;
            case MsgViewType.TYPE_CALENDAR :
                msgId = Msg.MSG_CALENDAR;
                break;
            case MsgViewType.TYPE_LINK :
                msgId = Msg.MSG_LINK;
                break;
            case MsgViewType.TYPE_MULTI_LINK :
                msgId = Msg.MSG_MULTI_LINK;
                break;
            case MsgViewType.TYPE_FILE :
                msgId = Msg.MSG_FILE;
                break;
            case MsgViewType.TYPE_GPS :
                msgId = Msg.MSG_GPS;
                break;
            case MsgViewType.TYPE_VCARD :
                msgId = Msg.MSG_VCARD;
                break;
            case MsgViewType.TYPE_EMOTION :
                msgId = Msg.MSG_EMOTION;
                break;
            case MsgViewType.TYPE_EVENT :
                msgId = Msg.MSG_EVENT;
                break;
            case MsgViewType.TYPE_TEMPLATE :
                msgId = Msg.MSG_TEMPLATE;
                break;
            case MsgViewType.TYPE_NOTICE :
                msgId = Msg.MSG_NOTICE;
                break;
            case MsgViewType.TYPE_CALL :
                msgId = Msg.MSG_CALL;
                break;
            case MsgViewType.TYPE_RED_PACKET :
                msgId = Msg.MSG_RED_PACKET;
                break;
            case MsgViewType.TYPE_GENERAL :
                msgId = Msg.MSG_GENERAL;
                break;
            case MsgViewType.TYPE_GVCARD :
                msgId = Msg.MSG_GVCARD;
                break;
            case MsgViewType.TYPE_LONG_TEXT :
                msgId = Msg.MSG_LONG_TEXT;
                break;
            case MsgViewType.TYPE_PUB_LINK :
                msgId = Msg.MSG_PUB_LINK;
                break;
            case MsgViewType.TYPE_PUB_MULTI_LINK :
                msgId = Msg.MSG_PUB_MULTI_LINK;
                break;
            default :
                msgId = Msg.MSG_UNKNOWN;
                break;
        }

        return msgId;
    }

    /**
     * 按钮点击 <br/>
     * 消息id：Msg <br/>
     *
     * @param msgId
     */
    public static void reportMsg(int msgId) {
		// Same guard as in getMsgId; after accessDispatch the return skips the delegation below.
		if (PatchProxy.isSupport(new Object[]{new Integer(msgId)}, null, changeQuickRedirect, true, "a19c14429f79c4c0265cf023e38877bb", 6917529027641081856L, new Class[]{Integer.TYPE}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{new Integer(msgId)}, null, changeQuickRedirect, true, "a19c14429f79c4c0265cf023e38877bb", new Class[]{Integer.TYPE}, Void.TYPE);
			return;
		}
        // Passes an empty name, so a general or unknown id is logged with name set to the empty
        // string.
        reportMsg(msgId, "");
    }

    /**
     * 按钮点击 <br/>
     * 消息id：Msg <br/>
     *
     * @param msgId
     * @param name  消息名字，当msgId为-1或16时为必传值
     */
    public static void reportMsg(int msgId, String name) {
		if (PatchProxy.isSupport(new Object[]{new Integer(msgId), name}, null, changeQuickRedirect, true, "ec92493bdfdc4096488f3ecf491fdb49", 6917529027641081856L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{new Integer(msgId), name}, null, changeQuickRedirect, true, "ec92493bdfdc4096488f3ecf491fdb49", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
			return;
		}
        // A new map is built on each call and handed to logEvent, so entries never carry over
        // between events.
        final Map<String, Object> messageInfo = new HashMap<>();
        messageInfo.put("type", TYPE_MSG);
        messageInfo.put("id", msgId);
        // Only MSG_GENERAL 16 and MSG_UNKNOWN -1 carry the name. For example, reportMsg(16,
        // "card") logs type 1, id 16 and name card, while reportMsg(0, "x") logs type 1 and id 0
        // with no name.
        if (msgId == Msg.MSG_GENERAL || msgId == Msg.MSG_UNKNOWN) {
            messageInfo.put("name", name);
        }
        // reportSendPanelPlugin uses the same event name, so the type entry, 1 here, is what tells
        // message clicks from plugin clicks.
        MonitorSDKUtils.logEvent("session_click", messageInfo);
    }

    /**
     * 按钮点击 <br/>
     * 消息id：SendPanelPlugin <br/>
     *
     * @param pluginId
     */
    public static void reportSendPanelPlugin(int pluginId) {
		if (PatchProxy.isSupport(new Object[]{new Integer(pluginId)}, null, changeQuickRedirect, true, "ad13703a25141054a6708b007a6d640b", 6917529027641081856L, new Class[]{Integer.TYPE}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{new Integer(pluginId)}, null, changeQuickRedirect, true, "ad13703a25141054a6708b007a6d640b", new Class[]{Integer.TYPE}, Void.TYPE);
			return;
		}
        // Passes an empty name, so a PLUGIN_GENERAL or PLUGIN_UNKNOWN id is logged with an empty
        // name.
        reportSendPanelPlugin(pluginId, "");
    }

    /**
     * 按钮点击 <br/>
     * 消息id：SendPanelPlugin <br/>
     *
     * @param pluginId
     * @param name     插件名字，当pluginId为-1或13时为必传值
     */
    public static void reportSendPanelPlugin(int pluginId, String name) {
		if (PatchProxy.isSupport(new Object[]{new Integer(pluginId), name}, null, changeQuickRedirect, true, "7bde3880c1066ecfac8e21ead3a5a18c", 6917529027641081856L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{new Integer(pluginId), name}, null, changeQuickRedirect, true, "7bde3880c1066ecfac8e21ead3a5a18c", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
			return;
		}
        final Map<String, Object> messageInfo = new HashMap<>();
        messageInfo.put("type", TYPE_SEND_PANEL_PLUGIN);
        messageInfo.put("id", pluginId);
        // Only PLUGIN_GENERAL 13 and PLUGIN_UNKNOWN -1 carry the name. For example,
        // reportSendPanelPlugin(13, "poll") logs type 2, id 13 and name poll.
        if (pluginId == SendPanelPlugin.PLUGIN_GENERAL || pluginId == SendPanelPlugin.PLUGIN_UNKNOWN) {
            messageInfo.put("name", name);
        }
        MonitorSDKUtils.logEvent("session_click", messageInfo);
    }

    /**
     * Maps a send-panel plugin's fully qualified class name to a statistics plugin id, which can
     * then be passed to reportSendPanelPlugin.
     */
    public static int getSendPanelPluginId(String className) {
		if (PatchProxy.isSupport(new Object[]{className}, null, changeQuickRedirect, true, "2e596516fee40130e9d62c0b3a0f75c9", 6917529027641081856L, new Class[]{String.class}, Integer.TYPE)) {
			return ((Integer)PatchProxy.accessDispatch(new Object[]{className}, null, changeQuickRedirect, true, "2e596516fee40130e9d62c0b3a0f75c9", new Class[]{String.class}, Integer.TYPE)).intValue();
		}
        int pluginId;
        // A switch on a null String throws NullPointerException, so null and empty names both
        // become "" and reach the default case.
        if (TextUtils.isEmpty(className)) {
            className = "";
        }

        // Matching is exact and case-sensitive on the full name, so a subclass or a class in
        // another package lands in default.
        switch (className) {
            case "com.sankuai.xm.imui.common.panel.plugin.ExtraPlugin" :
                pluginId = SendPanelPlugin.PLUGIN_EXTRA;// 额外功能
                break;
            case "com.sankuai.xm.imui.common.panel.plugin.VoicePlugin" :
                pluginId = SendPanelPlugin.PLUGIN_VOICE;// 语音
                break;
            case "com.sankuai.xm.imui.common.panel.plugin.InputEditorPlugin" :
                pluginId = SendPanelPlugin.PLUGIN_INPUT;// 输入
                break;
            case "com.sankuai.xm.imui.common.panel.plugin.EmotionPlugin" :
                pluginId = SendPanelPlugin.PLUGIN_EMOTION;// 表情
                break;
            case "com.sankuai.xm.imui.common.panel.plugin.SendPlugin" :
                pluginId = SendPanelPlugin.PLUGIN_SEND;// 发送
                break;
            case "com.sankuai.xm.imui.common.panel.plugin.CalendarPlugin" :
                pluginId = SendPanelPlugin.PLUGIN_CALENDAR;// 日历
                break;
            case "com.sankuai.xm.imui.common.panel.plugin.CameraPlugin" :
                pluginId = SendPanelPlugin.PLUGIN_CAMERA;// 相机
                break;
            case "com.sankuai.xm.imui.common.panel.plugin.FilePlugin" :
                pluginId = SendPanelPlugin.PLUGIN_FILE;// 文件
                break;
            case "com.sankuai.xm.imui.common.panel.plugin.LinkPlugin" :
                pluginId = SendPanelPlugin.PLUGIN_LINK;// 超链接
                break;
            case "com.sankuai.xm.imui.common.panel.plugin.LocationPlugin" :
                pluginId = SendPanelPlugin.PLUGIN_GPS;// GPS定位
                break;
            case "com.sankuai.xm.imui.common.panel.plugin.MenuPlugin" :
                pluginId = SendPanelPlugin.PLUGIN_MENU;// 菜单
                break;
            case "com.sankuai.xm.imui.common.panel.plugin.PhotoPlugin" :
                pluginId = SendPanelPlugin.PLUGIN_PHOTO;// 相册(图片)
                break;
            case "com.sankuai.xm.imui.common.panel.plugin.VideoPlugin" :
                pluginId = SendPanelPlugin.PLUGIN_VIDEO;// 相册(视频)
                break;
            // Any class not listed, null and empty input included, counts as a general plugin, 13.
            // This overload therefore never returns PLUGIN_UNKNOWN or PLUGIN_PRESS_TALK.
            default :
                pluginId = SendPanelPlugin.PLUGIN_GENERAL;// 一般插件
                break;
        }

        return pluginId;
    }

    /**
     * Maps a PluginType code to a statistics plugin id, for plugins known by type rather than by
     * class name.
     */
    public static int getSendPanelPluginId(int pluginType) {
		if (PatchProxy.isSupport(new Object[]{new Integer(pluginType)}, null, changeQuickRedirect, true, "d93aabeea5dc1dfce7741dfa439150bc", 6917529027641081856L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
			return ((Integer)PatchProxy.accessDispatch(new Object[]{new Integer(pluginType)}, null, changeQuickRedirect, true, "d93aabeea5dc1dfce7741dfa439150bc", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
		}
        int pluginId;
        // Type codes differ from plugin ids: CALENDAR 1 becomes PLUGIN_CALENDAR 5 and CAMERA 2
        // becomes PLUGIN_CAMERA 6. There is no type code for location, menu, voice or the other
        // panel controls.
        switch (pluginType) {
            case PluginType.CAMERA :
                pluginId = SendPanelPlugin.PLUGIN_CAMERA;// 相机
                break;
            case PluginType.CALENDAR :
                pluginId = SendPanelPlugin.PLUGIN_CALENDAR;// 日历
                break;
            case PluginType.FILE :
                pluginId = SendPanelPlugin.PLUGIN_FILE;// 文件
                break;
            case PluginType.LINK :
                pluginId = SendPanelPlugin.PLUGIN_LINK;// 超链接
                break;
            case PluginType.PHOTO :
                pluginId = SendPanelPlugin.PLUGIN_PHOTO;// 相册(图片)
                break;
            case PluginType.VIDEO :
                pluginId = SendPanelPlugin.PLUGIN_VIDEO;// 相册(视频)
                break;
            default :
                // Both bounds are inclusive. Codes 100, 150 and 200 give PLUGIN_GENERAL 13, while
                // 0, 7 and 201 give PLUGIN_UNKNOWN -1, which makes reportSendPanelPlugin attach
                // the name.
                if (pluginType < PluginType.CUSTOMIZE_BEGIN || pluginType > PluginType.CUSTOMIZE_END) {
                    pluginId = SendPanelPlugin.PLUGIN_UNKNOWN;// 未知插件id
                } else {
                    pluginId = SendPanelPlugin.PLUGIN_GENERAL;// 一般插件
                }
                break;
        }

        return pluginId;
    }

    /**
     * View type codes read by getMsgId. They are not declared in numeric order: TYPE_CALENDAR 4
     * comes after TYPE_EMOTION 10, and TYPE_UNKNOWN 18 sits between TYPE_GVCARD 17 and
     * TYPE_LONG_TEXT 19.
     */
    class MsgViewType {
        public static final int TYPE_TEXT = 0;
        public static final int TYPE_AUDIO = 1;
        public static final int TYPE_VIDEO = 2;
        public static final int TYPE_IMAGE = 3;
        public static final int TYPE_LINK = 5;
        public static final int TYPE_MULTI_LINK = 6;
        public static final int TYPE_FILE = 7;
        public static final int TYPE_GPS = 8;
        public static final int TYPE_VCARD = 9;
        public static final int TYPE_EMOTION = 10;
        public static final int TYPE_CALENDAR = 4;
        public static final int TYPE_EVENT = 11;
        public static final int TYPE_TEMPLATE = 12;
        public static final int TYPE_NOTICE = 13;
        public static final int TYPE_CALL = 14;
        public static final int TYPE_RED_PACKET = 15;
        public static final int TYPE_GENERAL = 16;
        public static final int TYPE_GVCARD = 17;
        public static final int TYPE_LONG_TEXT = 19;
        public static final int TYPE_UNKNOWN = 18;
        public static final int TYPE_PUB_LINK = 20;
        public static final int TYPE_PUB_MULTI_LINK = 21;
        
    }

    /**
     * Statistics plugin ids reported with type 2. The getSendPanelPluginId overloads return only 0
     * to 13 or -1, so PLUGIN_PRESS_TALK 14 reaches a report only when a caller passes it in
     * directly.
     */
    public class SendPanelPlugin {
        public static final int PLUGIN_EXTRA = 0;// 额外功能
        public static final int PLUGIN_VOICE = 1;// 语音
        public static final int PLUGIN_INPUT = 2;// 输入
        public static final int PLUGIN_EMOTION = 3;// 表情
        public static final int PLUGIN_SEND = 4;// 发送
        public static final int PLUGIN_CALENDAR = 5;// 日历
        public static final int PLUGIN_CAMERA = 6;// 相机
        public static final int PLUGIN_FILE = 7;// 文件
        public static final int PLUGIN_GPS = 8;// GPS定位
        public static final int PLUGIN_LINK = 9;// 超链接
        public static final int PLUGIN_MENU = 10;// 菜单
        public static final int PLUGIN_PHOTO = 11;// 相册(图片)
        public static final int PLUGIN_VIDEO = 12;// 相册(视频)
        public static final int PLUGIN_GENERAL = 13;// 一般插件
        public static final int PLUGIN_PRESS_TALK = 14;// 按住说话
        public static final int PLUGIN_UNKNOWN = -1;// 未知 byName
    }

    // 统计用消息id
    public class Msg {
        public static final int MSG_TEXT = 0;
        public static final int MSG_AUDIO = 1;
        public static final int MSG_VIDEO = 2;
        public static final int MSG_IMAGE = 3;
        public static final int MSG_CALENDAR = 4;
        public static final int MSG_LINK = 5;
        public static final int MSG_MULTI_LINK = 6;
        public static final int MSG_FILE = 7;
        public static final int MSG_GPS = 8;
        public static final int MSG_VCARD = 9;
        public static final int MSG_EMOTION = 10;
        public static final int MSG_EVENT = 11;
        public static final int MSG_TEMPLATE = 12;
        public static final int MSG_NOTICE = 13;
        public static final int MSG_CALL = 14;
        public static final int MSG_RED_PACKET = 15;
        public static final int MSG_GENERAL = 16;
        public static final int MSG_GVCARD = 17;
        public static final int MSG_LONG_TEXT = 18;
        public static final int MSG_PUB_LINK = 19;
        public static final int MSG_PUB_MULTI_LINK = 20;
        /**
         * getMsgId never returns this value; it reaches an event only when a caller passes it
         * straight to reportMsg.
         */
        public static final int MSG_AVATAR = 101;
        /**
         * Returned by getMsgId for any unlisted view type; reportMsg attaches the name for this
         * id.
         */
        public static final int MSG_UNKNOWN = -1;
    }

}
