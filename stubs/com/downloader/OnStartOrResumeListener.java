// Replacement for the PRDownloader file downloader library: told when a download starts.
package com.downloader;

public interface OnStartOrResumeListener {
    void onStartOrResume();
}
