/*
 * Holds two process-wide LazyThreadPool instances, each created on first request by double-checked
 * locking on the class. The volatile fields make the published instance visible to other threads.
 */
package com.melsaren.secondoffice.executor;

public class ThreadPools {
    static volatile LazyThreadPool smallPool;

    static volatile LazyThreadPool largePool;

    public static LazyThreadPool getSmallPool() {
        if (smallPool == null) {
            synchronized (ThreadPools.class) {
                if (smallPool == null) {
                    // Three core and three max threads, with an idle keep-alive of 5 × 1000 = 5000
                    // ms.
                    smallPool = new LazyThreadPool(3, 3, 5 * 1000);
                }
            }
        }
        return smallPool;
    }

    public static LazyThreadPool getLargePool() {
        if(largePool == null){
            synchronized (ThreadPools.class){
                if(largePool == null){
                    largePool = new LazyThreadPool(5,5,5 * 1000);
                }
            }
        }
        return largePool;
    }
}
