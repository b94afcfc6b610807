// Stand-in for ExoPlayer's DefaultTrackSelector (i.g.a.b.j1.c): e holds its parameters c_2; as
// nothing is decoded there are no tracks to select.
package i.g.a.b.j1;

import android.content.Context;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.Arrays;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

/**
 * This stub selects no tracks, unlike the library's selector, which picks each renderer's tracks
 * from these parameters.
 */
public class c extends j_2 {
    public final i.g.a.b.j1.a.d factory;
    public final AtomicReference<c_2> e;

    public c(Context context, i.g.a.b.j1.a.d factory) {
        this.factory = factory;
        this.e = new AtomicReference<>(c_2.a(context));
    }

    /** Selection parameters: video limits, viewport, audio and text preferences, overrides B, disabled renderers C. */
    public static class c_2 {
        public final int g, h, j, k;
        public final boolean l, m, n;
        public final int o, p;
        public final boolean q;
        public final String b;
        public final int r, s;
        public final boolean t, u, v, w;
        public final String c;
        public final boolean d;
        public final int e;
        public final boolean f, x, y, z;
        public final int A;
        public final SparseArray<Map<Object, Object>> B;
        public final SparseBooleanArray C;

        public c_2(int maxVideoWidth, int maxVideoHeight, int maxVideoFrameRate, int maxVideoBitrate,
                   boolean exceedVideoConstraints, boolean videoMixedMime, boolean videoNonSeamless,
                   int viewportWidth, int viewportHeight, boolean viewportOrientationMayChange,
                   String audioLanguage, int maxAudioChannels, int maxAudioBitrate, boolean exceedAudioConstraints,
                   boolean audioMixedMime, boolean audioMixedSampleRate, boolean audioMixedChannels,
                   String textLanguage, boolean undeterminedTextLanguage, int disabledTextFlags,
                   boolean forceLowestBitrate, boolean forceHighestBitrate, boolean exceedRenderer,
                   boolean tunneling, int tunnelingSessionId, SparseArray<Map<Object, Object>> overrides,
                   SparseBooleanArray rendererDisabled) {
            g = maxVideoWidth; h = maxVideoHeight; j = maxVideoFrameRate; k = maxVideoBitrate;
            l = exceedVideoConstraints; m = videoMixedMime; n = videoNonSeamless;
            o = viewportWidth; p = viewportHeight; q = viewportOrientationMayChange;
            b = audioLanguage; r = maxAudioChannels; s = maxAudioBitrate; t = exceedAudioConstraints;
            u = audioMixedMime; v = audioMixedSampleRate; w = audioMixedChannels;
            c = textLanguage; d = undeterminedTextLanguage; e = disabledTextFlags;
            f = forceLowestBitrate; x = forceHighestBitrate; y = exceedRenderer; z = tunneling;
            A = tunnelingSessionId; B = overrides; C = rendererDisabled;
        }

        // defaults: no limits
        public static c_2 a(Context context) {
            // The context is ignored, so the viewport stays unlimited here, while the library's
            // context defaults size the viewport to the physical display.
            int max = Integer.MAX_VALUE;
            return new c_2(max, max, max, max, true, false, true, max, max, true, null, max, max, true,
                    false, false, false, null, false, 0, false, false, true, false, 0,
                    new SparseArray<>(), new SparseBooleanArray());
        }

        Object[] values() {
            return new Object[] {g, h, j, k, l, m, n, o, p, q, b, r, s, t, u, v, w, c, d, e, f, x, y, z, A};
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof c_2)) {
                return false;
            }
            c_2 o2 = (c_2) other;
            if (!Arrays.equals(values(), o2.values()) || B.size() != o2.B.size() || C.size() != o2.C.size()) {
                return false;
            }
            for (int i = 0; i < B.size(); i++) {
                if (B.keyAt(i) != o2.B.keyAt(i) || !Objects.equals(B.valueAt(i), o2.B.valueAt(i))) {
                    return false;
                }
            }
            for (int i = 0; i < C.size(); i++) {
                if (C.keyAt(i) != o2.C.keyAt(i) || C.valueAt(i) != o2.C.valueAt(i)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            return Arrays.hashCode(values());
        }
    }
}
