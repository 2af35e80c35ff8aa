/*
 * Carries the single thread spec from which the native-modules queue is created. It is built
 * through a Builder that accepts that spec once and requires it before build. createDefault passes
 * the spec from newBackgroundThreadSpec named "native_modules". createHost passes one wrapping a
 * Handler supplied by the caller, so native-modules work runs on that handler's looper.
 */
package com.meituan.android.recce.views.base.queue;

import android.os.Handler;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.exception.Assertions;

public class RecceQueueConfigurationSpec {

    public RecceMessageQueueThreadSpec mNativeModulesQueueThreadSpec;

    static {
        Paladin.record(5996834526176347664L);
    }

    /**
     * Private, so instances come only from the Builder and its factories.
     */
    private RecceQueueConfigurationSpec(RecceMessageQueueThreadSpec spec) {
        this.mNativeModulesQueueThreadSpec = spec;
    }

    public RecceMessageQueueThreadSpec getNativeModulesQueueThreadSpec() {
        return mNativeModulesQueueThreadSpec;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static RecceQueueConfigurationSpec createDefault() {
        RecceMessageQueueThreadSpec nativeModulesThreadSpec =
                RecceMessageQueueThreadSpec.newBackgroundThreadSpec("native_modules");
        return RecceQueueConfigurationSpec
                .builder()
                .setNativeModulesQueueThreadSpec(nativeModulesThreadSpec)
                .build();
    }

    public static RecceQueueConfigurationSpec createHost(String hostName, Handler hostHandler) {
        RecceMessageQueueThreadSpec nativeModulesThreadSpec =
                RecceMessageQueueThreadSpec.newHostTreadSpec(hostName, hostHandler);
        return RecceQueueConfigurationSpec
                .builder()
                .setNativeModulesQueueThreadSpec(nativeModulesThreadSpec)
                .build();
    }

    public static class Builder {
        /**
         * Null until set; build fails while it is still null.
         */
        public @Nullable RecceMessageQueueThreadSpec mNativeModulesQueueSpec;

        public Builder setNativeModulesQueueThreadSpec(RecceMessageQueueThreadSpec spec) {
            // A second call fails this assertion, so a Builder cannot swap its spec.
            Assertions.assertCondition(
                    mNativeModulesQueueSpec == null, "Setting native modules queue spec multiple times!");
            mNativeModulesQueueSpec = spec;
            return this;
        }

        public RecceQueueConfigurationSpec build() {
            // Calling build twice yields two configurations that share the same spec object.
            return new RecceQueueConfigurationSpec(Assertions.assertNotNull(mNativeModulesQueueSpec));
        }
    }
}
