// Replacement for the app's file downloader library: one download request (HttpURLConnection on a background thread,
// every listener called on the main looper).
package d.b.r;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class a {
    /** All downloads share one worker thread, so they run one after another. */
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "file-download");
        t.setDaemon(true);
        return t;
    });

    private final String url;
    private final String dirPath;
    private final String fileName;
    private d.b.f_2 startListener;
    private d.b.d_2 pauseListener; // held only: this request has no pause call
    private d.b.b_2 cancelListener; // held only: this request has no cancel call
    private d.b.e_2 progressListener;

    a(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public a F(d.b.f_2 listener) {
        startListener = listener;
        return this;
    }

    public a D(d.b.d_2 listener) {
        pauseListener = listener;
        return this;
    }

    public a C(d.b.b_2 listener) {
        cancelListener = listener;
        return this;
    }

    public a E(d.b.e_2 listener) {
        progressListener = listener;
        return this;
    }

    /** Starts the download; the listener hears a() once the file is complete or b(error) on any failure. */
    public void K(final d.b.c_2 listener) {
        WORKER.execute(() -> {
            File dir = new File(dirPath);
            File out = new File(dir, fileName);
            File part = new File(dir, fileName + ".part"); // renamed to out only once complete
            HttpURLConnection conn = null;
            try {
                final d.b.f_2 start = startListener;
                if (start != null) main().post(start::a);
                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(30000);
                int code = conn.getResponseCode();
                if (code < 200 || code > 299) throw new IOException("HTTP " + code + " for " + url);
                if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("Cannot create " + dir);
                long total = conn.getContentLength();
                final d.b.e_2 progress = progressListener;
                try (InputStream in = conn.getInputStream(); OutputStream os = new FileOutputStream(part)) {
                    byte[] buf = new byte[8192];
                    long done = 0;
                    for (int n; (n = in.read(buf)) != -1; ) {
                        os.write(buf, 0, n);
                        done += n;
                        if (progress != null) {
                            final d.b.j_2 p = new d.b.j_2(done, total);
                            main().post(() -> progress.a(p));
                        }
                    }
                }
                if (!part.renameTo(out) && !(out.delete() && part.renameTo(out))) throw new IOException("Cannot write " + out);
                if (listener != null) main().post(listener::a);
            } catch (Exception e) {
                part.delete();
                final d.b.a error = new d.b.a(e.getMessage() != null ? e.getMessage() : e.toString(), e);
                if (listener != null) main().post(() -> listener.b(error));
            } finally {
                if (conn != null) conn.disconnect();
            }
        });
    }

    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }
}
