/*
 * Describes a templated custom message with a title, body text, template name and one link, plus a
 * nested extension tree. The extension holds a custom entity with a numeric version, an integer
 * type, a list of buttons and a single named link. Each button pairs a label with an action
 * string.
 */
package com.sankuai.xm.chatkit.msg.entity;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.ArrayList;

public class ChatKitCustomInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String linkName;
    public String link;

    public String content;
    public String templateName;
    public String contentTitle;
    public Extention extentionEntity;

    /**
     * The nested classes implement Serializable, so the extension tree can be serialized on its
     * own; the outer class does not implement it.
     */
    public static class Extention implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public CustomEntity custom;

        public static class CustomEntity implements Serializable {
            public static ChangeQuickRedirect changeQuickRedirect;
            public double version;
            public int type;
            /**
             * Nothing here creates this list, so it stays null until a caller assigns it.
             */
            public ArrayList<ButtonsEntity> buttons;
            public ClinkEntity clink;
            public static class ButtonsEntity implements Serializable {
                public static ChangeQuickRedirect changeQuickRedirect;
                public String button;
                public String action;
            }
            public static class ClinkEntity implements Serializable {
                public static ChangeQuickRedirect changeQuickRedirect;
                public String name;
                public String link;
            }
        }


    }

}
