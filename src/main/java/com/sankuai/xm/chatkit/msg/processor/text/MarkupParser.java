/*
 * Runs text through a fixed chain of processors: the link processor first, then the smiley
 * processor, with each one's output feeding the next.
 */
package com.sankuai.xm.chatkit.msg.processor.text;

import android.content.Context;

import com.sankuai.xm.chatkit.panel.SmileyParser;

import java.util.ArrayList;
import java.util.List;

/**
 * 文本解析器
 */
public class MarkupParser {
    private List<Processor> mProcessors;

    // 链接处理器在位置 0，表情处理器在位置 1
    public MarkupParser(Context context, LinkProcessor linkProcessor, SmileyParser smileyParser) {
        mProcessors = new ArrayList<>();
        mProcessors.add(linkProcessor);
        mProcessors.add(new SmileyProcessor(smileyParser));
    }

    /**
     * Relies on index 0 holding the LinkProcessor passed to the constructor; the cast fails if the
     * list exposed by getAllProcessors is reordered.
     */
    public void setLinkColor(int color) {
        ((LinkProcessor) mProcessors.get(0)).setLinkColor(color);
    }

    public void setHasUnderLine(boolean hasUnderLine) {
        ((LinkProcessor) mProcessors.get(0)).setHasUnderLine(hasUnderLine);
    }

    public CharSequence parse(CharSequence str) {
        // Null input becomes an empty string, and no processor is run.
        if (str == null) {
            str = "";
        } else {
            for (Processor process : mProcessors) {
                str = process.process(str);
            }
        }
        return str;
    }

    public List<Processor> getAllProcessors() {
        return mProcessors;
    }

    public Processor getLinkProcessor() {
        return mProcessors.get(0);
    }

    public Processor getSmileyProcessor() {
        return mProcessors.get(1);
    }
}
