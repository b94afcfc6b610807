// Stand-in for Play services' TaskCompletionSource: makes a task and completes it once with a result (it never fails).
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class TaskCompletionSource<T> {
    final SourceTask task = new SourceTask();

    public Task<T> getTask() {
        return task;
    }

    /**
     * The only way to finish the task: unlike Play services there is no setException or
     * trySetResult, so the task can only succeed and a second call throws.
     */
    public void setResult(T value) {
        task.finish(value);
    }

    class SourceTask extends Task<T> {
        boolean complete;
        T result;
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

        void finish(T value) {
            List<Runnable> calls;
            synchronized (this) {
                if (complete) {
                    throw new IllegalStateException("Task is already complete");
                }
                complete = true;
                result = value;
                calls = new ArrayList<>(pending);
                pending.clear();
            }
            for (Runnable call : calls) {
                call.run();
            }
        }

        @Override
        public synchronized boolean isSuccessful() {
            return complete;
        }

        @Override
        public synchronized T getResult() {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            return result;
        }

        @Override
        public Exception getException() {
            return null;
        }
    }
}
