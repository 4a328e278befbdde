// Replacement for the PRDownloader file downloader library: one download request (HttpURLConnection on a background thread,
// every listener called on the main looper).
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DownloadRequest {
    /** All downloads share one worker thread, so they run one after another. */
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "file-download");
        t.setDaemon(true);
        return t;
    });

    private final String url;
    private final String dirPath;
    private final String fileName;
    private OnStartOrResumeListener startListener;
    private OnPauseListener pauseListener; // held only: this request has no pause call
    private OnCancelListener cancelListener; // held only: this request has no cancel call
    private OnProgressListener progressListener;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        startListener = listener;
        return this;
    }

    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        pauseListener = listener;
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        cancelListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        progressListener = listener;
        return this;
    }

    /** Starts the download; the listener hears onDownloadComplete() once the file is complete or onError(error) on any failure. */
    public void start(final OnDownloadListener listener) {
        // start returns nothing in this stub, whereas PRDownloader's start returns an int download
        // id that callers use to pause, resume or cancel the download.
        WORKER.execute(() -> {
            File dir = new File(dirPath);
            File out = new File(dir, fileName);
            File part = new File(dir, fileName + ".part"); // renamed to out only once complete
            HttpURLConnection conn = null;
            try {
                final OnStartOrResumeListener start = startListener;
                if (start != null) main().post(start::onStartOrResume);
                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(30000);
                int code = conn.getResponseCode();
                if (code < 200 || code > 299) throw new IOException("HTTP " + code + " for " + url);
                if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("Cannot create " + dir);
                long total = conn.getContentLength();
                final OnProgressListener progress = progressListener;
                try (InputStream in = conn.getInputStream(); OutputStream os = new FileOutputStream(part)) {
                    byte[] buf = new byte[8192];
                    long done = 0;
                    for (int n; (n = in.read(buf)) != -1; ) {
                        os.write(buf, 0, n);
                        done += n;
                        if (progress != null) {
                            final Progress p = new Progress(done, total);
                            main().post(() -> progress.onProgress(p));
                        }
                    }
                }
                if (!part.renameTo(out) && !(out.delete() && part.renameTo(out))) throw new IOException("Cannot write " + out);
                if (listener != null) main().post(listener::onDownloadComplete);
            } catch (Exception e) {
                part.delete();
                final Error error = new Error(e.getMessage() != null ? e.getMessage() : e.toString(), e);
                if (listener != null) main().post(() -> listener.onError(error));
            } finally {
                if (conn != null) conn.disconnect();
            }
        });
    }

    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }
}
