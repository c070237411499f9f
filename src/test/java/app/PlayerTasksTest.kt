/*
 * Robolectric tests of the player-related cases, mostly through Task with a kind and argument, and
 * a few through Dispatch. A new VideoPlayer per test feeds events from both its own listeners and
 * its analytics listeners into one list of (type, event) pairs. Tests therefore check type
 * numbers, payloads and relative order.
 */
package app

import android.os.Handler
import android.os.Looper
import analytics.PlayerReleasedEvent
import com.google.android.material.datepicker.h
import events.ErrorEvent
import indexing.SeekIndex
import kotlin.concurrent.thread
import media.TrackFormat
import media.VideoDimensions
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import player.*
import render.PreviewRenderer
import rendering.*
import seeking.UnseekableMap
import sessions.*
import source.*
import tracking.*
import app.dispatch.DispatchRunnable as Dispatch
import app.tasks.DispatchRunnable as Task

@RunWith(RobolectricTestRunner::class)
class PlayerTasksTest {
    /**
     * Equal to Long.MIN_VALUE + 1, used here as the unset time value.
     */
    private val unset = -9223372036854775807L
    private val player = VideoPlayer()
    private val events = ArrayList<Pair<Int, Any?>>()

    init {
        player.listeners.add { type, event -> events.add(type to event) }
        player.analytics.listeners.add { type, event -> events.add(type to event) }
    }

    /**
     * Runs kind 9 with a state, the number of acks it carries, whether a discontinuity is pending,
     * and reason 2.
     */
    private fun update(state: PlaybackState, acks: Int = 0, discontinuity: Boolean = true) =
        Task(player, 9, PlaybackStateUpdate(state, acks, discontinuity, 2)).run()

    @Test
    fun playbackStateUpdate() {
        val id = PeriodId("a", -1)
        val timeline = CombinedTimeline(arrayOf(Timeline(arrayOf("a"), longArrayOf(500_000)), Timeline(arrayOf("b"), longArrayOf(0))))
        val holders = listOf(SourceHolderSnapshot(), SourceHolderSnapshot())
        player.sourceHolders.addAll(holders)
        // Two acks are owed, so the first update, carrying one ack, only records the pending
        // discontinuity and keeps the old empty timeline.
        player.pendingAcks = 2
        val first = PlaybackState(timeline, id, 2_000_000)
        update(PlaybackState(timeline, id, 0), 1)
        assertTrue(player.hasPendingDiscontinuity)
        assertEquals(2, player.pendingDiscontinuityReason)
        assertTrue(player.playbackState.timeline.isEmpty())
        // The second ack settles the count. The state is applied, each holder receives its
        // timeline, and one event of type 11 with reason 2 is sent.
        update(first, 1, false)
        assertSame(first, player.playbackState)
        assertEquals(timeline.timelines.asList(), holders.map { it.timeline })
        // Equals the requested 2_000_000 plus the 500_000 listed for period a.
        assertEquals(2_500_000L, first.discontinuityStartUs)
        assertEquals(listOf(11 to 2), events)
        // an ad period keeps the requested position; the same period at that position is no discontinuity
        val ad = PlaybackState(timeline, PeriodId("a", 0), 3_000_000)
        update(ad)
        assertEquals(3_000_000L, ad.discontinuityStartUs)
        val same = PlaybackState(timeline, PeriodId("a", 0), 3_000_000)
        update(same)
        assertSame(same, player.playbackState)
        assertEquals(unset, same.discontinuityStartUs)
        // The ad update sent one more event, and the identical update sent none.
        assertEquals(2, events.size)
        player.maskingWindowIndex = 1
        player.maskingPositionMs = 7
        // An empty timeline resets the masking window to -1 and the position to 0.
        update(PlaybackState(CombinedTimeline(arrayOf()), id, 0), 0, false)
        assertEquals(-1, player.maskingWindowIndex)
        assertEquals(0L, player.maskingPositionMs)
        player.sourceHolders.removeAt(0)
        // Two timelines against a single holder must fail.
        assertThrows(IllegalStateException::class.java) { update(first, 0, false) }
    }

    @Test
    fun externalMessageProcessedAndErrorRethrown() {
        var got: Pair<Int, Any?>? = null
        val message = QueuedMessage({ type, payload -> got = type to payload; throw PlaybackError("x") }, 7, "p")
        // Kind 10 calls the target with type 7 and payload "p", marks the message processed, logs
        // the PlaybackError, and rethrows it wrapped.
        val e = assertThrows(RuntimeException::class.java) { Task(null, 10, message).run() }
        assertTrue(e.cause is PlaybackError)
        assertEquals(7 to "p", got)
        assertTrue(message.isProcessed)
        assertTrue(ShadowLog.getLogs().any { it.throwable === e.cause })
    }

