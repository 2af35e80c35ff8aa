/*
 * Message bean for a security prompt. Data holds a String subType and a PromptInfo describing the
 * title, description, link, icon, background and border styling.
 */
package com.sankuai.meituan.retail.im.general.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;

@Keep
public class GeneralSecurityTipMsgBean extends GeneralMsgTypeModel<GeneralSecurityTipMsgBean.Data> {

    static {
        Paladin.record(6290415748820200429L);
    }

    @Keep
    public static class PromptInfo {

        /**提示语*/
        public String description;
        /**内容*/
        public String title;

        /**
         * Colors are Strings and borderWidth is an int. Their format and unit are not fixed here.
         */
        public String borderColor;
        public int borderWidth;

        public String descriptionColor;
        public String linkContent;
        public String linkImage;
        public String linkText;
        public String linkTextColor;
        public String titleBackgroundUrl;
        public String titleColor;
        public String titleIconUrl;

    }

    @Keep
    public static class Data extends GeneralMsgTypeModel.Data {
        public String subType;

        public PromptInfo promptInfo;
    }
}
