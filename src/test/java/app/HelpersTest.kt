/*
 * Robolectric tests that run app.dispatch.DispatchRunnable (Dispatch) by target and case number,
 * and app.tasks.DispatchRunnable (Task) by target, kind and argument. Each test builds a small
 * real or subclassed target, runs one case one or more times, and checks the visible effect:
 * fields, recorded callbacks, view state or the main looper's queue. Cases that post work are
 * driven by idling the main looper's shadow.
 */
package app

import activity.*
import android.app.Activity
import android.graphics.Typeface
import android.net.Uri
import android.os.*
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.inputmethod.*
import android.widget.*
import androidx.customview.widget.ViewDragHelper
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.*
import app.ipc.*
import app.tasks.TypefaceTarget
import app.ui.*
import com.google.android.gms.internal.ads.sH
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.timepicker.e_2
import com.jaky.fishlive.PreviewActivity
import com.startapp.sdk.ads.banner.bannerstandard.BannerStandard
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.internal.*
import component.*
import countdown.Countdown
import emoji.*
import executor.TaskQueue
import fontrequest.*
import ipc.BundleCallbackStub
import java.io.File
import java.io.IOException
import java.util.Random
import java.util.concurrent.TimeUnit
import listeners.IntListener
import media.*
import okhttp3.*
import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.connection.RealConnectionPool
import okhttp3.internal.ws.*
import okhttp3.mockwebserver.*
import okio.Buffer
import okio.Sink
import okio.buffer
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import pending.*
import remote.BundleCallback
import sheet.SettleTracker
import textfield.*
import util.IntProvider
import app.dispatch.DispatchRunnable as Dispatch
import app.tasks.DispatchRunnable as Task

@RunWith(RobolectricTestRunner::class)
class HelpersTest {
    /**
     * The Robolectric application, used as the Context for views, files and system services.
     */
    private val ctx = RuntimeEnvironment.getApplication()
    /**
     * Builds a fresh Dispatch for every call and runs it on the calling thread, so each case's
     * direct effect is visible right after.
     */
    private fun run(target: Any, type: Int) = Dispatch(target, type).run()

    @Test fun messageHandlerModes() {
        val seen = ArrayList<Int>()
        // Handlers in modes 3 and 0 each dispatch a message whose what equals the mode. The
        // expected list shows that mode 3 went through dispatchMessageDefault, recorded as -1,
        // before reaching the callback, while mode 0 reached the callback directly.
        for (mode in listOf(3, 0)) object : MessageHandler(Looper.getMainLooper(), Handler.Callback { seen.add(it.what); true }, mode) {
            override fun dispatchMessageDefault(message: Message) { seen.add(-1); super.dispatchMessageDefault(message) }
        }.dispatchMessage(Message.obtain().apply { what = mode })
        assertEquals(listOf(-1, 3, 0), seen)
    }

    @Test fun remoteCallProxy() {
        var call = ""
        var reply: Parcel? = null
        // The fake binder enforces descriptor "d" and records the code, the flags and whether a
        // reply parcel came. For code 2 it writes an exception; for any other code it writes no
        // exception followed by 7.
        val proxy = object : RemoteCallProxy(object : Binder() {
            override fun onTransact(code: Int, data: Parcel, r: Parcel?, flags: Int): Boolean {
                data.enforceInterface("d")
                call = "$code/$flags/${r != null}"
                reply = r?.apply { if (code == 2) writeException(IllegalStateException()) else { writeNoException(); writeInt(7) } }
                return true
            }
        }, "d", 0) {}
        val request = proxy.newRequest()
        // A one-way send must arrive with flags 1 and no reply parcel, and must leave the request
        // empty.
        proxy.transactOneway(request, 1)
        assertEquals("1/1/false", call)
        assertEquals(0, request.dataSize())
        // Code 3 replies 7 each time. The sum of 14 shows that both forms return the reply
        // positioned past its exception header.
        assertEquals(14, proxy.transactUnchecked(proxy.newRequest(), 3).readInt() + proxy.transact(proxy.newRequest(), 3).readInt())
        // For code 2, each of the three send forms must rethrow the exception and leave both the
        // request and the reply empty.
        for (send in listOf<(Parcel) -> Unit>({ proxy.transactVoid(it, 2) }, { proxy.transactUnchecked(it, 2) }, { proxy.transact(it, 2) })) {
            val failing = proxy.newRequest()
            assertThrows(IllegalStateException::class.java) { send(failing) }
            assertEquals(0, failing.dataSize() + reply!!.dataSize())
        }
    }

