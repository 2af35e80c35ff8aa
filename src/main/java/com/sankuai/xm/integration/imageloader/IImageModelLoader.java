package com.sankuai.xm.integration.imageloader;

/**
 * The app's image loading module, named in the manifest's meta-data (see ManifestParser) and
 * made by its no-argument constructor.
 */
public interface IImageModelLoader {
}
