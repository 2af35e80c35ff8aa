package com.dianping.video.model;

/**
 * One filter entry of a render pass, handed through TranscodeVideoModel.renderFilterInfos.
 */
public class RenderFilterInfo {
}
