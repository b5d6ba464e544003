package app.compat;

import kotlin.internal.jdk7.JDK7PlatformImplementations;
import kotlin.random.FallbackThreadLocalRandom;
import kotlin.random.Random;
import kotlin.random.jdk8.PlatformThreadLocalRandom;

public class SdkVersionSelector extends JDK7PlatformImplementations {

    /**
     * Only API 34 and newer get the first implementation, so API 33 gets the second one.
     */
    @Override
    public final Random defaultPlatformRandom() {
        Integer sdk = SdkIntHolder.sdkInt;
        Random result;
        // An unknown SDK level (not on Android) is treated like API 34 or newer
        if (sdk == null || sdk >= 34) {
            result = new PlatformThreadLocalRandom();
        } else {
            result = new FallbackThreadLocalRandom();
        }
        return result;
    }

    /** Android's SDK_INT read by reflection; null when it cannot be read or is not positive. */
    public static final class SdkIntHolder {
        public static final Integer sdkInt;

        static {
            Integer value;
            try {
                Object field = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                if (field instanceof Integer) {
                    value = (Integer) field;
                } else {
                    value = null;
                }
            } catch (Throwable e) {
                value = null;
            }
            // A zero or negative level also becomes null, so sdkInt is either positive or null.
            sdkInt = value != null && value > 0 ? value : null;
        }
    }
}
