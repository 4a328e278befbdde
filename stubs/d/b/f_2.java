// Replacement for the app's file downloader library: told when a download starts.
package d.b;

public interface f_2 {
    void a();
}
