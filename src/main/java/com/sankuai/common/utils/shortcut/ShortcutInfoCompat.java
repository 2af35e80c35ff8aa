package com.sankuai.common.utils.shortcut;

import android.content.Intent;
import android.graphics.drawable.Icon;
import android.widget.RemoteViews;

/**
 * What a home-screen shortcut shows and opens: id, labels, icon and intents; for a widget, its
 * provider class, views and the intent a click opens.
 */
public class ShortcutInfoCompat {
    public String id;
    public CharSequence shortLabel;
    public CharSequence longLabel;
    public Icon icon;
    public Intent[] intents;
    public boolean longLived;
    public CharSequence label;
    public CharSequence disabledMessage;
    public Intent clickIntent;
    public Class<?> widgetProviderClass;
    public RemoteViews remoteViews;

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

        public Builder setLongLived(boolean longLived) {
            info.longLived = longLived;
            return this;
        }

        public Builder setLabel(CharSequence label) {
            info.label = label;
            return this;
        }

        public Builder setDisabledMessage(CharSequence message) {
            info.disabledMessage = message;
            return this;
        }

        public Builder setClickIntent(Intent intent) {
            info.clickIntent = intent;
            return this;
        }

        public Builder setWidgetProviderClass(Class<?> providerClass) {
            info.widgetProviderClass = providerClass;
            return this;
        }

        public Builder setRemoteViews(RemoteViews remoteViews) {
            info.remoteViews = remoteViews;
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
