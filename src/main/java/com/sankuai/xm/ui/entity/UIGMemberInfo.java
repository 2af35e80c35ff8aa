/*
 * Group member record: group id, member uid, join time, role and JSON extension data, with zero or
 * null defaults.
 */
package com.sankuai.xm.ui.entity;

public class UIGMemberInfo {
    public long gid = 0;              //群id
    public long uid = 0;              //群成员uid
    public long jts = 0;              //加群时间
    public String role = null;        //群成员角色
    public String jsonExt = null;     //群成员扩展信息
}
