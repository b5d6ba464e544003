/*
 * Test helper that polls a condition, advancing the Robolectric main looper between checks, and
 * fails once 30 real seconds pass.
 */
package wiin.gimes.prou;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Runs the main looper, 100 ms of its clock at a time, until a condition holds. */
public final class Waiting {
    public static void until(BooleanSupplier condition) {
        // The deadline is wall-clock time, not the looper's clock; a condition already true at
        // entry returns without idling the looper.
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt fails the wait instead of being ignored.
                throw new AssertionError(e);
            }
        }
    }
}