    @Test
    fun eventsReachListenersUntilReleased() {
        // The relay has no handler, and the assertions expect every event in the list right after
        // each run.
        val relay = EventRelay(null, ComponentListener(player))
        val size = VideoDimensions(640, 360)
        val error = Exception("e")
        Task(relay, 11, "cue").run()
        Task(relay, 16, size).run()
        Task(relay, 17, error).run()
        Task(relay, 18, "label").run()
        assertEquals("cue", (events[0].second as TextEvent).text)
        assertSame(size, (events[1].second as VideoSizeEvent).dimensions)
        assertSame(error, (events[2].second as ErrorEvent).error)
        assertEquals("label", (events[3].second as LabelEvent).label)
        // Case 19 on the analytics side sends a PlayerReleasedEvent.
        Dispatch(player.analytics, 19).run()
        assertTrue(events[4].second is PlayerReleasedEvent)
        // After the release, kind 11 adds nothing, while kind 16 still adds an event of type 25,
        // as the final type list shows.
        Task(relay, 11, "late").run()
        Task(relay, 16, size).run()
        assertEquals(listOf(1012, 25, 1030, 1019, 1028, 25), events.map { it.first })
    }

    @Test
    fun rendererEventPostedOnlyWithHandler() {
        val event = RendererEvent()
        // The first pass uses a main-looper handler and the second none. The list stays empty
        // until the looper idles, then holds exactly one delivery.
        for (handler in listOf(Handler(Looper.getMainLooper()), null)) {
            Task(h().apply { b = MediaRenderer(EventRelay(handler, ComponentListener(player))) }, 12, event).run()
        }
        assertTrue(events.isEmpty())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(1 to event), events)
    }

    @Test
    fun sessionPreacquiredWhileReferencedAndNotReleased() {
        val manager = SessionManager().apply { playbackLooper = Looper.getMainLooper() }
        val format = TrackFormat()
        val released = SessionReference(manager, "cb").apply { isReleased = true }
        val live = SessionReference(manager, "cb")
        // With referenceCount 0, even a live reference gets no session.
        Task(live, 14, format).run()
        assertNull(live.session)
        manager.referenceCount = 1
        // With one reference held, only the unreleased reference is preacquired, on the playback
        // looper and with the given format.
        Task(released, 14, format).run()
        Task(live, 14, format).run()
        assertEquals(setOf(live), manager.preacquiredReferences)
        assertNull(released.session)
        assertSame(Looper.getMainLooper(), live.session.looper)
        assertSame(format, live.session.format)
    }

    @Test
    fun seekIndexPreparesThenRefreshes() {
        val calls = ArrayList<Any>()
        val source = ProgressiveSource(object : SourceCallback {
            override fun onPrepared(source: ProgressiveSource) { calls.add("prepared") }
            override fun onSourceInfoRefreshed(durationUs: Long, isSeekable: Boolean, isLive: Boolean) {
                calls.add(listOf(durationUs, isSeekable, isLive))
            }
        })
        val index = SeekIndex(5_000_000, true)
        // The first index prepares the source and sets its duration, while later indexes only
        // refresh the source info.
        Task(source, 15, index).run()
        assertSame(index, source.seekIndex)
        assertEquals(listOf(5_000_000L, false, 1), listOf(source.durationUs, source.isLive, source.dataType))
        source.streamHeaders = "headers"
        // With stream headers and an unset duration, the source becomes live, unseekable and data
        // type 7.
        Task(source, 15, SeekIndex(unset, true)).run()
        assertTrue(source.seekIndex is UnseekableMap)
        assertEquals(listOf(unset, unset, true, 7), listOf(source.seekIndex.durationUs, source.durationUs, source.isLive, source.dataType))
        source.lengthKnown = true
        // Once the length is known, the same unset duration gives a non-live source of data type
        // 1.
        Task(source, 15, SeekIndex(unset, false)).run()
        assertEquals(listOf(false, 1), listOf(source.isLive, source.dataType))
        assertEquals(listOf("prepared", listOf(unset, true, true), listOf(unset, false, false)), calls)
    }

    @Test
    fun surfaceAttachChecksThreadThenSetsOutput() {
        val renderer = PreviewRenderer()
        renderer.player = player
        player.surfaceWidth = 640
        player.surfaceHeight = 360
        var error: Throwable? = null
        // Run from a background thread, case 3 throws IllegalStateException and sets no output.
        thread { try { Dispatch(renderer, 3).run() } catch (e: Throwable) { error = e } }.join()
        assertTrue(error is IllegalStateException)
        assertNull(player.videoOutput)
        // On the test's main thread it sets the output, resets the surface size to -1 by -1, and
        // sends one event of type 24.
        Dispatch(renderer, 3).run()
        assertNotNull(player.videoOutput)
        assertEquals(listOf(-1, -1), listOf(player.surfaceWidth, player.surfaceHeight))
        assertEquals(listOf(24), events.map { it.first })
    }
}
