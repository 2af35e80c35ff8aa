/*
 * Wraps one React Native view manager and exposes its EdfuMRNFunction-annotated methods to script
 * calls by index. scanMethods reflects over the manager's declared methods, numbering annotated
 * ones consecutively from zero and recording each one's exported name, optional work-thread flag
 * and optional second parameter type in the shared maps. invokeMethod later looks up an index,
 * picks the argument from the incoming ReadableArray by that recorded type, and calls the method
 * either on the calling thread or on a Jarvis executor. scanMethods must run before invokeMethod,
 * and resolveModuleName before it for module-tagged log lines.
 */
package com.meituan.android.elsa.clipper.mrn;

import android.text.TextUtils;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.uimanager.ViewManager;
import com.meituan.android.elsa.clipper.ClipperEnvironment;
import com.meituan.android.elsa.clipper.utils.ClipperLogger;
import com.sankuai.android.jarvis.Jarvis;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 处理view manager 里面关于MRNFunction的具体代理
 */
public final class ViewManagerProxy {
  public static final String TAG = "ViewManagerProxy";
  // view manager
  public Object viewManager;
  // view manager 的 class
  public Class<?> viewManagerClass;
  /**
   * Required type of every exported method's first parameter, checked during scanning.
   */
  public Class<? extends RecordViewMarker> moduleClass;

  // 所有MrnFunction的名字和对应的索引
  public Map<String, Integer> methodIndexByName = new HashMap<>();

  // 所有MrnFunction的索引和对应的method
  public Map<Integer, Method> methodsByIndex = new HashMap<>();

  // 标记在MRNFunction 上面的 EdfuMRNWorkThread，即函数执行再在非ui线程上
  public List<Integer> workThreadIndices = new ArrayList<>();

  // MrnFunction 第2个参数的类型
  public Map<Integer, Type> secondParamTypes = new HashMap<>();

  /**
   * Static accessor so the work-thread runnable reads the manager field at the moment it runs.
   */
  public static Object getViewManager(ViewManagerProxy proxy) {
    return proxy.viewManager;
  }

  /**
   * 加载某个view manager的信息
   */
  public ViewManagerProxy(
      Class<? extends RecordViewMarker> moduleClass,
      ViewManager<?, ?> viewManager) {
    this.moduleClass = moduleClass;
    this.viewManagerClass = viewManager.getClass();
    this.viewManager = viewManager;
  }

  public final void resolveModuleName() {
    // Only annotations declared directly on the manager class are inspected; without a ReactModule
    // one, moduleName stays null.
    Annotation[] annotations = viewManagerClass.getDeclaredAnnotations();
    if (annotations.length == 0) {
      return;
    }

    for (Annotation annotation : annotations) {
      if (annotation instanceof ReactModule) {
        moduleName = ((ReactModule) annotation).name();
        return;
      }
    }
  }

  /**
   * 筛选所有的MrnFunction, 记录其名字，索引和对应的反射方法以备执行
   */
  public final void scanMethods() {
    // getDeclaredMethods returns methods in no specified order and excludes inherited ones, so
    // indices follow that order and only methods declared on this class are exported.
    Method[] methods = this.viewManagerClass.getDeclaredMethods();
    int index = 0;
    for (Method method : methods) {
      EdfuMRNFunction edfuMRNFunction = method.getAnnotation(EdfuMRNFunction.class);
      if (edfuMRNFunction == null) {
        continue;
      }

      if (!TextUtils.isEmpty(edfuMRNFunction.value())) {
        // A later method with the same exported name overwrites the earlier entry, leaving the
        // earlier method reachable only by its index.
        methodIndexByName.put(edfuMRNFunction.value(), index);
      } else {
        methodIndexByName.put(method.getName(), index);
      }
      methodsByIndex.put(index, method);

      if (method.getAnnotation(EdfuMRNWorkThread.class) != null) {
        workThreadIndices.add(index);
      }

      // 检测下参数，第一个必须是module class，第二个可选，支持如下: ReadableMap,ReadableArray,Object
      Class<?>[] parameterTypes = method.getParameterTypes();
      IllegalArgumentException ex = null;
      if (parameterTypes.length == 0 || parameterTypes[0] != moduleClass) {
        ex = new IllegalArgumentException(
            "one param is needed at least, and first param should be " + moduleClass);
      }

      // When both checks fail, this message replaces the first one.
      if (parameterTypes.length > 2) {
        ex = new IllegalArgumentException("two params at most, "
            + "the first is " + moduleClass + ", and the second is ReadableMap, ReadableArray or Object");
      }

      if (ex != null) {
        // Offline builds fail fast and leave the maps partly filled; other builds log the problem
        // and still register the method under its index.
        if (ClipperEnvironment.isOffline()) {
          throw ex;
        } else {
          ClipperLogger.logException(TAG, ex);
        }
      }

      if (parameterTypes.length == 2) {
        secondParamTypes.put(index, parameterTypes[1]);
      }

      // Advanced only for annotated methods, so indices run from 0 to n-1 without gaps.
      index++;
    }
  }

