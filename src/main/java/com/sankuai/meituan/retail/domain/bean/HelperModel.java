/*
 * Data holder for helper content: recommended questions as HelperSubModel items, peer answers as
 * HelperCommunityAnswerModel items, the address those answers come from, and a link for a "more"
 * action. It has no logic of its own.
 */
package com.sankuai.meituan.retail.domain.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@Keep
public class HelperModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7427096995587378174L);
    }

    /**
     * recommendQuestionDTOList 推荐问题 List
     * communityPeersAnswersUrl  社区同行回答接口url String
     * communityPeersAnswersList   社区同行回答列表    List
     * url  更多按钮跳转链接  String
     */
    public String communityPeersAnswersUrl;
    public List<HelperSubModel> recommendQuestionDTOList;
    public List<HelperCommunityAnswerModel> communityPeersAnswersList;
    public String url;
}
