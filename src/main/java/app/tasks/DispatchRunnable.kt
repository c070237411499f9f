/*
 * Runs one of many unrelated tasks, chosen by the integer kind, and casts target and payload to
 * whatever types that branch expects, so each caller must pair a kind with matching argument types
 * or run() throws ClassCastException. Kind 1 does blocking HTTPS and file I/O on the calling
 * thread and posts copies of this class with kinds 2 and 3 through runOnUiThread to show and
 * advance a progress bar, then hands the file to VideoSetupRunnable. Most other kinds forward
 * player work: applying acknowledged state updates, delivering queued messages, relaying analytics
 * and renderer events, acquiring sessions and finishing progressive source preparation.
 */
package app.tasks

import actions.ActivityTask
import activity.BackDispatcher
import activity.BackObserver
import activity.HostActivity
import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import app.ui.VideoSetupRunnable
import com.google.android.material.datepicker.h
import com.jaky.fishlive.PreviewActivity
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.internal.E_2
import com.startapp.sdk.internal.k8
import compat.AsyncHandlers
import events.ErrorEvent
import executor.TaskQueue
import indexing.SeekIndex
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.util.Random
import javax.net.ssl.HttpsURLConnection
import kotlin.jvm.internal.Ref
import listeners.IntListener
import media.TrackFormat
import media.VideoDimensions
import player.CombinedTimeline
import player.PlaybackError
import player.PlaybackState
import player.PlaybackStateUpdate
import player.QueuedMessage
import player.SourceHolderSnapshot
import player.VideoPlayer
import player.VideoSizeEvent
import rendering.EventRelay
import rendering.MediaRenderer
import rendering.RelayTask
import rendering.RendererEvent
import seeking.UnseekableMap
import sessions.SessionReference
import source.ProgressiveSource
import tracking.LabelEvent
import tracking.TextEvent
import util.Diagnostics
import util.IntProvider

/**
 * Runnable that performs one of several tasks, chosen by [kind],
 * on [target] with the optional [payload].
 */
