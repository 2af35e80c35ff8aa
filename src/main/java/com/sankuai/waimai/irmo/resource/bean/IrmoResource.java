package com.sankuai.waimai.irmo.resource.bean;

/**
 * A loaded irmo effect resource: its id and the local directory holding its files.
 */
public class IrmoResource {

    public String id;
    public String localPath;
}
