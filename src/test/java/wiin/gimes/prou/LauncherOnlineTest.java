/*
 * Runs the launcher QuavoNorHelp against OfferBackend, which keeps every JSON body it receives in
 * received and answers according to its mode. Keys are put into Hawk before the activity is built,
 * so the launcher starts from a chosen state, and Waiting.until polls until the asynchronous start
 * reaches the expected screen. The tests cover first-run data gathering, where each backend mode
 * leads, the WebView client, back navigation, file picking and the notification report.
 */
package wiin.gimes.prou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.onesignal.OSNotification;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenedResult;
import com.orhanobut.hawk.Hawk;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.OfferBackend;
import notification.OpenedNotificationHandler;

/** The launcher online: api.example and www.youtube.com resolve to the backend stand-in here. */
@RunWith(RobolectricTestRunner.class)
public class LauncherOnlineTest {
    /**
     * The offer page address, stored as gamesPro231d to give the launcher a page to load, and also
     * what the offer mode answers.
     */
    private static final String PAGE = "https://api.example/offer/wiin.gimes.prou";

    private OfferBackend backend;

    @After
    public void stopBackend() {
        // Every test calls launch, so backend is set, and stopping it here covers the last server
        // a test started.
        backend.stop();
    }

    /** Starts the stand-in in a mode and the launcher with the given keys stored. */
    private QuavoNorHelp launch(String mode, Object... stored) throws Exception {
        backend = new OfferBackend(mode);
        Hawk.init(RuntimeEnvironment.getApplication()).build();
        // stored is read as key and value pairs, and an odd count throws on the missing value.
        for (int i = 0; i < stored.length; i += 2) {
            Hawk.put((String) stored[i], stored[i + 1]);
        }
        // The launcher is built only after the keys are in place, because it reads them as it
        // starts.
        return Robolectric.buildActivity(QuavoNorHelp.class).setup().get();
    }

    /** The launcher showing a stored offer page. */
    private WebView page() throws Exception {
        // With gamesPro231d stored, the launcher loads that page.
        QuavoNorHelp help = launch("organic", "gamesPro231d", PAGE);
        Waiting.until(() -> shadowOf(help.getWebView()).getLastLoadedUrl() != null);
        return help.getWebView();
    }

