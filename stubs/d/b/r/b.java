// Replacement for the app's file downloader library: builder of a download request.
package d.b.r;

public final class b {
    private final String url;
    private final String dirPath;
    private final String fileName;

    public b(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public a a() {
        return new a(url, dirPath, fileName);
    }
}
