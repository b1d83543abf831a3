package com.sina.weibo.sdk.a;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public abstract class c<Params, Progress, Result> {

    /**
     * Starts as V and is set to X on the main thread after onPostExecute; nothing shown sets W.
     */
    volatile int M = b.V;

    protected abstract Result n();

    protected void onPostExecute(Result result) {
    }

    Params[] Q;

    int P = 5;

    Handler y = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message msg) {
            // msg.obj is cleared after use so the message pool does not keep the task and its
            // result alive.
            a result = (a) msg.obj;

            switch (msg.what) {
                case 1:
                    result.T.onPostExecute(result.U[0]);
                    result.T.M = b.X;
                    msg.obj = null;
                    break;
                default:
                    break;
            }
        }
    };

    final d<Params, Result> N = new d<Params, Result>() {
        @Override
        public final Result call() {
            // Runs on the worker thread before n(), lowering its priority with the value of P
            // (default 5).
            android.os.Process.setThreadPriority(P);
            return n();
        }
    };

    final FutureTask<Result> O = new c_2(N) {
        @Override
        protected void done() {
            Result result = null;
            try {
                result = get();
                Message message = y.obtainMessage(1, new a(
                        c.this, result));
                message.sendToTarget();
            } catch (InterruptedException e) {
            } catch (ExecutionException e) {
                // n() threw: onPostExecute still runs, with no result
                y.obtainMessage(1, new a(c.this, result)).sendToTarget();
            }
        }

        @Override
        public int compareTo(Object another) {
            // Every pair compares equal, so a priority queue holding these tasks imposes no
            // ordering among them.
            return 0;
        }
    };

    public static final class b {
        public static final int V = 1;

        public static final int W = 2;

        public static final int X = 3;

        private static final int[] Y = {
                V, W, X
        };

        public static int[] o() {
            // A copy is returned so callers cannot change the shared array.
            return Y.clone();
        }

        protected b() {
        }
    }

    static final class a<Data> {

        final c T;
        final Data[] U;

        a(c task, Data... data) {
            this.T = task;
            this.U = data;
        }
    }

    static abstract class d<Params, Result> implements Callable<Result> {
        Params[] Z;
        int priority = 10;

        private d() {
        }
    }

    abstract class c_2 extends FutureTask<Result> implements Comparable<Object> {

        int priority;

        public c_2(d callable) {
            super(callable);
            // Copies the callable's priority, which d sets to 10 by default.
            priority = callable.priority;
        }
    }
}
