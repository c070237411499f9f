/*
 * Tests the preview screen inside Robolectric. Each test serves a 5000-byte video from an HTTPS
 * MockWebServer, opens the preview with the intent the list's launcher starts, and lets waitFor
 * run the main looper while the download works. The tests check the saved file and its recorded
 * path, the progress bar, and the screen once the VideoView reports prepared. They also cover
 * reuse of an existing file, failed downloads, the wallpaper-change intent with its chooser
 * fallback, and the exit dialog on back.
 */
package com.jaky.fishlive

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.media.MediaPlayer
import android.net.Uri
import android.view.View
import android.widget.VideoView
import app.ui.PreviewLauncher
import com.jaky.fishlive.engine.WPService
import java.io.File
import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVideoView

@RunWith(RobolectricTestRunner::class)
class PreviewTest {
    /**
     * httpsServer also replaces the JVM's default socket factory, so each test instance's
     * downloads trust only this server's fresh certificate.
     */
    private val files = httpsServer()
    /**
     * The bytes run 0 to 255 and repeat, so index 300 holds 44. A truncated or shifted copy
     * therefore fails assertArrayEquals.
     */
    private val video = ByteArray(5000) { it.toByte() }

    @After
    fun stopServer() = files.shutdown()

    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** Opens the preview with the Intent that the list's click builds. */
    private fun preview(url: String): PreviewActivity {
        val main = main()
        PreviewLauncher(main, 0).invoke(Video(url, "reef.mp4"))
        // The launcher's startActivity is only recorded on main's shadow, and that recorded intent
        // builds the preview.
        return Robolectric.buildActivity(PreviewActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    private fun served() = MockResponse().setBody(Buffer().write(video))

    private fun videoUri(activity: PreviewActivity): String? =
        (shadowOf(activity.videoView) as ShadowVideoView).videoURIString

    @Test
    fun downloadsShowsProgressAndPlaysWhenPrepared() {
        files.enqueue(served())
        val activity = preview(files.url("/videos/reef.mp4").toString())
        waitFor { videoUri(activity) != null }

        // The download is named after the title, and video_path holds its absolute path; that is
        // the file WallpaperEngineTest's engine reads back.
        val file = File(activity.filesDir, "reef.mp4")
        assertArrayEquals(video, file.readBytes())
        assertEquals(file.absolutePath, activity.openFileInput("video_path").reader().readText())
        assertEquals(Uri.fromFile(file).toString(), videoUri(activity))
        // Before the player is prepared, max and progress both equal the 5000 bytes, the bar stays
        // visible and the button stays disabled.
        assertEquals(5000, activity.progressBar.max)
        assertEquals(5000, activity.progressBar.progress)
        assertEquals(View.VISIBLE, activity.progressBar.visibility)
        assertFalse(activity.buttonSetWallpaper.isEnabled)

        val player = MediaPlayer()
        // The host's VideoView never prepares, so the callback is fired by hand. Only then must
        // the preview loop, mute, hide the thumbnail and bar, enable the button and start.
        shadowOf(activity.videoView).onPreparedListener.onPrepared(player)
        assertTrue(player.isLooping)
        assertEquals(0f, shadowOf(player).leftVolume)
        assertEquals(View.GONE, activity.thumbnailImageView.visibility)
        assertEquals(View.GONE, activity.progressBar.visibility)
        assertTrue(activity.buttonSetWallpaper.isEnabled)
        assertEquals("Live Wallpaper", activity.buttonSetWallpaper.text)
        assertEquals(ShadowVideoView.START, shadowOf(activity.videoView).currentVideoState)
    }

    @Test
    fun aVideoAlreadyThereAtTheServedLengthIsReused() {
        files.enqueue(served())
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        // A file already holding the served 5000 bytes must be left as it is, and progress then
        // reads 100 rather than the byte count.
        val kept = ByteArray(5000) { 7 }
        File(context.filesDir, "reef.mp4").writeBytes(kept)
        val activity = preview(files.url("/videos/reef.mp4").toString())
        waitFor { videoUri(activity) != null }

        assertArrayEquals(kept, File(activity.filesDir, "reef.mp4").readBytes())
        assertEquals(100, activity.progressBar.progress)
        assertEquals(Uri.fromFile(File(activity.filesDir, "reef.mp4")).toString(), videoUri(activity))
    }

    @Test
    fun aFailedDownloadTellsTheUserAndAnErrorAnswerIsOnlyLogged() {
        files.enqueue(MockResponse().setResponseCode(404))
        val notFound = preview(files.url("/videos/reef.mp4").toString())
        // requestCount shows the 404 was fetched. The sleep and a last idle give the failure path
        // time to post a toast before its absence is checked.
        waitFor { files.requestCount == 1 }
        Thread.sleep(200)
        waitFor { true }
        assertFalse(ShadowToast.showedToast("Failed to download video"))
        assertFalse(File(notFound.filesDir, "reef.mp4").exists())

        // Nothing is expected to listen on port 1, so both schemes fail to connect and each must
        // toast. The reset keeps an earlier toast from ending the wait.
        for (url in listOf("http://localhost:1/reef.mp4", "https://localhost:1/reef.mp4")) {
            ShadowToast.reset()
            preview(url)
            waitFor { ShadowToast.getTextOfLatestToast() == "Failed to download video" }
        }
    }

    @Test
    fun theButtonAsksTheSystemToSetTheLiveWallpaper() {
        files.enqueue(served())
        val activity = preview(files.url("/videos/reef.mp4").toString())
        waitFor { videoUri(activity) != null }

        // One press must clear the wallpaper once and ask for the change, naming WPService and
        // using a new task.
        activity.buttonSetWallpaper.performClick()
        assertEquals(1, PlainWallpaperManager.cleared)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", intent.action)
        assertEquals(ComponentName(activity, WPService::class.java),
            intent.getParcelableExtra<ComponentName>("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT"))
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK)

        // Where no activity takes the change request, the chooser is opened instead.
        shadowOf(activity.application).checkActivities(true)
        // With checkActivities on, Robolectric throws for an intent that no activity resolves. The
        // change request therefore fails, and only the chooser, resolvable through this entry, can
        // start.
        val chooser = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "chooser"; name = "Chooser" } }
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER"), chooser)
        activity.buttonSetWallpaper.performClick()
        assertEquals("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER", shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun backShowsTheExitDialog() {
        val activity = main()
        // The negative button must dismiss the dialog and keep the activity running. A second back
        // press followed by the positive button must finish it.
        activity.onBackPressed()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Exit?", shadowOf(dialog).title)
        assertEquals("Exit Application?", shadowOf(dialog).message)
        dialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).performClick()
        waitFor { !dialog.isShowing }
        assertFalse(activity.isFinishing)

        activity.onBackPressed()
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { activity.isFinishing }
    }
}