    @Test fun bundleCallbackStub() {
        val got = ArrayList<Bundle?>()
        val stub = object : BundleCallbackStub(), BundleCallback {
            override fun onBundle(bundle: Bundle?) { got.add(bundle) }
        }
        val custom = object : BundleCallbackStub("d") {
            override fun onCustomTransact(code: Int, data: Parcel, reply: Parcel) = code == 5
        }
        // Writes the interface token, lets the caller append the payload, rewinds to 0, and calls
        // onTransact directly with a fresh reply parcel.
        fun call(stub: BundleCallbackStub, code: Int, token: String = BundleCallback::class.java.name, write: Parcel.() -> Unit = {}) =
            stub.onTransact(code, Parcel.obtain().apply { writeInterfaceToken(token); write(); setDataPosition(0) }, Parcel.obtain(), 0)
        // A present Bundle is delivered, and a bare 0 is read as a null Bundle; both count as
        // handled.
        assertTrue(call(stub, 1) { writeTypedObject(Bundle().apply { putString("k", "v") }, 0) })
        assertTrue(call(stub, 1) { writeInt(0) })
        // A null marker followed by extra data is rejected, and so is a wrong token. Neither
        // reaches onBundle, since the list holds only two entries.
        assertThrows(BadParcelableException::class.java) { call(stub, 1) { writeInt(0); writeInt(9) } }
        assertThrows(SecurityException::class.java) { call(stub, 1, "x") { writeInt(0) } }
        assertEquals(listOf("v", null), got.map { it?.getString("k") })
        // A stub with its own descriptor handles the codes that onCustomTransact claims (5) and
        // reports others (6) as unhandled.
        assertEquals(listOf(true, false), listOf(5, 6).map { call(custom, it, "d") })
    }

    @Test fun endIcons() {
        val clear = ClearTextIcon().apply { editText = EditText(ctx).apply { setText("abc") } }
        // Case 16 shows the clear icon for non-empty text, and ButtonClickListener mode 2 then
        // empties the field and hides the icon.
        run(clear, 16)
        assertTrue(clear.iconShown)
        ButtonClickListener(clear, 2).onClick(null)
        assertEquals(0, clear.editText.length())
        assertFalse(clear.iconShown)
        var clicks = 0
        val dropdown = object : DropdownIcon() { override fun handleIconClick() { clicks++ } }
        // Mode 3 forwards exactly one click to handleIconClick.
        ButtonClickListener(dropdown, 3).onClick(null)
        assertEquals(1, clicks)
        dropdown.autoCompleteTextView = AutoCompleteTextView(ctx)
        dropdown.iconChecked = true
        dropdown.isEndIconChecked = true
        // Case 17 clears both checked flags.
        run(dropdown, 17)
        assertFalse(dropdown.iconChecked || dropdown.isEndIconChecked)
        val field = EditText(ctx).apply { setText("secret"); setSelection(3) }
        // Mode 4 toggles masking: the first click masks, the second unmasks, and the cursor at 3
        // stays put.
        val toggle = ButtonClickListener(PasswordToggleIcon().apply { editText = field }, 4)
        toggle.onClick(null)
        assertTrue(field.transformationMethod is PasswordTransformationMethod)
        toggle.onClick(null)
        assertNull(field.transformationMethod)
        assertEquals(3, field.selectionEnd)
    }

    @Test fun fragmentBack() {
        var fallbacks = 0
        val manager = FragmentManager(BackDispatcher { fallbacks++ })
        // One enabled pass and one disabled pass each queue one push and then handle back.
        // Together they must leave one back-stack entry and one fallback call.
        for (enabled in listOf(true, false)) {
            manager.onBackPressedCallback.enabled = enabled
            manager.pendingActions.add { manager.backStack.add("entry") }
            BackPressHandler(manager).handleBack()
        }
        assertEquals(listOf(1, 1), listOf(manager.backStack.size, fallbacks))
    }

