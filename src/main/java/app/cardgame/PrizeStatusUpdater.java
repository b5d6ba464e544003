/*
 * Copies each status string it receives into the host fragment's messageBox text view, as a
 * one-argument Kotlin function.
 */
package app.cardgame;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PrizeStatusUpdater extends Lambda implements Function1 {
    public final GameFragment owner;

    public PrizeStatusUpdater(GameFragment gameFragment) {
        super(1);
        this.owner = gameFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-String argument throws ClassCastException.
        String status = (String) obj;
        TextView textView = this.owner.messageBox;
        if (textView != null) {
            textView.setText(status);
            return Unit.INSTANCE;
        }
        // An unset messageBox throws UninitializedPropertyAccessException under the name
        // textViewPrizeStatus.
        Intrinsics.throwUninitializedPropertyAccessException("textViewPrizeStatus");
        throw null;
    }
}
