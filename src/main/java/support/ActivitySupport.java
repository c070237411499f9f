/*
 * Serves two jobs, chosen by the constructor: params is either a fresh DialogParams or null, and
 * pageSize is either the real page size or 0. create needs the one-argument form, while the
 * callback methods use pageSize and the activity's paging fields. Every callback path ends with
 * isLoading false, and list and error UI go through runOnUiThread.
 */
package support;

import android.app.AlertDialog;

import app.ui.MainUiRunnable;
import app.ui.MainUpdateRunnable;

import com.jaky.fishlive.MainActivity;

import dialog.DialogParams;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The one-argument form builds the exit dialog of MainActivity from params. The two-argument form
 * is the Retrofit callback of one page of videos: the first page replaces the list, later pages
 * are appended, and a page shorter than pageSize is the last one.
 */
public final class ActivitySupport implements Callback {
    public final MainActivity activity;
    public final int pageSize;
    public final Object params;


    /**
     * params starts empty, so any field not filled before create reaches the dialog as null.
     */
    public ActivitySupport(MainActivity activity) {
        this.activity = activity;
        // With pageSize 0 the short-page check in onResponse can never be true, because no list
        // has fewer than 0 items.
        this.pageSize = 0;
        this.params = new DialogParams();
    }

    public ActivitySupport(MainActivity activity, int pageSize) {
        this.activity = activity;
        this.pageSize = pageSize;
        this.params = null;
    }

    public final AlertDialog create() {
        // Only the one-argument constructor sets params, so create works only on that form.
        DialogParams params = (DialogParams)this.params;
        return new AlertDialog.Builder(this.activity)
                .setTitle(params.title)
                .setMessage(params.message)
                .setNegativeButton(params.negativeText, params.negativeListener)
                .setPositiveButton(params.positiveText, params.positiveListener)
                .create();
    }

    @Override  // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        MainActivity activity = this.activity;
        // Retrofit's body() is null on an unsuccessful response, so both conditions lead to
        // onFailure.
        List videos = (List)response.body();
        if(!response.isSuccessful() || videos == null) {
            // For example, a 404 reply reaches onFailure carrying "HTTP 404", which clears
            // isLoading and runs MainUiRunnable mode 1.
            onFailure(call, new IllegalStateException("HTTP " + response.code()));
            return;
        }
        // Type 0 sets up the list for the first page, other types append.
        activity.runOnUiThread(new MainUpdateRunnable(activity, videos, activity.currentPage == 1 ? 0 : 1));
        // For example, with pageSize 10, a page of 7 sets isLastPage. A page of exactly 10 leaves
        // it false, so a further request may return an empty page, which then sets it.
        if(videos.size() < this.pageSize) {
            activity.isLastPage = true;
        }
        activity.isLoading = false;
    }

    @Override  // retrofit2.Callback
    public final void onFailure(Call call, Throwable throwable) {
        MainActivity activity = this.activity;
        // Also reached from onResponse for HTTP errors and null bodies.
        activity.isLoading = false;
        activity.runOnUiThread(new MainUiRunnable(activity, 1));
    }
}
