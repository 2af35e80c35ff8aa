package com.sankuai.xm.imui.common.processors;

import com.sankuai.xm.imui.common.entity.Emotion;

import java.util.List;

/**
 * Knows the emotion groups (stickers and smileys) the app offers.
 */
public interface IEmotionProcessor {
    List<Emotion> getEmotions();
}
