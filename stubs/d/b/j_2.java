// Replacement for the app's file downloader library: download progress (totalBytes is -1 when the server gives none).
package d.b;

public final class j_2 {
    public final long currentBytes;
    public final long totalBytes;

    public j_2(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
