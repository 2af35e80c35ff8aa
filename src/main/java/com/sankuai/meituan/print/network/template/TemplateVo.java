/*
 * Gson model of the template reply's data object: the label template text, a count, and the list
 * of downloadable template items. @Keep keeps the class through code shrinking.
 */
package com.sankuai.meituan.print.network.template;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

@Keep
public class TemplateVo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6542176530538975539L);
    }

    /**
     * TemplateService splits this text at JOIN_SAVE_MEAL_SYMBOL before storing it.
     */
    @SerializedName("labelTemplate")
    public String labelTemplate;

    @SerializedName("count")
    public int count;

    /**
     * fetchTemplates passes each entry to TemplateDownManager.updateTemplate. The list may be null
     * or empty, and both cases are skipped.
     */
    @SerializedName("templateVos")
    public List<TemplateItem> templateVos;

    /**
     * One downloadable template: its id, a url with its md5, and four preview url and md5 pairs.
     * All are read from the JSON keys named in the annotations.
     */
    public static final class TemplateItem {
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("md5")
        public String md5;

        @SerializedName("id")
        public long templateId;

        @SerializedName("url")
        public String url;

        @SerializedName("preview1Url")
        public String preview1Url;

        @SerializedName("preview1Md5")
        public String preview1Md5;

        @SerializedName("preview2Url")
        public String preview2Url;

        @SerializedName("preview2Md5")
        public String preview2Md5;

        @SerializedName("preview3Url")
        public String preview3Url;

        @SerializedName("preview3Md5")
        public String preview3Md5;

        @SerializedName("preview4Url")
        public String preview4Url;

        @SerializedName("preview4Md5")
        public String preview4Md5;

        /**
         * Prints every field under the label "TemplateBean", with null fields shown as "null".
         * fetchTemplates writes this text to the debug log for each item.
         */
        @Override
        public final String toString() {
            return "TemplateBean{" +
                    "id=" + templateId +
                    ", url='" + url + '\'' +
                    ", md5='" + md5 + '\'' +
                    ", preview1Url='" + preview1Url + '\'' +
                    ", preview1Md5='" + preview1Md5 + '\'' +
                    ", preview2Url='" + preview2Url + '\'' +
                    ", preview2Md5='" + preview2Md5 + '\'' +
                    ", preview3Url='" + preview3Url + '\'' +
                    ", preview3Md5='" + preview3Md5 + '\'' +
                    ", preview4Url='" + preview4Url + '\'' +
                    ", preview4Md5='" + preview4Md5 + '\'' +
                    '}';
        }
    }
}
