package com.sankuai.xm.imui.common.panel.plugin;

public class EmotionPlugin extends Plugin {
    public EmotionPlugin(android.content.Context context) {
        super(context);
    }

    public EmotionPlugin(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    public EmotionPlugin(android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /** The name of the cell that works as the input box's delete key. */
    public static final String DELETE_ITEM_NAME = "#_DEL_#";

    /**
     * The emotion packages the panel shows, one tab each: those of the app's emotion processor.
     */
    public java.util.List<com.sankuai.xm.imui.common.entity.Emotion> getEmotionsForPanel() {
        java.util.List<com.sankuai.xm.imui.common.entity.Emotion> emotions = com.sankuai.xm.imui.common.processors.ProcessorManager.getInstance().getEmotionProcessor(getContext()).getEmotions();
        return emotions == null ? new java.util.ArrayList<com.sankuai.xm.imui.common.entity.Emotion>() : new java.util.ArrayList<>(emotions);
    }

    /**
     * The cells of the package for pages of pageSize cells: for the input emoji (type 1) the last
     * cell of each page is the delete key, other packages give their items as they are.
     */
    public java.util.List<com.sankuai.xm.imui.common.entity.Emotion.EmotionItem> getEmotionItems(com.sankuai.xm.imui.common.entity.Emotion emotion, int pageSize) {
        java.util.List<com.sankuai.xm.imui.common.entity.Emotion.EmotionItem> items = new java.util.ArrayList<>();
        if (emotion == null || emotion.items == null) {
            return items;
        }
        if (emotion.type != 1 || pageSize <= 1) {
            items.addAll(emotion.items);
            return items;
        }
        for (int i = 0; i < emotion.items.size(); i++) {
            items.add(emotion.items.get(i));
            if (items.size() % pageSize == pageSize - 1 || i == emotion.items.size() - 1) {
                com.sankuai.xm.imui.common.entity.Emotion.EmotionItem delete = new com.sankuai.xm.imui.common.entity.Emotion.EmotionItem();
                delete.name = DELETE_ITEM_NAME;
                items.add(delete);
            }
        }
        return items;
    }
}
