/*
 * Click handler shared by three GameFragment views, where the int given at construction picks the
 * action. Kind 0 and every value other than 1 play one fixed card through the fragment's view
 * model, then show the win or lose image on that card's ImageView and make it unclickable so it
 * cannot be played again. Kind 1 raises the bet by 100, capped at the balance. The fragment's card
 * ImageViews must be assigned before a click arrives, or Kotlin's uninitialized-property exception
 * is thrown.
 */
package app.cardgame;

import android.view.View;
import android.widget.ImageView;

import wiin.gimes.prou.R;

import kotlin.jvm.internal.Intrinsics;

public final class CardRevealHandler implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 plays card32, 1 raises the bet, and any other value plays
     * card13.
     */
    public final int kind;

    public final GameFragment host;

    public CardRevealHandler(GameFragment host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        // Image id used when playCard returns 1.
        int drawable = R.drawable.win;


        GameFragment host = this.host;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(host, "this$0");
                // The arguments 3 and 2 match the card32 view that shows the result.
                int resultCard32 = host.getViewModel().playCard(3, 2);
                // playCard returning 0 shows the lose image and 1 shows the win image. Any other
                // result leaves the image unchanged.
                if (resultCard32 != 0) {
                    if (resultCard32 == 1) {
                        ImageView imageView = host.cardImage32;
                        if (imageView == null) {
                            // Thrown when the fragment's card32 view was never assigned; the throw
                            // null after it is never reached.
                            Intrinsics.throwUninitializedPropertyAccessException("card32");
                            throw null;
                        }
                        imageView.setImageResource(drawable);
                    }
                } else {
                    ImageView imageView2 = host.cardImage32;
                    if (imageView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("card32");
                        throw null;
                    }
                    imageView2.setImageResource(R.drawable.lose);
                }
                View view2 = host.cardImage32;
                if (view2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("card32");
                    throw null;
                }
                // Disabling runs for every result, including results that left the image
                // unchanged.
                view2.setClickable(false);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(host, "this$0");
                GameViewModel viewModel = host.getViewModel();
                // Example, if setBet stores its value in bet: bet 400 with balance 450 becomes
                // 500, then the check below caps it at 450; with balance 1000 it stays at 500.
                viewModel.setBet(viewModel.bet + 100);
                if (viewModel.bet > viewModel.balance) {
                    viewModel.setBet(viewModel.balance);
                    break;
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(host, "this$0");
                // Any kind other than 0 or 1 arrives here and plays the card with arguments 1 and
                // 3, shown on card13.
                int resultCard13 = host.getViewModel().playCard(1, 3);
                if (resultCard13 != 0) {
                    if (resultCard13 == 1) {
                        ImageView imageView3 = host.cardImage13;
                        if (imageView3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("card13");
                            throw null;
                        }
                        imageView3.setImageResource(drawable);
                    }
                } else {
                    ImageView imageView4 = host.cardImage13;
                    if (imageView4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("card13");
                        throw null;
                    }
                    imageView4.setImageResource(R.drawable.lose);
                }
                View view3 = host.cardImage13;
                if (view3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("card13");
                    throw null;
                }
                // As in the first branch, card13 stays disabled whatever playCard returned.
                view3.setClickable(false);

        }
    }
}
