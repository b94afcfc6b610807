/*
 * Plays the stream whose URI is the launching intent's data inside the video_view PlayerView.
 * preparePlayer builds and starts the player, and releasePlayer tears it down. When d0.a_4 is at
 * most 23 they run in onResume and onPause; otherwise they run in onStart and onStop, and onResume
 * also prepares whenever no player exists. releasePlayer saves the position, the window index and
 * the play-when-ready flag, so the next preparePlayer resumes from that point. PlayerEventListener
 * only logs.
 */
package com.school.mobile.activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.Surface;

import com.google.android.exoplayer2.ui.PlayerView;
import com.school.mobile.R;

import androidx.appcompat.app.AppCompatActivity;

import i.g.a.b.a0;
import i.g.a.b.c0;
import i.g.a.b.e0;
import i.g.a.b.h1.p_2;
import i.g.a.b.h1.s;
import i.g.a.b.j1.c;
import i.g.a.b.l1.l_2;
import i.g.a.b.l1.n_2;
import i.g.a.b.l1.o_2;
import i.g.a.b.m0;
import i.g.a.b.m1.d0;
import i.g.a.b.m1.e_2;
import i.g.a.b.m1.f_2;
import i.g.a.b.m1.m_2;
import i.g.a.b.q0;
import i.g.a.b.q_2;
import i.g.a.b.r;
import i.g.a.b.w0;
import i.g.a.b.x;
import i.g.a.b.z;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A fullscreen activity to play audio or video streams.
 */
public class PlayerActivity extends AppCompatActivity {


  public static final String TAG = PlayerActivity.class.getName();
  public PlayerView playerView;
  /**
   * These defaults start at the beginning of window 0 and play at once; releasePlayer overwrites
   * all three.
   */
  public boolean playWhenReady = true;
  public int resumeWindowIndex = 0;
  public long resumePosition = 0L;
  public w0 player;
  public PlayerEventListener eventListener;
  @Override
  public void onCreate(Bundle savedInstanceState) {

    getIntent();
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_player);

