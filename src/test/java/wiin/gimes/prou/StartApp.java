/*
 * Follows the app from its launcher intent through every activity each one starts, waiting on each
 * until its start-up settles, then prints the last activity's visible view tree and renders that
 * view tree to a PNG. Setting backend.mode starts an OfferBackend in that mode, which is stopped,
 * and its received bodies printed, even when the run fails.
 */
package wiin.gimes.prou;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import backend.OfferBackend;

/**
 * The start command (mvn -Pstart test): starts the app through its MAIN/LAUNCHER activity, follows
 * the activities it opens, prints what the last one shows and saves target/start.png. With
 * -Dbackend.mode=offer|first|organic|failing it runs online against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        String mode = System.getProperty("backend.mode");
        // Without the property no server is started, and the run is offline.
        OfferBackend backend = mode == null ? null : new OfferBackend(mode);
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Activity activity;
            do {
                // The component's class name is loaded reflectively, so any activity the app
                // starts can be built.
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(type, intent).setup().get();
                View loader = activity.findViewById(R.id.quavoNorStarting);
                WebView web = activity.findViewById(R.id.quavoNorPP);
                // A final copy of the loop variable, for use in the lambda.
                Activity shown = activity;
                // Settled means finishing, no loader view, a hidden loader or a loaded page; the
                // order matters, because the WebView is only reached while the loader exists and
                // is visible.
                Waiting.until(() -> shown.isFinishing() || loader == null || loader.getVisibility() != View.VISIBLE
                        || shadowOf(web).getLastLoadedUrl() != null);
                // The next activity this one started, or null when this one is the last.
                intent = shadowOf(activity).getNextStartedActivity();
            } while (intent != null);
            System.out.println("Shown: " + activity.getClass().getName());
            View root = activity.getWindow().getDecorView();
            print(root, "");
            // Native graphics mode is what makes this drawing produce real pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                // PNG is lossless, so the quality argument has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: target/start.png");
        } finally {
            if (backend != null) {
                backend.stop();
                System.out.println("Backend stand-in received: " + backend.received);
            }
        }
    }

    private static void print(View view, String indent) {
        // A hidden view skips its whole subtree, so only what is visible gets printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views without an id print as a dash.
        String id = view.getId() == View.NO_ID ? "-" : view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " text=\"" + ((TextView) view).getText() + "\"" : "";
        String url = view instanceof WebView ? " url=" + shadowOf((WebView) view).getLastLoadedUrl() : "";
        System.out.println(indent + view.getClass().getSimpleName() + " id=" + id + text + url + " visibility=VISIBLE");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
