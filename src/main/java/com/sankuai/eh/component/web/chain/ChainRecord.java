/*
 * Holds one chain record: a timestamp, url, elapsed time, pattern and tag, kept in public mutable
 * fields, with -1 as the unset value for both longs. Builder creates a record already stamped with
 * TimeUtils.currentTime() and fills fields through the static setters on ChainRecord, each of
 * which writes one field and returns the value written. toString renders the record as JSON
 * through JsonUtils2, and toSanitizedJson parses that text back so it can drop url and pattern
 * before rendering it again.
 */
package com.sankuai.eh.component.web.chain;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.eh.component.service.utils.JsonUtils2;
import com.sankuai.eh.component.service.utils.TimeUtils;

/**
 * 链路记录对象
 */
public final class ChainRecord {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4630693758854476782L);
    }

    /**
     * -1 means no time has been set, but the Builder constructor replaces it with the creation
     * time straight away.
     */
    public long timestamp = -1L;

    public String url;

    /**
     * Stays -1 unless withElapsed stores a duration.
     */
    public long elapsed = -1L;

    public String pattern;

    public String tag;

    @Override
    public final String toString() {
        // toSanitizedJson parses this text back, so the output must stay valid JSON.
        return JsonUtils2.toJson(this, true);
    }

    private String toSanitizedJson() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a patch for this method, the dispatched result is returned and
        // the body below is skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e541639ecac65462d988d7f45e07758a", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e541639ecac65462d988d7f45e07758a");
        }
        // The record is serialized and parsed back rather than edited, so the fields of this
        // object are not changed; a result that is not a JsonObject is returned without edits.
        final JsonElement jsonObject = JsonUtils2.parse(this.toString());
        if (jsonObject instanceof JsonObject) {
            // 移除 url 和 pattern 字段
            JsonObject json = (JsonObject) jsonObject;
            // Gson's remove returns null for an absent key, so a field left out of the JSON causes
            // no error here.
            json.remove("url");
            json.remove("pattern");
        }
        return jsonObject.toString();
    }

    public static final class Builder {

        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * build returns this same instance, so with* calls made after build still change the
         * record already handed out.
         */
        public ChainRecord record;

        public Builder() {
            record = new ChainRecord();
            // Stamps the creation time so a record has a timestamp even when withTimestamp is
            // never called.
            ChainRecord.setTimestamp(record, TimeUtils.currentTime());
        }

        private ChainRecord build() {
            return record;
        }

        private Builder withTimestamp(long time) {
            // The argument is boxed into an array so the patch dispatcher can receive it.
            Object[] objArr = {new Long(time)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3cd295e0c35a01192a7956c84eaad802", 4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3cd295e0c35a01192a7956c84eaad802");
            }
            // Replaces the creation time written by the constructor.
            ChainRecord.setTimestamp(record, time);
            return this;
        }

        private Builder withElapsed(long time) {
            Object[] objArr = {new Long(time)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9381d562e2b1ed8270541c4e3722298a", 4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9381d562e2b1ed8270541c4e3722298a");
            }
            ChainRecord.setElapsed(record, time);
            return this;
        }

        private Builder withPattern(String pattern) {
            Object[] objArr = {pattern};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "96b2723f1f37b6ed4ff8fe1d8615ff10", 4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "96b2723f1f37b6ed4ff8fe1d8615ff10");
            }
            ChainRecord.setPattern(record, pattern);
            return this;
        }

        private Builder withTag(String tag) {
            Object[] objArr = {tag};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0ffb71de192c5eafdfef51ea03156a23", 4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0ffb71de192c5eafdfef51ea03156a23");
            }
            ChainRecord.setTag(record, tag);
            return this;
        }
    }

    /**
     * Each static setter writes a single field and returns the value it wrote, so the assignment
     * can also be used as an expression.
     */
    public static long setTimestamp(ChainRecord record, long timestamp) {
        record.timestamp = timestamp;
        return timestamp;
    }

    public static String setUrl(ChainRecord record, String url) {
        record.url = url;
        return url;
    }

    public static long setElapsed(ChainRecord record, long elapsed) {
        record.elapsed = elapsed;
        return elapsed;
    }

    public static String setPattern(ChainRecord record, String pattern) {
        record.pattern = pattern;
        return pattern;
    }

    public static String setTag(ChainRecord record, String tag) {
        record.tag = tag;
        return tag;
    }
}
