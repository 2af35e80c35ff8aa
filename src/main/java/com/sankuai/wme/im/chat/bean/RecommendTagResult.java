package com.sankuai.wme.im.chat.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * Answer of the recommend-tag request: the scene tag of the session and the replies recommended
 * for it.
 */
@Keep
public class RecommendTagResult {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String sceneTag;
    public List<RecommendReplyBean> recommendReply;

    public String getSceneTag() {
        return sceneTag;
    }

    public List<RecommendReplyBean> getRecommendReply() {
        return recommendReply;
    }

    /**
     * One recommended reply text.
     */
    @Keep
    public static class RecommendReplyBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String content;

        public String getContent() {
            return content;
        }
    }
}
