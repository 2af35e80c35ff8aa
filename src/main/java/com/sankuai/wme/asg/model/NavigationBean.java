/*
 * Describes a navigation step on top of SmartBean: the target page by name and URL, plus flags for
 * going back and finishing the activity.
 */
package com.sankuai.wme.asg.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;

@Keep
public class NavigationBean extends SmartBean{


    static {
        Paladin.record(1199162713464938462L);
    }

    public String pageName;
    public boolean goBack;
    public String pageUrl;
    public boolean finishActivity;

    /**
     * Prints every field and quotes the string values.
     */
    @Override
    public String toString() {
        return "NavigationBean{" +
                "pageName='" + pageName + '\'' +
                ", goBack=" + goBack +
                ", pageUrl='" + pageUrl + '\'' +
                ", finishActivity=" + finishActivity +
                '}';
    }
}
