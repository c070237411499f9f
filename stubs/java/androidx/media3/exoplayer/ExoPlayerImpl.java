// Stands in for Media3's ExoPlayerImpl, the player the wallpaper engine builds: it keeps the playlist n
// (entries a uid and a media source), shuffle order G, repeat mode B, video scaling N, volume R,
// play-when-ready and playback info X that the engine sets, and tells its listeners k. It decodes nothing.
package androidx.media3.exoplayer;

import androidx.media3.exoplayer.ExoPlayerBuilder;

import java.util.ArrayList;
import java.util.Random;

import androidx.media3.common.TimelinePeriod;
import e0.Q_2;
import androidx.media3.common.util.ListenerSet;
import h0.s_2;
import player.VideoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.ShuffleOrder;
import l0.A_2;
import androidx.media3.exoplayer.ExoPlayerImplInternal;
import androidx.media3.exoplayer.AudioFocusManager;

public final class ExoPlayerImpl extends VideoPlayer {
    public final Q_2 a = new Q_2();
    public final TimelinePeriod m = new TimelinePeriod();
    /** The track selection result: there are no tracks to select. */
    public final Object b = new Object();
    public final ArrayList<A_2> n = new ArrayList<>();
    public ShuffleOrder G = new ShuffleOrder(new int[0], new Random());
    public final boolean o = true;
    public final DefaultMediaSourceFactory p;
    public final ExoPlayerImplInternal j = new ExoPlayerImplInternal();
    public final ListenerSet k = new ListenerSet();
    public final AudioFocusManager x = new AudioFocusManager();
    public PlaybackInfo X = new PlaybackInfo(new PlaylistTimeline(n, G), b);
    public int B;
    public int C;
    public int N;
    public int Y;
    public long Z;
    public float R = 1f;

    public ExoPlayerImpl(ExoPlayerBuilder builder) {
        p = builder.m.a;
    }

    /** Checks the calling thread: everything runs on the one thread here. */
    public void E() {
    }

    /** The current window index. */
    public int p(PlaybackInfo info) {
        return info.a.q() ? Y : info.a.b(info.b.a);
    }

    /** The current position in milliseconds. */
    public long m() {
        return s_2.L(X.s);
    }

    /** The content position in milliseconds. */
    public long h(PlaybackInfo info) {
        return s_2.L(info.s);
    }

    /** The position in microseconds that a playback info change reports. */
    public long n(PlaybackInfo info) {
        return info.s;
    }

    /** Takes the new playback info and tells the listeners what is queued. */
    public void B(PlaybackInfo info, int timelineChangeReason, boolean positionDiscontinuity, int discontinuityReason, long discontinuityPositionUs) {
        X = info;
        k.b();
    }

    /** Updates the commands available to controllers: there are none here. */
    public void z() {
    }

    /** Sends a message to the renderers of a track type: there are no renderers here. */
    public void v(Object payload, int trackType, int messageType) {
    }

    public void A(int playerCommand, boolean playWhenReady, int reason) {
        X.l = playWhenReady && playerCommand != -1;
    }

    public boolean q() {
        return X.l;
    }

    public void w(boolean playWhenReady) {
        E();
        A(x.c(X.e, playWhenReady), playWhenReady, 1);
    }

    /** Stops: back to idle, keeping the playlist. */
    public void y(Object error) {
        X = X.f(1).e(error);
    }

    /** Releases: back to idle, no more listeners, no pending internal messages. */
    public void u() {
        X = X.f(1);
        k.listeners.clear();
        j.h.a.removeCallbacksAndMessages(null);
    }
}
