/*
 * Runs one of many unrelated jobs on a single object, so one Runnable class can be posted to
 * handlers or executors for each of them. The constructor fixes the target and an integer type,
 * and run() casts the target to the class that type expects before calling into it; a target of
 * the wrong class fails with ClassCastException. Types 0 to 25 each have their own branch, and any
 * other value treats the target as a Countdown. Branches 5, 21 and 25 first check a flag or
 * callback on the target, so a late or repeated run returns early.
 */
package app.dispatch

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Trace
import android.view.Surface
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

import com.google.android.gms.internal.ads.sH
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.timepicker.e_2
import com.jaky.fishlive.PreviewActivity
import com.startapp.sdk.ads.banner.bannerstandard.BannerStandard
import com.startapp.sdk.internal.k8
import com.startapp.sdk.internal.ti
import com.startapp.sdk.internal.z7

import media.MediaRenderer
import media.RendererMonitor

import java.io.IOException
import okhttp3.internal.connection.RealConnectionPool
import okhttp3.internal.ws.RealWebSocket

import ripple.Ripple
import ripple.RippleProgram
import ripple.VideoWallpaperService
import render.PreviewRenderer
import emoji.EmojiCompatLoadResult
import fontrequest.FontRequestWorker
import player.VideoPlayer
import typeface.TypefaceHelper
import mapping.FileMapping
import metadata.MetadataReader
import component.DeferredRunner
import component.ComponentTask
import activity.RecreateTask
import sheet.SettleTracker
import textfield.ClearTextIcon
import textfield.DropdownIcon
import analytics.AnalyticsCollector
import analytics.PlayerReleasedEvent
import pending.PendingCallback
import pending.CompletionHandler
import countdown.Countdown

// Runs one of several tasks on [target]; [type] selects which one.
class DispatchRunnable : Runnable {
	/**
	 * Object the task acts on; its required class depends on type.
	 */
	val target: Any
	/**
	 * Selects the branch in run(); a value above 25 takes the Countdown branch.
	 */
	val type: Int

	constructor(target: Any, type: Int) {
		this.target = target
		this.type = type
	}

