// Replacement for the PRDownloader file downloader library: pause listener (held only; downloads are never paused).
package com.downloader;

public interface OnPauseListener {
    void onPause();
}
