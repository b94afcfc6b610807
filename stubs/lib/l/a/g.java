// Stand-in for RxJava's Scheduler (l.a.g): b(task) runs the task on this scheduler's thread(s).
package l.a;

public abstract class g {
    public abstract void b(Runnable task);
}
