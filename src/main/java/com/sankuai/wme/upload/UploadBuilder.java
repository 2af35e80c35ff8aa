/*
 * Collects what one upload needs: the url, string form parameters, files keyed by form field name,
 * a tag that appears in failure reports, and an UploadCallback. Both maps are created lazily, so
 * getParams and getFiles never return null and callers can fill them directly. upload hands the
 * whole builder to the UploadManager singleton, which reads these fields while it builds and sends
 * the request.
 */
package com.sankuai.wme.upload;

import com.meituan.android.paladin.Paladin;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class UploadBuilder {

    public String url;
    public Map<String, String> params;
    public Map<String, File> files;
    public String tag;

    public UploadCallback callback;

    static {
        Paladin.record(-4613768713867468163L);
    }

    public UploadBuilder() {
    }

    //*************************************************************************************************
    // set ,add
    //*************************************************************************************************

    private UploadBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    private UploadBuilder setTag(String tag) {
        this.tag = tag;
        return this;
    }

    /**
     * A null map is ignored; each entry goes through addParam, so values are stored as strings and
     * a repeated key replaces the earlier value.
     */
    private UploadBuilder addParams(Map<String, Object> params) {

        if (params == null) {
            return this;
        }
        if (this.params == null) {
            this.params = new HashMap<>();
        }
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            addParam(entry.getKey(), entry.getValue());
        }
        return this;
    }

    private UploadBuilder addParam(String key, Object value) {
        if (this.params == null) {
            params = new HashMap<>();
        }
        // A null value is stored as an empty string; any other value is stored as its toString
        // form.
        this.params.put(key, value == null ? "" : value.toString());
        return this;
    }

    public final UploadBuilder addFile(String key, File file) {
        if (this.files == null) {
            files = new HashMap<>();
        }
        // The key becomes the form field name of the file part; adding a second file under the
        // same key replaces the first.
        this.files.put(key, file);
        return this;
    }

    /**
     * Creates the map on first use, so the caller can put parameters into the returned map and
     * they are sent.
     */
    public final Map<String, String> getParams() {
        if (params == null) {
            params = new HashMap<>();
        }
        return params;
    }

    public final Map<String, File> getFiles() {
        if (files == null) {
            files = new HashMap<>();
        }
        return files;
    }

    private <T> UploadBuilder setCallback(UploadCallback<T> responseCallback) {
        this.callback = responseCallback;
        return this;
    }

    //*************************************************************************************************
    // upload
    //*************************************************************************************************

    public final <T> void upload() {
        // Runs on the shared UploadManager, which throws IllegalArgumentException if no file was
        // added.
        UploadManager.getInstance().upload(this);
    }
}
