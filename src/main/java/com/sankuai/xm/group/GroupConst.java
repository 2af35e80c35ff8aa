/*
 * Holds the fixed values the group feature shares. These are relative server paths for group and
 * announcement requests, plus codes for group kinds, member roles, notice kinds, permission keys
 * and values, and @-mention flags. getUrl turns a path into a full address by prefixing the HTTP
 * host that HostManager reports at call time. All fields are compile-time constants, so callers
 * inline them and must be recompiled to see a changed value.
 */
package com.sankuai.xm.group;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.xm.network.setting.HostManager;

public class GroupConst {
    /**
     * Not read by any code in this class; the other classes here pass their own field of this name
     * to PatchProxy checks at method entry.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // The static block runs once, when the class is first initialized. Reading one of the
        // compile-time constants below does not trigger it, because such reads are inlined into
        // the caller.
        Paladin.record(-1656426094960236089L);
    }

    /**
     * Group-information paths sit under /ginfo and announcement paths under /mtinfo. Each starts
     * with a slash and is meant to be passed to getUrl rather than used alone.
     */
    public static final String URL_GRP_CREATE = "/ginfo/api/v1/reg";
    public static final String URL_GRP_DISMISS = "/ginfo/api/v1/del";
    public static final String URL_GRP_INFO_SET = "/ginfo/api/v1/set";
    public static final String URL_GRP_SET_ADMIN = "/ginfo/api/v1/occupant/setrole";
    public static final String URL_GRP_MANAGER_TRANSFER = "/ginfo/api/v1/occupant/setowner";
    public static final String URL_GRP_ADD_MEMBERS = "/ginfo/api/v1/occupant/add";
    /**
     * This is the only path on version v2; the other occupant paths stay on v1.
     */
    public static final String URL_GET_GROUP_MEMBER_LIST = "/ginfo/api/v2/occupant/members";
    public static final String URL_GRP_REMOVE_MEMBERS = "/ginfo/api/v1/occupant/remove";
    public static final String URL_GRP_PERMITS_SET = "/ginfo/api/v1/occupant/setperm";
    public static final String URL_GRP_PERMITS_GET = "/ginfo/api/v1/occupant/getperm";
    public static final String URL_GRP_EXIT = "/ginfo/api/v1/occupant/exit";
    /**
     * The other announcement paths extend this base path by a suffix, so a change here is not
     * carried to them automatically.
     */
    public static final String URL_GRP_ANNOUNCEMENT = "/mtinfo/api/v1/groupAnnouncement";
    public static final String URL_GET_GROUP_ANNOUNCEMENT = "/mtinfo/api/v1/groupAnnouncement/getIndex";
    public static final String URL_GRP_ANNOUNCEMENT_ADD = "/mtinfo/api/v1/groupAnnouncement/add";
    public static final String URL_GRP_ANNOUNCEMENT_PERMIT = "/mtinfo/api/v1/groupAnnouncement/canDoAuthBat";
    public static final String URL_GRP_ANNOUNCEMENT_READ = "/mtinfo/api/v1/groupAnnouncement/read";
    public static final String URL_GRP_ANNOUNCEMENT_NOTIFY = "/mtinfo/api/v1/groupAnnouncement/groupNotify";
    public static final String URL_GRP_ANNOUNCEMENT_REMOVE = "/mtinfo/api/v1/groupAnnouncement/remove";
    public static final String URL_GRP_ANNOUNCEMENT_UNREAD_USER_LIST = "/mtinfo/api/v1/groupAnnouncement/getUnreadUserList";

    /**
     * Declared as a non-static inner class, but it only holds constants, so
     * GroupConst.GroupType.ALL is read without any instance. The codes run 1 to 5 with no gaps.
     */
    public class GroupType {

        // 单一企业群
        public static final int SING_ENTERPRISE = 1;

        // 多企业企业群
        public static final int MULTI_ENTERPRISE = 2;

        // 场外群
        public static final int SERVER = 3;

        // 指定全部群
        public static final int ALL = 4;

        // 多业务线企业群
        public static final int MULTI_APP = 5;
    }

    /**
     * Roles are string codes, so matching them is exact string equality on these spellings,
     * including case.
     */
    public class MemberRole {

        // 群成员
        public static final String EMPLOYEE = "employee";

