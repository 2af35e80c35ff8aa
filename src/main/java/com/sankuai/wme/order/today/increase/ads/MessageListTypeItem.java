/*
 * Data bean for a message-list module. An int type sits beside a nested Module holding a list of
 * message strings, a module URL and an icon.
 */
package com.sankuai.wme.order.today.increase.ads;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.user.base.BaseBean;

import java.util.ArrayList;

public class MessageListTypeItem extends BaseBean<MessageListTypeItem> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public int type;

    public Module module;

    static {
        com.meituan.android.paladin.b.a("7439335a681e375a286ee2f26035cd32");
    }

    public static class Module extends BaseBean<Module> {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * An ArrayList of plain strings; this class does no filtering or null checks on it.
         */
        public ArrayList<String> messageList;

        public String moduleUrl;

        public String moduleIcon;
    }

}
