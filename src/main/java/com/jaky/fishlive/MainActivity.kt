/*
 * Sets up a vertical RecyclerView, a scroll listener that gets this activity, and a Retrofit
 * service, then requests page 1. The paging fields are @JvmField so that Java code such as
 * ActivitySupport reads and writes them as plain fields. isLoading is raised before a request, and
 * ActivitySupport lowers it on both success and failure. Back presses go to a new
 * BackPressHandler.
 */
package com.jaky.fishlive

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.ApiRequests
import app.ui.BackPressHandler
import app.ui.LoadMoreScrollListener
import app.ui.VideoApiService
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import support.ActivitySupport

/**
 * The launcher: a list of videos from the web API, one page at a time.
 */
class MainActivity : Activity() {
    /**
     * Set true just before a request is enqueued, and set false again by ActivitySupport on
     * response or failure.
     */
    @JvmField var isLoading = false
    @JvmField var isLastPage = false
    /**
     * Counts from 1. ActivitySupport treats page 1 as a fresh list and every later page as an
     * append.
     */
    @JvmField var currentPage = 1
    /**
     * Passed both as the request limit and to ActivitySupport, which compares each reply's size
     * against it.
     */
    @JvmField var pageSize = 10
    lateinit var videoApiService: VideoApiService
    lateinit var nointernet: View
    lateinit var recyclerView: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        recyclerView = requireViewById(R.id.recyclerView)
        nointernet = requireViewById(R.id.nointernet)
        val layoutManager = LinearLayoutManager(this)
        recyclerView.setLayoutManager(layoutManager)
        recyclerView.addOnScrollListener(LoadMoreScrollListener(layoutManager, this))
        // The base URL comes from a string resource, and Retrofit rejects a base URL whose path
        // does not end in a slash.
        videoApiService = Retrofit.Builder()
            .baseUrl(getString(R.string.api_base_url))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(VideoApiService::class.java)
        isLoading = true
        // Passing defaults 1 sends the default video folder. enqueue runs the request off the main
        // thread and reports to the ActivitySupport callback.
        ApiRequests.fetchVideos(videoApiService, currentPage, pageSize, 1).enqueue(ActivitySupport(this, pageSize))
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        BackPressHandler(this).handleBack()
    }
}
