/*
 * Static helper that stops an ExecutorService and blocks until it drains.
 */
package executors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class ExecutorUtils {
    private ExecutorUtils() {
    }

    // Shuts the executor down and waits until its tasks have finished.
    public static void close(ExecutorService executor) throws InterruptedException {
        executor.shutdown();
        // Long.MAX_VALUE nanoseconds is about 292 years, so in effect this waits without limit;
        // the returned flag is ignored, and an interrupt surfaces as InterruptedException.
        executor.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
    }
}
