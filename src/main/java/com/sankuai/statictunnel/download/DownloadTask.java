package com.sankuai.statictunnel.download;

/**
 * A static-tunnel download task; priority holds the id of one of {@link TaskPriority}.
 */
public class DownloadTask {

    public int priority;

    public enum TaskPriority {
        LOW(0),
        NORMAL(1),
        HIGH(2);

        private final int id;

        TaskPriority(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }
}
