/*
 * Drives the app inside Robolectric against a running HTTPS server and prints what it sees instead
 * of asserting. It trusts the server's certificate, opens the list, waits until every shown row
 * has a loaded thumbnail, then prints the titles. Unless the start property is wallpaper, it saves
 * a PNG of the window and stops. Otherwise it opens the first row's preview, presses the
 * set-wallpaper button, and takes the service named by the resulting intent through engine
 * creation, a surface and one touch.
 */
package com.jaky.fishlive

import android.app.WallpaperManager
import android.content.ComponentName
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaPlayer
import android.service.wallpaper.WallpaperService
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.TextView
import java.io.File
import javax.net.ssl.HttpsURLConnection
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.decodeCertificatePem
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowVideoView
import ripple.RippleProgram
import ripple.VideoWallpaperService

/** Not a test: the host's part of the app's start against stubs/server (run by stubs/server/start.sh). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val certificate = File("target/server-cert/cert.pem").readText().decodeCertificatePem() // trusted as a device's CA
        // This is installed before the activity is built, so the list's first request already uses
        // it. Because the builder adds no platform roots, later HttpsURLConnections trust this
        // certificate alone.
        HttpsURLConnection.setDefaultSSLSocketFactory(
            HandshakeCertificates.Builder().addTrustedCertificate(certificate).build().sslSocketFactory())

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val rows = main.recyclerView.rows
        val row = { i: Int -> rows.getChildAt(i) }
        // Loading is done once a row exists and no shown thumbnail is still the placeholder.
        // waitFor idles the main looper between checks and throws after about five seconds.
        waitFor { rows.childCount > 0 && (0 until rows.childCount).none {
            shadowOf(row(it).requireViewById<ImageView>(R.id.thumbnail).drawable).createdFromResId == R.drawable.placeholder } }
        println("Videos: " + (0 until rows.childCount).map { row(it).requireViewById<TextView>(R.id.title).text })

        // Any other value, or no property at all, takes the screenshot path and ends the run here.
        if (System.getProperty("start") != "wallpaper") {
            val screen = main.window.decorView
            val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
            screen.draw(Canvas(bitmap))
            val png = File(System.getProperty("screenshot", "target/start.png")).absoluteFile
            png.parentFile.mkdirs()
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: $png")
            return
        }
        row(0).performClick()
        // Robolectric records the click's intent rather than launching it, so the preview is built
        // by hand from that recorded intent.
        val preview = Robolectric.buildActivity(PreviewActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        waitFor { (shadowOf(preview.videoView) as ShadowVideoView).videoURIString != null }
        // PreviewTest expects the set-wallpaper button to stay disabled until this callback fires,
        // so it has to come before the click below.
        shadowOf(preview.videoView).onPreparedListener.onPrepared(MediaPlayer()) // the host's VideoView decodes nothing
        preview.buttonSetWallpaper.performClick()
        val change = shadowOf(preview).nextStartedActivity
        val component = change.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT)!!
        println("Started: ${change.action} ${component.flattenToShortString()}")

        // As the system's picker does, the service that the intent names is created and its engine run.
        @Suppress("UNCHECKED_CAST")
        val service = Class.forName(component.className) as Class<WallpaperService>
        // The cast fails unless the engine is the ripple package's VideoWallpaperService, whose
        // player and renderer the prints below read.
        val engine = Robolectric.buildService(service).create().get().onCreateEngine() as VideoWallpaperService
        engine.onCreate(engine.surfaceHolder)
        engine.onSurfaceCreated(engine.surfaceHolder)
        // This is a down event at 100, 150 pixels. WallpaperEngineTest expects such a touch to
        // queue one ripple at once, and the next frame to turn it into screen fractions.
        engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100f, 150f, 0))
        engine.renderer!!.requestRender() // the GL view's next frame runs the queued touch
        val player = engine.player!!
        println("Player item: " + player.n.map { it.b.a.b?.a } + ", playing: ${player.q()}")
        println("Ripples: " + (engine.renderer!!.glFilter as RippleProgram).ripples)
    }
}
