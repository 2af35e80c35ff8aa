package com.meituan.msc.modules.container;

/**
 * Listens on a container manager for the container events it names (ContainerManager2.EVENT_*).
 */
public interface FileListener {
}
