/*
 * Reacts to the game's playing flag by enabling or disabling the four bet buttons of the
 * GameFragment it was built with; it holds only that fragment and changes nothing else.
 */
package app.cardgame;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Observer of the playing flag: the four bet buttons are locked while a round runs.
 */
public final class ErrorObserver extends Lambda implements Function1 {
    public final GameFragment owner;

    @Override
    public Object invoke(Object p1) {
        // True means a round is running, so the buttons get false.
        boolean enabled = !((Boolean) p1);
        this.owner.betMaxButton.setEnabled(enabled);
        this.owner.betMinButton.setEnabled(enabled);
        this.owner.betMinusButton.setEnabled(enabled);
        this.owner.betPlusButton.setEnabled(enabled);
        return Unit.INSTANCE;
    }

    public ErrorObserver(GameFragment owner) {
        super(1);
        this.owner = owner;
    }
}
