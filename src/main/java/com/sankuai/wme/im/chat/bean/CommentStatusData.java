/*
 * Carries the state of a comment conversation as public fields with no behavior of its own: the
 * group and comment ids, the first message and its time, id lists for both sides, display text and
 * a close-reason map. Nothing here fills defaults, so any field may arrive null or zero.
 */
package com.sankuai.wme.im.chat.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;
import java.util.Map;

/**
 * 点评状态数据model
 */
@Keep
public class CommentStatusData {

    public static ChangeQuickRedirect changeQuickRedirect;

    public int imStatus;           //点评状态

    public String privacy;         //匿名 || 实名

    public String replyRule;       //回复规则

    public long groupId;           //点评组id

    public long commentId;         //点评id

    public long groupCtime;        //点评首条消息时间

    public List<String> userDXIds; //点评用户各种dx ids

    public List<String> poiDXIds;  //poi各种dxids

    public String firstMessage;    //首条点评的文案

    public String imStatusDesc;  //点评状态框的文案内容

    public Map<String, String> imCloseTypeMappings;    //关闭原因映射

    static {
        b.a("c7507cd40cd37b59e088d735df459c40");
    }
}
