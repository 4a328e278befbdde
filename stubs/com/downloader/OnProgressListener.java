// Replacement for the PRDownloader file downloader library: told the progress as chunks arrive.
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
