/*
 * One process-wide slot for that callback; ResultHandler kind 5 delivers to it and then clears it.
 */
package common;

import android.net.Uri;
import android.webkit.ValueCallback;

/**
 * The page's file chooser callback, waiting for the picker's result.
 */
public final class FileCallbackHolder {
    public static ValueCallback<Uri[]> filePathCallback;
}
