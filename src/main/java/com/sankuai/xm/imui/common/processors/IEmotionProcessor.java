package com.sankuai.xm.imui.common.processors;

import com.sankuai.xm.imui.common.entity.Emotion;

import java.util.List;

/**
 * Knows the emotion groups (stickers and smileys) the app offers.
 */
public interface IEmotionProcessor {
    List<Emotion> getEmotions();

    /**
     * The text with its emotion names shown as their images; as it is by default.
     */
    default CharSequence process(CharSequence text) {
        return text;
    }
}
