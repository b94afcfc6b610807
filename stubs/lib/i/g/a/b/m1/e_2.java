// Stand-in for ExoPlayer's Assertions (i.g.a.b.m1.e_2): h check state, g check not null.
package i.g.a.b.m1;

public final class e_2 {
    public static void h(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static <T> T g(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
