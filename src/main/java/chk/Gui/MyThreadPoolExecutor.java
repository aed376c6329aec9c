/*
 * Wraps a ThreadPoolExecutor with 20 core threads, at most 100 threads, a 10-second keep-alive and
 * a bounded queue of 500 tasks. Threads beyond the core start only once the queue is full, and
 * execute is rejected when both are full.
 */
package chk.Gui;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

class MyThreadPoolExecutor {

    int poolSize = 20;
    int maxPoolSize = 100;
    long keepAliveTime = 10 ;
    ThreadPoolExecutor threadPool =null;
    final ArrayBlockingQueue<Runnable> queue = new ArrayBlockingQueue<Runnable>(500);

    public MyThreadPoolExecutor() {

       threadPool = new ThreadPoolExecutor
       (poolSize, maxPoolSize, keepAliveTime, 
                            TimeUnit.SECONDS,
                            queue);

    }

    public void execute(Runnable run){
      threadPool.execute(run);
    }
    public void shutDown() {
      threadPool.shutdown();
    }
}
