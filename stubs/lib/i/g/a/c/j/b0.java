// Stand-in for Play services' task implementation (i.g.a.c.j.b0): completed once with a result or
// an exception; b(executor, listener) adds a completion listener run through the executor.
package i.g.a.c.j;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class b0<T> extends g_2<T> {
    public boolean complete;
    public T result;
    public Exception exception;
    public final List<Runnable> pending = new ArrayList<>();

    // add on-complete listener
    public g_2<T> b(Executor executor, final c<T> listener) {
        Runnable call = () -> executor.execute(() -> listener.a(this));
        synchronized (this) {
            if (!complete) {
                pending.add(call);
                return this;
            }
        }
        call.run();
        return this;
    }

    public void setResult(T value) {
        finish(value, null);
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
    public synchronized boolean j() {
        return complete && exception == null;
    }

    @Override
    public synchronized T h() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            throw new RuntimeException(exception);
        }
        return result;
    }

    @Override
    public synchronized Exception g() {
        return exception;
    }
}
