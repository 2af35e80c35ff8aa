package com.rentenia.android.ui.kldialog.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Widget name of a KL dialog bean, read at runtime by StylesAppParser/KLButton.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface KLWidgetName {
    String name();
}