    private static WebResourceRequest request(String url) {
        // Just enough of a request for the client: a main-frame GET with a user gesture and no
        // headers.
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return true;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Map.of();
            }
        };
    }

    @Test
    public void aStoredOfferUrlIsLoadedWithTheAppViewHeader() throws Exception {
        ShadowWebView web = shadowOf(page());
        assertEquals(PAGE, web.getLastLoadedUrl());
        // The header map must hold exactly this one entry.
        assertEquals(Map.of("X-Requested-With", "app-view"), web.getLastAdditionalHttpHeaders());
    }

    @Test
    public void aFirstRunGathersItsDataAndLoadsTheOfferedPage() throws Exception {
        QuavoNorHelp help = launch("offer");
        // The loader is up while the first run is under way.
        assertEquals(View.VISIBLE, help.getLoadingLayout().getVisibility());
        Waiting.until(() -> shadowOf(help.getWebView()).getLastLoadedUrl() != null);
        // Each gathered value comes back empty here and is still stored, as an empty string.
        assertEquals("", Hawk.get("gamesPro543hh"));
        assertEquals("", Hawk.get("gamesPro32ddd"));
        assertEquals("", Hawk.get("gamesPro4534"));
        // One request goes to the backend, and its answer, PAGE, is both stored for later starts
        // and loaded.
        assertEquals(1, backend.received.size());
        assertEquals(PAGE, Hawk.get("gamesPro231d"));
        // gamesPro46u7nn is created on the first run; only its length, 36, is checked.
        assertEquals(36, Hawk.<String>get("gamesPro46u7nn").length());
        assertEquals(PAGE, shadowOf(help.getWebView()).getLastLoadedUrl());
        assertEquals("app-view", shadowOf(help.getWebView()).getLastAdditionalHttpHeaders().get("X-Requested-With"));
    }

    @Test
    public void eachBackendAnswerLeadsToItsScreen() throws Exception {
        // First mode: the launcher records gamesPro9874 as true, keeps the stored gamesPro5489gf
        // and opens the game.
        QuavoNorHelp first = launch("first", "gamesPro5489gf", "adjust-1");
        Waiting.until(first::isFinishing);
        assertEquals(Boolean.TRUE, Hawk.get("gamesPro9874"));
        assertEquals("adjust-1", Hawk.get("gamesPro5489gf"));
        assertEquals(QuavoNorHost.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        // Each launch starts a new OfferBackend, so the previous one is stopped first.
        backend.stop();

        // Organic mode: the launcher finishes, gamesPro9874 stays false and no page is stored.
        QuavoNorHelp organic = launch("organic", "gamesPro5489gf", "adjust-1", "gamesPro9874", false);
        Waiting.until(organic::isFinishing);
        assertEquals(Boolean.FALSE, Hawk.get("gamesPro9874"));
        assertFalse(Hawk.contains("gamesPro231d"));
        backend.stop();

        // failing: a server error whose body is not JSON
        QuavoNorHelp failing = launch("failing", "gamesPro5489gf", "adjust-1");
        // A failed request leaves the launcher on its intro screen after exactly one attempt, and
        // the launcher does not finish.
        Waiting.until(() -> failing.getIntroLayout().getVisibility() == View.VISIBLE);
        assertEquals(1, backend.received.size());
        assertFalse(failing.isFinishing());
    }

    @Test
    public void theWebViewClientShowsTheLoaderAndRoutesLinks() throws Exception {
        WebView web = page();
        QuavoNorHelp help = (QuavoNorHelp) web.getContext();
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageStarted(web, PAGE, null);
        // A page start shows the loader; the page finish hides the loader and shows the WebView.
        assertEquals(View.VISIBLE, help.getLoadingLayout().getVisibility());
        client.onPageFinished(web, PAGE);
        assertEquals(View.GONE, help.getLoadingLayout().getVisibility());
        assertEquals(View.VISIBLE, web.getVisibility());

        // A main-frame error hides the page behind the intro screen, whose refresh reloads once
        // and hides the intro again.
        client.onReceivedError(web, request(PAGE), new WebResourceError() {
            public int getErrorCode() {
                return -6;
            }

            public CharSequence getDescription() {
                return "connect";
            }
        });
        assertEquals(View.GONE, web.getVisibility());
        assertEquals(View.VISIBLE, help.getIntroLayout().getVisibility());
        help.findViewById(R.id.quavoNorRefresh).performClick();
        assertEquals(1, shadowOf(web).getReloadInvocations());
        assertEquals(View.GONE, help.getIntroLayout().getVisibility());

        // Each of these links is handed to another app with the expected action and the same data,
        // and the WebView does not load it.
        String[][] routes = {{"tg://resolve?domain=x", Intent.ACTION_VIEW}, {"tel:123", Intent.ACTION_DIAL},
                {"mailto:a@b.example", Intent.ACTION_SENDTO}, {"https://diia.app/x", Intent.ACTION_VIEW}};
        for (String[] route : routes) {
            assertTrue(client.shouldOverrideUrlLoading(web, request(route[0])));
            Intent sent = shadowOf(help).getNextStartedActivity();
            assertEquals(route[1], sent.getAction());
            assertEquals(route[0], sent.getDataString());
        }
        // The close link is consumed by loading its encoded form into the WebView.
        assertTrue(client.shouldOverrideUrlLoading(web, request("uniwebview://close")));
        assertEquals(Uri.encode("uniwebview://close"), shadowOf(web).getLastLoadedUrl());
        // An ordinary https link returns false, so the WebView loads it itself.
        assertFalse(client.shouldOverrideUrlLoading(web, request("https://example.org/")));

        // With activity checking on, Robolectric throws when no activity resolves an intent, so
        // the unknown scheme ends in the not-found toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(web, request("viber://chat")));
        assertEquals("Appropriate app is not found.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backGoesThroughThePageHistoryThenLeaves() throws Exception {
        WebView web = page();
        QuavoNorHelp help = (QuavoNorHelp) web.getContext();
        // While the page has history, back goes one step in the WebView and the activity stays;
        // without history, back finishes the activity.
        shadowOf(web).setCanGoBack(true);
        help.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(help.isFinishing());
        shadowOf(web).setCanGoBack(false);
        help.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(help.isFinishing());
    }

    @Test
    public void aFileChosenForThePageReachesItsCallback() throws Exception {
        WebView web = page();
        Activity help = (Activity) web.getContext();
        List<Uri[]> chosen = new ArrayList<>();
        Uri photo = Uri.parse("content://media/photo/1");
        // Two rounds through the chooser: the callback is cleared after each result, so each
        // onShowFileChooser call must store a fresh one.
        for (int result : new int[]{Activity.RESULT_OK, Activity.RESULT_CANCELED}) {
            assertTrue(shadowOf(web).getWebChromeClient().onShowFileChooser(web, chosen::add, null));
            ShadowActivity.IntentForResult launched = shadowOf(help).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_CHOOSER, launched.intent.getAction());
            // The same data comes back both times; only the result code differs.
            shadowOf(help).receiveResult(launched.intent, result, new Intent().setData(photo));
        }
        assertEquals(2, chosen.size());
        assertEquals(photo, chosen.get(0)[0]);
        // A cancelled pick reaches the page as null, not as the photo.
        assertNull(chosen.get(1));
    }

    @Test
    public void anOpenedNotificationIsReported() throws Exception {
        // gamesPro46u7nn is stored so it can be checked as the report's external_id.
        QuavoNorHelp help = launch("organic", "gamesPro231d", PAGE, "gamesPro46u7nn", "visitor-1");
        OSNotification notification = new OSNotification() {
            @Override
            public String getNotificationId() {
                return "push-1";
            }

            @Override
            public JSONObject getAdditionalData() {
                return new JSONObject(Map.of("offer", "7"));
            }
        };
        new OpenedNotificationHandler(help).notificationOpened(
                new OSNotificationOpenedResult(notification, new OSNotificationAction(OSNotificationAction.ActionType.Opened, null)));
        // The report is sent asynchronously and other bodies may arrive first, so the wait comes
        // before the last received body is read.
        Waiting.until(() -> backend.received.stream().anyMatch(r -> r.has("push_id")));
        JSONObject report = backend.received.get(backend.received.size() - 1);
        assertEquals("push-1", report.getString("push_id"));
        assertEquals("visitor-1", report.getString("external_id"));
        // The additional data is sent as its JSON text, and bundle is the package name.
        assertEquals("{\"offer\":\"7\"}", report.getString("data"));
        assertEquals("wiin.gimes.prou", report.getString("bundle"));
    }
}
