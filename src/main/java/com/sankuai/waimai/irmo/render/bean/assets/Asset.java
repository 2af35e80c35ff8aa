package com.sankuai.waimai.irmo.render.bean.assets;

/**
 * An effect resource file: its name inside the effect's resource directory, a remote url to fall
 * back on, and its format.
 */
public class Asset {

    public String id;
    public String fileName;
    public String url;
    public String format;
}
