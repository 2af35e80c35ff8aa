package com.sankuai.wme.print.template.esc;

import java.util.ArrayList;
import java.util.List;

/**
 * Text-mode counterpart of the ESC output used by the print preview: instead of printer bytes it
 * collects the printable lines, each with the alignment and font style it would print with.
 */
public final class EscBuffer {

    /**
     * One printed line as the preview shows it.
     */
    public static final class Line {
        public final String text;
        public final Esc.AlignEnum align;
        public final Esc.FontStyleEnum font;

        public Line(String text, Esc.AlignEnum align, Esc.FontStyleEnum font) {
            this.text = text;
            this.align = align;
            this.font = font;
        }

        @Override
        public String toString() {
            return text;
        }
    }

    /**
     * Characters per line, the same width EscCommands prints with.
     */
    public int lineWidth = new EscCommands().getDefaultWidth();
    public Esc.AlignEnum align = Esc.AlignEnum.LEFT;
    public Esc.FontStyleEnum font = Esc.FontStyleEnum.DEFAULT;

    private final StringBuilder current = new StringBuilder();
    private final List<Line> lines = new ArrayList<>();

    public void append(String text) {
        if (text != null) {
            current.append(text);
        }
    }

    /**
     * Ends the current line, like a line feed; an empty line is kept as a blank row.
     */
    public void lineFeed() {
        lines.add(new Line(current.toString(), align, font));
        current.setLength(0);
    }

    /**
     * A full separator line repeating the given characters, as EscCommands builds it.
     */
    public String buildLine(String pattern) {
        return new EscCommands().buildLine(pattern);
    }

    /**
     * The finished lines plus any text still waiting for a line feed.
     */
    public List<Line> getLines() {
        List<Line> result = new ArrayList<>(lines);
        if (current.length() > 0) {
            result.add(new Line(current.toString(), align, font));
        }
        return result;
    }
}
