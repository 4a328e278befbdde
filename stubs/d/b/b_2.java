// Replacement for the app's file downloader library: cancel listener (declares nothing; downloads are never cancelled).
package d.b;

public interface b_2 {
}
