/*
 * Runs doInBackground on a worker thread and hands its result to onPostExecute on the main thread.
 * worker wraps doInBackground in a Callable, and future runs that Callable. When future completes
 * it posts the result to handler, which is bound to the main looper; handler calls onPostExecute
 * and marks the task FINISHED. The work starts only when something runs future, for example an
 * executor.
 */
package com.sina.weibo.sdk.a;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public abstract class c<Params, Progress, Result> {

    /**
     * Starts as PENDING and is set to FINISHED on the main thread after onPostExecute; nothing shown
     * sets RUNNING.
     */
    volatile int status = Status.PENDING;

    protected abstract Result doInBackground();

    protected void onPostExecute(Result result) {
    }

    Params[] params;

    int threadPriority = 5;

    /**
     * Bound to the main looper, so onPostExecute always runs on the UI thread; only message code 1
     * is handled, and other codes are ignored.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message msg) {
            AsyncTaskResult result = (AsyncTaskResult) msg.obj;

            switch (msg.what) {
                case 1:
                    result.task.onPostExecute(result.data[0]);
                    result.task.status = Status.FINISHED;
                    // Clearing obj drops the message's reference to the task once it has been
                    // delivered.
                    msg.obj = null;
                    break;
                default:
                    break;
            }
        }
    };

    final WorkerRunnable<Params, Result> worker = new WorkerRunnable<Params, Result>() {
        @Override
        public final Result call() {
            // Runs on the worker thread before doInBackground(), lowering its priority with the
            // value of threadPriority (default 5).
            android.os.Process.setThreadPriority(threadPriority);
            return doInBackground();
        }
    };

    /**
     * done() runs once the callable has finished, so get() returns at once instead of blocking.
     */
    final FutureTask<Result> future = new PriorityFutureTask(worker) {
        @Override
        protected void done() {
            Result result = null;
            try {
                result = get();
                Message message = handler.obtainMessage(1, new AsyncTaskResult(
                        c.this, result));
                message.sendToTarget();
            } catch (InterruptedException e) {
            } catch (ExecutionException e) {
                // doInBackground() threw: onPostExecute still runs, with no result
                handler.obtainMessage(1, new AsyncTaskResult(c.this, result)).sendToTarget();
            }
        }

        @Override
        public int compareTo(Object another) {
            // Every task compares equal to every other, so a priority queue holding these tasks
            // cannot order them by priority.
            return 0;
        }
    };

    public static final class Status {
        public static final int PENDING = 1;

        public static final int RUNNING = 2;

        public static final int FINISHED = 3;

        private static final int[] VALUES = {
                PENDING, RUNNING, FINISHED
        };

        public static int[] values() {
            // Returns a copy, so callers cannot change the shared array.
            return VALUES.clone();
        }

        protected Status() {
        }
    }

    static final class AsyncTaskResult<Data> {

        final c task;
        final Data[] data;

        /**
         * The varargs array holds the single result at data[0], which the handler reads.
         */
        AsyncTaskResult(c task, Data... data) {
            this.task = task;
            this.data = data;
        }
    }

    static abstract class WorkerRunnable<Params, Result> implements Callable<Result> {
        Params[] params;
        int priority = 10;

        private WorkerRunnable() {
        }
    }

    abstract class PriorityFutureTask extends FutureTask<Result> implements Comparable<Object> {

        int priority;

        public PriorityFutureTask(WorkerRunnable callable) {
            super(callable);
            // Copies the callable's priority, which WorkerRunnable sets to 10 by default.
            priority = callable.priority;
        }
    }
}
