/*
 * Describes a rights detail page: titles, whether rights are in effect, and two lists of
 * IMRightBean entries, each carrying an id, status code and text, descriptions, images, and a
 * button label and link.
 */
package com.sankuai.wme.im.right.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

@Keep
public class IMRightDetailResponse {

    /**
     * Values repeat across names: IM_RIGHT_NONE and HAVE_GET are both 1, WAIT_TO_GET and
     * IM_RIGHT_EFFECT are both 2, and only WAIT_TO_OPEN uses -1.
     */
    public static final int WAIT_TO_OPEN = -1;
    public static final int IM_RIGHT_NONE = 1;
    public static final int HAVE_GET = 1;
    public static final int WAIT_TO_GET = 2;
    public static final int IM_RIGHT_EFFECT = 2;
    public static ChangeQuickRedirect changeQuickRedirect;

    public String subTitle;
    public String pageTitle;
    public String title;
    public boolean imRightsEffecting;
    public List<IMRightBean> rights;
    /**
     * Starts as an empty list, unlike rights, which stays null unless assigned.
     */
    public List<IMRightBean> rightsDetail = new ArrayList<>();

    static {
        Paladin.record(1725959402432085690L);
    }

    @Keep
    public static class IMRightBean {

        public static ChangeQuickRedirect changeQuickRedirect;

        public long id;
        public String name;
        public String logo;
        public int rightStatus;
        public String rightStatusDesc;
        public String desc;
        public String imgExample;
        public String buttonDesc;
        public String buttonLink;
    }
}
