/*
 * Bundles a command holder, either an instance or a Class, with the CommandInfoManager built from
 * it and the class whose @CommandGroup annotation names the group.
 */
package com.meituan.msc.dev.command;

/**  广播命令目标类的封装，方便集合存储及管理 */
public final class CommandTarget {
    public final Object target;
    public final CommandInfoManager registry;
    public final Class<?> targetClass;

    public CommandTarget(Object target) {
        this.target = target;
        this.registry = CommandInfoManager.fromTarget(target);
        // A Class object is used directly; any other object contributes its runtime class.
        targetClass = target instanceof Class ? (Class<?>) target : target.getClass();
    }

    public final String getGroupName() {
        // The annotation is read on every call, not cached, so an unannotated target throws each
        // time its group is requested.
        CommandGroup annotation = targetClass.isAnnotationPresent(CommandGroup.class) ?
                targetClass.getAnnotation(CommandGroup.class) : null;
        if (annotation == null) {
            throw new IllegalArgumentException("commandGroup must be annotated with @CommandGroup");
        }
        return annotation.name();
    }

    private CommandInfoManager getRegistry() {
        return registry;
    }

    private Object getTarget() {
        return target;
    }
}
