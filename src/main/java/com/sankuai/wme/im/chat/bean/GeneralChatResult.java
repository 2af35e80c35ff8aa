/*
 * Holds a chat reply result made of a plain answer string and a sceneType, plus a structured
 * UnionAnswer and an OrderInfo. UnionAnswer groups an intent name, suggestion text and comfort
 * texts with a list of ActionButton entries, each having a name, a code, a highlight flag and a
 * link.
 */
package com.sankuai.wme.im.chat.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@Keep
public class GeneralChatResult {
    static {
        Paladin.record(1938799137104079480L);
    }
    public static ChangeQuickRedirect changeQuickRedirect;
    public String answer;

    public String sceneType;
    public UnionAnswer unionAnswer;
    public OrderInfo orderInfo;

    @Keep
    public static class UnionAnswer {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String intentName;
        public String suggestText;
        public String comfortText;
        /**
         * comfortTextList sits beside the single comfortText, and nothing here keeps the two in
         * step.
         */
        public List<String> comfortTextList;
        public List<ActionButton> allowActions;
    }

    @Keep
    public static class ActionButton {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String name;
        public String code;
        public boolean highLight;

        public String linkUrl;
    }

    @Keep
    public static class OrderInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String recipientName;
        public String recipientPhoneShow;
        public int dayseq;
    }
}