class DispatchRunnable(
    val target: Any?,
    val kind:   Int,
    val payload: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                (target as TypefaceTarget).applyTypeface(payload as Typeface)
            }
            1 -> {
                // Downloads the video at the URL in target into the app's files directory
                val url = target as String
                val act = payload as PreviewActivity
                try {
                    // A non-HTTPS URL makes this cast fail; the catch below treats that like any
                    // other failure and posts ActivityTask kind 1.
                    val connection = URL(url).openConnection() as HttpsURLConnection
                    connection.instanceFollowRedirects = true
                    connection.connect()
                    if (connection.responseCode == HttpsURLConnection.HTTP_OK) {
                        // Falls back to "default_video.mp4" when the activity has no
                        // videoFileName.
                        val file = File(act.filesDir, act.videoFileName ?: "default_video.mp4")
                        // The absolute path is recorded in the private "video_path" file before
                        // any download starts, and it replaces whatever path was stored before.
                        val pathOut = act.openFileOutput("video_path", Context.MODE_PRIVATE)
                        pathOut.write(file.absolutePath.toByteArray(Charsets.UTF_8))
                        pathOut.close()
                        // A file is reused only if it exists with exactly the reported length:
                        // with Content-Length 5,000,000, a 5,000,000-byte file is kept, while a
                        // 3,000,000-byte partial file is downloaded again from the start, since
                        // FileOutputStream truncates it.
                        if (!file.exists() || file.length() != connection.contentLength.toLong()) {
                            val input = BufferedInputStream(connection.inputStream)
                            val output = FileOutputStream(file)
                            val buffer = ByteArray(1024)
                            val downloaded = Ref.LongRef()
                            // Kind 2 is posted before the loop so the progress bar's max is set
                            // before any kind 3 update runs on the UI thread.
                            act.runOnUiThread(DispatchRunnable(act, 2, connection))
                            try {
                                while (true) {
                                    val read = input.read(buffer)
                                    if (read == -1) {
                                        break
                                    }
                                    // The total lives in one LongRef shared with every posted kind
                                    // 3 runnable, so each reads the value current when it runs,
                                    // which may already be past the total at posting time.
                                    downloaded.element += read.toLong()
                                    output.write(buffer, 0, read)
                                    // One UI post for each read of at most 1024 bytes.
                                    act.runOnUiThread(DispatchRunnable(act, 3, downloaded))
                                }
                                output.flush()
                            } finally {
                                // Closed on a failed read or write too, which also releases the
                                // connection's stream.
                                output.close()
                                input.close()
                            }
                            Log.d("TAG", "downloadVideo: File saved to " + file.absolutePath)
                            // Type 1 marks a fresh download; the reuse path below passes type 0
                            // instead.
                            act.runOnUiThread(VideoSetupRunnable(act, file, 1))
                            return
                        }
                        Log.d("TAG", "File already exists and is the correct size, using existing file.")
                        act.runOnUiThread(VideoSetupRunnable(act, file, 0))
                    } else {
                        // Only logged: neither VideoSetupRunnable nor ActivityTask is posted for a
                        // non-OK response.
                        Log.e("TAG", "Failed to download video: HTTP " + connection.responseCode)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Any exception, including I/O and cast failures, is reported back on the UI
                    // thread.
                    act.runOnUiThread(ActivityTask(act, 1))
                }
            }
            2 -> {
                // Shows the progress bar sized to the download
                val act = target as PreviewActivity
                act.progressBar.visibility = View.VISIBLE
                act.progressBar.progress = 0
                act.progressBar.max = (payload as HttpsURLConnection).contentLength
            }
            3 -> {
                val act = target as PreviewActivity
                act.progressBar.progress = (payload as Ref.LongRef).element.toInt()
            }
            4 -> {
                val host = target as HostActivity
                val dispatcher = payload as BackDispatcher
                // The observer is tied to the host's lifecycle registry, so it receives the host's
                // lifecycle events from here on.
                host.lifecycleRegistry.addObserver(BackObserver(dispatcher, host))
            }
            5 -> {
                StartAppAd.c(target as StartAppAd, payload as Activity)
            }
            6 -> {
                (target as k8).b(payload as Boolean)
            }
            7 -> {
                val runnable = payload as Runnable
                val queue = target as TaskQueue
                try {
                    // The finally block advances the queue even when the runnable throws; the
                    // exception still propagates after runNext returns.
                    runnable.run()
                } finally {
                    queue.runNext()
                }
            }
            8 -> {
                // Pulls a value from the provider and pushes it to the listener synchronously on
                // this thread.
                val value = (target as IntProvider).provide()
                (payload as IntListener).onValue(value)
            }
            9 -> {
                // Applies an acknowledged playback state update to the player
                val player = target as VideoPlayer
                val update = payload as PlaybackStateUpdate
                // The state is applied only once every outstanding ack is returned: with
                // pendingAcks 3 and update.acks 2, the count drops to 1 and only the discontinuity
                // flag below is recorded.
                player.pendingAcks -= update.acks
                val pendingAcks = player.pendingAcks
                if (update.positionDiscontinuity) {
                    // A later update overwrites the reason, so the one passed on is from the last
                    // update that reported a discontinuity.
                    player.pendingDiscontinuityReason = update.discontinuityReason
                    player.hasPendingDiscontinuity = true
                }
                if (pendingAcks == 0) {
                    val newTimeline = (update.state as PlaybackState).timeline
                    // Going from a non-empty to an empty timeline resets the masking window to -1
                    // and its position to 0.
                    if (!player.playbackState.timeline.isEmpty() && newTimeline.isEmpty()) {
                        player.maskingWindowIndex = -1
                        player.maskingPositionMs = 0L
                    }
                    if (!newTimeline.isEmpty()) {
                        // Per-source timelines are matched to source holders by index, and
                        // checkState requires the two counts to be equal.
                        val timelines = (newTimeline as CombinedTimeline).timelines.asList()
                        Diagnostics.checkState(timelines.size == player.sourceHolders.size)
                        for (i in timelines.indices) {
                            (player.sourceHolders[i] as SourceHolderSnapshot).timeline = timelines[i]
                        }
                    }
                    var positionDiscontinuity = true
                    var discontinuityStartUs = -9223372036854775807L
                    if (player.hasPendingDiscontinuity) {
                        // Same period and a requested position equal to the current discontinuity
                        // start means the position has not actually moved, so none is reported.
                        if ((update.state as PlaybackState).periodId.equals(player.playbackState.periodId)
                            && (update.state as PlaybackState).requestedPositionUs == player.playbackState.discontinuityStartUs
                        ) {
                            positionDiscontinuity = false
                        }
                        if (positionDiscontinuity) {
                            if (!newTimeline.isEmpty() && !(update.state as PlaybackState).periodId.isAd()) {
                                val state = update.state as PlaybackState
                                val periodId = state.periodId
                                val requestedUs = state.requestedPositionUs
                                val uid = periodId.periodUid
                                val period = player.period
                                // Fills the player's shared period object in place; the offset is
                                // then read from that object.
                                newTimeline.getPeriodByUid(uid, period)
                                // Converts to a window position, e.g. requested 2,000,000 µs in a
                                // period offset by 500,000 µs gives 2,500,000 µs.
                                discontinuityStartUs = requestedUs + period.positionInWindowUs
                            } else {
                                // Ad periods or an empty timeline use the requested position
                                // unchanged.
                                discontinuityStartUs = (update.state as PlaybackState).requestedPositionUs
                            }
                        }
                    } else {
                        discontinuityStartUs = -9223372036854775807L
                        positionDiscontinuity = false
                    }
                    player.hasPendingDiscontinuity = false
                    player.updatePlaybackState(
                        update.state as PlaybackState,
                        1,
                        positionDiscontinuity,
                        player.pendingDiscontinuityReason,
                        discontinuityStartUs
                    )
                }
            }
            10 -> {
                // Delivers a player message on an external thread
                val message = payload as QueuedMessage
                try {
                    // Acquires and at once releases the message's monitor, so delivery waits for
                    // any thread currently holding that lock.
                    synchronized(message) {}
                    try {
                        message.target.handleMessage(message.type, message.payload)
                    } finally {
                        // Marked processed in finally, so a throwing handler still completes the
                        // message.
                        message.markAsProcessed(true)
                    }
                } catch (e: PlaybackError) {
                    Diagnostics.logError("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    throw RuntimeException(e)
                }
            }
            11 -> {
                val relay = target as EventRelay
                val analytics = relay.listener.player.analytics
                val time = analytics.createEventTime()
                analytics.sendEvent(time, 1012, TextEvent(time, payload as String, 8))
            }
            12 -> {
                val relay = ((target as h).b as MediaRenderer).eventRelay
                val handler = relay.handler
                // Without a handler the renderer event is dropped; with one it is handled on the
                // handler's thread, not here.
                if (handler != null) {
                    handler.post(RelayTask(relay, payload as RendererEvent, 1))
                }
            }
            13 -> {
                // Posts the delayed task on the main looper after a random delay
                val handler = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) AsyncHandlers.create(Looper.getMainLooper())
                    else Handler(Looper.getMainLooper())
                // nextInt(1000) yields 0–999, so the task runs 5000 to 5999 ms later.
                val delay = Random().nextInt(1000)
                handler.postDelayed(E_2(payload as Context, 2), (delay + 5000).toLong())
            }
            14 -> {
                val reference = target as SessionReference
                val manager = reference.manager
                // The session is acquired only while the manager holds references and this
                // reference is not released; otherwise nothing happens. The looper is asserted
                // non-null.
                if (manager.referenceCount != 0 && !reference.isReleased) {
                    val looper = manager.playbackLooper
                    reference.session = manager.acquireSession(looper!!, reference.callbacks, payload as TrackFormat, false)
                    manager.preacquiredReferences.add(reference)
                }
            }
            15 -> {
                val source = target as ProgressiveSource
                val headers = source.streamHeaders
                val seekIndex = payload as SeekIndex
                // With stream headers present, the given index is replaced by an unseekable map,
                // yet its duration and seekability are still used below.
                source.seekIndex = if (headers == null) seekIndex else UnseekableMap(-9223372036854775807L)
                source.durationUs = seekIndex.durationUs
                // Counted as live only when the length is unknown and the duration equals the
                // sentinel -9223372036854775807.
                val live = !source.lengthKnown && seekIndex.durationUs == -9223372036854775807L
                source.isLive = live
                source.dataType = if (live) 7 else 1
                // An already prepared source reports refreshed info to its callback; otherwise
                // preparation is given a chance to complete.
                if (source.prepared) {
                    source.callback.onSourceInfoRefreshed(source.durationUs, seekIndex.isSeekable, source.isLive)
                } else {
                    source.maybeFinishPrepare()
                }
            }
            16 -> {
                val relay = target as EventRelay
                val player = relay.listener.player
                // The dimensions are wrapped and sent to the player's listeners as event 25.
                player.listeners.send(25, VideoSizeEvent(payload as VideoDimensions))
            }
            17 -> {
                val relay = target as EventRelay
                val analytics = relay.listener.player.analytics
                val time = analytics.createEventTime()
                analytics.sendEvent(time, 1030, ErrorEvent(time, payload as Exception))
            }
            else -> {
                // Every kind not matched above, including negatives, ends up here.
                val relay = target as EventRelay
                val analytics = relay.listener.player.analytics
                val time = analytics.createEventTime()
                analytics.sendEvent(time, 1019, LabelEvent(time, payload as String, 3))
            }
        }
    }
}
