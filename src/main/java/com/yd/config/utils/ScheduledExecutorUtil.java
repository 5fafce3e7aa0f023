/*
 * Owns one scheduled thread pool of four daemon threads, which HttpUtils uses for its requests.
 * The pool is created once, on first access.
 */
package com.yd.config.utils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

/**
 * SDK 共用的后台线程池（网络请求、上报）
 */
public class ScheduledExecutorUtil {
    private static ScheduledExecutorUtil instance;
    private final ScheduledExecutorService scheduler;

    private ScheduledExecutorUtil() {
        // Up to four tasks run at once, and further submissions wait in the queue.
        scheduler = Executors.newScheduledThreadPool(4, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "yd-scheduler");
                // Daemon threads do not keep the process's JVM alive on their own. All pool
                // threads share the name yd-scheduler.
                thread.setDaemon(true);
                return thread;
            }
        });
    }

    public static ScheduledExecutorUtil getInstance() {
        if (instance == null) {
            synchronized (ScheduledExecutorUtil.class) {
                // The second check inside the lock stops two threads that both saw null from
                // building two pools.
                if (instance == null) {
                    instance = new ScheduledExecutorUtil();
                }
            }
        }
        return instance;
    }

    public ScheduledExecutorService getScheduler() {
        return scheduler;
    }
}
