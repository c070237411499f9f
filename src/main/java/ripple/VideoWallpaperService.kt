/*
 * Plays a video file as a live wallpaper, with the path read from the app's private file
 * "video_path", through an ExoPlayerImpl that draws into a RippleEngine using a RippleProgram
 * filter. onCreate builds the renderer and player. onSurfaceCreated builds a one-item playlist and
 * then runs the looping, scaling, muting and prepare steps in that order, each guarded by a null
 * check on player. onSurfaceDestroyed and onDestroy release the player and set the field to null,
 * so the next surface creation rebuilds everything through onCreate. Visibility changes are passed
 * to the player's w, and down or move touches are queued on the renderer.
 */
package ripple

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.service.wallpaper.WallpaperService
import android.util.DisplayMetrics
import android.util.Log
import android.util.Pair
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.WindowManager

import androidx.media3.datasource.DefaultDataSourceFactory
import androidx.media3.exoplayer.ExoPlayerBuilder
import com.jaky.fishlive.engine.WPService

import app.dispatch.DispatchRunnable

import androidx.media3.common.ClippingConfiguration
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import e0.Q_2
import e0.q_2
import e0.t_2
import e0.u_2
import e0.v_2
import androidx.media3.common.LiveConfiguration
import e0.x_2
import androidx.media3.common.RequestMetadata
import androidx.media3.common.text.CueGroup

import h0.s_2

import java.io.IOException
import java.util.ArrayList
import java.util.Collections
import java.util.Random

import androidx.media3.exoplayer.ExoPlayerImpl
import androidx.media3.exoplayer.PlaybackInfo
import androidx.media3.exoplayer.PlaylistTimeline
import androidx.media3.exoplayer.MediaSourceFactorySupplier

import com.google.common.collect.ImmutableList

import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.ShuffleOrder
import androidx.media3.exoplayer.source.TrackGroupArray

import androidx.media3.extractor.DefaultExtractorsFactory

class VideoWallpaperService (@JvmField val service: WPService) : WallpaperEngine(service) {


    /**
     * Null before onCreate and after onSurfaceDestroyed or onDestroy; onSurfaceCreated treats null
     * as the signal to run onCreate again.
     */
    var player: ExoPlayerImpl? = null

    var videoPath: String? = null
    /**
     * Both stay at -1 until the first down or move event, and keep the last point after the finger
     * lifts because other actions are ignored.
     */
    var touchX = -1f
    var touchY = -1f
    var renderer: RippleEngine? = null
    /**
     * These defaults hold only until onCreate overwrites them with the display metrics.
     */
    var screenWidth = 300
    var screenHeight = 200

    override fun onCreate(surfaceHolder: SurfaceHolder) {
        super.onCreate(surfaceHolder)
        // The whole file text is used as the path with no trimming; on IOException the path
        // becomes null, and onSurfaceCreated then builds a media item with no local configuration.
        videoPath = try {
            val fileInputStream = service.openFileInput("video_path")
            fileInputStream.bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            Log.e("TAG", "Error reading video file path: ${e.message}")
            null
        }
        Log.d("TAG", "Video file path: $videoPath")
        // A new RippleEngine is made on every onCreate, so a rebuild from onSurfaceCreated
        // replaces the renderer as well as the player.
        val touchglview = RippleEngine(this)
        renderer = touchglview

        // Produces, for example, "pkg/1.0 (Linux;Android 13) AndroidXMedia3/1.4.1"; an unknown
        // package yields "pkg/?" in place of the version.
        val userAgent: String = buildString {
            append(
                service.packageName
            )
            append("/")
            append(
                try {
                    val packageName = service.packageName
                    // A null versionName is appended as the text "null", because
                    // StringBuilder.append writes that for a null string.
                    val versionName =
                        service.packageManager.getPackageInfo(packageName, 0).versionName
                    versionName
                } catch (e: PackageManager.NameNotFoundException) {
                    "?"
                }
            )
            append(" (Linux;Android ")
            append(Build.VERSION.RELEASE)
        } + ") " + "AndroidXMedia3" + "/" + "1.4.1"

        // This factory reaches the player only by being wrapped in the DefaultMediaSourceFactory
        // inside the builder block.
        val defaultHttpDataSourceFactory: DefaultDataSourceFactory = DefaultDataSourceFactory(
            service,
            userAgent
        )

        // Initialize ExoPlayer instance
        val playerBuilder = ExoPlayerBuilder(service).apply {
            val mediaSourceFactory = DefaultMediaSourceFactory(
                defaultHttpDataSourceFactory,
                DefaultExtractorsFactory()
            )
            // The builder's i flag is checked before m is assigned and is then set to true, so a
            // second pass over the same builder would hand false to these checks.
            h0.a_2.h(!this.i)
            this.m = MediaSourceFactorySupplier(mediaSourceFactory, 0)
            h0.a_2.h(!this.i)
            this.i = true
        }
        player = ExoPlayerImpl(playerBuilder).also { player ->
            // Attach the player to the view, releasing any previous one
            val previousPlayer = touchglview.b
            if (previousPlayer != null) {
                (previousPlayer as ExoPlayerImpl).u()
                touchglview.b = null
            }
            touchglview.b = player
            player.k.a(touchglview)
            touchglview.a.player = player
            touchglview.setGlFilter(RippleProgram())
        }

        // Get screen size
        val windowManager =
            service.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // getMetrics fills the DisplayMetrics in place; width and height are read only after that
        // call.
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        screenWidth = metrics.widthPixels
        screenHeight = metrics.heightPixels
    }



