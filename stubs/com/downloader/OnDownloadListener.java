// Replacement for the PRDownloader file downloader library: the outcome of a download.
package com.downloader;

public interface OnDownloadListener {
    /** The file is complete. */
    void onDownloadComplete();

    /** The download failed; any partial file has been deleted. */
    void onError(Error error);
}