    @Test fun recreate() {
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        // Both passes read controller.get() first and idle the looper after case 0. The unfinished
        // activity is replaced by a new instance, while the finishing one is left as the
        // controller's current activity.
        val seen = listOf(false, true).map { finishing -> controller.get().also { if (finishing) it.finish(); run(it, 0); shadowOf(Looper.getMainLooper()).idle() } }
        assertNotSame(seen[0], seen[1])
        assertSame(seen[1], controller.get())
    }

    @Test fun fontLoading() {
        val font = File(ctx.filesDir, "emoji.ttf").apply { writeBytes(ByteArray(3)) }
        val results = ArrayList<Any>()
        val callback = object : LoaderCallback {
            override fun onLoaded(result: EmojiCompatLoadResult) { results.add(result) }
            override fun onFailed(throwable: Throwable) { results.add(throwable) }
        }
        // Case 5 runs for the 3-byte file with result code 0, the same file with code 1, and a
        // missing file. After every run the worker's callback must be dropped.
        for ((file, code) in listOf(font to 0, font to 1, File("$font.x") to 0)) {
            val worker = FontRequestWorker(ctx, arrayOf(FontInfo(Uri.fromFile(file), code)), callback)
            run(worker, 5)
            assertNull(worker.loaderCallback)
        }
        // Only the first load succeeds, and its metadata buffer spans the whole 3-byte file. The
        // other two fail with RuntimeException.
        val loaded = results[0] as EmojiCompatLoadResult
        assertNotNull(loaded.typeface)
        assertEquals(3, loaded.metadata.buffer.capacity())
        assertTrue(results[1] is RuntimeException && results[2] is RuntimeException)
        var fetched = false
        // With no fonts and a null callback, case 5 never calls retrieveFontInfo.
        run(object : FontRequestWorker(ctx, arrayOf(), null) { override fun retrieveFontInfo() = null.also { fetched = true } }, 5)
        assertFalse(fetched)
    }

    @Test fun processLifecycle() {
        val events = ArrayList<Lifecycle.Event>()
        // Three runs of case 7 across two owners must emit pause, pause, stop in that order, and
        // leave the first owner with stopSent.
        val owner = ProcessLifecycleOwner().apply { registry.addObserver(LifecycleEventObserver { _, e -> events.add(e) }); startedCounter = 1 }
        run(owner, 7)
        owner.startedCounter = 0
        run(owner, 7)
        run(ProcessLifecycleOwner().apply { registry.addObserver(LifecycleEventObserver { _, e -> events.add(e) }); resumedCounter = 1 }, 7)
        assertEquals(listOf(Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP), events)
        assertTrue(owner.stopSent)
    }

    @Test fun runnersDeliverOnce() {
        var runs = 0
        val runner = DeferredRunner().apply { pendingRunnable = Runnable { runs++ } }
        // Case 8 runs the pending runnable only once, so a second run does nothing.
        run(runner, 8)
        run(runner, 8)
        assertEquals(1, runs)
        runner.pendingRunnable = Runnable { throw IllegalStateException() }
        // When the runnable throws, the exception escapes and pendingRunnable is still set
        // afterwards.
        assertThrows(IllegalStateException::class.java) { run(runner, 8) }
        assertNotNull(runner.pendingRunnable)
        val owner = CallbackOwner()
        val delivered = ArrayList<Any?>()
        // Running case 21 twice must complete each callback once and remove it from its owner.
        // Only the one with a handler delivers its value "p".
        for (callback in listOf(PendingCallback(owner, { delivered.add(it) }, "p"), PendingCallback(owner, null, "q"))) {
            owner.pendingCallbacks.add(callback)
            repeat(2) { run(callback, 21) }
            assertTrue(callback.completed && owner.pendingCallbacks.isEmpty())
        }
        // Case 22 calls its handler with null, which supplies the null in the expected list.
        run(CompletionHandler { delivered.add(it) }, 22)
        assertEquals(listOf("p", null), delivered)
    }

