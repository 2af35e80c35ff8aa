/*
 * Holds image-loader cache settings: whether the disk and memory caches are on, their size limits,
 * and a video-thumbnail flag. Builder starts with both caches enabled at the Constants defaults
 * and the flag off. build copies these values into a new Config, so one builder can produce
 * several independent Configs.
 */
package com.meituan.epassport.manage.utils.imageloader;

public class Config {
    public boolean diskCacheEnable;
    public int diskCacheMaxSize;
    public boolean memoryCacheEnable;
    public int memoryCacheMaxSize;
    public boolean isVideoThumb = false;

    public int getDiskCacheMaxSize() {
        return diskCacheMaxSize;
    }

    public int getMemoryCacheMaxSize() {
        return memoryCacheMaxSize;
    }

    public boolean isDiskCacheEnable() {
        return diskCacheEnable;
    }

    public boolean isMemoryCacheEnable() {
        return memoryCacheEnable;
    }

    public boolean isVideoThumb() {
        return isVideoThumb;
    }

    /**
     * This is the only setter on Config itself, so the video flag can still change after build.
     */
    public void setVideoThumb(boolean videoThumb) {
        isVideoThumb = videoThumb;
    }

    public static class Builder {
        public Config config;

        public int diskCacheMaxSize = Constants.DEFAULT_DISK_CACHE_MAX_SIZE;

        public int memoryCacheMaxSize = Constants.DEFAULT_MEMORY_CACHE_MAX_SIZE;

        public boolean diskCacheEnable = true;

        public boolean memoryCacheEnable = true;

        public boolean isVideoThumb = false;

        /**
         * The setters do no range check, so zero or negative sizes are stored as given; each
         * returns the builder for chaining.
         */
        public Builder setDiskCacheMaxSize(int diskCacheMaxSize) {
            this.diskCacheMaxSize = diskCacheMaxSize;
            return Builder.this;
        }

        public Builder setMemoryCacheMaxSize(int memoryCacheMaxSize) {
            this.memoryCacheMaxSize = memoryCacheMaxSize;
            return Builder.this;
        }

        public Builder setDiskCacheEnable(boolean enable) {
            this.diskCacheEnable = enable;
            return Builder.this;
        }

        public Builder setMemoryCacheEnable(boolean enable) {
            this.memoryCacheEnable = enable;
            return Builder.this;
        }

        public Builder setVideoThumb(boolean videoThumb) {
            this.isVideoThumb = videoThumb;
            return Builder.this;
        }

        /**
         * Each call creates a new Config, so setter calls made later do not change Configs already
         * built.
         */
        public Config build() {
            Config config = new Config();
            config.diskCacheEnable = diskCacheEnable;
            config.diskCacheMaxSize = diskCacheMaxSize;
            config.memoryCacheEnable = memoryCacheEnable;
            config.memoryCacheMaxSize = memoryCacheMaxSize;
            config.isVideoThumb = isVideoThumb;
            return config;
        }
    }
}
