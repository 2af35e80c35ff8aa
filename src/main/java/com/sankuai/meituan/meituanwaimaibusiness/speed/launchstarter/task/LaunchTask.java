package com.sankuai.meituan.meituanwaimaibusiness.speed.launchstarter.task;

/**
 * Base of the launch-starter tasks: the starter calls execute() once for each task.
 */
public abstract class LaunchTask {

    public abstract void execute();
}
