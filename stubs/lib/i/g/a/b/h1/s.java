// Stand-in for ExoPlayer's MediaSource (i.g.a.b.h1.s): i/g add and remove an event listener,
// b() prepares (throws when it cannot), c() releases.
package i.g.a.b.h1;

import android.os.Handler;

import java.io.IOException;

public interface s {
    void i(Handler handler, i.g.a.b.a1.a listener);

    void g(i.g.a.b.a1.a listener);

    void b() throws IOException;

    void c();
}