    playerView = (PlayerView) this.findViewById(R.id.video_view);
    eventListener = new PlayerEventListener();
  }

  @Override
  public void onPause() {
    super.onPause();
    if (d0.a_4 <= 23) {
      releasePlayer();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if ((d0.a_4 <= 23 || player == null)) {
      preparePlayer();
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    if (d0.a_4 > 23) {
      preparePlayer();
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    if (d0.a_4 > 23) {
      releasePlayer();
    }
  }

  /**
   * Builds the player only when none exists, then attaches it to the view and loads the intent's
   * URI at the saved resume point. Called while a player is alive, it keeps that player and swaps
   * in a fresh media source.
   */
  public final void preparePlayer() {
    if (player == null) {
      i.g.a.b.j1.a.d adsLoader = new i.g.a.b.j1.a.d();
      c trackSelector = new c(this, adsLoader);
      // Copy the current parameters with the video size capped at 1279x719
      c.c_2 current = trackSelector.e.get();
      SparseArray overrides = current.B;
      SparseArray copiedOverrides = new SparseArray<>();
      // Each override map is copied into a new HashMap, so the new parameters share no maps with
      // the old ones.
      for (int index = 0; index < overrides.size(); index++) {
        copiedOverrides.put(overrides.keyAt(index), new HashMap<>((Map) overrides.valueAt(index)));
      }
      c.c_2 parameters = new c.c_2(1279, 719, current.j, current.k, current.l, current.m, current.n,
              current.o, current.p, current.q, current.b, current.r, current.s, current.t, current.u,
              current.v, current.w, current.c, current.d, current.e, current.f, current.x, current.y,
              current.z, current.A, copiedOverrides, current.C.clone());
      // The listener is told only when the parameters just swapped in differ from the ones they
      // replaced.
      if (!trackSelector.e.getAndSet(parameters).equals(parameters))
      {
        i.g.a.b.j1.j_2.a listener = trackSelector.a;
        if (listener != null) {
          ((i.g.a.b.d0) listener).h.c(11);
        }
      }
      z renderersFactory = new z(this);

      c.c_2 defaultParameters = c.c_2.a(this);
      new AtomicReference<>(defaultParameters);
      x loadControl = new x();
      l_2 bandwidthMeter = l_2.j(this);
      // Uses the calling thread's looper, or the main looper if that thread has none.
      Looper looper = Looper.myLooper();
      if (looper == null) {
          looper = Looper.getMainLooper();
      }
      i.g.a.b.a1.a analyticsCollector = new i.g.a.b.a1.a(f_2.a);
      f_2 clock = f_2.a;
      e_2.h(true);
      e_2.h(true);
      player = new w0(this, renderersFactory, trackSelector, loadControl, bandwidthMeter, analyticsCollector, clock, looper);

      m_2 callback = new m_2(trackSelector);
      player.S();
      player.m.b.add(callback);
    }
    playerView.setPlayer(player);


    final Uri uri = getIntent().getData();
    n_2 dataSourceFactory = new n_2("ua");

    o_2 policy = new o_2();
    i.g.a.b.e1.f_2 extractorsFactory = new i.g.a.b.e1.f_2();
    i.g.a.b.h1.l_2 mediaSource = new p_2(uri, dataSourceFactory,
            extractorsFactory, policy, null, 1048576, null, null);
    // The saved play-when-ready flag and resume position are applied before the new media source
    // is attached.
    player.e(playWhenReady);
    player.j(resumeWindowIndex, resumePosition);
    player.v(eventListener);
    w0  sss = player;
    sss.S();
    // Detach the previous media source and its tracked media periods
    s previousSource = sss.D;
    if (previousSource != null) {
      previousSource.g(sss.m);
      i.g.a.b.a1.a collector = sss.m;
      for (i.g.a.b.a1.a.a_2 periodInfo : new ArrayList<>(collector.e.a)) {
        collector.t(periodInfo.c, periodInfo.a);
      }
    }
    // The new source is made current before it is started with sss.d and the collector sss.m.
    sss.D = mediaSource;
    mediaSource.i(sss.d, sss.m);
    boolean playWhenReady = sss.l();
    sss.o.a();
    sss.R(playWhenReady, playWhenReady ? 1 : -1);
    c0 internalPlayer = sss.c;
    m0 playbackInfo = internalPlayer.b(false, false, true, 2);
    internalPlayer.p = true;
    internalPlayer.o++;
    internalPlayer.f.h.a.obtainMessage(0, 0, 0, mediaSource).sendToTarget();

    internalPlayer.W(playbackInfo, false, 4, 1, false);
  }


  /**
   * d logs each playback-state number with its label; m logs an error only when e.b is 0 and
   * ignores the rest.
   */
  public class PlayerEventListener implements q0.a {

    @Override
    public void d(boolean playWhenReady, int playbackState) {
      String stateString;
      switch (playbackState) {
        case 1:
          stateString = "ExoPlayer.STATE_IDLE      -";
          break;
        case 2:
          stateString = "ExoPlayer.STATE_BUFFERING -";
          break;
        case 3:
          stateString = "ExoPlayer.STATE_READY     -";
          break;
        case 4:
          stateString = "ExoPlayer.STATE_ENDED     -";
          break;
        default:
          stateString = "UNKNOWN_STATE             -";
          break;
      }
      Log.e(TAG, "changed state to " + stateString
              + " playWhenReady: " + playWhenReady);
    }

    @Override
    public void m(a0 e) {
      if (e.b == 0){
        Throwable cause = e.f;
        e_2.h(e.b == 0);
        e_2.g(cause);
        IOException sourceError = (IOException) cause;
        Log.e(TAG, "PlayerActivity Error" + sourceError
                + " playWhenReady: " + playWhenReady);
      }

    }
  }



  /**
   * Does nothing without a player. Otherwise it saves the resume state, removes the event
   * listener, tears the player down step by step and nulls the field, so the next preparePlayer
   * builds a new player.
   */
  public final void releasePlayer() {
    if (player != null) {
      resumePosition = player.J();
      resumeWindowIndex = player.G();
      playWhenReady = player.l();
      player.E(eventListener);
      w0 s = player;
      s.S();
      q_2 audioBecomingNoisyManager = s.n;
      if (audioBecomingNoisyManager.c) {
        audioBecomingNoisyManager.a.unregisterReceiver(audioBecomingNoisyManager.b);
        audioBecomingNoisyManager.c = false;
      }
      s.p.a = false;
      s.q.a = false;
      r r = s.o;
      r.c = null;
      r.a();
      c0 internalPlayer = s.c;
      Log.i("ExoPlayerImpl", "Release " + Integer.toHexString(System.identityHashCode(internalPlayer)) + " [" + "ExoPlayerLib/2.11.8" + "] [" + d0.e + "] [" + e0.b() + "]");
      i.g.a.b.d0 internalPlayerHandler = internalPlayer.f;
      // Under the handler's lock, if x is still false and the thread is alive, message 7 is sent
      // and this thread waits until x turns true. An interrupt during the wait is remembered and
      // restored afterwards so it isn't lost.
      synchronized (internalPlayerHandler) {
        if (!internalPlayerHandler.x && internalPlayerHandler.i_3.isAlive()) {
          internalPlayerHandler.h.c(7);
          boolean wasInterrupted = false;
          while (!internalPlayerHandler.x) {
            try {
              internalPlayerHandler.wait();
            } catch (InterruptedException e) {
              wasInterrupted = true;
            }
          }
          if (wasInterrupted) {
            Thread.currentThread().interrupt();
          }
        }}
      internalPlayer.e.removeCallbacksAndMessages((Object)null);
      internalPlayer.t = internalPlayer.b(false, false, false, 1);
      s.L();
      Surface surface = s.t;
      // The surface is released only when s.u_2 is set, but the reference is dropped either way.
      if (surface != null) {
        if (s.u_2) {
          surface.release();
        }
        s.t = null;
      }
      // Detaches the current source from s.m and clears it, so no source stays attached after
      // release.
      i.g.a.b.h1.s mediaSource = s.D;
      if (mediaSource != null) {
        mediaSource.g(s.m);
        s.D = null;
      }
      if (s.J) {
        throw null;
      }
      s.l.b(s.m);
      s.E = Collections.emptyList();
      player = null;
    }
  }
}