    @Test fun countdowns() {
        var completions = 0
        val counter = object : sH() { override fun finish() { completions++ } }.apply { count = 2 }
        repeat(3) { run(counter, 25) }
        counter.stopped = true
        run(counter, 25)
        assertEquals(listOf(1, -1), listOf(completions, counter.count))
        assertTrue(counter.error is IllegalStateException)
        var finished = 0
        // Countdown(2) fires its action on the second run, and a third run throws with message
        // "-1".
        val countdown = Countdown(2) { finished++ }
        repeat(2) { run(countdown, 99) }
        assertEquals(1, finished)
        assertEquals("-1", assertThrows(IllegalStateException::class.java) { run(countdown, 99) }.message)
        val renderer = MediaRenderer()
        // An elapsed time of 299999 stays below the timeout. 300000 trips it and resets
        // elapsedTime to 0.
        val monitor = RendererMonitor().apply { rendererHolder.renderer = renderer; elapsedTime = 299999 }
        run(monitor, 20)
        assertFalse(renderer.timeoutReached)
        monitor.elapsedTime = 300000
        run(monitor, 20)
        assertTrue(renderer.timeoutReached && monitor.elapsedTime == 0L)
    }

    @Test fun progressBarAndKeyboard() {
        // setup() runs onCreate. Case 1 must then hide the progress bar, and case 4 on the button
        // must show the soft keyboard.
        val activity = Robolectric.buildActivity(PreviewActivity::class.java).setup().get()
        activity.progressBar.visibility = View.VISIBLE
        run(activity, 1)
        assertEquals(View.GONE, activity.progressBar.visibility)
        run(activity.buttonSetWallpaper, 4)
        assertTrue(shadowOf(activity.getSystemService(InputMethodManager::class.java)).isSoftInputVisible)
    }

    @Test fun sideSheetSettling() {
        // dragState 2 keeps the helper settling, so the first run calls continueSettlingToState
        // again. The recorded false shows isPosted is cleared before that call.
        val behavior = SideSheetBehavior<View>().apply { viewDragHelper = ViewDragHelper().apply { dragState = 2 }; state = 2 }
        val posted = ArrayList<Boolean>()
        val tracker = object : SettleTracker(behavior, View(ctx)) {
            override fun continueSettlingToState(state: Int) { posted.add(isPosted); super.continueSettlingToState(state) }
        }.apply { isPosted = true; targetState = 3 }
        run(tracker, 15)
        assertEquals(listOf(false), posted)
        behavior.viewDragHelper.dragState = 0
        // With the helper idle, the run applies targetState 3. After the state is changed to 4, a
        // further run leaves it at 4 and isPosted false.
        run(tracker, 15)
        assertEquals(3, behavior.state)
        behavior.state = 4
        run(tracker, 15)
        assertEquals(listOf(false, 4), listOf(tracker.isPosted, behavior.state))
    }

    @Test fun tasksForward() {
        val got = ArrayList<Any>()
        // Each Task kind forwards its third argument to a matching target call, and the final list
        // checks both the values and their order.
        Task(TypefaceTarget { got.add(it) }, 0, Typeface.MONOSPACE).run()
        val host = HostActivity()
        val dispatcher = BackDispatcher {}
        // Kind 4 adds exactly one BackObserver to the host's lifecycle, holding the given
        // dispatcher and host.
        Task(host, 4, dispatcher).run()
        (host.lifecycleRegistry.observers.single() as BackObserver).let { assertTrue(it.dispatcher === dispatcher && it.host === host) }
        Task(object : StartAppAd() { override fun c(a: Activity) { got.add(a) } }, 5, host).run()
        Task(object : k8() { override fun b(e: Boolean) { got.add(e) } }, 6, true).run()
        // Kind 8 reads 42 from the provider and passes it to the listener.
        Task(IntProvider { 42 }, 8, IntListener { got.add(it) }).run()
        val queue = TaskQueue().apply { tasks.add { got.add(7) } }
        // Kind 7 runs the queue's own task, which records 7, and the exception from the passed
        // runnable escapes run.
        assertThrows(IllegalStateException::class.java) { Task(queue, 7, Runnable { throw IllegalStateException() }).run() }
        assertEquals(listOf(Typeface.MONOSPACE, host, true, 42, 7), got)
    }