	override fun run() {
		when (type) {
			0 -> {
				val activity = target as Activity
				if (activity.isFinishing) return
				val sdkInt = Build.VERSION.SDK_INT
				if (sdkInt >= Build.VERSION_CODES.P) {
					activity.recreate()
				} else {
					// Below API 28 (P) the relaunch goes through the activity thread via reflection; any failure falls back to recreate()
					val useRelaunchRequest = sdkInt == Build.VERSION_CODES.O || sdkInt == Build.VERSION_CODES.O_MR1
					val relaunchMethod = ActivityRecreateHelper.requestRelaunchMethod
					// On O and O_MR1 the reflective relaunch method must exist, and on every path
					// one of the two stop methods must exist; otherwise the branch goes straight
					// to recreate().
					if ((!useRelaunchRequest || relaunchMethod != null) &&
						(ActivityRecreateHelper.performStopFallbackMethod != null || ActivityRecreateHelper.performStopMethod != null)
					) {
						try {
							// The token and the main thread are read reflectively from the
							// activity; if either is null, control drops to the plain recreate()
							// below.
							val token = ActivityRecreateHelper.tokenField.get(activity)
							val activityThread = if (token != null) ActivityRecreateHelper.mainThreadField.get(activity) else null
							if (token != null && activityThread != null) {
								val application = activity.application
								val callbacks = RecreateLifecycleCallbacks(activity)
								application.registerActivityLifecycleCallbacks(callbacks)
								val mainHandler = ActivityRecreateHelper.mainHandler
								// A RecreateTask of type 1 holding the token is queued before the
								// relaunch starts, so it runs on the main handler after this call
								// returns.
								mainHandler.post(RecreateTask(callbacks, 1, token))
								try {
									if (useRelaunchRequest) {
										// On API 26 or 27 the relaunch goes through the reflected
										// method with the token; on API 24, for example, this else
										// path calls recreate() while the callbacks are
										// registered.
										relaunchMethod!!.invoke(activityThread, token, null, null, 0, false, null, null, false, false)
									} else {
										activity.recreate()
									}
								} finally {
									// Queued in finally, so the type 2 task with the application
									// and callbacks is posted whether the relaunch succeeds or
									// throws.
									mainHandler.post(RecreateTask(application, 2, callbacks))
								}
								return
							}
						} catch (e: Throwable) {
						}
					}
					activity.recreate()
				}
			}
			1 -> {
				val activity = target as PreviewActivity
				activity.progressBar.visibility = View.GONE
			}
			2 -> {
				val wallpaperService = target as VideoWallpaperService
				// Ripple coordinates are normalised and y is flipped: a touch at (540, 480) on a
				// 1080x1920 screen gives (0.5, 0.75).
				val rippleProgram = wallpaperService.renderer!!.glFilter as RippleProgram
				rippleProgram.ripples.add(
					Ripple(
						System.currentTimeMillis(),
						floatArrayOf(
							wallpaperService.touchX / wallpaperService.screenWidth,
							1.0f - wallpaperService.touchY / wallpaperService.screenHeight
						)
					)
				)
			}
			3 -> {
				val renderer = target as PreviewRenderer
				val surfaceTexture = renderer.textureHolder.surfaceTexture
				// A new Surface wraps the renderer's current surface texture and becomes the
				// player's video output after the thread check.
				val surface = Surface(surfaceTexture)
				val player = renderer.player as VideoPlayer
				player.verifyThread()
				player.setVideoOutput(surface)
				player.notifySurfaceSizeChanged(-1, -1)
			}
			4 -> {
				val view = target as View
				val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
				imm.showSoftInput(view, 0)
			}
			5 -> {
				val worker = target as FontRequestWorker
				synchronized(worker.lock) {
					// With no callback registered there is nobody to notify, so the font fetch is
					// skipped.
					if (worker.loaderCallback == null) return
				}

				try {
					val result = worker.retrieveFontInfo()
					val code = result.resultCode
					if (code == 2) {
						synchronized(worker.lock) {}
					}
					// Any non-zero result code, including 2, ends in the catch block, so the
					// callback gets onFailed instead of onLoaded.
					if (code != 0) {
						throw RuntimeException("fetchFonts result is not OK. ($code)")
					}

					val emojiCompatLoadResult = try {
						Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
						val typeface = TypefaceHelper.impl.createFromFontInfo(worker.context, arrayOf(result), 0)
						val byteBuffer = FileMapping.mapFile(worker.context, result.uri)
						// Both the typeface and the mapped font file are needed; either one being
						// null is reported as a failure.
						if (byteBuffer == null || typeface == null) {
							throw RuntimeException("Unable to open file.")
						}

						try {
							Trace.beginSection("EmojiCompat.MetadataRepo.create")
							val metadata = MetadataReader.createMetadata(byteBuffer)
							EmojiCompatLoadResult(typeface, metadata)
						} finally {
							// Each Trace section is closed in finally, so begin and end stay
							// paired even when reading the metadata throws.
							Trace.endSection()
						}
					} finally {
						Trace.endSection()
					}

					synchronized(worker.lock) {
						worker.loaderCallback?.onLoaded(emojiCompatLoadResult)
					}
					// cleanUp runs after both success and failure, each time after the callback is
					// told the outcome under the lock.
					worker.cleanUp()
				} catch (e: Throwable) {
					synchronized(worker.lock) {
						worker.loaderCallback?.onFailed(e)
					}
					worker.cleanUp()
				}
			}
			6 -> {
				val carouselLayoutManager = target as CarouselLayoutManager
				carouselLayoutManager.g0()
			}
			7 -> {
				val owner = target as ProcessLifecycleOwner
				val registry = owner.registry
				// ON_STOP is sent only when no activity is started and a pause was already sent.
				if (owner.resumedCounter == 0) {
					owner.pauseSent = true
					registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
				}
				if (owner.startedCounter == 0 && owner.pauseSent) {
					registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
					owner.stopSent = true
				}
			}
			8 -> {
				val helper = target as DeferredRunner
				// The pending runnable is cleared only after it returns; if it throws, it stays
				// set.
				val runnable = helper.pendingRunnable
				if (runnable != null) {
					runnable.run()
					helper.pendingRunnable = null
				}
			}
			9 -> {
				val task = target as ComponentTask
				ComponentTask.execute(task)
			}
			10 -> {
				val picker = target as e_2
				picker.m()
			}
			11 -> {
				val banner = target as BannerStandard
				BannerStandard.c(banner)
			}
			12 -> {
				val ad = target as k8
				ad.c()
			}
			13 -> {
				val ad = target as ti
				ad.a()
			}
			14 -> {
				val ad = target as z7
				z7.a(ad)
			}
			15 -> {
				val tracker = target as SettleTracker
				// Cleared first so the tracker can be posted again while settling goes on.
				tracker.isPosted = false
				val behavior = tracker.behavior
				val dragHelper = behavior.viewDragHelper
				if (dragHelper != null && dragHelper.continueSettling()) {
					// While the drag helper is still settling, the tracker is scheduled to check
					// again; once it stops, a behavior still in state 2 is moved to the target
					// state.
					tracker.continueSettlingToState(tracker.targetState)
				} else if (behavior.state == 2) {
					behavior.setStateInternal(tracker.targetState)
				}
			}
			16 -> {
				val icon = target as ClearTextIcon
				icon.animateIcon(true)
			}
			17 -> {
				val dropdown = target as DropdownIcon
				val isShowing = dropdown.autoCompleteTextView.isPopupShowing
				// The end icon's checked look and the stored flag both follow whether the dropdown
				// popup is showing.
				dropdown.setEndIconChecked(isShowing)
				dropdown.isEndIconChecked = isShowing
			}
			18 -> {
				val textInputLayout = target as TextInputLayout
				textInputLayout.inputFrame.requestLayout()
			}
			19 -> {
				val collector = target as AnalyticsCollector
				// One event time is used for the event and its payload; the listeners are released
				// only after event 1028 has been sent to them.
				val eventTime = collector.createEventTime()
				collector.sendEvent(eventTime, 1028, PlayerReleasedEvent(eventTime))
				collector.listeners.release()
			}
			20 -> {
				val monitor = target as RendererMonitor
				// Below the threshold nothing changes; at or above it the renderer is flagged and
				// the elapsed time starts again from zero.
				if (monitor.elapsedTime >= 300000L) {
					val renderer = monitor.rendererHolder.renderer as MediaRenderer
					renderer.timeoutReached = true
					monitor.elapsedTime = 0L
				}
			}
			21 -> {
				val callback = target as PendingCallback
				// The completed flag makes this run once; it is set and the callback removed from
				// its owner even when listener is null.
				if (!callback.completed) {
					callback.listener?.onComplete(callback.payload)
					callback.owner.pendingCallbacks.remove(callback)
					callback.completed = true
				}
			}
			22 -> {
				val handler = target as CompletionHandler
				handler.handle(null)
			}
			23 -> {
				val pool = target as RealConnectionPool
				// Each pass evicts one connection and answers 0 to be run again at once.
				while (pool.cleanup(System.nanoTime()) == 0L) {
				}
			}
			24 -> {
				val socket = target as RealWebSocket
				try {
					@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
					while (socket.writeOneFrame()) {
					}
				} catch (e: IOException) {
					socket.failWebSocket(e, null)
				}
			}
			25 -> {
				decrementCounter()
			}
			else -> {
				val countdown = target as Countdown
				// The count is decremented without a lock: 2 becomes 1 and nothing happens, 1
				// becomes 0 and calls onFinished, 0 becomes -1 and throws with message "-1".
				val remaining = countdown.count - 1
				countdown.count = remaining
				if (remaining <= 0) {
					if (remaining < 0) {
						throw IllegalStateException(countdown.count.toString())
					}
					countdown.listener.onFinished()
				}
			}
		}
	}

	/**
	 * Decrements the target's count under its lock: a count of 1 becomes 0 and calls finish(),
	 * while 0 becomes -1 and an IllegalStateException is stored in its error field.
	 */
	private fun decrementCounter() {
		val countdown = target as sH
		synchronized(countdown.lock) {
			// When stopped is set, the counter is left unchanged.
			if (countdown.stopped) return
			val newCount = --countdown.count
			if (newCount <= 0) {
				if (newCount < 0) {
					val error = IllegalStateException()
					// Re-entering the same monitor is allowed. A negative count is stored in error
					// instead of being thrown.
					synchronized(countdown.lock) {
						countdown.error = error
					}
				} else {
					countdown.finish()
				}
			}
		}
	}
}
