/*
 * DEFAULT wraps the platform random generator that SdkVersionSelector picks, created once when the
 * class loads and shared by every caller.
 */
package random;

import app.compat.SdkVersionSelector;

/**
 * Picks a row or column index of the 3x3 field from the platform's random generator.
 */
public final class RandomSource {
    public static final Generator DEFAULT = new Generator(new SdkVersionSelector().defaultPlatformRandom());

    public static final class Generator {
        public final kotlin.random.Random random;

        public Generator(kotlin.random.Random random) {
            this.random = random;
        }

        public int nextIndex() {
            // The bound is exclusive, so the index is 0, 1 or 2.
            return random.nextInt(3);
        }
    }
}
