// Stand-in for AndroidX ArchTaskExecutor (f.c.a.a.a): c() the instance, a.b(runnable) posts to the main thread.
package f.c.a.a;

public class a {
    private static a instance;

    public final b a = new b();

    public static synchronized a c() {
        if (instance == null) {
            instance = new a();
        }
        return instance;
    }
}
