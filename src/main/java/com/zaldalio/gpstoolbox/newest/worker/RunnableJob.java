package com.zaldalio.gpstoolbox.newest.worker;

/**
 * A job for ThreadPool that carries the entity it works on.
 */
public abstract class RunnableJob<T> implements Runnable {
    private final T data;

    public RunnableJob(T data) {
        this.data = data;
    }

    public abstract void run(T data);

    @Override
    public void run() {
        run(data);
    }
}
