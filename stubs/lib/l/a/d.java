// Stand-in for RxJava's Observable (l.a.d): d(s) subscribe on, a(s) observe on, e(s) unsubscribe
// on, b(observer) subscribe. c(observer) is what a source does when subscribed.
package l.a;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public abstract class d<T> {

    protected abstract void c(f_2<? super T> observer);

    // subscribe
    public final void b(f_2<? super T> observer) {
        c(observer);
    }

    // subscribe on: the source is subscribed to from the scheduler's thread
    public final d<T> d(final g scheduler) {
        final d<T> up = this;
        return new d<T>() {
            @Override
            protected void c(final f_2<? super T> observer) {
                final Link link = new Link();
                observer.b(link);
                scheduler.b(() -> {
                    if (!link.g()) {
                        up.b(new Relay<T>(observer, link, null));
                    }
                });
            }
        };
    }

    // observe on: next, error and complete reach the observer on the scheduler's thread
    public final d<T> a(final g scheduler) {
        final d<T> up = this;
        return new d<T>() {
            @Override
            protected void c(final f_2<? super T> observer) {
                final Link link = new Link();
                observer.b(link);
                up.b(new Relay<T>(observer, link, scheduler));
            }
        };
    }

    // unsubscribe on: disposing the upstream happens on the scheduler's thread
    public final d<T> e(final g scheduler) {
        final d<T> up = this;
        return new d<T>() {
            @Override
            protected void c(final f_2<? super T> observer) {
                final Link link = new Link();
                link.scheduler = scheduler;
                observer.b(link);
                up.b(new Relay<T>(observer, link, null));
            }
        };
    }

    /** Disposable handed downstream; it disposes the upstream's disposable too. */
    static final class Link implements l.a.j.b {
        final AtomicBoolean disposed = new AtomicBoolean();
        final AtomicReference<l.a.j.b> upstream = new AtomicReference<>();
        g scheduler;

        void set(l.a.j.b d) {
            upstream.set(d);
            if (disposed.get()) {
                disposeUpstream();
            }
        }

        void disposeUpstream() {
            final l.a.j.b d = upstream.getAndSet(null);
            if (d != null) {
                if (scheduler != null) {
                    scheduler.b(d::f);
                } else {
                    d.f();
                }
            }
        }

        @Override
        public void f() {
            if (disposed.compareAndSet(false, true)) {
                disposeUpstream();
            }
        }

        @Override
        public boolean g() {
            return disposed.get();
        }
    }

    /** Passes upstream events to the observer, on a scheduler when one is given, until disposed. */
    static final class Relay<T> implements f_2<T> {
        final f_2<? super T> observer;
        final Link link;
        final g scheduler;

        Relay(f_2<? super T> observer, Link link, g scheduler) {
            this.observer = observer;
            this.link = link;
            this.scheduler = scheduler;
        }

        void run(Runnable event) {
            if (scheduler == null) {
                if (!link.g()) {
                    event.run();
                }
            } else {
                scheduler.b(() -> {
                    if (!link.g()) {
                        event.run();
                    }
                });
            }
        }

        @Override
        public void b(l.a.j.b d) {
            link.set(d);
        }

        @Override
        public void d(T t) {
            run(() -> observer.d(t));
        }

        @Override
        public void c(Throwable e) {
            run(() -> observer.c(e));
        }

        @Override
        public void a() {
            run(() -> observer.a());
        }
    }
}
