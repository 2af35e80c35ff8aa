package com.sankuai.meituan.retail.domain.bean;

import android.graphics.drawable.Drawable;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.im.domain.model.IMAssembleModel;
import com.sankuai.wme.utils.text.TextResources;

import java.io.Serializable;

/**
 * One row of the IM session list: the assembled session data (baseInfo), what the row shows
 * (uiInfo) and, for platform sessions, the platform message summary (platformInfo).
 */
public class IMSessionUIModel implements Serializable {
    public IMAssembleModel baseInfo;
    public SessionUIModel uiInfo;
    public PlatformSessionModel platformInfo;

    public IMAssembleModel getBaseInfo() {
        return baseInfo;
    }

    public SessionUIModel getUIInfo() {
        return uiInfo;
    }

    public PlatformSessionModel getPlatformInfo() {
        return platformInfo;
    }

    /**
     * Two rows are the same item when both carry base info with equal session ids.
     */
    public static boolean areItemsTheSame(IMSessionUIModel oldModel, IMSessionUIModel newModel) {
        if (oldModel == null || newModel == null || oldModel.baseInfo == null || newModel.baseInfo == null) {
            return false;
        }
        return oldModel.baseInfo.getSessionId() != null
                && oldModel.baseInfo.getSessionId().equals(newModel.baseInfo.getSessionId());
    }

    /**
     * Same item and nothing the row shows has changed.
     */
    public static boolean areContentsTheSame(IMSessionUIModel oldModel, IMSessionUIModel newModel) {
        if (!areItemsTheSame(oldModel, newModel)) {
            return false;
        }
        SessionUIModel o = oldModel.uiInfo;
        SessionUIModel n = newModel.uiInfo;
        if (o == null || n == null) {
            return o == n;
        }
        return o.time == n.time && o.unread == n.unread && o.mLabelDrawable == n.mLabelDrawable
                && TextUtils.equals(o.title, n.title) && TextUtils.equals(o.headerUrl, n.headerUrl)
                && oldModel.baseInfo.getMessage() == newModel.baseInfo.getMessage();
    }

    /**
     * What a session row shows: title, avatar, last message time, unread count and an optional
     * label drawn after the title.
     */
    public static class SessionUIModel implements Serializable {
        public String title;
        public String headerUrl;
        public long time;
        public int unread;
        /** Not serialized; rebuilt by the list assemblers. */
        public transient Drawable mLabelDrawable;

        /**
         * Label for a customer's order count: a customer without orders is a new order user,
         * otherwise the number of orders placed.
         */
        public static String formatOrderCount(int orderCount) {
            if (orderCount <= 0) {
                return TextResources.getString(R.string.retail_im_new_order_user);
            }
            return "下单" + orderCount + "次";
        }
    }

    /**
     * A platform (BD) session as returned by queryPlatformSession: message category, its title,
     * the issuing organisation and the latest message.
     */
    @Keep
    public static class PlatformSessionModel implements Serializable {
        @SerializedName("msgType")
        public int msgType;
        @SerializedName("msgTitle")
        public String msgTitle;
        @SerializedName("bizOrg")
        public String bizOrg;
        @SerializedName("msg")
        public PlatformMsg msg;
    }

    /**
     * The latest message of a platform session.
     */
    @Keep
    public static class PlatformMsg implements Serializable {
        @SerializedName("info_id")
        public long info_id;
    }
}
