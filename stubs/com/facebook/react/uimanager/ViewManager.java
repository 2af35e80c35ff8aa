// Stand-in for React Native's Android API (com.facebook.react): no JS engine here; written from the app's calls.
package com.facebook.react.uimanager;

import android.view.View;

import com.facebook.react.bridge.BaseJavaModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Makes and updates one kind of native view for JS, under getName(). Props reach the view through
 * the manager's @ReactProp setters (view, value).
 *
 * Part of the app names the view context ThemedReactContext and part names it by its obfuscated
 * name an: a manager overrides either createViewInstance (or addEventEmitters); the
 * ThemedReactContext one passes on to the an one by default.
 */
public abstract class ViewManager<T extends View, C extends ReactShadowNode> extends BaseJavaModule {

    private Map<String, Method> mPropSetters;

    /** Makes a view, gives it the tag as id, wires its events and applies the initial props. */
    public T createView(int reactTag, ThemedReactContext reactContext, ReactStylesDiffMap props) {
        T view = createViewInstanceWithTag(reactTag, reactContext, props);
        addEventEmitters(reactContext, view);
        if (props != null) {
            updateProperties(view, props);
        }
        return view;
    }

    protected T createViewInstanceWithTag(int reactTag, ThemedReactContext reactContext, ReactStylesDiffMap initialProps) {
        T view = createViewInstance(reactContext);
        view.setId(reactTag);
        return view;
    }

    protected T createViewInstance(ThemedReactContext reactContext) {
        return createViewInstance((an) reactContext);
    }

    protected T createViewInstance(an reactContext) {
        throw new IllegalStateException(getClass().getName() + " does not create views");
    }

    /** Called once the view is no longer shown, so it can free what it holds. */
    public void onDropViewInstance(T view) {
    }

    protected void addEventEmitters(ThemedReactContext reactContext, T view) {
        addEventEmitters((an) reactContext, view);
    }

    protected void addEventEmitters(an reactContext, T view) {
    }

    /** Called after all props of one update have been set. */
    protected void onAfterUpdateTransaction(T view) {
    }

    /** Sets each prop through the @ReactProp setter of that name; unknown props are left alone. */
    public void updateProperties(T viewToUpdate, ReactStylesDiffMap props) {
        ReadableMap map = props.mBackingMap;
        ReadableMapKeySetIterator keys = map.keySetIterator();
        while (keys.hasNextKey()) {
            String name = keys.nextKey();
            Method setter = propSetters().get(name);
            if (setter == null) {
                continue;
            }
            Object value = PropValues.convert(setter.getParameterTypes()[1],
                    setter.getAnnotation(ReactProp.class), map.getDynamic(name));
            try {
                setter.invoke(this, viewToUpdate, value);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException("Error while updating property '" + name + "' of a view managed by: " + getName(), e.getCause());
            }
        }
        onAfterUpdateTransaction(viewToUpdate);
    }

    /** The props this manager accepts, with the JS type of each. */
    public Map<String, String> getNativeProps() {
        Map<String, String> nativeProps = new HashMap<>();
        for (Map.Entry<String, Method> entry : propSetters().entrySet()) {
            nativeProps.put(entry.getKey(), PropValues.typeName(entry.getValue().getParameterTypes()[1],
                    entry.getValue().getAnnotation(ReactProp.class)));
        }
        return nativeProps;
    }

    private synchronized Map<String, Method> propSetters() {
        if (mPropSetters == null) {
            mPropSetters = new HashMap<>();
            for (Class<?> type = getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
                for (Method method : type.getDeclaredMethods()) {
                    ReactProp prop = method.getAnnotation(ReactProp.class);
                    if (prop != null && method.getParameterTypes().length == 2 && !mPropSetters.containsKey(prop.name())) {
                        method.setAccessible(true);
                        mPropSetters.put(prop.name(), method);
                    }
                }
            }
        }
        return mPropSetters;
    }

    public C createShadowNodeInstance() {
        throw new RuntimeException("ViewManager subclass must implement createShadowNodeInstance()");
    }

    /** The shadow node for a view of this manager, made for the given instance. */
    public C createShadowNodeInstance(ReactApplicationContext context) {
        return createShadowNodeInstance();
    }

    public abstract Class<? extends C> getShadowNodeClass();

    /** Extra data a shadow node computed for the view during layout. */
    public abstract void updateExtraData(T root, Object extraData);

    public Map<String, Integer> getCommandsMap() {
        return null;
    }

    public void receiveCommand(T root, int commandId, ReadableArray args) {
    }

    public void receiveCommand(T root, String commandId, ReadableArray args) {
    }

    public Map<String, Object> getExportedCustomBubblingEventTypeConstants() {
        return null;
    }

    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        return null;
    }
}
