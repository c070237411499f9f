/*
 * Provides two helpers shared by the Robolectric tests. The first is a polling loop that drives
 * the paused main looper until a condition holds. The second is an HTTPS MockWebServer whose
 * freshly made certificate becomes the JVM's only trusted one.
 */
package com.jaky.fishlive

import android.os.Looper
import javax.net.ssl.HttpsURLConnection
import okhttp3.mockwebserver.MockWebServer
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds, while background threads (network, download) work. */
fun waitFor(done: () -> Boolean) {
    // The loop runs at most 500 rounds with a 10 ms sleep in each, roughly five seconds. The
    // condition is checked right after each idle, so one that already holds returns without
    // sleeping.
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(10)
    }
    throw AssertionError("timed out")
}

/** A server over HTTPS whose certificate this JVM trusts, as a device trusts its CA. */
fun httpsServer(): MockWebServer {
    val server = MockWebServer()
    val certificate = HeldCertificate.Builder().addSubjectAlternativeName("localhost").build()
    server.useHttps(HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), false)
    // Each call replaces the JVM-wide default, so HttpsURLConnection trusts only the server
    // created most recently.
    HttpsURLConnection.setDefaultSSLSocketFactory(
        HandshakeCertificates.Builder().addTrustedCertificate(certificate.certificate).build().sslSocketFactory()
    )
    return server
}
