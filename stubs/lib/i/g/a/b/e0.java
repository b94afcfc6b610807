// Stand-in for ExoPlayer's library info (i.g.a.b.e0): b() the registered module names.
package i.g.a.b;

import java.util.Collections;
import java.util.LinkedHashSet;

public final class e0 {
    public static final LinkedHashSet<String> a = new LinkedHashSet<>(Collections.singleton("goog.exo.core"));

    public static synchronized String b() {
        return String.join(", ", a);
    }
}
