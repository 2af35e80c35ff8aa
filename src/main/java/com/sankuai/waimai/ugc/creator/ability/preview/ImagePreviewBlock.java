package com.sankuai.waimai.ugc.creator.ability.preview;

/**
 * Preview step for the IMAGE_PREVIEW action of the camera page: the media preview ability block
 * (layout, action bar, permissions and back handling of PreviewAbilityBlock).
 */
public class ImagePreviewBlock extends PreviewAbilityBlock {
}
