/*
 * Serializable chat-page settings shared by the scene-specific chat info classes, which add their
 * own fields and status codes.
 */
package com.sankuai.wme.im.chat.bean.info;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

@Keep
public class IMBaseChatInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 此次聊天的标题
     */
    public String title;

    /**
     * 客服严选平台需显示头图引导
     * 输入框上方提示，类似于发送之后的帮助提示
     */
    public String banner;

    /**
     * 输入框上方文本
     */
    public String inputTopBar;

    /**
     * Read from the JSON key poi_id_str rather than from the field name.
     */
    @SerializedName("poi_id_str")
    public String poiIdStr;
    /**
     * 用于透传一些 埋点 信息
     */
    public String messageData;
    /**
     * Its meaning comes from the subclass constants; open is 0 in some scenes and 1 in others.
     */
    public int status;

    public List<IMChatFunctionPanelInfo> functionPanel;

    public String[] emotions;

    static {
        Paladin.record(-9062492678448801242L);
    }
}
