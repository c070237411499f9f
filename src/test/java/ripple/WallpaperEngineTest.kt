/*
 * Tests the live-wallpaper engine that WPService creates, inside Robolectric. started() asks the
 * service for an engine, then calls onCreate and onSurfaceCreated with the engine's own holder,
 * and every test relies on that order. The tests read the engine's player and its GL view's
 * RippleProgram directly. They cover the saved video path, visibility changes, teardown on surface
 * loss or destroy, a missing path, touch ripples and their expiry, and the playlist rebuilt on a
 * second surface.
 */
package ripple

import android.net.Uri
import android.view.MotionEvent
import com.jaky.fishlive.engine.WPService
import java.io.File
import java.util.Random
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSystem
import androidx.media3.exoplayer.source.ShuffleOrder

@RunWith(RobolectricTestRunner::class)
class WallpaperEngineTest {
    /**
     * One service is built per test instance, and each started() call asks it for another engine.
     */
    private val service = Robolectric.buildService(WPService::class.java).create().get()

    private fun started() = (service.onCreateEngine() as VideoWallpaperService).apply {
        onCreate(surfaceHolder)
        onSurfaceCreated(surfaceHolder)
    }

    @Test
    fun playsSavedVideo() {
        // The engine must take the path from video_path, as the preview writes it; no clip file is
        // created.
        val path = File(service.filesDir, "clip.mp4").absolutePath
        service.openFileOutput("video_path", 0).use { it.write(path.toByteArray()) }
        val engine = started()
        val player = engine.player!!
        assertTrue(engine.renderer!!.glFilter is RippleProgram)
        assertEquals(Uri.parse(path), player.n.single().b.a.b.a)
        assertEquals(listOf(1, 2, 0f, 2, true), listOf(player.B, player.N, player.R, player.X.e, player.q()))
        // Hiding and then showing the engine must flip q() to false and back to true.
        engine.onVisibilityChanged(false)
        assertFalse(player.q())
        engine.onVisibilityChanged(true)
        assertTrue(player.q())
        // Surface loss and destroy are each checked on a fresh engine. Both must null the player
        // and the view's b, and leave the released player's X.e at 1.
        val ends = listOf<(VideoWallpaperService) -> Unit>({ it.onSurfaceDestroyed(it.surfaceHolder) }, { it.onDestroy() })
        for (end in ends) {
            val running = started()
            val released = running.player!!
            end(running)
            assertNull(running.player)
            assertEquals(1, released.X.e)
            assertNull(running.renderer!!.b)
        }
    }

    @Test
    fun missingVideoPathLeavesItemWithoutLocalConfiguration() {
        val engine = started()
        // With no video_path file, the engine must log under tag TAG, leave videoPath null, and
        // still build a one-item playlist.
        assertNull(engine.videoPath)
        assertNull(engine.player!!.n.single().b.a.b)
        assertTrue(ShadowLog.getLogsForTag("TAG").any { it.msg.startsWith("Error reading video file path") })
    }

    @Test
    fun touchQueuesRippleAndFramesExpireOldOnes() {
        val engine = started()
        val view = engine.renderer!!
        val program = view.glFilter as RippleProgram
        // The touch must be queued before any frame. The next frame scales it to 80/screenWidth
        // and 1 - 47/screenHeight, counting y from the bottom.
        engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 80f, 47f, 0))
        assertEquals(1, program.ripples.size)
        view.requestRender()
        val touched = program.ripples.single() as Ripple
        assertArrayEquals(floatArrayOf(80f / engine.screenWidth, 1 - 47f / engine.screenHeight), touched.touchPoint, 1e-6f)
        val now = System.currentTimeMillis()
        // Of ripples 3000, 1000, 2500 and 500 ms old, one frame must keep only the 1000 and 500 ms
        // ones, in order, and leave the amplitude at 0.075.
        val kept = listOf(Ripple(now - 1000, floatArrayOf(0f, 0f)), Ripple(now - 500, floatArrayOf(1f, 1f)))
        program.ripples.clear()
        program.ripples.addAll(listOf(Ripple(now - 3000, floatArrayOf(0f, 0f)), kept[0], Ripple(now - 2500, floatArrayOf(0f, 0f)), kept[1]))
        view.requestRender()
        assertEquals(kept, program.ripples)
        assertEquals(0.075f, program.amplitude, 1e-3f)
    }

    @Test
    @Config(instrumentedPackages = ["ripple"]) // the program then reads Robolectric's paused clock
    fun rippleEqualityAndLifetimeEdge() {
        // Ripples compare by start time and by the contents of the touch point, and equal ripples
        // hash alike.
        val ripple = Ripple(5, floatArrayOf(0.5f, 0.5f))
        assertEquals(ripple, Ripple(5, floatArrayOf(0.5f, 0.5f)))
        assertEquals(ripple.hashCode(), Ripple(5, floatArrayOf(0.5f, 0.5f)).hashCode())
        assertNotEquals(ripple, Ripple(6, floatArrayOf(0.5f, 0.5f)))
        assertNotEquals(ripple, Ripple(5, floatArrayOf(0.5f, 0.6f)))
        val program = RippleProgram()
        program.ripples.clear()
        // A ripple exactly 2000 ms old must survive updateUniforms while one a millisecond older
        // is dropped. The paused clock keeps the ages from changing between the two calls.
        val edge = Ripple(ShadowSystem.currentTimeMillis() - 2000, floatArrayOf(0f, 0f))
        program.ripples.addAll(listOf(Ripple(edge.startTime - 1, floatArrayOf(0f, 0f)), edge))
        program.updateUniforms()
        assertEquals(listOf(edge), program.ripples)
    }

    @Test
    fun replacingPlaylistRebuildsShuffleOrder() {
        val engine = started()
        val player = engine.player!!
        // Duplicating the only entry and installing a five-entry shuffle order leaves the playlist
        // and the order mismatched. A second onSurfaceCreated must rebuild the playlist to one
        // entry.
        player.n.add(player.n.single())
        player.G = ShuffleOrder(intArrayOf(3, 0, 4, 1, 2), Random())
        engine.onSurfaceCreated(engine.surfaceHolder)
        assertEquals(1, player.n.size)
        // Zeros are dropped and the rest are reduced by one before comparing, so a G.b of [2, 0,
        // 3, 1] would pass.
        assertEquals(listOf(1, 2, 0), player.G.b.filter { it != 0 }.map { it - 1 })
    }
}
