/*
 * Tests the main video list with two MockWebServers. A plain one, on the port of the api_base_url
 * resource, answers page requests. An HTTPS one serves the video and thumbnail URLs those pages
 * point at. The tests check the first request and its rows, the no-internet view and toast on
 * failure, paging on scroll with one request per page, the intent a tap starts, and
 * MainUpdateRunnable filling a list that has no adapter yet.
 */
package com.jaky.fishlive

import android.view.View
import java.util.concurrent.TimeUnit
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.ui.MainUpdateRunnable
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VideoListTest {
    private val api = MockWebServer()
    private val files = httpsServer()

    @Before
    fun startServers() {
        // The api server has to listen on the exact port that the app's base URL names, so that
        // port is read from the resource. start throws if the port is taken.
        val port = RuntimeEnvironment.getApplication()
            .getString(R.string.api_base_url).toHttpUrl().port
        api.start(port)
        files.start()
    }

    @After
    fun stopServers() {
        api.shutdown()
        files.shutdown()
    }

    /**
     * page("a", "b") builds
     * [{"url":"<files>/videos/a","title":"a"},{"url":"<files>/videos/b","title":"b"}], where
     * <files> is the HTTPS server's base URL.
     */
    private fun page(vararg titles: String) = MockResponse().setBody(
        titles.joinToString(",", "[", "]") { """{"url":"${files.url("/videos/$it")}","title":"$it"}""" }
    )

    private fun titles(activity: MainActivity) =
        (0 until activity.recyclerView.rows.childCount).map {
            activity.recyclerView.rows.getChildAt(it).requireViewById<TextView>(R.id.title).text.toString()
        }

    @Test
    fun firstPageShowsOneRowPerVideoWithItsThumbnail() {
        api.enqueue(page("reef.mp4", "kelp.mp4"))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.recyclerView.adapter != null }

        // The first request asks for page 1 with a limit of 10. The test expects two items to mark
        // the last page and end loading.
        assertEquals("/fishlive/?url=videos&page=1&limit=10", api.takeRequest().path)
        assertEquals(listOf("reef.mp4", "kelp.mp4"), titles(activity))
        assertEquals(View.GONE, activity.nointernet.visibility)
        assertTrue(activity.isLastPage)
        assertFalse(activity.isLoading)
        val thumbnail = activity.recyclerView.rows.getChildAt(0).requireViewById<android.widget.ImageView>(R.id.thumbnail)
        // The placeholder still shows at this point. takeRequest then blocks until both thumbnail
        // requests arrive, with .mp4 turned into .jpg under /videos/thumb/. A set is compared
        // because the two can arrive in either order.
        assertEquals(R.drawable.placeholder, shadowOf(thumbnail.drawable).createdFromResId)
        assertEquals(setOf("/videos/thumb/reef.jpg", "/videos/thumb/kelp.jpg"),
            setOf(files.takeRequest().path, files.takeRequest().path))
    }

    @Test
    fun unreachableOrFailingApiShowsNoInternet() {
        // A 500 answer and then a stopped server must each show the no-internet view and the same
        // toast, and leave loading off.
        api.enqueue(MockResponse().setResponseCode(500))
        val failing = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { failing.nointernet.visibility == View.VISIBLE }
        assertEquals("Failed to load videos", ShadowToast.getTextOfLatestToast())
        assertFalse(failing.isLoading)

        api.shutdown()
        ShadowToast.reset()
        val offline = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { offline.nointernet.visibility == View.VISIBLE }
        assertEquals("Failed to load videos", ShadowToast.getTextOfLatestToast())
        assertFalse(offline.isLoading)
    }

    @Test
    fun scrollingToTheEndLoadsAndAppendsTheNextPageOnce() {
        val first = (1..10).map { "v$it.mp4" }
        api.enqueue(page(*first.toTypedArray()))
        // Ten items fill the first page, so a second page is expected. Its answer is held back 300
        // ms so that all the scrolls below happen while that one request is in flight.
        api.enqueue(page("last1.mp4", "last2.mp4").setHeadersDelay(300, TimeUnit.MILLISECONDS))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.recyclerView.adapter != null }
        val list = activity.recyclerView

        // A one-pixel scroll must load nothing. Then bottom, top and bottom again must send only
        // one request, for page 2.
        list.scrollTo(0, 1)
        assertEquals(1, api.requestCount)
        list.scrollTo(0, list.rows.height)
        list.scrollTo(0, 0)
        list.scrollTo(0, list.rows.height)
        // Twelve rows means page 2's two items were appended after the first ten.
        waitFor { list.rows.childCount == 12 }
        assertEquals(2, api.requestCount)
        // This skips page 1's request.
        api.takeRequest()
        assertEquals("/fishlive/?url=videos&page=2&limit=10", api.takeRequest().path)
        assertEquals(first + listOf("last1.mp4", "last2.mp4"), titles(activity))

        // The short page marked the last page, so another scroll to the end must send nothing.
        assertTrue(activity.isLastPage)
        list.scrollTo(0, 0)
        list.scrollTo(0, list.rows.height)
        assertEquals(2, api.requestCount)
    }

    @Test
    fun tappingARowOpensItsPreview() {
        api.enqueue(page("reef.mp4", "kelp.mp4"))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.recyclerView.adapter != null }

        // Row 1 is the second item, kelp.mp4.
        activity.recyclerView.rows.getChildAt(1).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(PreviewActivity::class.java.name, intent.component!!.className)
        assertEquals(files.url("/videos/kelp.mp4").toString(), intent.getStringExtra("VIDEO_URL"))
        assertEquals("kelp.mp4", intent.getStringExtra("VIDEO_TITLE"))
    }

    @Test
    fun appendingWithoutAnAdapterCreatesOne() {
        // The 500 answer leaves no page to create the adapter. The runnable, run directly on the
        // test thread, must then create one, so that its row shows and opens a preview.
        api.enqueue(MockResponse().setResponseCode(500))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        MainUpdateRunnable(activity, listOf(Video("https://h/v/a.mp4", "a.mp4")), 1).run()

        assertEquals(listOf("a.mp4"), titles(activity))
        activity.recyclerView.rows.getChildAt(0).performClick()
        assertEquals("a.mp4", shadowOf(activity).nextStartedActivity.getStringExtra("VIDEO_TITLE"))
    }
}
