/*
 * Passes the caller's intent through unchanged and turns the activity result into the array a file
 * chooser callback takes.
 */
package contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * Launches the given intent and gives back the chosen Uri, or null when nothing was chosen.
 */
public final class ActivityContract extends ActivityResultContract<Intent, Uri[]> {

    @Override
    public Intent createIntent(Context context, Intent input) {
        return input;
    }

    @Override
    public Uri[] parseResult(int resultCode, Intent intent) {
        // A cancelled result gives null even when the intent carries data, and so does an OK
        // result without data.
        Uri data = resultCode == Activity.RESULT_OK && intent != null ? intent.getData() : null;
        return data == null ? null : new Uri[]{data};
    }
}
