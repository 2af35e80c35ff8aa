/*
 * Serializable bag of IM settings. It holds reminder switches, general message type and custom
 * emotion package lists, several on/off switches for chat screens, limits for session info
 * fetches, a reply countdown, video durations, range flags and a nested display config. It has no
 * logic, and every value is kept exactly as set.
 */
package com.sankuai.meituan.retail.domain.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.session.center.GeneralMsgTypes;

import java.io.Serializable;
import java.util.List;

@Keep
public class IMConfig implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public boolean newMsgRemindSwitch;

    public boolean onlyBizHourRemindSwitch;

    public List<GeneralMsgTypes> merchantArtificialGeneralMsgTypes;
    public List<String> customEmotionPackageList;

    public boolean mrnAnonymousChatListSwitch;
    public boolean mrnPubChatSwitch;
    public boolean mrnPubChatSwitchFlutter;

    /**
     * There are two separate limits, one for a single fetch and one for a batch fetch. Both stay
     * at 0 unless set.
     */
    public int maxChatNumOfOnceGetSessInfo;
    public int maxChatNumOfBatchGetSessInfo;

    public int msgReplyCountDownTime;
    public int videoDurationInPeerChat;
    public int videoDurationInGroupChat;

    public boolean isInReplyManageRange;
    public boolean needToJumpMRNAnonymous;
    public ImModuleDisplayConfigVO imModuleDisplayConfig;

    public boolean isInMsgListRevisionRange;
    // 是否在快捷回复：预置脚本灰度范围内
    public boolean isInQuickReplyScriptRange;

    static {
        Paladin.record(-252283199492277827L);
    }
}
