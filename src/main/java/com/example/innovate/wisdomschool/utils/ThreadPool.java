/*
 * Keeps one app-wide executor: initThreadPool creates it, go submits tasks and cancel stops it.
 */
package com.example.innovate.wisdomschool.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * @description：线程池
 */
public class ThreadPool {
    static ExecutorService threadPool;

    /**
     * 初始化线程池
     *
     * @param count 线程池数量, 如果小于等于0表示使用 newCachedThreadPool(); 如果大于0表示为 newFixedThreadPool(count)
     */
    public static void initThreadPool(int count) {
        // A positive count gives a fixed pool of at least 3 threads, so 2 becomes 3; zero or a
        // negative count gives a cached pool.
        if (count > 0) {
            if (count < 3) {
                count = 3;
            }
            threadPool = Executors.newFixedThreadPool(count);
        } else {
            threadPool = Executors.newCachedThreadPool();
        }
    }

    public synchronized static void go(Runnable runnable) {
        // Before initThreadPool, or after cancel, the runnable is dropped without any error.
        if (threadPool != null && !threadPool.isShutdown()) {
            threadPool.execute(runnable);
        }
    }

    public synchronized static void cancel() {
        if (threadPool != null) {
            // shutdownNow interrupts running tasks and discards queued ones. The pool stays shut
            // down until initThreadPool runs again.
            threadPool.shutdownNow();
        }
    }
}
