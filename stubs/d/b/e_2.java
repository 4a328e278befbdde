// Replacement for the app's file downloader library: told the progress as chunks arrive.
package d.b;

public interface e_2 {
    void a(j_2 progress);
}
