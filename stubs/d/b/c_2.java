// Replacement for the app's file downloader library: the outcome of a download.
package d.b;

public interface c_2 {
    /** The file is complete. */
    void a();

    /** The download failed; any partial file has been deleted. */
    void b(a error);
}
