// Stands in for the emoji metadata loader's callback.
package emoji;

public interface LoaderCallback {
    void onLoaded(EmojiCompatLoadResult result);

    void onFailed(Throwable throwable);
}
