/*
 * Builds the Retrofit call for one page of videos but does not run it. MainActivity enqueues the
 * returned call with its own callback.
 */
package api;

import app.ui.VideoApiService;

import retrofit2.Call;

/**
 * Requests to the video API. Bit 1 of defaults makes the url query take its default, the video
 * folder on the API server.
 */
public final class ApiRequests {
    public static final String VIDEO_FOLDER = "videos";

    public static Call fetchVideos(VideoApiService service, int page, int limit, int defaults) {
        // Only the lowest bit counts: defaults 1 or 3 give url "videos", while 0 or 2 give null.
        String url = (defaults & 1) != 0 ? VIDEO_FOLDER : null;
        return service.fetchVideos(url, page, limit);
    }
}
