/*
 * Turns a tap into one of three game actions, chosen by the index given at construction, and each
 * action goes through the host fragment's view model. A card tap calls playCard, shows the
 * matching win or lose image on that card's view, then stops further taps on it. The bet action
 * only sets the bet.
 */
package app.cardgame;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;
import wiin.gimes.prou.R;

public final class CardClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value other than 0 or 1 falls through to the row 1,
     * column 2 card.
     */
    public final int index;
    public final GameFragment host;

    public CardClickListener(GameFragment gameFragment, int index) {
        this.index = index;
        this.host = gameFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        GameFragment gameFragment = this.host;
        // 0: card at row 3, column 1; 1: minimum bet; otherwise: card at row 1, column 2
        switch (i) {
            case 0: {
                Intrinsics.checkNotNullParameter(gameFragment, "this$0");
                // A result of 1 means the card won and 0 that it lost. A result of -1 means no
                // round is running, and then the image is left unchanged.
                int result = gameFragment.getViewModel().playCard(3, 1);
                if (result != 0) {
                    if (result == 1) {
                        ImageView imageView = gameFragment.cardImage31;
                        if (imageView == null) {
                            // The view fields are filled elsewhere; an unset one throws
                            // UninitializedPropertyAccessException naming card31.
                            Intrinsics.throwUninitializedPropertyAccessException("card31");
                            throw null;
                        }
                        imageView.setImageResource(R.drawable.win);
                    }
                } else {
                    ImageView imageView = gameFragment.cardImage31;
                    if (imageView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("card31");
                        throw null;
                    }
                    imageView.setImageResource(R.drawable.lose);
                }
                // Runs for every result, including -1, so the card stops responding even when
                // playCard did nothing.
                View cardView = gameFragment.cardImage31;
                if (cardView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("card31");
                    throw null;
                }
                cardView.setClickable(false);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(gameFragment, "this$0");
                // Only sets the bet to 100 through setBet; balance and round state are not
                // consulted here.
                gameFragment.getViewModel().setBet(100);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(gameFragment, "this$0");
                // Same handling as case 0, but for the card at row 1, column 2 and its cardImage12
                // view.
                int result = gameFragment.getViewModel().playCard(1, 2);
                if (result != 0) {
                    if (result == 1) {
                        ImageView imageView = gameFragment.cardImage12;
                        if (imageView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("card12");
                            throw null;
                        }
                        imageView.setImageResource(R.drawable.win);
                    }
                } else {
                    ImageView imageView = gameFragment.cardImage12;
                    if (imageView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("card12");
                        throw null;
                    }
                    imageView.setImageResource(R.drawable.lose);
                }
                View cardView = gameFragment.cardImage12;
                if (cardView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("card12");
                    throw null;
                }
                cardView.setClickable(false);
                return;
            }
        }
    }
}
