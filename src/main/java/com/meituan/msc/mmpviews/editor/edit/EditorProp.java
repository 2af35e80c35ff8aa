package com.meituan.msc.mmpviews.editor.edit;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a setter of the editor (or of an editor format) that takes the editor attribute of the
 * given name; the setters are found by reflection, so the annotation is kept at runtime.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface EditorProp {
    String name();
}
