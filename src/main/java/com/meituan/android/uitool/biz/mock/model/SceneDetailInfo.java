/*
 * Describes a response whose data is one scene's detail: its name, an API count, a scheme and a
 * list of Api entries. Each Api entry has an id, a mockId, a name, a data string and a url.
 */
package com.meituan.android.uitool.biz.mock.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@Keep
public class SceneDetailInfo {
    /**
     * Robust插桩
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3185027659029027052L);
    }

    public int code;
    public String message;
    public SceneDetail data;

    @Keep
    public static class SceneDetail {
        /**
         * Robust插桩
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        public String sceneName;
        /**
         * A separate field that is not computed from apiList here, so it may differ from
         * apiList.size().
         */
        public int apiCount;
        public String scheme;
        public List<Api> apiList;
    }

    @Keep
    public static class Api {
        /**
         * Robust插桩
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        public long id;
        public long mockId;
        public String name;
        public String data;
        public String url;
    }
}