    @Test fun adTaskPostedLater() {
        // With a null target and a Context, the only effect is a delayed message on the main
        // looper. The 5000 to 5999 window allows for time between posting and reading uptime.
        Task(null, 13, ctx).run()
        val delay = shadowOf(Looper.getMainLooper()).nextScheduledTaskTime.toMillis() - SystemClock.uptimeMillis()
        assertTrue(delay in 5000..5999)
    }

    @Test fun dispatchForwards() {
        val calls = ArrayList<Int>()
        // Cases 6 and 9 to 14 each call one overridden method, and the list shows each ran once,
        // in order.
        run(object : CarouselLayoutManager() { override fun g0() { calls.add(6) } }, 6)
        run(ComponentTask { calls.add(9) }, 9)
        run(object : e_2() { override fun m() { calls.add(10) } }, 10)
        run(object : BannerStandard() { override fun c() { calls.add(11) } }, 11)
        run(object : k8() { override fun c() { calls.add(12) } }, 12)
        run(object : ti() { override fun a() { calls.add(13) } }, 13)
        run(object : z7() { override fun a() { calls.add(14) } }, 14)
        assertEquals(listOf(6, 9, 10, 11, 12, 13, 14), calls)
        // Measuring and laying out first clears any pending layout request, so the request made by
        // case 18 on the input frame becomes visible.
        val layout = TextInputLayout(ctx).apply { measure(0, 0); layout(0, 0, 0, 0) }
        assertFalse(layout.inputFrame.isLayoutRequested)
        run(layout, 18)
        assertTrue(layout.inputFrame.isLayoutRequested)
        val imm = ctx.getSystemService(InputMethodManager::class.java)!!
        val info = InputMethodInfo("p", "p.Ime", "ime", null)
        // PreviewLauncher mode 2 must return the manager's enabled subtypes for that input method,
        // with implicit ones allowed.
        assertEquals(imm.getEnabledInputMethodSubtypeList(info, true), PreviewLauncher(imm, 2).invoke(info))
    }

    @Test fun okHttpPoolAndWebSocket() {
        // Its tasks never run in the background: only the dispatch cases do the work.
        val runner = TaskRunner(object : TaskRunner.Backend by TaskRunner.INSTANCE.backend { override fun execute(runnable: Runnable) {} })
        val servers = List(2) { MockWebServer().apply { enqueue(MockResponse()) } }
        // Allows up to 5 idle connections with a 1 ns keep-alive, so both connections are already
        // past it when case 23 runs the cleanup.
        val pool = RealConnectionPool(runner, 5, 1, TimeUnit.NANOSECONDS)
        // Reflection reaches the ConnectionPool constructor that wraps the given
        // RealConnectionPool.
        val client = OkHttpClient.Builder().connectionPool(ConnectionPool::class.java.getConstructor(pool.javaClass).newInstance(pool)).build()
        // Two servers force two separate connections, and each goes idle in the pool once its
        // response closes.
        for (server in servers) client.newCall(Request.Builder().url(server.url("/")).build()).execute().close()
        assertEquals(2, pool.connectionCount())
        run(pool, 23)
        assertEquals(0, pool.connectionCount())
        servers.forEach { it.shutdown() }
        // A good write reaches the sink; a failed one fails the socket and tells its listener.
        val failures = mutableListOf<Throwable>()
        val broken = IOException("gone")
        // The first sink is a plain buffer, and the second throws broken on every write.
        for (sink in listOf(Buffer(), object : Sink by Buffer() { override fun write(source: Buffer, byteCount: Long) = throw broken })) {
            val socket = RealWebSocket(runner, Request.Builder().url("http://h/").build(), object : WebSocketListener() {
                override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) { failures += t }
            }, Random(), 0, WebSocketExtensions(), 0)
            socket.initReaderAndWriter("w", object : RealWebSocket.Streams(true, Buffer(), sink.buffer()) { override fun close() {} })
            socket.send("hi")
            // Case 24 performs the queued write. Only the failing sink reports to onFailure, and
            // it reports that same exception.
            run(socket, 24)
            if (sink is Buffer) assertTrue(sink.size > 0)
        }
        assertEquals(listOf(broken), failures)
    }
}
