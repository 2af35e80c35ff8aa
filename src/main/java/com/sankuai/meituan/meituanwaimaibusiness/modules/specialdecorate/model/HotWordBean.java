/*
 * Carries the hot-word reply through Gson's SerializedName keys: a list of HotWordItem entries,
 * each with an id, a status and a rejection reason, plus an int wordLength and a URL string. It is
 * not Parcelable.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.specialdecorate.model;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;

@Keep
public class HotWordBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Keep
    public static class HotWordItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("id")
        public long id;
        @SerializedName("status")
        public int status;
        @SerializedName("rejectReason")
        public String rejectReason;
    }

    /**
     * Stays null when the JSON has no hotWord key, because Gson leaves absent fields at their
     * defaults.
     */
    @SerializedName("hotWord")
    public ArrayList<HotWordItem> hotWord;
    @SerializedName("wordLength")
    public int wordLength;
    @SerializedName("buyKangraooUrl")
    public String buyKangraooUrl;
}
