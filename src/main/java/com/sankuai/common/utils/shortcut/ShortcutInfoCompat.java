package com.sankuai.common.utils.shortcut;

import android.content.Intent;
import android.graphics.drawable.Icon;

/**
 * What a home-screen shortcut shows and opens: id, labels, icon and intents.
 */
public class ShortcutInfoCompat {
    public String id;
    public CharSequence shortLabel;
    public CharSequence longLabel;
    public Icon icon;
    public Intent[] intents;

    public static class Builder {
        /**
         * The shortcut being built; each setter fills it and returns this builder.
         */
        public final ShortcutInfoCompat info = new ShortcutInfoCompat();

        public Builder setId(String id) {
            info.id = id;
            return this;
        }

        public Builder setShortLabel(CharSequence label) {
            info.shortLabel = label;
            return this;
        }

        public Builder setLongLabel(CharSequence label) {
            info.longLabel = label;
            return this;
        }

        public Builder setIcon(Icon icon) {
            info.icon = icon;
            return this;
        }

        public Builder setIntent(Intent intent) {
            return setIntents(new Intent[]{intent});
        }

        public Builder setIntents(Intent[] intents) {
            info.intents = intents;
            return this;
        }
    }
}