  /**
   * 反射调用方法
   */
  public final void invokeMethod(Object moduleObject,
                                 int methodIndex,
                                 ReadableArray arguments) {
    Method invokeMethod = this.methodsByIndex.get(methodIndex);
    if (invokeMethod == null) {
      ClipperLogger.logError("TAG", "method is null");
      return;
    }

    Type secondParamType = secondParamTypes.get(methodIndex);

    // Example: a ReadableMap second parameter receives the first element of the arguments array,
    // an Object one receives the whole array, and a method with no recorded second type is called
    // with the module object alone.
    if (secondParamType == ReadableMap.class) {
      invokeReflective(moduleObject, invokeMethod, true, arguments.getMap(0),
          workThreadIndices.contains(methodIndex));
    } else if (secondParamType == ReadableArray.class) {
      invokeReflective(moduleObject, invokeMethod, true, arguments.getArray(0),
          workThreadIndices.contains(methodIndex));
    } else if (secondParamType == Object.class) {
      invokeReflective(moduleObject, invokeMethod, true, arguments,
          workThreadIndices.contains(methodIndex));
    } else {
      invokeReflective(moduleObject, invokeMethod, false, null,
          workThreadIndices.contains(methodIndex));
    }
    // Logged as soon as the call is dispatched, so for work-thread methods it may come before the
    // call itself runs.
    ClipperLogger.logInfo(moduleName, "js invoke method:" + invokeMethod.getName());
  }

  private void invokeReflective(final Object moduleObject, final Method method, final boolean hasArg,
                                final Object arg, final boolean onWorkThread) {
    if (onWorkThread) {
      // 在工作线程执行
      Jarvis.obtainExecutor().execute(new Runnable() {
        @Override
        public void run() {
          try {
            if (hasArg) {
              // Exceptions thrown by the method itself arrive wrapped in InvocationTargetException
              // and are only logged, on the executor thread.
              method.invoke(getViewManager(ViewManagerProxy.this), moduleObject, arg);
            } else {
              method.invoke(getViewManager(ViewManagerProxy.this), moduleObject);
            }
          } catch (IllegalAccessException | InvocationTargetException ex) {
            ClipperLogger.logException(TAG, ex);
          }
        }
      });

    } else {
      try {
        if (hasArg) {
          method.invoke(viewManager, moduleObject, arg);
        } else {
          method.invoke(viewManager, moduleObject);
        }
      } catch (IllegalAccessException | InvocationTargetException ex) {
        ClipperLogger.logException(TAG, ex);
      }
    }
  }

  private Map<String, Integer> getMethodIndexes() {
    return this.methodIndexByName;
  }

  /**
   * Set by resolveModuleName and used as the log tag for script invocations.
   */
  public String moduleName;

  private String getModuleName() {
    return moduleName;
  }

  public final Map<String, Object> getConstants(String[] eventNames) {
    // Null or empty input gives an immutable empty map.
    if (eventNames == null || eventNames.length == 0) {
      return Collections.emptyMap();
    }

    // Each event name maps to a one-entry map naming itself, e.g. onTap becomes onTap ->
    // {registrationName=onTap}.
    MapBuilder.Builder<String, Object> contentBuilder = MapBuilder.builder();
    for (String eventName : eventNames) {
      contentBuilder.put(eventName, MapBuilder.of("registrationName", eventName));
    }
    return contentBuilder.build();
  }

}
