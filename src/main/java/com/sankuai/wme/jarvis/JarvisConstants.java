package com.sankuai.wme.jarvis;

public interface JarvisConstants {
    int DEFAULT_INTERVAL_SECONDS = 60;
    int MIN_THREADS = 1;
    int DEFAULT_BATCH_SIZE = 10;
    int DEFAULT_PRIORITY = 10;
    int DEFAULT_IO_THREADS = 10;
    int NO_DELAY = 0;
    String TYPE_S = "S";
    String TYPE_J = "J";
    // Wait timeout
    int WAIT_TIMEOUT_MS = 5 * 1000;
    // Short timeout
    int SHORT_TIMEOUT_MS = 300;
    // Long timeout
    int LONG_TIMEOUT_MS = 20 * 1000;

    int FLUSH_INTERVAL_SECONDS = 120;

    int MEDIUM_CAPACITY = 100;
    int LARGE_CAPACITY = 200;
    int XL_CAPACITY = 500;

    // CPU count constants
    int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    // Jarvis thread pool core size
    int CORE_POOL_SIZE = Math.max(8, Math.min(CPU_COUNT * 2 - 1, 32));

    // Jarvis thread pool max size
    int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;
}
