/*
 * Fan-group chat settings on the shared chat fields: group name, announcement and size counts,
 * store avatar and public id, links, and the holiday and store details used for recommendations.
 */
package com.sankuai.wme.im.chat.bean.info;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 粉丝群聊天信息
 */
@Keep
public class IMFansGroupChatInfo extends IMBaseChatInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 粉丝群名
     */
    public String groupName;
    public String groupAnnounce;
    public String prompt;
    public String poiAvatarUrl;
    public long poiPubId;
    public int memberCount;
    public int totalGroupCount;

    public static final int NORMAL_STATUS = 1;
    public static final int CLOSE_STATUS = 2;

    /**
     * Both nested types are Serializable, so the whole chat info stays serializable.
     */
    public RecommendDayInfo dayInfo;
    public RecommendPoiInfo poiInfo;
    public String recomDesc;
    public String couponConfigLink;
    public String groupOperaLink;

    static {
        Paladin.record(-2023333672773003357L);
    }
}
