package com.sankuai.meituan.meituanwaimaibusiness.modules.bd.bean;

import java.util.List;

/**
 * One entry of the complaint history list (api/complaint/list), with its appeal and results.
 * expanded is the list row's own open/closed state, not part of the response.
 */
public class ComplaintItem {
    public String id;
    public int type;
    public String statusText;
    public String time;
    public String createTime;
    public String complainTarget;
    public String complainType;
    public String commentTip;
    public String complainContent;
    public List<AppealImage> complainPics;
    public String appealContent;
    public List<AppealImage> appealPics;
    public String appealResult;
    public String complaintResult;
    public String resultDealPeople;
    public String complaintDealPeople;
    public boolean canEvaluate;
    public boolean canAppeal;
    public transient boolean expanded;
}
