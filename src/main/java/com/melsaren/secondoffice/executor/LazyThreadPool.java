/*
 * Wraps a ThreadPoolExecutor that is built on first use and rebuilt whenever the current one has
 * been shut down. Every public method first calls ensureExecutor and then forwards to the
 * executor, so callers get a live executor at call time. Each rebuild uses the core size, max size
 * and keep-alive captured by the constructor.
 */
package com.melsaren.secondoffice.executor;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 懒加载线程池，在使用时才生成executor对象
 */
public class LazyThreadPool {
    ThreadPoolExecutor executor;
    private int maxSize;
    private int coreSize;
    private long keepAliveMillis;

    public LazyThreadPool(int coreSize, int maxSize, long keepAliveMillis) {
        this.maxSize = maxSize;
        this.coreSize = coreSize;
        this.keepAliveMillis = keepAliveMillis;
    }

    /**
     * Checks once without a lock, then again while holding the class lock, so only one thread
     * builds a replacement. The lock is the class object, so all LazyThreadPool instances share
     * it.
     */
    private void ensureExecutor() {
        if (null == executor
                || executor.isShutdown()
                || executor.isTerminating()) {
            // 线程池任务队列
            BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>();
            // 线程工厂
            ThreadFactory threadFactory = Executors.defaultThreadFactory();
            // 任务无法被执行时直接丢弃，不抛出异常
            ThreadPoolExecutor.DiscardPolicy handler = new ThreadPoolExecutor.DiscardPolicy();
            synchronized (LazyThreadPool.class) {
                // 加锁双重检查
                if (null == executor
                        || executor.isShutdown()
                        || executor.isTerminating()) {
                    executor = new ThreadPoolExecutor(
                            coreSize,
                            maxSize,
                            keepAliveMillis,
                            TimeUnit.MILLISECONDS,
                            workQueue,
                            threadFactory,
                            handler
                    );
                }
            }
        }
    }

    public void execute(Runnable runnable) {
        ensureExecutor();
        executor.execute(runnable);
    }

    /**
     * Only removes a task still waiting in the queue. Tasks given to submit are wrapped by the
     * executor, so passing the original Runnable here does not match them.
     */
    public void removeTask(Runnable runnable) {
        ensureExecutor();
        executor.remove(runnable);
    }

    public Future<?> submit(Runnable task) {
        ensureExecutor();
        return executor.submit(task);
    }
}