    /**
     * The player is released and cleared before the renderer's h runs, the same order
     * onSurfaceDestroyed uses.
     */
    override fun onDestroy() {
        super.onDestroy()

        // Release ExoPlayer resources
        player?.u()
        player = null

        renderer?.h()
    }

    override fun onSurfaceCreated(surfaceHolder: SurfaceHolder) {
        super.onSurfaceCreated(surfaceHolder)
        // onSurfaceDestroyed releases the player, so a recreated surface builds it again.
        if (player == null) onCreate(surfaceHolder)
        // Fresh builders on each call, so every recreated surface gets a media item with default
        // clipping, DRM and live settings.
        val clippingBuilder = q_2()
        val drmBuilder = t_2()
        val liveBuilder = v_2()
        val requestMetadata = RequestMetadata.a
        val path = videoPath
        // A null path gives a null Uri, and then localConfiguration below is null too.
        val uri: Uri? = if (path == null) null else Uri.parse(path)
        // Passes false only when the DRM builder has e set but no d.
        h0.a_2.h(drmBuilder.e == null || drmBuilder.d != null)
        val localConfiguration = if (uri != null) x_2(
            uri,
            null,
            if (drmBuilder.d != null) u_2(drmBuilder) else null,
            Collections.emptyList(),
            null,
            ImmutableList.of(),
            null,
            -9223372036854775807L) else null
        // The item gets the empty id "" and the default metadata and request metadata, with the
        // local configuration built above or null.
        val mediaItem = MediaItem("", ClippingConfiguration(clippingBuilder), localConfiguration, LiveConfiguration(liveBuilder), MediaMetadata.H, requestMetadata)

        // Replace the playlist with the video file
        val mediaPlayer = player
        // Replaces the player's whole playlist: it builds sources, clears the list n, rebuilds the
        // shuffle order, computes a start position and posts the change to the internal player.
        if (mediaPlayer != null) {
            val mediaItems = ImmutableList.of(mediaItem)
            mediaPlayer.E()
            // One source per item, built by the player's p.d; with one item this list has one
            // entry.
            val mediaSources = ArrayList<s0.a_2>()
            for (i in 0 until mediaItems.size) {
                val item: MediaItem = mediaItems.get(i)
                mediaSources.add(mediaPlayer.p.d(item))
            }
            mediaPlayer.E()
            mediaPlayer.p(mediaPlayer.X)
            mediaPlayer.m()
            mediaPlayer.C++
            if (!mediaPlayer.n.isEmpty()) {
                val size = mediaPlayer.n.size
                // Entries are removed from the back so the remaining indices stay valid during
                // removal.
                for (i in size - 1 downTo 0) {
                    mediaPlayer.n.removeAt(i)
                }
                // Drop the removed entries from the shuffle order
                val shuffleOrder = mediaPlayer.G
                // Every index below size is dropped and the rest move down by size; for example
                // [2,0,3,1] with size 2 becomes [0,1]. New size assumes each removed index appears
                // once.
                val oldIndices = shuffleOrder.b
                val newIndices = IntArray(oldIndices.size - size)
                var removed = 0
                for (i2 in oldIndices.indices) {
                    var index = oldIndices[i2]
                    if (index >= 0 && index < size) {
                        removed++
                    } else {
                        val target = i2 - removed
                        if (index >= 0) {
                            index -= size
                        }
                        newIndices[target] = index
                    }
                }
                mediaPlayer.G = ShuffleOrder(newIndices, Random(shuffleOrder.a.nextLong()))
            }
            // Each source is wrapped in a holder, and n gets a matching entry at the same
            // position, so n and holders stay in step.
            val holders = ArrayList<l0.U_2>()
            for (i in 0 until mediaSources.size) {
                val holder = l0.U_2(mediaSources[i], mediaPlayer.o)
                holders.add(holder)
                mediaPlayer.n.add(i, l0.A_2(holder.b, holder.a))
            }
            // The shuffle order is then extended by the number of new holders before the timeline
            // is built from n and G.
            mediaPlayer.G = mediaPlayer.G.a(holders.size)
            val timeline = PlaylistTimeline(mediaPlayer.n, mediaPlayer.G)
            if (!timeline.q() && -1 >= timeline.d) {
                throw M2.b_2()
            }
            // startWindowIndex, computed once here, feeds the position choice, the state choice
            // and the message posted below.
            val startWindowIndex = timeline.a(false)
            val oldPlaybackInfo = mediaPlayer.X
            val positionPair: Pair<*, *>?
            if (timeline.q()) {
                mediaPlayer.Y = startWindowIndex
                mediaPlayer.Z = 0L
                positionPair = null
            } else {
                val windowIndex: Int
                val positionMs: Long
                // An index that is not -1 and below the window count is used with the constant
                // position; otherwise the window from a(false) supplies its own position from
                // window.l.
                if (startWindowIndex != -1 && startWindowIndex < timeline.d) {
                    windowIndex = startWindowIndex
                    positionMs = -9223372036854775807L
                } else {
                    windowIndex = timeline.a(false)
                    val window = mediaPlayer.a as Q_2
                    timeline.n(windowIndex, window, 0L)
                    positionMs = s_2.L(window.l)
                }
                val period = mediaPlayer.m
                val positionUs = s_2.C(positionMs)
                positionPair = timeline.j(mediaPlayer.a as Q_2, period, windowIndex, positionUs)
            }
            h0.a_2.c(timeline.q() || positionPair != null)
            // The old content position is read before X is replaced, since the branches below
            // compare it with the new one.
            val oldTimeline = oldPlaybackInfo.a
            val oldContentPositionUs = mediaPlayer.h(oldPlaybackInfo)
            var playbackInfo = oldPlaybackInfo.g(timeline)
            // The labelled run lets the equal-position case return early with playbackInfo left as
            // g(timeline) produced it.
            run update@{
                if (timeline.q()) {
                    val placeholderId = PlaybackInfo.u
                    val positionUs = s_2.C(mediaPlayer.Z)
                    playbackInfo = playbackInfo.c(placeholderId, positionUs, positionUs, positionUs, 0L, TrackGroupArray.d, mediaPlayer.b, ImmutableList.of<Any>()).b(placeholderId)
                    playbackInfo.q = playbackInfo.s
                } else {
                    val oldPeriodUid = playbackInfo.b.a
                    val pair = positionPair!!
                    val periodChanged = oldPeriodUid != pair.first
                    val newPeriodId = if (periodChanged) s0.x_2(pair.first) else playbackInfo.b
                    val newContentPositionUs = pair.second as Long
                    var oldContentPositionUsInPeriod = s_2.C(oldContentPositionUs)
                    // For a non-empty old timeline the old period's e is subtracted, so both
                    // positions are compared in the same units.
                    if (!oldTimeline.q()) {
                        oldContentPositionUsInPeriod -= oldTimeline.h(oldPeriodUid, mediaPlayer.m).e
                    }
                    // Three cases: same period at the same position, same period moved forward, or
                    // a changed period or backward move.
                    if (!periodChanged && newContentPositionUs >= oldContentPositionUsInPeriod) {
                        if (newContentPositionUs == oldContentPositionUsInPeriod) {
                            // If the loading period's window equals the new period's window,
                            // nothing more is updated; a missing loading period (-1) skips this
                            // test.
                            val loadingPeriodIndex = timeline.b(playbackInfo.k.a)
                            if (loadingPeriodIndex != -1) {
                                val period = mediaPlayer.m
                                timeline.g(loadingPeriodIndex, period, false)
                                val loadingWindowIndex = period.c
                                val newPeriod = mediaPlayer.m
                                timeline.h(newPeriodId.a, newPeriod)
                                if (loadingWindowIndex == newPeriod.c) {
                                    return@update
                                }
                            }
                            timeline.h(newPeriodId.a, mediaPlayer.m)
                            val bufferedPositionUs: Long = if (newPeriodId.b()) {
                                mediaPlayer.m.a(newPeriodId.b, newPeriodId.c)
                            } else {
                                mediaPlayer.m.d
                            }
                            playbackInfo = playbackInfo.c(newPeriodId, playbackInfo.s, playbackInfo.s, playbackInfo.d, bufferedPositionUs - playbackInfo.s, playbackInfo.h, playbackInfo.i, playbackInfo.j).b(newPeriodId)
                            playbackInfo.q = bufferedPositionUs
                        } else {
                            h0.a_2.h(!newPeriodId.b())
                            // The buffered duration shrinks by the forward move and never drops
                            // below zero; for example r 5000000 and a move of 2000000 give
                            // 3000000.
                            val totalBufferedDurationUs = Math.max(0L, playbackInfo.r - (newContentPositionUs - oldContentPositionUsInPeriod))
                            val previousBufferedPositionUs = playbackInfo.q
                            val bufferedPositionUs = if (playbackInfo.k == playbackInfo.b) newContentPositionUs + totalBufferedDurationUs else previousBufferedPositionUs
                            playbackInfo = playbackInfo.c(newPeriodId, newContentPositionUs, newContentPositionUs, newContentPositionUs, totalBufferedDurationUs, playbackInfo.h, playbackInfo.i, playbackInfo.j)
                            playbackInfo.q = bufferedPositionUs
                        }
                    } else {
                        // A changed period resets track groups, selector result and metadata; an
                        // unchanged one keeps them, and the buffered duration becomes zero in
                        // both.
                        h0.a_2.h(!newPeriodId.b())
                        val trackGroups = if (periodChanged) TrackGroupArray.d else playbackInfo.h
                        val trackSelectorResult = if (periodChanged) mediaPlayer.b else playbackInfo.i
                        val staticMetadata = if (periodChanged) ImmutableList.of() else playbackInfo.j
                        playbackInfo = playbackInfo.c(newPeriodId, newContentPositionUs, newContentPositionUs, newContentPositionUs, 0L, trackGroups, trackSelectorResult, staticMetadata).b(newPeriodId)
                        playbackInfo.q = newContentPositionUs
                    }
                }
            }
            var playbackState = playbackInfo.e
            // A state other than 1 becomes 2 when the timeline is non-empty and the start index
            // fits in it, and 4 otherwise; state 1 and index -1 are kept.
            if (startWindowIndex != -1 && playbackState != 1) {
                playbackState = if (!timeline.q() && startWindowIndex < timeline.d) {
                    2
                } else {
                    4
                }
            }
            val newPlaybackInfo = playbackInfo.f(playbackState)
            val internalPlayer = mediaPlayer.j
            val startPositionUs = s_2.C(-9223372036854775807L)
            val shuffleOrder = mediaPlayer.G
            // Message 17 carries the holders, shuffle order, start index and start position to the
            // internal player's handler.
            internalPlayer.h.a(17, l0.D_2(holders, shuffleOrder, startWindowIndex, startPositionUs)).b()
            // The third argument is true only when the first period uid changed and the old
            // timeline was non-empty.
            mediaPlayer.B(newPlaybackInfo, 0, mediaPlayer.X.b.a != newPlaybackInfo.b.a && !mediaPlayer.X.a.q(), 4, mediaPlayer.n(newPlaybackInfo))
        }

        // Loop the video
        val repeatPlayer = player
        if (repeatPlayer != null) {
            repeatPlayer.E()
            // The guard skips the message, listener event and z call when B already holds 1.
            if (repeatPlayer.B != 1) {
                repeatPlayer.B = 1
                val handler = repeatPlayer.j.h
                val message = h0.q_2.b()
                message.a = handler.a.obtainMessage(11, 1, 0)
                message.b()
                val event = D0.c_2(20)
                val listeners = repeatPlayer.k
                listeners.c(8, event)
                repeatPlayer.z()
                listeners.b()
            }
        }

        // Scale the video to fill the screen
        val scalingPlayer = player
        if (scalingPlayer != null) {
            scalingPlayer.E()
            scalingPlayer.N = 2
            scalingPlayer.v(2, 2, 4)
        }

        // Mute the audio
        val volumePlayer = player
        if (volumePlayer != null) {
            volumePlayer.E()
            val volume = s_2.g(0.0f, 0.0f, 1.0f)
            // Nothing is sent when R already equals the new value; otherwise the value scaled by
            // x.g goes through v and listeners get event 22.
            if (volumePlayer.R != volume) {
                volumePlayer.R = volume
                volumePlayer.v(volumePlayer.x.g * volume, 1, 2)
                val event = l0.q_2(volume)
                volumePlayer.k.e(22, event)
            }
        }

        // Prepare the player
        val preparingPlayer = player
        if (preparingPlayer != null) {
            preparingPlayer.E()
            // The current q value is passed to the audio focus step, and a result of -1 selects 2
            // as A's last argument instead of 1.
            val playWhenReady = preparingPlayer.q()
            val audioFocusManager = preparingPlayer.x
            val bufferingState = 2
            val playerCommand = audioFocusManager.c(2, playWhenReady)
            preparingPlayer.A(playerCommand, playWhenReady, if (playerCommand == -1) 2 else 1)
            val currentInfo = preparingPlayer.X
            // The prepare step runs only when the state is 1. It moves to 4 for an empty timeline
            // and to 2 otherwise.
            if (currentInfo.e == 1) {
                val withoutError = currentInfo.e(null)
                val preparingInfo = withoutError.f(if (withoutError.a.q()) 4 else bufferingState)
                preparingPlayer.C++
                val handler = preparingPlayer.j.h
                val message = h0.q_2.b()
                message.a = handler.a.obtainMessage(29)
                message.b()
                preparingPlayer.B(preparingInfo, 1, false, 5, -9223372036854775807L)
            }
        }

        // Runs after playlist, looping, scaling, muting and prepare are all done, and is skipped
        // when player is null.
        player?.w(true)
    }

