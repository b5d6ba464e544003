package app.cardgame;

import com.onesignal.OneSignal;

import org.json.JSONObject;

/**
 * Both callbacks are implemented as no-ops.
 */
public final class EmptyCallbacks implements OneSignal.OSExternalUserIdUpdateCompletionHandler {
    @Override
    public void onSuccess(JSONObject results) {
    }

    @Override
    public void onFailure(OneSignal.ExternalIdError error) {
    }
}
