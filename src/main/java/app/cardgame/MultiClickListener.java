/*
 * Click handler whose int selects both the action and the type of its target. Kinds 0 and 2 treat
 * the target as a GameFragment and play the cards shown on card23 and card11, with the same win or
 * lose image and disabling as the other card listeners. Kind 1 opens the rules screen over the
 * game, and any other kind treats the target as a PromoCodeForm, empties its promo code field and
 * refreshes it. The kind and target must be paired correctly at construction, because a mismatch
 * only fails at click time with ClassCastException.
 */
package app.cardgame;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import wiin.gimes.prou.R;

import kotlin.jvm.internal.Intrinsics;
import promo.PromoCodeForm;

public final class MultiClickListener implements View.OnClickListener {
    public final int kind;

    /**
     * Holds a GameFragment for kinds 0 to 2 and a PromoCodeForm for any other kind, so it is typed
     * as Object.
     */
    public final Object target;

    public MultiClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        int drawable = R.drawable.win;


        Object target = this.target;
        switch (kind) {
            case 0:
                GameFragment host = (GameFragment) target;
                Intrinsics.checkNotNullParameter(host, "this$0");
                // Results follow the other card listeners: 0 shows the lose image, 1 the win
                // image, and any other value leaves the image as it is.
                int resultCard23 = host.getViewModel().playCard(2, 3);
                if (resultCard23 != 0) {
                    if (resultCard23 == 1) {
                        ImageView imageView = host.cardImage23;
                        if (imageView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("card23");
                            throw null;
                        }
                        imageView.setImageResource(drawable);
                    }
                } else {
                    ImageView imageView2 = host.cardImage23;
                    if (imageView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("card23");
                        throw null;
                    }
                    imageView2.setImageResource(R.drawable.lose);
                }
                View view2 = host.cardImage23;
                if (view2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("card23");
                    throw null;
                }
                // The card is disabled whatever the result was.
                view2.setClickable(false);
                break;
            case 1:
                GameFragment fragment = (GameFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when the click arrives.
                androidx.fragment.app.FragmentManager fragmentManager = fragment.requireActivity().getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                // Put the rules screen on the back stack so that "back" returns to the game
                transaction.addToBackStack(null);
                // Each click builds a new ProRulesFragment and puts it in place of whatever
                // fragment the games_pro_host container holds.
                transaction.replace(R.id.games_pro_host, new ProRulesFragment());
                // commit only schedules the transaction, so the screen has not changed yet when
                // onClick returns.
                transaction.commit();
                break;
            case 2:
                GameFragment host2 = (GameFragment) target;
                Intrinsics.checkNotNullParameter(host2, "this$0");
                // The arguments 1 and 1 match the card11 view that shows the result.
                int resultCard11 = host2.getViewModel().playCard(1, 1);
                if (resultCard11 != 0) {
                    if (resultCard11 == 1) {
                        ImageView imageView3 = host2.cardImage11;
                        if (imageView3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("card11");
                            throw null;
                        }
                        imageView3.setImageResource(drawable);
                    }
                } else {
                    ImageView imageView4 = host2.cardImage11;
                    if (imageView4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("card11");
                        throw null;
                    }
                    imageView4.setImageResource(R.drawable.lose);
                }
                View view3 = host2.cardImage11;
                if (view3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("card11");
                    throw null;
                }
                view3.setClickable(false);
                break;
            default:
                // Every kind above 2 arrives here, so it must be paired with a PromoCodeForm
                // target.
                PromoCodeForm form = (PromoCodeForm) target;
                EditText editText = form.etPromocode;
                // With no promo code field the click does nothing at all, and refresh is skipped
                // too.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        // Clearing the Editable in place empties the field before refresh runs.
                        text.clear();
                    }
                    form.refresh();
                    break;
                } else {
                    return;
                }
        }
    }
}
