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
    }}
