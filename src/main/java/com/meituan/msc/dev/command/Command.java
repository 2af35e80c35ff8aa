package com.meituan.msc.dev.command;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用于注解到广播命令处理方法
 *
 * <p>代码举例
 *
 * <p>public void exec() <br>
 * public void exec(@ArgumentName("aaa")String a, @ArgumentName("bbb") int b)
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Command {}
