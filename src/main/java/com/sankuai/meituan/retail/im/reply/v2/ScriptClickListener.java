/*
 * Handles a tap on a quick reply item. It logs the click and builds a text message, plus an image
 * message when the script has an image URL, tagging both with the script id. It then reports one
 * use and sends the messages together through IMUIManager. The holder and script are fixed at
 * construction, and a new listener is made on each bind.
 */
package com.sankuai.meituan.retail.im.reply.v2;

import android.text.TextUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.domain.bean.QuickReplyScript;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.message.bean.ImageMessage;
import com.sankuai.xm.im.message.bean.TextMessage;
import com.sankuai.xm.imui.IMUIManager;
import com.sankuai.xm.imui.common.util.IMKitMessageUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ScriptClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ReplyViewHolder viewHolder;
    public final QuickReplyScript script;

    public ScriptClickListener(ReplyViewHolder viewHolder, QuickReplyScript script) {
        this.viewHolder = viewHolder;
        this.script = script;
    }

    @Override
    public void onClick(View view) {
        // The click event carries the script text as its title, an empty message_id, and -1 for
        // type and no.
        AnalyticsHelper.createBuilder("c_ixvoza_online_e_taom4bpc", "b_ixvoza_online_e_io4batu5_mc")
                .addParam("title", script.textScript)
                .addParam("message_id", "")
                .addParam("type", -1)
                .addParam("no", -1)
                .sendClick();

        TextMessage textMessage = null;
        textMessage = IMKitMessageUtils.createTextMessage(script.textScript);
        // The same map instance is attached to both messages, so both carry the same
        // quick_reply_script_id entry.
        Map<String, Object> scriptExt = new HashMap<>();
        scriptExt.put("quick_reply_script_id", script.replyScriptId);
        textMessage.appendExtension(scriptExt);

        ImageMessage imageMessage = null;
        if (!TextUtils.isEmpty(script.picUrlScript)) {
            // All three image URLs are set to the script's URL, and no local file path is set
            // here.
            imageMessage = new ImageMessage();
            imageMessage.setThumbnailUrl(script.picUrlScript);
            imageMessage.setNormalUrl(script.picUrlScript);
            imageMessage.setOriginUrl(script.picUrlScript);
            imageMessage.setUploadOrigin(false);
            imageMessage.setFileStatus(3);
            imageMessage.setOperationType(0);
            imageMessage.appendExtension(scriptExt);
        }

        // The list keeps the text message first and the image second when handed to
        // sendSimpleMessages.
        List<IMMessage> sendMessageList = new ArrayList<>();
        sendMessageList.add(textMessage);
        if (imageMessage != null) {
            sendMessageList.add(imageMessage);
        }
        // The use count is reported before the messages are handed to IMUIManager.
        ReplyViewHolder.sendUseCount(viewHolder, script.replyScriptId);
        IMUIManager.getInstance().sendSimpleMessages(sendMessageList, false);
    }
}
