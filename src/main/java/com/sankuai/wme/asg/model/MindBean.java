/*
 * Holds a guide definition with an id, an asgId and a MindData payload. The payload has icon,
 * image, text, voice and video fields and a list of BtnData buttons, and each button carries
 * ClickData describing the click's type, destination, page and asgId. Each class is marked @Keep,
 * so shrinking leaves its public field names intact.
 */
package com.sankuai.wme.asg.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;

import java.util.List;

@Keep
public class MindBean {
    static {
        Paladin.record(-322424840317685939L);
    }

    public String id;
    public String asgId;

    public MindData data;

    public String getAsgId() {
        return asgId;
    }

    public void setAsgId(String asgId) {
        this.asgId = asgId;
    }


    @Keep
    public static class MindData {
        public String iconUrl;
        public Integer iconWidth;
        public Integer iconHeight;

        public String imageUrl;

        public String title;

        public String desc;
        public String voice;
        public String videoUrl;

        public List<BtnData> btn;
    }

    @Keep
    public static class BtnData {
        public String btnTitle;

        public String btnDesc;

        public String btnImgUrl;

        public ClickData click;
    }

    @Keep
    public static class ClickData {
        public String asgId;
        public String type;
        public String destination;
        public String pageUrl;

    }


}
