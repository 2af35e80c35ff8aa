/*
 * Builds a page description from a tag map and a duration. The start time is read from the map,
 * the end time is the start plus the duration, and the page name comes from different keys
 * depending on the page type tag. The getters only return the fields the constructor derived. When
 * the map is null or empty, all fields stay at their defaults of zero or null.
 */
package com.meituan.android.common.weaver.interfaces.ffp;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collections;
import java.util.Map;

public class FFPPageInfo {

    public static ChangeQuickRedirect changeQuickRedirect;
    public long startTimeMills;
    public long endTimeMills;
    public String pageType;
    public String pageName;

    static {
        Paladin.record(947548872157234476L);
    }

    public String getPageName() {
        return pageName;
    }

    public String getPageType() {
        return pageType;
    }

    public long getStartTimeMills() {
        return startTimeMills;
    }

    public long getEndTimeMills() {
        return endTimeMills;
    }

    public Map<String, Object> getTags() {
        return tags;
    }

    public FFPPageInfo(Map<String, Object> tags, long ffpDuration) {
        Object[] objArr = {tags, new Long(ffpDuration)};
        ChangeQuickRedirect changeQuickRedirect = FFPPageInfo.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "44e4659174a1b60159ae9f0164cbba2f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "44e4659174a1b60159ae9f0164cbba2f");
        } else if (tags != null && !tags.isEmpty()) {
            Object ffpStartTS = tags.get("ffpStartTS");
            // Only a boxed Long is accepted, so an Integer or String timestamp is ignored and
            // startTimeMills stays 0.
            if (ffpStartTS instanceof Long) {
                this.startTimeMills = ((Long) ffpStartTS).longValue();
            }
            // The end time is computed even when no start timestamp was found. For example, with
            // ffpStartTS missing and a duration of 850, startTimeMills is 0 and endTimeMills is
            // 850.
            this.endTimeMills = this.startTimeMills + ffpDuration;
            Object tType = tags.get("tType");
            if (tType instanceof String) {
                this.pageType = (String) tType;
                // pageName stays null for an unrecognised type, or when the expected keys are
                // absent or hold non-String values.
                switch (this.pageType) {
                    case "native": {
                        Object obj = tags.get("nPage");
                        if (obj instanceof String) {
                            this.pageName = (String) obj;
                        }
                        break;
                    }
                    case "mrn":
                    case "knb": {
                        Object obj = tags.get("pagePath");
                        if (obj instanceof String) {
                            this.pageName = (String) obj;
                        }
                        break;
                    }
                    case "msc": {
                        Object obj = tags.get("mscAppId");
                        Object pagePath = tags.get("pagePath");
                        // Both parts must be Strings. For example, mscAppId "a1" and pagePath
                        // "pages/index" give pageName "a1/pages/index".
                        if ((obj instanceof String) && (pagePath instanceof String)) {
                            this.pageName = obj + "/" + pagePath;
                        }
                        break;
                    }
                    case "mmp": {
                        // Composes the name the same way as the msc case, but reads the app id
                        // from the mmp_appid key.
                        Object obj = tags.get("mmp_appid");
                        Object pagePath = tags.get("pagePath");
                        if ((obj instanceof String) && (pagePath instanceof String)) {
                            this.pageName = obj + "/" + pagePath;
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
            // Wraps the caller's map in a read-only view rather than copying it, so later changes
            // the caller makes to that map still show through getTags. The tags field stays null
            // when the input map is null or empty.
            this.tags = Collections.unmodifiableMap(tags);
        }
    }

    public Map<String, Object> tags;

    @Override
    @NonNull
    public String toString() {
        return "{" +
                "pageName:" + this.pageName +
                ", pageType:" + this.pageType +
                ", startTime:" + startTimeMills +
                ", endTime:" + endTimeMills +
                '}';
    }
}
