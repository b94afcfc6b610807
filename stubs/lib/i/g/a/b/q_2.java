// Stand-in for ExoPlayer's audio-becoming-noisy manager (i.g.a.b.q_2): while playing, receiver b
// is registered (c) on context a and pauses the player when audio becomes noisy.
package i.g.a.b;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

public class q_2 {
    public final Context a;
    public final BroadcastReceiver b;
    // registered
    public boolean c;

    public q_2(Context context, final w0 player) {
        this.a = context.getApplicationContext();
        this.b = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                player.e(false);
            }
        };
    }

    // register while playing
    public void b(boolean enabled) {
        if (enabled && !c) {
            a.registerReceiver(b, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY),
                    Context.RECEIVER_NOT_EXPORTED);
            c = true;
        } else if (!enabled && c) {
            a.unregisterReceiver(b);
            c = false;
        }
    }
}
