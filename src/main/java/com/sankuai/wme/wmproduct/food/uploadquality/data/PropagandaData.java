/*
 * Gson model of the upload-quality propaganda response: a demo URL plus a list of pictures, each
 * with a description and a URL. Each field is bound to the JSON key named in its @SerializedName.
 */
package com.sankuai.wme.wmproduct.food.uploadquality.data;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * 上传质检宣发信息
 */
public class PropagandaData {

    public static final class PropagandaPic {

        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("picDesc")
        public String picDesc;

        @SerializedName("picUrl")
        public String picUrl;

    }

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7196000885964654105L);
    }

    @SerializedName("demoUrl")
    public String demoUrl;

    @SerializedName("demoList")
    public List<PropagandaPic> demoList;

}
