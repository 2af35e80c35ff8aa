package com.sankuai.meituan.mtimageloader.config;

/**
 * The image request under the name ImageLoadConfig: its Builder is the same request as
 * ImageConfig.Builder, and its listeners are the same outcome callback as ImageConfig.LoadCallback.
 */
public final class ImageLoadConfig {

    private ImageLoadConfig() {
    }

    public static class Builder extends ImageConfig.Builder {
        Builder() {
        }
    }

    public interface ImageLoadListener extends ImageConfig.LoadCallback {
    }

    public interface BitmapListener extends ImageConfig.LoadCallback {
    }

    public interface ImageLoadCallback extends ImageConfig.LoadCallback {
    }
}
