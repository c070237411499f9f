// Stands in for the media player's progressive source callbacks.
package source;

public interface SourceCallback {
    void onPrepared(ProgressiveSource source);

    void onSourceInfoRefreshed(long durationUs, boolean isSeekable, boolean isLive);
}
