// Stand-in for Play services' TaskCompletionSource: makes a task and completes it once with a result.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class TaskCompletionSource<T> {
    final SourceTask task = new SourceTask();

    public Task<T> getTask() {
        return task;
    }

    public void setResult(T value) {
        task.finish(value, null);
    }

    class SourceTask extends Task<T> {
        boolean complete;
        T result;
        Exception exception;
        final List<Runnable> pending = new ArrayList<>();

        @Override
        public Task<T> addOnCompleteListener(Executor executor, final OnCompleteListener<T> listener) {
            Runnable call = () -> executor.execute(() -> listener.onComplete(this));
            synchronized (this) {
                if (!complete) {
                    pending.add(call);
                    return this;
                }
            }
            call.run();
            return this;
        }

        void finish(T value, Exception e) {
            List<Runnable> calls;
            synchronized (this) {
                if (complete) {
                    throw new IllegalStateException("Task is already complete");
                }
                complete = true;
                result = value;
                exception = e;
                calls = new ArrayList<>(pending);
                pending.clear();
            }
            for (Runnable call : calls) {
                call.run();
            }
        }

        @Override
        public synchronized boolean isSuccessful() {
            return complete && exception == null;
        }

        @Override
        public synchronized T getResult() {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exception != null) {
                throw new RuntimeException(exception);
            }
            return result;
        }

        @Override
        public synchronized Exception getException() {
            return exception;
        }
    }
}
