package com.sankuai.waimai.ugc.creator.entity;

/**
 * Base of the media results the creator hands back to its caller.
 */
public class OutputData {
}
