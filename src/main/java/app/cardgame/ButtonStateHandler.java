/*
 * Kotlin one-argument observer body that turns an integer game state into the start button's label
 * and background and re-arms the nine card views. State 1 shows the begin label, 0 the take-prize
 * label and -1 the cancel label, and -1 also resets every card image to the card back. Every
 * accepted state ends with all nine cards clickable, and any other value throws before any view
 * changes. Each view is read from the owner's fields, and a null field throws the
 * uninitialized-property exception.
 */
package app.cardgame;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import wiin.gimes.prou.R;

public final class ButtonStateHandler extends Lambda implements Function1 {
   public final GameFragment owner;

   @Override
   public Object invoke(Object p1) {
      Integer state = (Integer) p1;
      // A null state throws NullPointerException naming "it", so the branches below can unbox it
      // safely.
      Intrinsics.checkNotNullExpressionValue(state, "it");
      int buttonState = state.intValue();
      int backgroundRes;
      // Worked case: state 0 passes this test, fails the next one, and takes the inner else that
      // sets the take-prize text and background.
      if (buttonState != -1) {
         if (buttonState != 0) {
            if (buttonState != 1) {
               // Only -1, 0 and 1 are accepted; for example 2 reaches here and throws with no view
               // touched.
               throw new RuntimeException("UNKNOWN BUTTON STATE");
            }

            TextView button = this.owner.startButton;
            if (button == null) {
               Intrinsics.throwUninitializedPropertyAccessException("buttonStartGame");
               throw null;
            }

            button.setText("BEGIN GAME");
            backgroundRes = R.drawable.button_start_bg;
            // The field is read and checked again before the background is set, so the text and
            // background calls each have their own null check.
            button = this.owner.startButton;
            if (button == null) {
               Intrinsics.throwUninitializedPropertyAccessException("buttonStartGame");
               throw null;
            }

            button.setBackgroundResource(backgroundRes);
         } else {
            TextView button = this.owner.startButton;
            if (button == null) {
               Intrinsics.throwUninitializedPropertyAccessException("buttonStartGame");
               throw null;
            }

            button.setText("TAKE PRIZE");
            backgroundRes = R.drawable.button_take_bg;
            button = this.owner.startButton;
            if (button == null) {
               Intrinsics.throwUninitializedPropertyAccessException("buttonStartGame");
               throw null;
            }

            button.setBackgroundResource(backgroundRes);
         }
      } else {
         TextView button = this.owner.startButton;
         if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("buttonStartGame");
            throw null;
         }

         button.setText("CANCEL");
         backgroundRes = R.drawable.button_cancel_bg;
         button = this.owner.startButton;
         if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("buttonStartGame");
            throw null;
         }

         button.setBackgroundResource(backgroundRes);
      }

      // Cancelling turns every card face down again.
      if (state == -1) {
         // All nine fields are checked before any image changes, so an unbound card throws before
         // a single card is turned face down.
         ImageView card11 = this.owner.cardImage11;
         if (card11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("card11");
            throw null;
         }

         ImageView card12 = this.owner.cardImage12;
         if (card12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("card12");
            throw null;
         }

         ImageView card13 = this.owner.cardImage13;
         if (card13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("card13");
            throw null;
         }

         ImageView card21 = this.owner.cardImage21;
         if (card21 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("card21");
            throw null;
         }

         ImageView card22 = this.owner.cardImage22;
         if (card22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("card22");
            throw null;
         }

         ImageView card23 = this.owner.cardImage23;
         if (card23 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("card23");
            throw null;
         }

         ImageView card31 = this.owner.cardImage31;
         if (card31 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("card31");
            throw null;
         }

         ImageView card32 = this.owner.cardImage32;
         if (card32 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("card32");
            throw null;
         }

         ImageView card33 = this.owner.cardImage33;
         if (card33 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("card33");
            throw null;
         }

         // The list keeps the fields in order from 11 to 33; each card gets the same back image,
         // so the order does not change the result.
         List cardsListRef = CollectionsKt.listOf(card11, card12, card13, card21, card22, card23, card31, card32, card33);
         Iterable cards = cardsListRef;
         Iterator cardIterator = cards.iterator();

         while(cardIterator.hasNext()) {
            ImageView cardInSelection = (ImageView)cardIterator.next();
            int cardBackRes = R.drawable.card_back;
            cardInSelection.setImageResource(cardBackRes);
         }
      }

      // Runs for every accepted state, not only -1, so after a 0 or 1 update the cards are
      // clickable too while their images stay as they were.
      View card = this.owner.cardImage11;
      if (card == null) {
         Intrinsics.throwUninitializedPropertyAccessException("card11");
         throw null;
      }

      card.setClickable(true);
      // One View variable is reused for each card and checked just before use, so a missing later
      // card leaves the earlier ones already clickable.
      card = this.owner.cardImage12;
      if (card == null) {
         Intrinsics.throwUninitializedPropertyAccessException("card12");
         throw null;
      }

      card.setClickable(true);
      card = this.owner.cardImage13;
      if (card == null) {
         Intrinsics.throwUninitializedPropertyAccessException("card13");
         throw null;
      }

      card.setClickable(true);
      card = this.owner.cardImage21;
      if (card == null) {
         Intrinsics.throwUninitializedPropertyAccessException("card21");
         throw null;
      }

      card.setClickable(true);
      card = this.owner.cardImage22;
      if (card == null) {
         Intrinsics.throwUninitializedPropertyAccessException("card22");
         throw null;
      }

      card.setClickable(true);
      card = this.owner.cardImage23;
      if (card == null) {
         Intrinsics.throwUninitializedPropertyAccessException("card23");
         throw null;
      }

      card.setClickable(true);
      card = this.owner.cardImage31;
      if (card == null) {
         Intrinsics.throwUninitializedPropertyAccessException("card31");
         throw null;
      }

      card.setClickable(true);
      card = this.owner.cardImage32;
      if (card == null) {
         Intrinsics.throwUninitializedPropertyAccessException("card32");
         throw null;
      }

      card.setClickable(true);
      card = this.owner.cardImage33;
      if (card == null) {
         Intrinsics.throwUninitializedPropertyAccessException("card33");
         throw null;
      } else {
         card.setClickable(true);
         return Unit.INSTANCE;
      }
   }

   /**
    * super(1) declares this function's arity of one argument to the Kotlin runtime.
    */
   public ButtonStateHandler(GameFragment owner) {
      super(1);
      this.owner = owner;
   }
}
