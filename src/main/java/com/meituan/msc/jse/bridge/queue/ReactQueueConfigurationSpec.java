package com.meituan.msc.jse.bridge.queue;

/**
 * The specs of the native-modules and JS queue threads of a bridge instance.
 */
public class ReactQueueConfigurationSpec {

    private final MessageQueueThreadSpec mNativeModulesQueueThreadSpec;
    private final MessageQueueThreadSpec mJSQueueThreadSpec;

    public ReactQueueConfigurationSpec(MessageQueueThreadSpec nativeModulesQueueThreadSpec, MessageQueueThreadSpec jSQueueThreadSpec) {
        mNativeModulesQueueThreadSpec = nativeModulesQueueThreadSpec;
        mJSQueueThreadSpec = jSQueueThreadSpec;
    }

    public MessageQueueThreadSpec getNativeModulesQueueThreadSpec() {
        return mNativeModulesQueueThreadSpec;
    }

    public MessageQueueThreadSpec getJSQueueThreadSpec() {
        return mJSQueueThreadSpec;
    }

    public static ReactQueueConfigurationSpec createDefault() {
        return new ReactQueueConfigurationSpec(
                MessageQueueThreadSpec.newBackgroundThreadSpec("native_modules"),
                MessageQueueThreadSpec.newBackgroundThreadSpec("js"));
    }
}
