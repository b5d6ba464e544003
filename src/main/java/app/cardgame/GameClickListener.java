/*
 * Click handler shared by three GameFragment views, with the constructor's int choosing the
 * action. Kind 0 and every value other than 1 play one fixed card through the view model, put the
 * win or lose image on that card's ImageView and disable it. Kind 1 lowers the bet by 100 and
 * never lets it fall below 100. Each card branch reads its ImageView three times, and each read
 * throws Kotlin's uninitialized-property exception if the view was never assigned.
 */
package app.cardgame;

import android.view.View;
import android.widget.ImageView;

import wiin.gimes.prou.R;

import kotlin.jvm.internal.Intrinsics;

public final class GameClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 plays card33, 1 lowers the bet, and any other value plays
     * card21.
     */
    public final int kind;

    public final GameFragment host;

    public GameClickListener(GameFragment host, int kind) {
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
                // The arguments 3 and 3 match the card33 view that shows the result.
                int resultCard33 = host.getViewModel().playCard(3, 3);
                // playCard returning 0 shows the lose image and 1 shows the win image. Any other
                // result leaves the image unchanged, but the card is still disabled below.
                if (resultCard33 != 0) {
                    if (resultCard33 == 1) {
                        ImageView imageView = host.cardImage33;
                        if (imageView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("card33");
                            throw null;
                        }
                        imageView.setImageResource(drawable);
                    }
                } else {
                    ImageView imageView2 = host.cardImage33;
                    if (imageView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("card33");
                        throw null;
                    }
                    imageView2.setImageResource(R.drawable.lose);
                }
                View view2 = host.cardImage33;
                if (view2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("card33");
                    throw null;
                }
                view2.setClickable(false);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(host, "this$0");
                GameViewModel viewModel = host.getViewModel();
                // Example, if setBet stores its value in bet: bet 300 becomes 200 and stays there;
                // bet 150 becomes 50 and is raised back to the floor of 100.
                viewModel.setBet(viewModel.bet - 100);
                // The floor is 100, the same as the step, so one press from the minimum bet leaves
                // it unchanged.
                if (viewModel.bet < 100) {
                    viewModel.setBet(100);
                    break;
                }
                break;

            default:
                Intrinsics.checkNotNullParameter(host, "this$0");
                // Any kind other than 0 or 1 arrives here and plays the card with arguments 2 and
                // 1, shown on card21.
                int resultCard21 = host.getViewModel().playCard(2, 1);
                if (resultCard21 != 0) {
                    if (resultCard21 == 1) {
                        ImageView imageView3 = host.cardImage21;
                        if (imageView3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("card21");
                            throw null;
                        }
                        imageView3.setImageResource(drawable);
                    }
                } else {
                    ImageView imageView4 = host.cardImage21;
                    if (imageView4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("card21");
                        throw null;
                    }
                    imageView4.setImageResource(R.drawable.lose);
                }
                View view3 = host.cardImage21;
                if (view3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("card21");
                    throw null;
                }
                // card21 is disabled on every path that gets this far, including results other
                // than 0 and 1.
                view3.setClickable(false);
        }
    }
}
