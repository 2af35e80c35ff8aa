/*
 * Holds constant values for group chat features, split into nested classes by topic: member role
 * names, permission keys, group type codes, on/off switch values, extension keys for mentions,
 * mention flag bits and group notice codes. Every value is a public static final compile-time
 * constant, so javac copies it into the code that uses it, and a changed value only takes effect
 * there after that code is recompiled.
 */
package com.sankuai.xm.imui.controller.group;

import com.meituan.robust.ChangeQuickRedirect;

public class GroupConst {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 群成员角色类型
     */
    public static class MemberRole {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final String PARTICIPANT = "participant"; //群成员
        public static final String MODERATOR = "moderator"; //管理员
        public static final String ADMINISTRATOR = "administrator"; //群主
        public static final String EMPLOYEE = "employee"; //常规成员
    }

    /**
     * 能力默认值类型
     */
    public static class PermitDefaultType {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Values mix short codes and spelled-out words, so each key must be matched exactly as
         * written, including case.
         */
        public static final String ALLOW_AT_ALL = "atAll";//群At所有人
        public static final String ALLOW_MODIFY_GROUP_DESCRIPTION = "ui";//允许修改群简介
        public static final String ALLOW_MODIFY_GROUP_NAME = "un";//允许修改群名称
        public static final String ALLOW_ADD_MEMBER = "am";//允许添加群成员
        public static final String ALLOW_REMOVE_MEMBER = "removeMember";//允许删除群成员
        public static final String ALLOW_ANNOUNCEMENT = "pp";//公告
        public static final String ALLOW_READ_RECEIPT = "readReceipt";//群已读回执
        public static final String ALLOW_QRCODE = "qc";//群二维码
        public static final String ALLOW_SET_ADMIN = "appointAdmin";//允许设置管理人员
        public static final String ALLOW_KEEP_SILENT = "fb";//允许屏蔽群
        public static final String ALLOW_OWNER_TRANSFER = "ownerTransfer";//群主转移
    }

    /**
     * 群类型
     */
    public static class GroupType {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The codes are 1, 2, 3 and 4. GroupListItem uses SING_ENTERPRISE as the type of a new
         * item until another type is set.
         */
        public static final int SING_ENTERPRISE = 0x01; //单租户群
        /**
         * 0x01 << 1 evaluates to 2.
         */
        public static final int MULTI_ENTERPRISE = 0x01 << 1; //跨部门群
        public static final int SERVER = 0x03; //服务账号群
        public static final int ALL = 0x04; //包含所有群类型
    }

    /**
     * 群能力开关类型
     */
    public static class PermitValue {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Plain int values 0 and 1, compared as numbers rather than used as bits.
         */
        public static final int DISABLE = 0;
        public static final int EBABLE = 1;
    }

    /**
     * Gim扩展协议字段@Key
     */
    public static class AtMeMsg {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final String EXT_KEY_AT = "at";
        // at时字段总是发生变化
        public static final String EXT_KEY_AT_2 = "xm_at";
        public static final int MSG_AT_ALL = -1;
        public static final int AT_INFO_TYPE_USER = 1; //At个人
        public static final int AT_INFO_TYPE_GROUP = 2; //At群
    }

    /**
     * 群at信息类型类型
     */
    public static class AtType {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * 0xFFFFFFFF as an int is -1, with all 32 bits set, so ANDing a flag value with it keeps
         * every bit.
         */
        public static final int AT_MASK = 0xFFFFFFFF;//$@
        /**
         * AT_ME, AT_ALL and AT_MY_GROUP are the single bits 1, 2 and 4, so several can be ORed
         * into one int and tested with &. AT_NONE is 0, meaning no bit is set.
         */
        public static final int AT_NONE = 0; //消息无at信息
        public static final int AT_MY_GROUP = 0x00000004; //@my group常量定义
        public static final int AT_ALL = 0x00000002; //$@
        public static final int AT_ME = 0x00000001; //$@me
    }

    /**
     * 群通知类型
     */
    public static class NoticeType {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The codes 13, 14, 18, 19 and 1 to 6 are all distinct, so they can be cases of one
         * switch.
         */
        public static final int GIM_ANNOUNCEMENT = 13;//群发布通知：有新公告
        public static final int GIM_PERMISSION_CHANGE = 14;//群能力变更通知：群json中的permit字段变化
        public static final int GIM_ANNOUNCEMENT_READ = 18;//公告已读
        public static final int GIM_ANNOUNCEMENT_REMOVE = 19;//公告删除
        public static final int GIM_GINFO_UPDATE = 0x01;// 群信息更新
        public static final int GIM_GROUP_GEN = 0x02;// 群创建
        public static final int GIM_GROUP_DEL = 0x03;// 群解散
        public static final int GIM_MEMBER_ADD = 0x04;// 群成员增加
        public static final int GIM_MEMBER_REMOVE = 0x05;// 群成员移除
        public static final int GIM_MEMBER_ROLE = 0x06;// 群成员角色变化
    }
}
