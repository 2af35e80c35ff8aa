package com.meituan.msc.modules.page.embeddedwidget;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The provider of same-layer widgets that SameLayerUtils binds to an MT web view: it holds the names
 * of the components that can be drawn in the web view's own layer. No component registers here
 * while the web kernel is not loaded.
 */
public class EmbeddedWidgetRegistry {
    public static final Set<String> supportedComponents = new CopyOnWriteArraySet<>();
}
