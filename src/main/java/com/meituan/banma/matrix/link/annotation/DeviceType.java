/*
 * Runtime-visible method annotation naming a method's device model as an IotType; it has no
 * default, so every use must supply one.
 */
package com.meituan.banma.matrix.link.annotation;

import com.meituan.banma.matrix.link.IotType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 设备型号
 */

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface DeviceType {
    IotType value();
}