        // 访客
        public static final String PARTICIPANT = "participant";

        // 群管理员
        public static final String ADMINISTRATOR = "administrator";

        // 版主(外部群群主)
        public static final String MODERATOR = "moderator";

    }

    /**
     * The codes are not contiguous: 7 to 12 and 15 to 17 are absent here. A switch or lookup table
     * over them must not assume a dense range.
     */
    public class NoticeType {

        // 群资料变更
        public static final int GIM_GINFO_UPDATE = 1;

        // 创建群
        public static final int GIM_GROUP_GEN = 2;

        // 删除群
        public static final int GIM_GROUP_DEL = 3;

        // 添加群成员
        public static final int GIM_MEMBER_ADD = 4;

        // 移除群成员
        public static final int GIM_MEMBER_REMOVE = 5;

        // 成员角色变化
        public static final int GIM_MEMBER_ROLE = 6;

        // 群公告
        public static final int GIM_ANNOUNCEMENT = 13;

        // 权限变化
        public static final int GIM_PERMISSION_CHANGE = 14;

        // 公告已读
        public static final int GIM_ANNOUNCEMENT_READ = 18;

        // 公告删除
        public static final int GIM_ANNOUNCEMENT_REMOVE = 19;

        // 公告未读变更
        public static final int GIM_ANNOUNCEMENT_UNREAD_CHANGE = 20;

    }

    /**
     * The name EBABLE is kept as written, so callers must use that spelling. The enabled value is
     * 1 and the disabled value is 0.
     */
    public class PermitValue {
        // 可以
        public static final int EBABLE = 1;
        // 不可以
        public static final int DISABLE = 0;

    }

    /**
     * The keys mix two-letter codes with longer camelCase words. Each must match the stored or
     * sent key exactly.
     */
    public class PermitDefaultType {

        // 允许添加成员
        public static final String ALLOW_ADD_MEMBER = "am";

        // 允许群管理员公告
        public static final String ALLOW_ANNOUNCEMENT = "pp";

        // 允许群主管理员免打扰
        public static final String ALLOW_KEEP_SILENT = "fb";

        // 允许修改群描述
        public static final String ALLOW_MODIFY_GROUP_DESCRIPTION = "ui";

        // 允许修改群名称
        public static final String ALLOW_MODIFY_GROUP_NAME = "un";

        // 允许二维码邀请
        public static final String ALLOW_QRCODE = "qc";

        // 允许单聊回执
        public static final String ALLOW_READ_RECEIPT = "readReceipt";

        // 允许转让群主
        public static final String ALLOW_OWNER_TRANSFER = "ownerTransfer";

        // 允许设置管理员
        public static final String ALLOW_SET_ADMIN = "appointAdmin";

        // 允许踢人
        public static final String ALLOW_REMOVE_MEMBER = "removeMember";

        // 全员@
        public static final String ALLOW_AT_ALL = "atAll";

    }


    /**
     * The flags are single bits that combine with OR; for example, a message that mentions me and
     * everyone carries AT_ME | AT_ALL = 0x03. Test a flag with (flags & AT_ALL) != 0.
     */
    public class AtType {
        public final static int AT_NONE = 0x00;
        public final static int AT_ME = 0x01;//@我
        public final static int AT_ALL = 0x02;//@所有人
        /**
         * 0xffffffff sets all 32 bits, which is -1 as an int, so ANDing with it keeps every flag.
         */
        public final static int AT_MASK = 0xffffffff;
        public final static int AT_MY_GROUP = 0x04;//@我的群
    }


    public class AtMeMsg {
        /**
         * Two separate extension keys are defined. Code reading mention data may need to look
         * under both names.
         */
        public static final String EXT_KEY_AT = "at";
        public static final String EXT_KEY_AT_2 = "xm_at";

        public static final int AT_INFO_TYPE_USER = 1;
        public static final int AT_INFO_TYPE_GROUP = 2;
        public static final int MSG_AT_ALL = -1;
    }


    /**
     * The host is fetched on every call, so a host change applies to the next URL built. The path
     * is appended as-is with no separator added, which relies on each path starting with a slash.
     */
    public static String getUrl(String path) {
        return HostManager.getInstance().getSetting().getHttpHost(false) + path;
    }

}
