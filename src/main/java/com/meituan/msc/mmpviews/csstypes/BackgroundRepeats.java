package com.meituan.msc.mmpviews.csstypes;

import com.meituan.msc.jse.bridge.ReadableArray;
import com.meituan.msc.jse.bridge.ReadableType;

/**
 * The background-repeat value of each background layer; a layer without its own value takes the
 * first one, and "repeat" when there is none.
 */
public final class BackgroundRepeats extends IndexedFallbackArray<BackgroundRepeats.BackgroundRepeat> {
    public static final BackgroundRepeats DEFAULT = new BackgroundRepeats(new BackgroundRepeat[0]);

    public BackgroundRepeats(BackgroundRepeat[] repeats) {
        this.elements = repeats;
    }

    public BackgroundRepeat get(int index) {
        return getElement(index);
    }

    @Override
    public BackgroundRepeat getDefault() {
        return BackgroundRepeat.REPEAT;
    }

    public static BackgroundRepeats parse(ReadableArray array) {
        BackgroundRepeat[] repeats = new BackgroundRepeat[array == null ? 0 : array.size()];
        for (int i = 0; i < repeats.length; i++) {
            repeats[i] = array.getType(i) == ReadableType.String
                    ? BackgroundRepeat.parse(array.getString(i)) : BackgroundRepeat.REPEAT;
        }
        return new BackgroundRepeats(repeats);
    }

    public static final class BackgroundRepeat {
        public static final BackgroundRepeat REPEAT = new BackgroundRepeat(true, true);

        public final boolean repeatX;
        public final boolean repeatY;

        public BackgroundRepeat(boolean repeatX, boolean repeatY) {
            this.repeatX = repeatX;
            this.repeatY = repeatY;
        }

        static BackgroundRepeat parse(String value) {
            String s = value == null ? "" : value.trim();
            switch (s) {
                case "no-repeat":
                    return new BackgroundRepeat(false, false);
                case "repeat-x":
                    return new BackgroundRepeat(true, false);
                case "repeat-y":
                    return new BackgroundRepeat(false, true);
                default:
                    String[] xy = s.split("\\s+");
                    if (xy.length == 2) {
                        return new BackgroundRepeat(!"no-repeat".equals(xy[0]), !"no-repeat".equals(xy[1]));
                    }
                    return REPEAT;
            }
        }
    }
}
