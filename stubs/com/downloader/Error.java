// Replacement for the PRDownloader file downloader library: why a download failed (a message and the cause).
package com.downloader;

public final class Error {
    private final String message;
    private final Throwable cause;

    public Error(String message, Throwable cause) {
        this.message = message;
        this.cause = cause;
    }

    public String getMessage() {
        return message;
    }

    public Throwable getCause() {
        return cause;
    }

    @Override
    public String toString() {
        return "DownloadError: " + message;
    }
}
