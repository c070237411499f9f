/*
 * Reads the video URL and title from the launching intent, finds its views, disables the wallpaper
 * button, and starts a background thread that runs DispatchRunnable kind 1 with the URL and this
 * activity. Nothing in this class enables the button again. Button clicks go to
 * ButtonClickListener mode 0.
 */
package com.jaky.fishlive

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.VideoView
import app.tasks.DispatchRunnable
import app.ui.ButtonClickListener

/**
 * Downloads the chosen video, plays it, and offers it as the live wallpaper.
 */
class PreviewActivity : Activity() {
    var videoFileName: String? = null
    lateinit var progressBar: ProgressBar
    lateinit var thumbnailImageView: ImageView
    lateinit var buttonSetWallpaper: Button
    lateinit var videoView: VideoView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preview)
        // Either extra is null if the intent lacks it, and the URL is handed on unchanged.
        val videoUrl = intent.getStringExtra("VIDEO_URL")
        videoFileName = intent.getStringExtra("VIDEO_TITLE")
        progressBar = requireViewById(R.id.progressBar)
        thumbnailImageView = requireViewById(R.id.thumbnailImageView)
        buttonSetWallpaper = requireViewById(R.id.buttonSetWallpaper)
        videoView = requireViewById(R.id.videoView)
        // The button stays disabled until the video is prepared.
        buttonSetWallpaper.isEnabled = false
        buttonSetWallpaper.setOnClickListener(ButtonClickListener(this, 0))
        // A separate thread keeps the download off the main thread. Nothing here keeps a reference
        // to the thread.
        Thread(DispatchRunnable(videoUrl, 1, this)).start()
    }
}
