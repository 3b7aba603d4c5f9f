/*
 * Creates non-daemon threads in one shared group, named tt_img_1, tt_img_2 and so on.
 */
package app.util;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class ImageThreadFactory implements ThreadFactory{
    public final AtomicInteger threadCounter = new AtomicInteger(1);
    public final ThreadGroup threadGroup = new ThreadGroup("tt_img_default");


    @Override
    public final Thread newThread(final Runnable runnable) {
        final Thread thread = new Thread(threadGroup , runnable , "tt_img_"+threadCounter.getAndIncrement());
        // A new thread inherits daemon status from the thread that creates it, so the flag is
        // reset to keep every image thread non-daemon.
        if (thread.isDaemon()){
            thread.setDaemon(false);
        }
        return thread;
    }
}
