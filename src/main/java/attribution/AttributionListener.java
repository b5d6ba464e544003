/*
 * Writes the campaign of each attribution change to AppStorage under gamesPro4534, replacing the
 * previous value, so the newest attribution always wins.
 */
package attribution;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;

import storage.AppStorage;

/**
 * Keeps the campaign that Adjust attributes the install to.
 */
public final class AttributionListener implements OnAttributionChangedListener {

    @Override
    public void onAttributionChanged(AdjustAttribution attribution) {
        // A null attribution and a null campaign both end as an empty string, so the key is always
        // written.
        String campaign = attribution == null ? null : attribution.campaign;
        AppStorage.save(campaign == null ? "" : campaign, "gamesPro4534");
    }
}
