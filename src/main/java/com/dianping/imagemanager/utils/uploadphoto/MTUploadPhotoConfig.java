/*
 * Holds the options for one config-based upload as public fields, filled through the nested
 * Builder because the constructor is private. The Builder creates the instance up front and seeds
 * bucket, user and the maximum width and height from the IMUploadEnvironment global limits. Each
 * setter then writes into that same object and returns the Builder for chaining, and build() hands
 * the object back without copying or checking it. The token setters share the isV1 flag, so
 * whichever runs last decides it. Calling build() twice returns the same mutable object, and later
 * setter calls still change it.
 */
package com.dianping.imagemanager.utils.uploadphoto;

import com.dianping.imagemanager.base.IMUploadEnvironment;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MTUploadPhotoConfig {
    /**
     * Values for processOption. Because the field defaults to 0, PROCESS_FORCE_TO_STATIC applies
     * unless setProcessOption is called.
     */
    public static final int PROCESS_FORCE_TO_STATIC = 0;
    public static final int PROCESS_ALLOW_GIF = 1;
    public static final int NO_PROCESS = 2;
    public static ChangeQuickRedirect changeQuickRedirect;
    public String bucket;
    public String user;
    /**
     * Starts from the global upload limits read in the Builder constructor; setMaxSize overwrites
     * both together.
     */
    public int maxWidth;
    public int maxHeight;
    /**
     * Set true by either V1 setter and false by setUploadTokenV2. Both kinds of credential can be
     * stored at once; only this flag records which was chosen last.
     */
    public boolean isV1 = false;
    public UploadToken uploadToken;
    public UploadTokenParser uploadTokenParser;
    public String clientId;
    public String userToken;
    public boolean disableExifProcess;
    public UploadPhotoListener uploadPhotoListener;
    public String customizeFilename;
    public int processOption = 0;
    /**
     * Zero and null until setDarkWatermarkParams sets all three together.
     */
    public int dgWatermarkType;
    public int dgWatermarkMode;
    public String dgWatermarkResource;

    static {
        b.a("f02e43c86d8599dab29d08cb909b0c43");
    }

    private MTUploadPhotoConfig() {
    }

    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private MTUploadPhotoConfig instance;

        public Builder(String bucket, String user) {
            Object[] args = new Object[]{bucket, user};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            // When a redirect handles this constructor, the body below is skipped and instance is
            // not created here.
            boolean supported = PatchProxy.isSupport(args, this, redirect, false, "e990c42fe1d3a07242e7bbecab92f606", 6917529027641081856L);
            if (supported) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "e990c42fe1d3a07242e7bbecab92f606");
            } else {
                this.instance = new MTUploadPhotoConfig();
                this.instance.bucket = bucket;
                this.instance.user = user;
                // The limits are copied as ints at this point, so later changes to
                // IMUploadEnvironment do not reach this builder.
                this.instance.maxWidth = IMUploadEnvironment.getInstance().globalMaxUploadWidth;
                this.instance.maxHeight = IMUploadEnvironment.getInstance().globalMaxUploadHeight;
            }
        }

        /**
         * Stores the given token object itself, not a copy, and selects V1.
         */
        public MTUploadPhotoConfig.Builder setUploadTokenV1(UploadToken tokenInfo) {
            this.instance.uploadToken = tokenInfo;
            this.instance.isV1 = true;
            return this;
        }

        /**
         * The new UploadToken stamps acquiredTime at this call, so its validity window starts when
         * the builder is configured, not when the upload runs.
         */
        public MTUploadPhotoConfig.Builder setUploadTokenV1(String signature, long expiredTime, long validLifeTime) {
            Object[] args = new Object[]{signature, expiredTime, validLifeTime};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            boolean supported = PatchProxy.isSupport(args, this, redirect, false, "4728d828f96a763dae69d414f971824c", 4611686018427387904L);
            MTUploadPhotoConfig.Builder result;
            if (supported) {
                result = (MTUploadPhotoConfig.Builder)PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "4728d828f96a763dae69d414f971824c");
            } else {
                this.instance.uploadToken = new UploadToken(signature, expiredTime, validLifeTime);
                this.instance.isV1 = true;
                result = this;
            }

            return result;
        }

        /**
         * Also selects V1. Any uploadToken set earlier is left in place next to the parser.
         */
        public MTUploadPhotoConfig.Builder setUploadTokenParser(UploadTokenParser parser) {
            this.instance.uploadTokenParser = parser;
            this.instance.isV1 = true;
            return this;
        }

        /**
         * Selects V2 by clearing isV1 but keeps any uploadToken or uploadTokenParser already set.
         */
        public MTUploadPhotoConfig.Builder setUploadTokenV2(String clientId, String userToken) {
            Object[] args = new Object[]{clientId, userToken};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            boolean supported = PatchProxy.isSupport(args, this, redirect, false, "975c1e631975a5e73a93134ce1af1738", 4611686018427387904L);
            MTUploadPhotoConfig.Builder result;
            if (supported) {
                result = (MTUploadPhotoConfig.Builder)PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "975c1e631975a5e73a93134ce1af1738");
            } else {
                this.instance.clientId = clientId;
                this.instance.userToken = userToken;
                this.instance.isV1 = false;
                result = this;
            }

            return result;
        }

        public MTUploadPhotoConfig.Builder setUploadPhotoListener(UploadPhotoListener listener) {
            this.instance.uploadPhotoListener = listener;
            return this;
        }

        public MTUploadPhotoConfig.Builder customizeFilename(String filename) {
            this.instance.customizeFilename = filename;
            return this;
        }

        /**
         * No range check: zero or negative sizes are stored as given.
         */
        public MTUploadPhotoConfig.Builder setMaxSize(int width, int height) {
            this.instance.maxWidth = width;
            this.instance.maxHeight = height;
            return this;
        }

        public MTUploadPhotoConfig.Builder disableExifProcess(boolean disable) {
            this.instance.disableExifProcess = disable;
            return this;
        }

        public MTUploadPhotoConfig.Builder setProcessOption(int processOption) {
            this.instance.processOption = processOption;
            return this;
        }

        public MTUploadPhotoConfig.Builder setDarkWatermarkParams(int dgWatermarkType, int dgWatermarkMode, String dgWatermarkResource) {
            Object[] args = new Object[]{dgWatermarkType, dgWatermarkMode, dgWatermarkResource};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            boolean supported = PatchProxy.isSupport(args, this, redirect, false, "04d3d405959c65eb45f097d60569c0d6", 4611686018427387904L);
            MTUploadPhotoConfig.Builder result;
            if (supported) {
                result = (MTUploadPhotoConfig.Builder)PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "04d3d405959c65eb45f097d60569c0d6");
            } else {
                this.instance.dgWatermarkType = dgWatermarkType;
                this.instance.dgWatermarkMode = dgWatermarkMode;
                this.instance.dgWatermarkResource = dgWatermarkResource;
                result = this;
            }

            return result;
        }

        /**
         * Returns the live instance, which the Builder still references.
         */
        public MTUploadPhotoConfig build() {
            return this.instance;
        }
    }
}
