/*
 * Covers the launcher's start-up paths when no host name resolves: storage and attribution set-up,
 * the shortcut straight to the game once gamesPro9874 is stored, the intro screen that ends an
 * offline start, and the install referrer listener when its service is unavailable.
 */
package wiin.gimes.prou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.adjust.sdk.AdjustAttribution;
import com.android.installreferrer.api.InstallReferrerClient;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.cardgame.ReferrerStateListener;
import attribution.AttributionListener;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/** The launcher offline: no hosts file, so no name resolves. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Test
    public void startUpSetsUpStorageAndAttributionThenStarts() {
        QuavoNorHelp help = Robolectric.buildActivity(QuavoNorHelp.class).setup().get();
        // The launcher builds Hawk itself; this test never initialises it.
        assertTrue(Hawk.isBuilt());
        AdjustAttribution attribution = new AdjustAttribution();
        attribution.campaign = "spring";
        new AttributionListener().onAttributionChanged(attribution);
        assertEquals("spring", Hawk.get("gamesPro4534"));
        // A fresh attribution has no campaign, and that is stored as an empty string.
        new AttributionListener().onAttributionChanged(new AdjustAttribution());
        assertEquals("", Hawk.get("gamesPro4534"));
        Waiting.until(() -> help.getIntroLayout().getVisibility() == View.VISIBLE);
    }

    @Test
    public void aStoredFirstEngagementOpensTheGameAtOnce() {
        Hawk.init(RuntimeEnvironment.getApplication()).build();
        // With gamesPro9874 true, the launcher opens the game even though nothing resolves.
        Hawk.put("gamesPro9874", true);
        QuavoNorHelp help = Robolectric.buildActivity(QuavoNorHelp.class).setup().get();
        Waiting.until(help::isFinishing);
        assertEquals(QuavoNorHost.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineStartEndsOnTheIntroScreenWhoseRefreshStartsAgain() {
        QuavoNorHelp help = Robolectric.buildActivity(QuavoNorHelp.class).setup().get();
        // The loader gives way to the intro screen, with both Refresh and Demo available.
        Waiting.until(() -> help.getIntroLayout().getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, help.getLoadingLayout().getVisibility());
        assertTrue(help.findViewById(R.id.quavoNorRefresh).isShown());
        assertTrue(help.findViewById(R.id.quavoNorDemo).isShown());
        // the start run again by Refresh finds what was stored since
        Hawk.put("gamesPro9874", true);
        help.findViewById(R.id.quavoNorRefresh).performClick();
        Waiting.until(help::isFinishing);
        assertEquals(QuavoNorHost.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUnavailableReferrerServiceGivesAnEmptyReferrer() {
        Hawk.init(RuntimeEnvironment.getApplication()).build();
        List<Object> resumed = new ArrayList<>();
        // Records every resumption, so a second resume shows up in the list instead of going
        // unseen.
        Continuation<String> continuation = new Continuation<String>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                resumed.add(result);
            }
        };
        // The client never connects; the listener is fed the setup outcome directly.
        InstallReferrerClient client = InstallReferrerClient.newBuilder(RuntimeEnvironment.getApplication()).build();
        ReferrerStateListener listener = new ReferrerStateListener(client, continuation);
        // An unavailable service stores an empty referrer under gamesPro543hh and resumes with
        // that empty string.
        listener.onInstallReferrerSetupFinished(InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE);
        assertEquals("", Hawk.get("gamesPro543hh"));
        // A later disconnect resumes the continuation again, also with an empty string.
        listener.onInstallReferrerServiceDisconnected();
        assertEquals(List.of("", ""), resumed);
    }
}
