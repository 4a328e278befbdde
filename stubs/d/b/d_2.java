// Replacement for the app's file downloader library: pause listener (held only; downloads are never paused).
package d.b;

public interface d_2 {
    void onPause();
}
