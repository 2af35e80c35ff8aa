/*
 * Carries basic facts about a media item (width, height, duration, type, url and orientation) as
 * public mutable fields set by one constructor. The nested Builder holds the same six values, and
 * build() passes them through that constructor. The Builder's setters are private, so code outside
 * this file fills a Builder by assigning its public fields directly. Both the constructor and
 * build() first let PatchProxy take over the call; when it does, the constructor leaves every
 * field at its default.
 */
package com.meituan.android.elsa.clipper.player;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MediaInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int duration;
    public int height;
    public MediaType type;
    public String url;
    public int width;
    public int orientation;

    static {
        Paladin.record(-2197891089039974559L);
    }

    /**
     * Stores each argument as given, with no range or null checks. For example, a null url prints
     * as url='null' in toString().
     */
    public MediaInfo(int width, int height, int duration, MediaType mediaType, String url, int orientation) {
        Object[] objArr = {new Integer(width), new Integer(height), new Integer(duration), mediaType, url, new Integer(orientation)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "405b2792e811e7cd8b20657d5d44874c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "405b2792e811e7cd8b20657d5d44874c");
            return;
        }
        this.width = width;
        this.height = height;
        this.duration = duration;
        this.type = mediaType;
        this.url = url;
        this.orientation = orientation;
    }

    @Override
    public final String toString() {
        return "MediaInfo{width=" + this.width + ", height=" + this.height + ", duration=" + this.duration + ", type=" + this.type + ", url='" + this.url + "', orientation=" + this.orientation + "}";
    }

    public static final class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int duration;
        public int height;
        public MediaType type;
        public String url;
        public int width;
        public int orientation;

        /**
         * Each call creates a new MediaInfo from the Builder's current fields, so later Builder
         * changes do not touch instances already built; fields never set arrive as 0 or null.
         */
        public final MediaInfo build() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "01456887d373d53eaa18ec57b1b39204", 4611686018427387904L)) {
                return (MediaInfo) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "01456887d373d53eaa18ec57b1b39204");
            }
            return new MediaInfo(this.width, this.height, this.duration, this.type, this.url, this.orientation);
        }

        /**
         * The setters return this for chaining but are private, so only code inside MediaInfo can
         * call them.
         */
        private Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        private Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        private Builder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        private Builder setType(MediaType mediaType) {
            this.type = mediaType;
            return this;
        }

        private Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        private Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }
    }
}
