/*
 * Receives the file chooser's result; only kind 5 acts, passing the array, which is null after a
 * cancel, to the stored callback.
 */
package result;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import common.FileCallbackHolder;

/**
 * kind 5 hands the chosen Uris to the page's file chooser callback.
 */
public final class ResultHandler implements ActivityResultCallback<Uri[]> {
    public final int kind;

    public ResultHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Uri[] uris) {
        if (kind == 5) {
            FileCallbackHolder.filePathCallback.onReceiveValue(uris);
            // Cleared so that a callback already delivered is not called a second time.
            FileCallbackHolder.filePathCallback = null;
        }
    }
}
