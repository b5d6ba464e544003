/*
 * Kotlin one-argument function that shows an Integer bet as text in the owner fragment's bet field
 * and returns Unit.
 */
package app.cardgame;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BetTextUpdater extends Lambda implements Function1 {
   public final GameFragment owner;

   @Override
   public Object invoke(Object p1) {
      Integer bet = (Integer) p1;
      TextView betInput = this.owner.betInput;
      // A null field means the view was never bound, so the uninitialized-property exception is
      // thrown; the throw null after it never runs.
      if (betInput == null) {
         Intrinsics.throwUninitializedPropertyAccessException("editTextBet");
         throw null;
      } else {
         // String.valueOf on a null Integer gives the text "null" rather than failing.
         betInput.setText(String.valueOf(bet));
         return Unit.INSTANCE;
      }
   }

   public BetTextUpdater(GameFragment owner) {
      super(1);
      this.owner = owner;
   }
}
