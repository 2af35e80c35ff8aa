/*
 * Holds the package and simple names used to refer to message, config item and UI config instance
 * classes, plus two integer codes for class-level and method-level annotations, and builds indexed
 * instance class names from them.
 */
package com.sankuai.xm.imuiapt.annotation;

public class AnnotationConst {
    public static final String IMMESSAGE_PACKAGE_NAME = "com.sankuai.xm.im.message.bean";
    public static final String IMMESSAGE_SIMPLE_NAME = "IMMessage";
    public static final String CONFIG_ITEM_SIMPLE_NAME = "ConfigItem";
    public static final String UI_CONFIG_INSTANCE_PACKAGE_NAME = "com.sankuai.xm.imui.annotation";
    public static final String UI_CONFIG_INSTANCE_SIMPLE_NAME = "UIConfigInstance";
    public static final String UI_CONFIG_INSTANCE_SUPER_SIMPLE_NAME = "IUIConfigInstance";
    public static final String UI_CONFIG_ITEM_SIMPLE_NAME = "UIConfigItem";

    public static final int UI_ANNOTATION_TYPE_CLASS = 1;
    public static final int UI_ANNOTATION_TYPE_METHOD = 2;

    /**
     * Joins the package with the indexed simple name, so index 3 gives
     * com.sankuai.xm.imui.annotation.UIConfigInstance3.
     */
    public static String getUIConfigInstanceFullName(int index) {
        return UI_CONFIG_INSTANCE_PACKAGE_NAME + "." + getUIConfigInstanceClassName(index);
    }

    public static String getUIConfigInstanceClassName(int index) {
        return (UI_CONFIG_INSTANCE_SIMPLE_NAME + String.valueOf(index));
    }
}
