package app.util;

/** The end of a download: the file's path, or a failure. */
public interface DownloadCallback {
    void onSuccess(String path);

    void onFailed();
}
