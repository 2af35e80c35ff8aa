package com.sankuai.waimai.platform.widget.tag.api;

import java.io.Serializable;

/**
 * Base of the tag info beans parsed from tag JSON.
 */
public class BaseTagInfo implements Serializable {
}
