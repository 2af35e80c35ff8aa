/*
 * Holds one comment record as mutable fields with getters and setters, plus two display flags: one
 * for the long comment text and one for the business reply. The reply flag depends on bizreply. It
 * starts true, setShowBizReply forces it false while bizreply is empty, and isShowingBizReply
 * clears it whenever it finds bizreply empty. So bizreply should be set before the flag is changed
 * or read. The constructor, isShowingBizReply and a few setters first let PatchProxy run a
 * replacement body, and skip their own when it does.
 */
package com.sankuai.meituan.android.knb.bean;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CommentItemBean {
    /**
     * Handed to PatchProxy by the patchable methods below; the plain getters and setters never
     * consult it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String avatar; // 头像
    private Integer votestatus; // 投票状态
    /**
     * Boxed fields such as this one, votestatus, dealId, poiid, isAnonymous and readcnt are null
     * until set, unlike the primitive fields, which start at 0 or false. Unboxing a getter result
     * without a null check throws NullPointerException.
     */
    private Long useful; // 有用数量
    private boolean isHighQuality; // 是否是优质评论
    private String phrase;
    private int score;
    private String scoretext;
    private String comment; // 评论内容
    /**
     * The getter and setter pass this array reference through uncopied, so changes a caller makes
     * to the returned array show in the bean. imageDescriptions works the same way.
     */
    private String[] imageUrls;
    private String[] imageDescriptions;
    private String bizreply;
    private String feedbacktime;
    private int growthlevel; // 会员等级
    private long id;
    private String replytime;
    private long userid;
    private String username;
    private boolean mShowLongComment; // 是否显示全长评论
    private boolean mShowBizReply; // 是否显示评论回复,默认为true
    private String doyenUrl;// 达人的url
    private Long dealId;
    private String dealTitle;
    private String type;
    private String shopName;
    private Long poiid;
    private Boolean isAnonymous;
    private Long readcnt; // 阅读数量
    private int isdoyen; // 是否达人
    private int userattr;
    private boolean showdeal;
    private long orderid;
    private int orderType;
    private boolean canModify; // 是否可以编辑

    public CommentItemBean() {
        // When a patch handles construction, this body is skipped and both flags keep the Java
        // default false, so mShowBizReply is not true in that case.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1d3954a0eb8d1a10ff86d06e1728cf5c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1d3954a0eb8d1a10ff86d06e1728cf5c");
            return;
        }
        mShowLongComment = false;
        mShowBizReply = true;// 默认showbizreply是true
    }

    public Long getPoiid() {
        return poiid;
    }

    public void setPoiid(Long poiid) {
        this.poiid = poiid;
    }

    public String getPhrase() {
        return phrase;
    }

    public void setPhrase(String phrase) {
        this.phrase = phrase;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String[] getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(String[] imageUrls) {
        this.imageUrls = imageUrls;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String[] getImageDescriptions() {
        return imageDescriptions;
    }

    public void setImageDescriptions(String[] imageDescriptions) {
        this.imageDescriptions = imageDescriptions;
    }

    public String getBizreply() {
        return bizreply;
    }

    public void setBizreply(String bizreply) {
        this.bizreply = bizreply;
    }

    public String getFeedbacktime() {
        return feedbacktime;
    }

    public void setFeedbacktime(String feedbacktime) {
        this.feedbacktime = feedbacktime;
    }

    public int getGrowthlevel() {
        return growthlevel;
    }

    public void setGrowthlevel(int growthlevel) {
        this.growthlevel = growthlevel;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        // The long is boxed into a Long because PatchProxy takes its arguments as an Object array.
        // If a patch handles the call, this body does not assign the field.
        if (PatchProxy.isSupport(new Object[]{new Long(id)}, this, changeQuickRedirect, false, "a4fb910a4626212c919052973fcd4abe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(id)}, this, changeQuickRedirect, false, "a4fb910a4626212c919052973fcd4abe");
        } else {
            this.id = id;
        }
    }

    public void setReplytime(String replytime) {
        this.replytime = replytime;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getScoretext() {
        return scoretext;
    }

    public void setScoretext(String scoretext) {
        this.scoretext = scoretext;
    }

    public long getUserid() {
        return userid;
    }

    public void setUserid(long userid) {
        // Same boxing and dispatch as setId; setOrderid follows the same pattern.
        if (PatchProxy.isSupport(new Object[]{new Long(userid)}, this, changeQuickRedirect, false, "6589098729cd18a09f1d2092f8ed555b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(userid)}, this, changeQuickRedirect, false, "6589098729cd18a09f1d2092f8ed555b");
        } else {
            this.userid = userid;
        }
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Starts false from the constructor and changes only through setShowLongComment; unlike the
     * reply flag, it does not depend on comment.
     */
    public boolean isShowingLongComment() {
        return mShowLongComment;
    }

    public void setShowLongComment(boolean showLongComment) {
        this.mShowLongComment = showLongComment;
    }

    /**
     * Reading can change the flag: with null or empty bizreply it is set false, and it stays false
     * even after bizreply is filled until setShowBizReply(true) runs again. Example: a new bean
     * starts true, and with bizreply null this returns false. After setBizreply("thanks") it still
     * returns false; only setShowBizReply(true) makes it true.
     */
    public boolean isShowingBizReply() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "016d87f154adcc77a6f091cec15b12ac", 4611686018427387904L)) {
            // The patched result is cast to Boolean and unboxed, so a null from accessDispatch
            // would throw NullPointerException.
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "016d87f154adcc77a6f091cec15b12ac");
        }
        if (TextUtils.isEmpty(bizreply)) {
            mShowBizReply = false;
        }
        return mShowBizReply;
    }

    public void setShowBizReply(boolean showBizReply) {
        // The boolean reaches PatchProxy as a Byte, 1 for true and 0 for false.
        if (PatchProxy.isSupport(new Object[]{new Byte(showBizReply ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "752284fc4a1bbadd9bde2fcad67f1adf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(showBizReply ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "752284fc4a1bbadd9bde2fcad67f1adf");
            return;
        }
        // A request to show is kept only when bizreply is non-empty. With null or "" the flag is
        // forced false whatever was passed, so calling setShowBizReply(true) before setBizreply
        // still leaves it false.
        if (!TextUtils.isEmpty(bizreply)) {
            mShowBizReply = showBizReply;
        } else {
            mShowBizReply = false;
        }
    }

    public String getDoyenUrl() {
        return doyenUrl;
    }

    public void setDoyenUrl(String doyenUrl) {
        this.doyenUrl = doyenUrl;
    }

    public Long getDealId() {
        return dealId;
    }

    public void setDealId(Long dealId) {
        this.dealId = dealId;
    }

    public String getDealTitle() {
        return dealTitle;
    }

    public void setDealTitle(String dealTitle) {
        this.dealTitle = dealTitle;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Long getUseful() {
        return useful;
    }

    public void setUseful(Long useful) {
        this.useful = useful;
    }

    public boolean isHighQuality() {
        return isHighQuality;
    }

    /**
     * setHighQuality and setIsHighQuality both write isHighQuality, so either name sets the same
     * flag.
     */
    public void setHighQuality(boolean highQuality) {
        isHighQuality = highQuality;
    }

    public void setIsHighQuality(boolean isHighQuality) {
        this.isHighQuality = isHighQuality;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Integer getVotestatus() {
        return votestatus;
    }

    public void setVotestatus(Integer votestatus) {
        this.votestatus = votestatus;
    }

    public Boolean getIsAnonymous() {
        return isAnonymous;
    }

    public void setIsAnonymous(Boolean isAnonymous) {
        this.isAnonymous = isAnonymous;
    }

    public Long getReadcnt() {
        return readcnt;
    }

    public void setReadcnt(Long readcnt) {
        this.readcnt = readcnt;
    }

    public int getIsdoyen() {
        return isdoyen;
    }

    public void setIsdoyen(int isdoyen) {
        this.isdoyen = isdoyen;
    }

    public void setUserattr(int userattr) {
        this.userattr = userattr;
    }

    public int getUserattr() {
        return this.userattr;
    }

    public boolean isShowdeal() {
        return showdeal;
    }

    public void setShowdeal(boolean showdeal) {
        this.showdeal = showdeal;
    }

    public long getOrderid() {
        return orderid;
    }

    public void setOrderid(long orderid) {
        if (PatchProxy.isSupport(new Object[]{new Long(orderid)}, this, changeQuickRedirect, false, "8f5bc0d0c9f9ae301090e7dcde66231b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(orderid)}, this, changeQuickRedirect, false, "8f5bc0d0c9f9ae301090e7dcde66231b");
        } else {
            this.orderid = orderid;
        }
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public boolean isCanModify() {
        return canModify;
    }

    public void setCanModify(boolean canModify) {
        this.canModify = canModify;
    }
}
