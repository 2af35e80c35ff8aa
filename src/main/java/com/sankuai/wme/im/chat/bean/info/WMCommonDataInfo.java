/*
 * Holds the dynamic-card platform configuration. Gson reads it as a single string under
 * im_dynamic_cards_for_config_platform, and a separate list field holds parsed entries, each
 * naming a native id, module id, template id and card template type. This class does not convert
 * the string into the list.
 */
package com.sankuai.wme.im.chat.bean.info;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@Keep
public class WMCommonDataInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("im_dynamic_cards_for_config_platform")
    public String mIMDynamicCardsPlatformString;

    public List<IMDynamicCardPlatform> mIMDynamicCardsPlatform;
    public static final long serialVersionUID = 4493792678794396680L;

    static {
        Paladin.record(4314302183708225966L);
    }

    /**
     * ChatCardWrapper holds one of these alongside its message.
     */
    @Keep
    public static class IMDynamicCardPlatform {
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("native_id")
        public String nativeId;
        @SerializedName("module_id")
        public String moduleId;
        @SerializedName("template_id")
        public String templateId;
        @SerializedName("card_template_type")
        public String cardTemplateType;
    }
}
