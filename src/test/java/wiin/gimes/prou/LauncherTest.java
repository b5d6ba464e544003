package wiin.gimes.prou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Test
    public void offlineStartEndsOnTheIntroScreen() {
        QuavoNorHelp help = Robolectric.buildActivity(QuavoNorHelp.class).setup().get();
        Waiting.until(() -> help.getIntroLayout().getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, help.getLoadingLayout().getVisibility());
        assertTrue(help.findViewById(R.id.quavoNorRefresh).isShown());
        assertTrue(help.findViewById(R.id.quavoNorDemo).isShown());
    }
}
