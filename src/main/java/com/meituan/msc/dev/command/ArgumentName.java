package com.meituan.msc.dev.command;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 注解到广播命令处理方法的参数，指定该参数解析对应的广播参数名
 *
 * <p>代码举例
 *
 * <p>如，指定了@ArgumentName("aaa")后，该广播所对应的bundle里面的key为‘aaa’的值就会用于参数一。<br>
 * public void exec(@ArgumentName("aaa")String a, @ArgumentName("bbb") int b)
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface ArgumentName {
  String value();
}
