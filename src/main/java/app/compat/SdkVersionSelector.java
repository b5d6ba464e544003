package app.compat;

import NNd41VoyD96o.c96Sp8Q9edge_2;
import NNd41VoyD96o.dPIMxA4yPnII_2;

public class SdkVersionSelector extends HPaTarBoobAq.AW6MQdA160Tg_2 {

    /**
     * Only API 34 and newer get the first implementation, so API 33 gets the second one.
     */
    @Override
    public final c96Sp8Q9edge_2 dPIMxA4yPnII() {
        Integer sdk = SdkIntHolder.sdkInt;
        c96Sp8Q9edge_2 result;
        // An unknown SDK level (not on Android) is treated like API 34 or newer
        if (sdk == null || sdk >= 34) {
            result = new C8A3jAo1w8mW.AW6MQdA160Tg_2();
        } else {
            result = new dPIMxA4yPnII_2();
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
