package com.sankuai.meituan.retail.domain.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One recommended reply from getRecommendReply: the reply text, the scene it was recommended for
 * and where it came from.
 */
@Keep
public class IMSmartReplyInfo implements Serializable {
    @SerializedName("reply")
    public String reply;
    @SerializedName("scene")
    public int scene;
    @SerializedName("source")
    public int source;
}
