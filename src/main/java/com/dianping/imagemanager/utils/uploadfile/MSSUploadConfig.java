/*
 * Holds the target, token and listener settings for one MSS upload, built through the nested
 * Builder. The Builder creates a single config in its constructor, and each setter writes into
 * that config and returns the Builder for chaining. build hands back that same object. isValid
 * checks only the required string fields, and toString prints the target and token fields.
 */
package com.dianping.imagemanager.utils.uploadfile;

import android.text.TextUtils;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MSSUploadConfig {
    static {
        b.a("324f2755596ed2bb2f9efaad0db68b9b");
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set only by setTarget; isValid does not check it.
     */
    public String host;
    public String bucket;
    public String accessKey;
    public String signature;
    public String policy;
    /**
     * May stay null; the notify center then skips every event for this config.
     */
    public MSSUploadListener uploadListener;
    /**
     * Set to true by the constructor. When true, events raised off the main thread are posted to
     * the main thread.
     */
    public boolean notifyOnUiThread;

    /**
     * Private, so configs come only from Builder. If the patch check succeeds, the body is skipped
     * and notifyOnUiThread keeps the Java default of false.
     */
    private MSSUploadConfig() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dec0178051a86f837e09e181f260970c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dec0178051a86f837e09e181f260970c");
            return;
        }
        notifyOnUiThread = true;
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b1fc32caf2b392e22b9dd8384e4ad739", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b1fc32caf2b392e22b9dd8384e4ad739");
        }
        // Appends the five string fields to the default Object text; a null field prints as
        // "null".
        return super.toString() + " host=" + host + " bucket=" + bucket
                + " accessKey=" + accessKey + " signature=" + signature + " policy=" + policy;
    }

    /**
     * 判断config是否是有效的（必须值在对应字段上）
     */
    public boolean isValid() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0cce712e5ee5584f02103657c318ae86", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0cce712e5ee5584f02103657c318ae86");
        }
        // Only bucket and the three token fields are required, so host and the listener may be
        // null. TextUtils.isEmpty treats null and "" alike, so either value makes the config
        // invalid.
        return !TextUtils.isEmpty(bucket) && !TextUtils.isEmpty(accessKey) && !TextUtils.isEmpty(signature)
                && !TextUtils.isEmpty(policy);
    }

    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Created once per Builder, and every setter writes here.
         */
        private MSSUploadConfig instance;

        public Builder() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "714bcb641780f5f19d29783befcca301", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "714bcb641780f5f19d29783befcca301");
                return;
            }
            instance = new MSSUploadConfig();
        }

        /**
         * Overwrites both host and bucket, so a bucket set earlier through setBucket is lost.
         */
        public Builder setTarget(String host, String bucket) {
            instance.host = host;
            instance.bucket = bucket;
            return this;
        }

        /**
         * Leaves host unchanged.
         */
        public Builder setBucket(String bucket) {
            instance.bucket = bucket;
            return this;
        }

        public Builder setToken(String accessKey, String signature, String policy) {
            if (PatchProxy.isSupport(new Object[]{accessKey, signature, policy}, this, changeQuickRedirect, false, "69df59ba26139130bb250772ee5b9be5", 4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{accessKey, signature, policy}, this, changeQuickRedirect, false, "69df59ba26139130bb250772ee5b9be5");
            }
            instance.accessKey = accessKey;
            instance.signature = signature;
            instance.policy = policy;
            return this;
        }

        /**
         * Sets the listener and the thread mode together.
         */
        public Builder setUploadListener(MSSUploadListener uploadListener, boolean notifyOnUiThread) {
            instance.uploadListener = uploadListener;
            instance.notifyOnUiThread = notifyOnUiThread;
            return this;
        }

        /**
         * Keeps the current notifyOnUiThread, which is true unless changed earlier.
         */
        public Builder setUploadListener(MSSUploadListener uploadListener) {
            instance.uploadListener = uploadListener;
            return this;
        }

        /**
         * Returns the builder's own instance, not a copy, so setters called after build change the
         * config already handed out. No validation runs here; callers use isValid for that.
         */
        public MSSUploadConfig build() {
            return instance;
        }
    }
}
