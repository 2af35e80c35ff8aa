/*
 * Holds the display fields of one IM message (texts, type, status, level, timestamp and the
 * message itself) as public mutable fields. The nested Builder creates one instance up front. Each
 * setter writes straight into that instance and returns the builder for chaining. The setters and
 * build are private, so only code inside MessageDisplayInfo can chain them; other code reaches the
 * instance through the builder's public result field.
 */
package com.sankuai.meituan.retail.im.dialog;

import android.text.SpannableString;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.xm.im.message.bean.IMMessage;

public final class MessageDisplayInfo {


    static {
        Paladin.record(-602956816192885538L);
    }

    public String date;
    public String sendTime;
    public String subtitle;
    public SpannableString content;
    public String title;
    public String hint;
    public String label;
    public String tip;
    public int type;
    public short status;
    public int level;
    public String extra;
    public long timestamp;

    public IMMessage message;

    public String info;

    public static final class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * This is the instance being filled. build hands back this same object, so setter calls
         * made after build still change it.
         */
        public MessageDisplayInfo result;

        public Builder() {
            result = new MessageDisplayInfo();
        }

        private Builder setType(int type) {
            result.type = type;
            return this;
        }

        private Builder setStatus(short status) {
            result.status = status;
            return this;
        }

        private Builder setMessage(IMMessage message) {
            result.message = message;
            return this;
        }

        private Builder setSubtitle(String subtitle) {
            result.subtitle = subtitle;
            return this;
        }

        private Builder setContentText(final String contentText) {
            // Null or empty text becomes an empty SpannableString, so content is not null after
            // this call. setContent, by contrast, stores its argument as given. Both write the
            // same field, so whichever runs last wins.
            result.content = new SpannableString(TextUtils.isEmpty(contentText) ? "" : contentText);
            return this;
        }

        private Builder setContent(SpannableString content) {
            result.content = content;
            return this;
        }

        private Builder setTitle(String title) {
            result.title = title;
            return this;
        }

        private Builder setDate(String date) {
            result.date = date;
            return this;
        }

        private Builder setSendTime(String sendTime) {
            result.sendTime = sendTime;
            return this;
        }

        private Builder setHint(String hint) {
            result.hint = hint;
            return this;
        }

        private Builder setLabel(String label) {
            result.label = label;
            return this;
        }

        private Builder setTip(String tip) {
            result.tip = tip;
            return this;
        }

        private Builder setLevel(int level) {
            result.level = level;
            return this;
        }

        private Builder setTimestamp(long timestamp) {
            result.timestamp = timestamp;
            return this;
        }

        private Builder setExtra(String extra) {
            result.extra = extra;
            return this;
        }

        private Builder setInfo(String info) {
            result.info = info;
            return this;
        }

        private MessageDisplayInfo build() {
            return result;
        }
    }

}
