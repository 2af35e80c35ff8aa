package com.sankuai.wme.im.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.user.base.BaseBean;

import java.util.List;

/**
 * IM消息提醒设置：每项以 type 区分提醒种类，status 为 1 表示开启，ext 为该项的扩展配置（JSON 串）。
 */
public class IMVoiceSettingInfo extends BaseBean<IMVoiceSettingInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<MsgRemindConfigRepresentationInfosDTO> msgRemindConfigRepresentationInfos;

    public List<MsgRemindConfigRepresentationInfosDTO> getMsgRemindConfigRepresentationInfos() {
        return this.msgRemindConfigRepresentationInfos;
    }

    public static class MsgRemindConfigRepresentationInfosDTO {
        public int type;
        public int status;
        public String ext;

        public int getType() {
            return this.type;
        }

        public int getStatus() {
            return this.status;
        }

        public String getExt() {
            return this.ext;
        }
    }
}
