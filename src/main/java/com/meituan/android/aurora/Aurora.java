package com.meituan.android.aurora;

import android.app.Application;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Entry point of the launch framework: init with the Application, start stages on the scheduler
 * {@link AuroraScheduler}.
 */
public final class Aurora {

    private static final Aurora INSTANCE = new Aurora();

    /** Class whose static int constants name the app's own start points; used to name stages in logs. */
    private static volatile Class<?> opportunityClass;

    private Aurora() {
    }

    public static Aurora getInstance() {
        return INSTANCE;
    }

    public static void init(Application application) {
        AuroraScheduler.init(application);
    }

    public static void setOpportunityClass(Class<?> clazz) {
        opportunityClass = clazz;
    }

    /** Marks a stage reached and runs its tasks. */
    public void start(int stage) {
        AuroraScheduler.getInstance().startStage(stage);
    }

    static String stageName(int stage) {
        Class<?> clazz = opportunityClass;
        if (clazz != null) {
            for (Field field : clazz.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == int.class) {
                    try {
                        field.setAccessible(true);
                        if (field.getInt(null) == stage) {
                            return field.getName() + "(" + stage + ")";
                        }
                    } catch (IllegalAccessException ignored) {
                    }
                }
            }
        }
        return String.valueOf(stage);
    }
}
