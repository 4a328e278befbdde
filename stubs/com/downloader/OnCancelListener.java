// Replacement for the PRDownloader file downloader library: cancel listener (declares nothing; downloads are never cancelled).
package com.downloader;

public interface OnCancelListener {
}
