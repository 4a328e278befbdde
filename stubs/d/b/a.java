// Replacement for the app's file downloader library: why a download failed (a message and the cause).
package d.b;

public final class a {
    private final String message;
    private final Throwable cause;

    public a(String message, Throwable cause) {
        this.message = message;
        this.cause = cause;
    }

    public String getMessage() {
        return message;
    }

    public Throwable getCause() {
        return cause;
    }

    @Override
    public String toString() {
        return "DownloadError: " + message;
    }
}
