package com.meituan.msc.mmpviews.csstypes;

import com.meituan.msc.jse.bridge.ReadableArray;
import com.meituan.msc.jse.bridge.ReadableType;

/**
 * The background-size value of each background layer; a layer without its own value takes the
 * first one, and "auto" when there is none.
 */
public final class BackgroundSizes extends IndexedFallbackArray<BackgroundSizes.BackgroundSize> {
    public static final BackgroundSizes DEFAULT = new BackgroundSizes(new BackgroundSize[0]);

    public BackgroundSizes(BackgroundSize[] sizes) {
        this.elements = sizes;
    }

    public BackgroundSize get(int index) {
        return getElement(index);
    }

    @Override
    public BackgroundSize getDefault() {
        return BackgroundSize.AUTO;
    }

    public static BackgroundSizes parse(ReadableArray array) {
        BackgroundSize[] sizes = new BackgroundSize[array == null ? 0 : array.size()];
        for (int i = 0; i < sizes.length; i++) {
            sizes[i] = array.getType(i) == ReadableType.String
                    ? BackgroundSize.parse(array.getString(i)) : BackgroundSize.AUTO;
        }
        return new BackgroundSizes(sizes);
    }

    /**
     * cover, contain, or a width and height (each a length, a percent of the box, or auto).
     */
    public static final class BackgroundSize {
        public static final BackgroundSize AUTO = new BackgroundSize(false, false,
                new Length(Length.Type.Auto), new Length(Length.Type.Auto));

        public final boolean cover;
        public final boolean contain;
        public final Length width;
        public final Length height;

        public BackgroundSize(boolean cover, boolean contain, Length width, Length height) {
            this.cover = cover;
            this.contain = contain;
            this.width = width;
            this.height = height;
        }

        static BackgroundSize parse(String value) {
            String s = value == null ? "" : value.trim();
            if ("cover".equals(s)) {
                return new BackgroundSize(true, false, AUTO.width, AUTO.height);
            }
            if ("contain".equals(s)) {
                return new BackgroundSize(false, true, AUTO.width, AUTO.height);
            }
            String[] wh = s.split("\\s+");
            Length width = Length.parse(wh[0]);
            Length height = wh.length > 1 ? Length.parse(wh[1]) : new Length(Length.Type.Auto);
            return new BackgroundSize(false, false, width, height);
        }
    }
}
