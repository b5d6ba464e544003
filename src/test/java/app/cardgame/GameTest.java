/*
 * Drives the card game through its real screens under Robolectric: each test stores a balance in
 * Hawk, builds QuavoNorHost, clicks views and then checks both the views and the GameViewModel
 * fields behind them. Every click is followed by idling the main looper, so posted LiveData
 * updates and fragment transactions have run before anything is asserted.
 */
package app.cardgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import promo.PromoCodeForm;
import wiin.gimes.prou.QuavoNorHost;
import wiin.gimes.prou.R;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    /**
     * Card view ids indexed [row][column], the same order as GameViewModel.currentField, so a
     * position found in the model can be clicked and its image checked.
     */
    private static final int[][] CARDS = {{R.id.card11, R.id.card12, R.id.card13},
            {R.id.card21, R.id.card22, R.id.card23}, {R.id.card31, R.id.card32, R.id.card33}};

    private QuavoNorHost host;

    /** Opens the game with a stored balance (null: none stored), storage set up as the launcher does. */
    private GameViewModel open(Integer balance) {
        // Hawk is built before the activity so the stored balance is already in place when the
        // game reads it on start.
        Hawk.init(RuntimeEnvironment.getApplication()).build();
        if (balance != null) {
            Hawk.put("balance", balance);
        }
        // setup runs create, start and resume; the idle then lets the committed GameFragment
        // transaction finish.
        host = Robolectric.buildActivity(QuavoNorHost.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment().getViewModel();
    }

    private GameFragment fragment() {
        // Returns whatever fragment currently fills the container, so the cast throws
        // ClassCastException while the rules are shown.
        return (GameFragment) host.getSupportFragmentManager().findFragmentById(R.id.games_pro_host);
    }

    private void click(int id) {
        host.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) host.findViewById(id)).getText().toString();
    }

    private int image(int row, int column) {
        // Reads the resource id the shadow recorded for the card's drawable, which is how the win
        // and lose images are told apart.
        return shadowOf(((ImageView) host.findViewById(CARDS[row][column])).getDrawable()).getCreatedFromResId();
    }

    /** The first card of the dealt field whose value is the one given, as {row, column}. */
    private static int[] find(GameViewModel vm, int value, int skip) {
        for (int i = 0; i < 9; i++) {
            // skip is only decremented on a matching card, so skip 0 gives the first match and
            // skip 2 the third; the scan goes row by row, with i / 3 giving the row and i % 3 the
            // column.
            if (vm.currentField.get(i / 3).get(i % 3) == value && skip-- == 0) {
                return new int[]{i / 3, i % 3};
            }
        }
        throw new AssertionError("no such card");
    }

    private void assertFieldRevealed(GameViewModel vm) {
        for (int i = 0; i < 9; i++) {
            int expected = vm.currentField.get(i / 3).get(i % 3) == 1 ? R.drawable.win : R.drawable.lose;
            assertEquals(expected, image(i / 3, i % 3));
        }
    }

    @Test
    public void theGameScreenOpensFromTheIntroScreensDemo() {
        // Offline, the launcher ends on its intro screen, which is where the demo button can be
        // reached.
        Activity help = Robolectric.buildActivity(wiin.gimes.prou.QuavoNorHelp.class).setup().get();
        wiin.gimes.prou.Waiting.until(() -> help.findViewById(R.id.quavoNorInta).isShown());
        help.findViewById(R.id.quavoNorDemo).performClick();
        Intent next = shadowOf(help).getNextStartedActivity();
        assertEquals(QuavoNorHost.class.getName(), next.getComponent().getClassName());
        host = Robolectric.buildActivity(QuavoNorHost.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // With nothing stored, the game starts from 10000 and announces the balance in a toast.
        assertEquals("Balance: 10000", ShadowToast.getTextOfLatestToast());
        assertEquals("1000", text(R.id.tvBetEdit));
        assertEquals("BEGIN GAME", text(R.id.bStart));
        int[] labels = {R.id.m1, R.id.m2, R.id.m3, R.id.m4, R.id.m5, R.id.m6};
        String[] values = {"1.1", "1.3", "1.7", "2.2", "2.8", "3.5"};
        for (int i = 0; i < 6; i++) {
            assertEquals(values[i], text(labels[i]));
        }
        TextView policy = host.findViewById(R.id.games_pro_policy);
        ClickableSpan[] spans = ((Spanned) policy.getText()).getSpans(0, policy.length(), ClickableSpan.class);
        // The whole policy text is a single span, so the first span is the link, and clicking it
        // must start a VIEW intent.
        spans[0].onClick(policy);
        Intent view = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://telegra.ph/Example-Policy", view.getDataString());
    }

    @Test
    public void betControlsKeepTheBetBetween100AndTheBalanceAndLockDuringARound() {
        GameViewModel vm = open(5000);
        // Min gives 100 and minus cannot go below it; plus and minus step by 100; max gives the
        // whole balance and plus cannot go past it. With 5000 the bet runs 100, 100, 200, 100,
        // 5000, 5000.
        click(R.id.bbMin);
        assertEquals("100", text(R.id.tvBetEdit));
        click(R.id.bbMinus);
        assertEquals(100, vm.bet);
        click(R.id.bbPlus);
        assertEquals(200, vm.bet);
        click(R.id.bbMinus);
        assertEquals(100, vm.bet);
        click(R.id.bbMax);
        assertEquals("5000", text(R.id.tvBetEdit));
        click(R.id.bbPlus);
        assertEquals(5000, vm.bet);

        // The first bStart click begins a round and locks the four bet buttons through the playing
        // flag; the second click, now on CANCEL, ends the round and unlocks them.
        click(R.id.bStart);
        for (int id : new int[]{R.id.bbMax, R.id.bbMin, R.id.bbMinus, R.id.bbPlus}) {
            assertFalse(host.findViewById(id).isEnabled());
        }
        click(R.id.bStart);
        for (int id : new int[]{R.id.bbMax, R.id.bbMin, R.id.bbMinus, R.id.bbPlus}) {
            assertTrue(host.findViewById(id).isEnabled());
        }
    }

    @Test
    public void aRoundWinsTakesThePrizeThenLosesTheBet() {
        GameViewModel vm = open(null);
        click(R.id.bStart);
        assertEquals("CANCEL", text(R.id.bStart));
        int losing = 0;
        for (List<Integer> row : vm.currentField) {
            for (int cell : row) {
                losing += cell == 0 ? 1 : 0;
            }
        }
        // Nine cards with three losing ones, so six can win.
        assertEquals(3, losing);

        int[] win = find(vm, 1, 0);
        click(CARDS[win[0]][win[1]]);
        assertEquals(R.drawable.win, image(win[0], win[1]));
        // The prize after one win is the bet times the first coefficient, 1000 × 1.1 = 1100.0, and
        // m2, the 1.3 label, turns red.
        assertEquals("Your current prize is 1100.0", text(R.id.tvMessageBox));
        int red = ContextCompat.getColor(host, R.color.games_pro_red);
        assertEquals(red, ((ColorDrawable) host.findViewById(R.id.m2).getBackground()).getColor());
        assertEquals("TAKE PRIZE", text(R.id.bStart));
        click(R.id.bStart);
        // Taking the prize adds it to the balance, 10000 + 1100 = 11100, and then every card is
        // turned face up.
        assertEquals(11100, vm.balance);
        assertFieldRevealed(vm);
        assertEquals("BEGIN GAME", text(R.id.bStart));

        click(R.id.bStart);
        int[] lose = find(vm, 0, 0);
        click(CARDS[lose[0]][lose[1]]);
        assertFieldRevealed(vm);
        // A loss takes the bet: 11100 − 1000 = 10100.
        assertEquals(10100, vm.balance);
        assertEquals("You have lost 1000", text(R.id.tvMessageBox));

        // A new host reads the balance back from Hawk, so the loss must have been stored.
        host = Robolectric.buildActivity(QuavoNorHost.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Balance: 10100", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSixthWinEndsTheRoundWithThePrize() {
        GameViewModel vm = open(null);
        click(R.id.bStart);
        for (int i = 0; i < 6; i++) {
            // Takes the i-th winning card, so each of the six wins is a different card.
            int[] win = find(vm, 1, i);
            click(CARDS[win[0]][win[1]]);
        }
        // The sixth win needs no TAKE PRIZE click: 10000 + 1000 × 3.5 = 13500, and the round is
        // over.
        assertEquals(13500, vm.balance);
        assertEquals("BEGIN GAME", text(R.id.bStart));
        assertFieldRevealed(vm);
    }

    @Test
    public void theRulesOpenOverTheGameAndOkReturns() {
        open(null);
        click(R.id.bRuls);
        // The rules replace the game in the same container, and OK brings the game back.
        assertTrue(host.getSupportFragmentManager().findFragmentById(R.id.games_pro_host) instanceof ProRulesFragment);
        assertTrue(host.findViewById(R.id.quavoNorRules).isShown());
        click(R.id.quavoNorOkkButton);
        assertTrue(fragment() instanceof GameFragment);
        assertTrue(host.findViewById(R.id.bStart).isShown());
    }

    @Test
    public void theCloseIconFinishesTheGame() {
        open(null);
        click(R.id.bCloseGame);
        assertTrue(host.isFinishing());
    }

    @Test
    public void aPromoClickClearsTheFieldAndFocusesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout layout = new LinearLayout(activity);
        EditText other = new EditText(activity);
        PromoCodeForm form = new PromoCodeForm();
        form.etPromocode = new EditText(activity);
        layout.addView(other);
        layout.addView(form.etPromocode);
        activity.setContentView(layout);
        other.requestFocus();
        form.etPromocode.setText("CODE");
        // A plain activity holds only the form and another field that has focus first, so the
        // focus check means something; kind 3 with a null view must both clear the text and move
        // focus, while refresh alone only moves focus.
        new MultiClickListener(3, form).onClick(null);
        assertEquals("", form.etPromocode.getText().toString());
        assertTrue(form.etPromocode.hasFocus());
    }

    @Test
    public void aBalanceBelow100IsResetAndALossKeepsTheBetWithinReach() {
        // A stored balance under 100 is replaced by 10000, and the replacement is written back to
        // Hawk.
        assertEquals(10000, open(50).balance);
        assertEquals(10000, (int) Hawk.get("balance"));

        GameViewModel vm = open(3000);
        vm.setBet(2000);
        click(R.id.bStart);
        int[] lose = find(vm, 0, 0);
        click(CARDS[lose[0]][lose[1]]);
        // 3000 − 2000 leaves 1000, and the bet drops from 2000 to that new balance of 1000.
        assertEquals(1000, vm.balance);
        assertEquals(1000, vm.bet);

        vm.setBet(1000);
        click(R.id.bStart);
        lose = find(vm, 0, 0);
        click(CARDS[lose[0]][lose[1]]);
        // 1000 − 1000 = 0 is below 100, so the balance is reset to 10000.
        assertEquals(10000, vm.balance);
    }

    @Test
    public void unknownStatesThrowAndAnUnlistedCoefficientHighlightsNone() {
        GameViewModel vm = open(null);
        // Only known button states are handled; 5 throws, and the button text is left alone.
        RuntimeException button = assertThrows(RuntimeException.class, () -> new ButtonStateHandler(fragment()).invoke(5));
        assertEquals("UNKNOWN BUTTON STATE", button.getMessage());
        assertEquals("BEGIN GAME", text(R.id.bStart));

        // Removing the fragment's observers first keeps the bad state 7 away from them, so only
        // the click listener sees it.
        vm.stateData.removeObservers(fragment().getViewLifecycleOwner());
        vm.stateData.setValue(7);
        RuntimeException app = assertThrows(RuntimeException.class,
                () -> new QuavoNorClickListener(fragment(), 2).onClick(null));
        assertEquals("UNKNOWN APP STATE", app.getMessage());

        // 0.0 matches none of the six coefficients, so every label keeps the dark background.
        new CoeffColorizer(fragment()).invoke(0.0);
        int dark = ContextCompat.getColor(host, R.color.games_pro_dark);
        for (int id : new int[]{R.id.m1, R.id.m2, R.id.m3, R.id.m4, R.id.m5, R.id.m6}) {
            assertEquals(dark, ((ColorDrawable) host.findViewById(id).getBackground()).getColor());
        }
    }
}
