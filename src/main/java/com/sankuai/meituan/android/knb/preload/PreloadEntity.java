/*
 * Data model for a preload configuration made of four level lists and a launch list. Each level
 * entry has a name, an inherit string and JSON content; each launch entry has a name, a JSON query
 * and an int level. Every field carries Gson's Expose and the local Name annotation.
 */
package com.sankuai.meituan.android.knb.preload;

import com.google.gson.annotations.Expose;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.List;

import org.json.JSONObject;

public class PreloadEntity {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("cac1722ae99678bb6e44722660381e97");
    }

    @Expose
    @Name(value="level0")
    public List<LevelEntry> level0Items;
    @Expose
    @Name(value="level1")
    public List<LevelEntry> level1Items;
    @Expose
    @Name(value="level2")
    public List<LevelEntry> level2Items;
    @Expose
    @Name(value="level3")
    public List<LevelEntry> level3Items;
    @Expose
    @Name(value="launch")
    public List<LaunchEntry> launchItems;

    /**
     * Kept at runtime so reflection can read a field's key. For entry fields the key equals the
     * field name, but for the lists it does not: level0Items maps to level0.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    @interface Name {
        String value() default "";
    }

    /**
     * An inner, non-static class, so each instance needs an enclosing PreloadEntity; the private
     * constructor limits direct creation to code within PreloadEntity.
     */
    final class LevelEntry {
        public static ChangeQuickRedirect changeQuickRedirect;
        @Expose
        @Name(value = "name")
        public String name;
        @Expose
        @Name(value = "inherit")
        public String inherit;
        @Expose
        @Name(value = "content")
        public JSONObject content;

        private LevelEntry() {
        }
    }

    final class LaunchEntry {
        public static ChangeQuickRedirect changeQuickRedirect;
        @Expose
        @Name(value = "name")
        public String name;
        @Expose
        @Name(value = "query")
        public JSONObject query;
        @Expose
        @Name(value = "level")
        public  int level;

        private LaunchEntry() {
        }
    }
}
