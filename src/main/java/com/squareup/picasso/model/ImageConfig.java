package com.squareup.picasso.model;

/**
 * Global decoding options.
 */
public class ImageConfig {
    /**
     * Whether streams are wrapped to correct the EXIF orientation.
     */
    public boolean orientationEnabled;
}
