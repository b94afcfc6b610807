// Stand-in for ExoPlayer's Clock (i.g.a.b.m1.f_2): a the system clock.
package i.g.a.b.m1;

public class f_2 {
    public static final f_2 a = new f_2();
}