    override fun onSurfaceDestroyed(surfaceHolder: SurfaceHolder) {
        super.onSurfaceDestroyed(surfaceHolder)

        // Release ExoPlayer resources
        val current = player
        // The stop block runs only when X.e is 3, q is true and X.n is 0; u runs for any non-null
        // player.
        if (current != null) {
            current.E()
            if (current.X.e == 3 && current.q()) {
                current.E()
                if (current.X.n == 0) {
                    // Stop playback
                    current.E()
                    current.x.c(1, current.q())
                    current.y(null)
                    CueGroup(ImmutableList.of<Any>())
                }
            }
            current.u()
        }
        // Clearing the field is what makes the next onSurfaceCreated call onCreate again.
        player = null
        renderer?.h()
    }

    /**
     * The visible flag is passed to w as it is.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        if (visible) {
            player?.w(true)
        } else {
            player?.w(false)
        }

    }

    override fun onTouchEvent(event: MotionEvent) {
        super.onTouchEvent(event)

        // Only down and move events update the stored point and queue work; up and cancel are
        // ignored.
        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
            touchX = event.x
            touchY = event.y
            // One DispatchRunnable with code 2 is queued per pointer, and renderer!! throws if no
            // renderer has been created yet.
            for (i in 0 until event.pointerCount) {
                renderer!!.queueEvent(DispatchRunnable(this@VideoWallpaperService,2))
            }
        }
    }
}
