/*
 * Holds the settings for a push dialog tied to an IM message, in public fields that are read and
 * written directly. parseMessage is the only public method. It keeps the message and fills userId
 * and singleChat from the JSON in the message's extension. The private getters and setters each
 * read or write a single field, and every setter returns this so calls can be chained. Fields that
 * are never set keep Java defaults: null references, false flags and zero numbers.
 */
package com.sankuai.wme.im.chat.model;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.im.chat.bean.GeneralChatResult;
import com.sankuai.wme.im.chat.bean.RecommendTagResult;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.xm.im.message.bean.IMMessage;

import org.json.JSONException;
import org.json.JSONObject;

public final class IMPushDialogConfig {

    static {
        Paladin.record(1567880662355207986L);
    }

    /**
     * Starts false. Nothing shown here sets it to true except the private setter.
     */
    public boolean enabled = false;
    public String title;
    public String content;
    public String buttonText;
    public short sourceType;
    public String userId;
    public boolean singleChat;
    public boolean showDialog;
    public String tag;
    public long timestamp;
    public int dialogStyle;
    public IMMessage message;
    public RecommendTagResult recommendTag;
    public GeneralChatResult generalResult;

    public IMPushDialogConfig() {
    }

    private String getTitle() {
        return this.title;
    }

    /**
     * Returns this so calls like setTitle(a).setContent(b) can be chained.
     */
    private IMPushDialogConfig setTitle(String title) {
        this.title = title;
        return this;
    }


    private String getContent() {
        return this.content;
    }

    private IMPushDialogConfig setContent(String content) {
        this.content = content;
        return this;
    }

    private String getButtonText() {
        return buttonText;
    }

    private IMPushDialogConfig setButtonText(String buttonText) {
        this.buttonText = buttonText;
        return this;
    }

    private boolean isEnabled() {
        return this.enabled;
    }

    private IMPushDialogConfig setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    private IMMessage getMessage() {
        return this.message;
    }

    /**
     * The message is stored before parsing, so it is kept even when the extension is not valid
     * JSON. On a JSONException the error is logged, and userId and singleChat keep whatever values
     * they had before. For example, an extension of {"user_id":"42","conversation_type":1} gives
     * userId "42" and singleChat true. If user_id is missing, optString returns an empty string
     * rather than null.
     */
    public final IMPushDialogConfig parseMessage(IMMessage message) {
        this.message = message;

        try {
            JSONObject extObj = new JSONObject(message.getExtension());
            this.userId = extObj.optString("user_id");
            // Only conversation_type 1 counts as a single chat. Any other value, or a missing key,
            // makes optInt return something other than 1 (0 when missing), so singleChat becomes
            // false.
            this.singleChat = extObj.optInt("conversation_type") == 1 ? true : false;
        } catch (JSONException ex) {
            AppLogger.logExceptionTagged("IMPushDialogConfig", ex);
        }
        return this;
    }

    private short getSourceType() {
        return sourceType;
    }

    private IMPushDialogConfig setSourceType(short sourceType) {
        this.sourceType = sourceType;
        return this;
    }

    private String getUserId() {
        return userId;
    }

    private IMPushDialogConfig setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    private boolean isSingleChat() {
        return singleChat;
    }

    private IMPushDialogConfig setSingleChat(boolean singleChat) {
        this.singleChat = singleChat;
        return this;
    }

    private boolean isShowDialog() {
        return showDialog;
    }

    private IMPushDialogConfig setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
        return this;
    }

    private long getTimestamp() {
        return timestamp;
    }

    private IMPushDialogConfig setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    private String getTag() {
        return tag;
    }

    private IMPushDialogConfig setTag(String tag) {
        this.tag = tag;
        return this;
    }

    private int getDialogStyle() {
        return dialogStyle;
    }

    private IMPushDialogConfig setDialogStyle(int dialogStyle) {
        this.dialogStyle = dialogStyle;
        return this;
    }

    private RecommendTagResult getRecommendTag() {
        return recommendTag;
    }

    private IMPushDialogConfig setRecommendTag(RecommendTagResult recommendTag) {
        this.recommendTag = recommendTag;
        return this;
    }

    private GeneralChatResult getGeneralResult() {
        return generalResult;
    }

    private IMPushDialogConfig setGeneralResult(GeneralChatResult generalResult) {
        this.generalResult = generalResult;
        return this;
    }
}
