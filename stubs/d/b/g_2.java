// Replacement for the app's file downloader library: entry point that starts building a download.
package d.b;

public final class g_2 {
    private g_2() {
    }

    /** A download of url into dirPath/fileName; call a() on the builder for the request. */
    public static d.b.r.b b(String url, String dirPath, String fileName) {
        return new d.b.r.b(url, dirPath, fileName);
    }
}
