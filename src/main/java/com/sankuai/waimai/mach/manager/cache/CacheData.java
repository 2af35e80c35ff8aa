/*
 * Holds one cached bundle entry as public fields: its key and name, raw bytes with a compression
 * flag, response encoding, MIME type and extras, plus bundle metadata, label and tag. The
 * accessors are private, so code outside the class can only use the fields directly. The public
 * members with logic are hasData and the final getMimeType override of CacheItem.
 */
package com.sankuai.waimai.mach.manager.cache;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;

public class CacheData extends CacheItem {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(9101583618221850852L);
    }

    public boolean cached;
    public String key;
    public String name;
    public byte[] data;
    public boolean compressed;
    // response
    public String encoding;
    public String mimeType;
    public Map<String, Object> extras;
    // meta
    public BundleMeta source;
    public String label;
    public String tag;
    /** Set when the bundle came from the debug playground (a local server) rather than the bundle store. */
    public boolean fromPlayground;

    private void setCached(boolean cached) {
        this.cached = cached;
    }

    private boolean isCached() {
        return cached;
    }

    private void setKey(String key) {
        this.key = key;
    }

    private void setExtras(Map<String, Object> extras) {
        this.extras = extras;
    }

    private void setData(byte[] data) {
        this.data = data;
    }

    private void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    private void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    private void setSource(BundleMeta source) {
        this.source = source;
    }

    private BundleMeta getSource() {
        return source;
    }

    private String getEncoding() {
        return encoding;
    }

    private String getKey() {
        return key;
    }

    private byte[] getData() {
        return data;
    }

    /**
     * Declared final, so subclasses cannot change which MIME type is reported.
     */
    @Override
    public final String getMimeType() {
        return mimeType;
    }

    private Map<String, Object> getExtras() {
        return extras;
    }

    private String getTag() {
        return tag;
    }

    private void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * A null array and a zero-length one both count as having no data, so new byte[0] yields false
     * while a one-byte array yields true.
     */
    public final boolean hasData() {
        return data != null && data.length > 0;
    }

    private boolean isCompressed() {
        return compressed;
    }

    private void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    /**
     * Reads flagged straight from source, so source has to be set before this is called.
     */
    private boolean isSourceFlagged() {
        return source.flagged;
    }
}
