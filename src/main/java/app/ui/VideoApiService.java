/*
 * Retrofit endpoint that fetches one page of videos, sending url, page and limit as query
 * parameters.
 */
package app.ui;

import com.jaky.fishlive.Video;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface VideoApiService {
    @GET("fishlive/")
    Call<List<Video>> fetchVideos(@Query("url") String url, @Query("page") int page, @Query("limit") int limit);
}
