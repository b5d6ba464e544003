/*
 * Kotlin one-argument function that shows an Integer balance in a short toast, formatted with the
 * owner fragment's balance string, and returns Unit.
 */
package app.cardgame;

import android.widget.Toast;

import wiin.gimes.prou.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BalanceToastFunction extends Lambda implements Function1 {
    public final GameFragment owner;

    public BalanceToastFunction(GameFragment gameFragment) {
        super(1);
        this.owner = gameFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any argument that is not an Integer makes this cast throw ClassCastException.
        Integer num = (Integer) obj;
        Toast.makeText(this.owner.requireContext(), String.format(this.owner.getString(R.string.games_pro_balance), num), Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
