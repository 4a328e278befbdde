package startup.core;

import android.content.Context;

/**
 * Holds the application context, set once from PhotoPatternLock.onCreate.
 */
public final class ContextInitializer {
    /**
     * Static, so whatever context is stored stays alive for the process.
     */
    private static Context context;

    private ContextInitializer() {
    }

    public static void initialize(Context applicationContext) {
        // A later call replaces the stored context.
        context = applicationContext;
    }

    /**
     * Null until initialize has been called.
     */
    public static Context getContext() {
        return context;
    }
}
