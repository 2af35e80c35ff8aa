package com.sankuai.xm.imui.common.processors;


import com.sankuai.xm.chatkit.msg.processor.text.LinkProcessor;

/**
 * The text processors of the IM kit: the emotion processor the app sets, and the markup parse
 * (links) of message texts.
 */
public class ProcessorManager {

    private static final ProcessorManager INSTANCE = new ProcessorManager();

    private volatile IEmotionProcessor mEmotionProcessor;

    public static ProcessorManager getInstance() {
        return INSTANCE;
    }

    public void setEmotionProcessor(IEmotionProcessor emotionProcessor) {
        mEmotionProcessor = emotionProcessor;
    }

    /**
     * The emotion processor set by the app; null for none.
     */
    public IEmotionProcessor getEmotionProcessor() {
        return mEmotionProcessor;
    }

    /**
     * The emotion processor for the screen of the context: the one set by the app, else one that
     * offers no emotions and leaves texts as they are.
     */
    public IEmotionProcessor getEmotionProcessor(android.content.Context context) {
        IEmotionProcessor processor = mEmotionProcessor;
        if (processor != null) {
            return processor;
        }
        return new IEmotionProcessor() {
            @Override
            public java.util.List<com.sankuai.xm.imui.common.entity.Emotion> getEmotions() {
                return java.util.Collections.emptyList();
            }
        };
    }

    /**
     * The text with its links marked.
     */
    public CharSequence markupParse(CharSequence text) {
        return text == null ? "" : new LinkProcessor().process(text);
    }
}
