package com.meituan.msc.mmpviews.csstypes;

import android.text.TextUtils;

import com.meituan.msc.jse.bridge.ReadableArray;
import com.meituan.msc.jse.bridge.ReadableType;
import com.meituan.msc.mmpviews.shell.background.ColorParser;

import java.util.ArrayList;
import java.util.List;

/**
 * The layers of a background-image value: url(...) images and linear-gradient(...) gradients, in
 * the order they are painted (the first one on top). A layer that is neither is null.
 */
public final class BackgroundImages {
    public final BackgroundImage[] values;

    public BackgroundImages(BackgroundImage[] values) {
        this.values = values;
    }

    public BackgroundImage get(int index) {
        return index >= 0 && index < values.length ? values[index] : null;
    }

    public static BackgroundImages parse(ReadableArray array) {
        BackgroundImage[] images = new BackgroundImage[array == null ? 0 : array.size()];
        for (int i = 0; i < images.length; i++) {
            if (array.getType(i) == ReadableType.String) {
                images[i] = parseImage(array.getString(i));
            }
        }
        return new BackgroundImages(images);
    }

    static BackgroundImage parseImage(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        String s = value.trim();
        if (s.startsWith("url(") && s.endsWith(")")) {
            String url = s.substring(4, s.length() - 1).trim();
            if (url.length() >= 2 && (url.charAt(0) == '"' || url.charAt(0) == '\'')) {
                url = url.substring(1, url.length() - 1);
            }
            return new BackgroundUrlImage(url);
        }
        if (s.startsWith("linear-gradient(") && s.endsWith(")")) {
            return BackgroundGradientImage.parse(s.substring("linear-gradient(".length(), s.length() - 1));
        }
        return null;
    }

    /**
     * One layer of the background.
     */
    public abstract static class BackgroundImage {
    }

    public static final class BackgroundUrlImage extends BackgroundImage {
        public final String url;

        public BackgroundUrlImage(String url) {
            this.url = url;
        }
    }

    /**
     * A linear gradient: its angle in degrees (0 runs upwards, 90 to the right, as in CSS), and
     * its colour stops; a stop without a position has a negative position and is spread evenly.
     */
    public static final class BackgroundGradientImage extends BackgroundImage {
        public final float angle;
        public final int[] colors;
        public final float[] positions;

        public BackgroundGradientImage(float angle, int[] colors, float[] positions) {
            this.angle = angle;
            this.colors = colors;
            this.positions = positions;
        }

        static BackgroundGradientImage parse(String args) {
            List<String> parts = splitTopLevel(args);
            float angle = 180;
            int start = 0;
            if (!parts.isEmpty()) {
                String first = parts.get(0).trim();
                if (first.startsWith("to ")) {
                    angle = directionAngle(first.substring(3).trim());
                    start = 1;
                } else if (first.endsWith("deg") || first.endsWith("turn") || first.endsWith("rad")) {
                    angle = parseAngle(first);
                    start = 1;
                }
            }
            int count = parts.size() - start;
            int[] colors = new int[count];
            float[] positions = new float[count];
            for (int i = 0; i < count; i++) {
                String stop = parts.get(start + i).trim();
                int space = stop.lastIndexOf(' ');
                positions[i] = -1;
                String color = stop;
                if (space > 0 && stop.charAt(stop.length() - 1) != ')') {
                    Length length = Length.parse(stop.substring(space + 1));
                    if (length.type == Length.Type.Percent) {
                        positions[i] = length.value;
                        color = stop.substring(0, space).trim();
                    }
                }
                colors[i] = ColorParser.parseColor(color);
            }
            spreadPositions(positions);
            return new BackgroundGradientImage(angle, colors, positions);
        }

        private static void spreadPositions(float[] positions) {
            int n = positions.length;
            if (n == 0) {
                return;
            }
            if (positions[0] < 0) {
                positions[0] = 0;
            }
            if (n > 1 && positions[n - 1] < 0) {
                positions[n - 1] = 1;
            }
            int last = 0;
            for (int i = 1; i < n; i++) {
                if (positions[i] >= 0) {
                    for (int j = last + 1; j < i; j++) {
                        positions[j] = positions[last] + (positions[i] - positions[last]) * (j - last) / (i - last);
                    }
                    last = i;
                }
            }
        }

        private static float parseAngle(String s) {
            try {
                if (s.endsWith("deg")) {
                    return Float.parseFloat(s.substring(0, s.length() - 3));
                }
                if (s.endsWith("turn")) {
                    return Float.parseFloat(s.substring(0, s.length() - 4)) * 360;
                }
                if (s.endsWith("grad")) {
                    return Float.parseFloat(s.substring(0, s.length() - 4)) * 0.9f;
                }
                return (float) Math.toDegrees(Float.parseFloat(s.substring(0, s.length() - 3)));
            } catch (NumberFormatException e) {
                return 180;
            }
        }

        private static float directionAngle(String direction) {
            boolean top = direction.contains("top");
            boolean bottom = direction.contains("bottom");
            boolean left = direction.contains("left");
            boolean right = direction.contains("right");
            if (top) {
                return left ? 315 : right ? 45 : 0;
            }
            if (bottom) {
                return left ? 225 : right ? 135 : 180;
            }
            return left ? 270 : right ? 90 : 180;
        }

        private static List<String> splitTopLevel(String s) {
            List<String> parts = new ArrayList<>();
            int depth = 0;
            int from = 0;
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                if (c == '(') {
                    depth++;
                } else if (c == ')') {
                    depth--;
                } else if (c == ',' && depth == 0) {
                    parts.add(s.substring(from, i));
                    from = i + 1;
                }
            }
            parts.add(s.substring(from));
            return parts;
        }
    }
}
