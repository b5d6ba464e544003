/*
 * Connects the Play Install Referrer callback to a Kotlin continuation. When setup finishes it
 * reads the referrer, saves it with AppStorage, ends the client connection and resumes the
 * continuation with the string. A non-OK response code or a failed read yields an empty string,
 * which is saved and returned the same way.
 */
package app.cardgame;

import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

import kotlin.coroutines.Continuation;
import storage.AppStorage;

public final class ReferrerStateListener implements InstallReferrerStateListener {

    public final InstallReferrerClient client;
    public final Continuation<String> callback;

    public ReferrerStateListener(InstallReferrerClient client, Continuation<String> callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        // This stays the empty string for every response code other than OK.
        String referrer = "";
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            try {
                referrer = client.getInstallReferrer().getInstallReferrer();
            } catch (RemoteException e) {
                // A failed read is treated as no referrer, so the continuation is still resumed.
                e.printStackTrace();
            }
        }
        AppStorage.save(referrer, "gamesPro543hh");
        // The connection is closed before resuming, so the resumed coroutine never has to close
        // the client.
        client.endConnection();
        callback.resumeWith(referrer);
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
        // A disconnect resumes with an empty string and saves nothing to AppStorage.
        callback.resumeWith("");
    }
}
