/*
 * Renders a 3x3 grid of card outcomes onto the host fragment's nine image views, as a one-argument
 * Kotlin function taking a list of three rows of three numbers. Each cell is read by 0-based row
 * and column and drives the view whose name carries the same position in 1-based form, so
 * list.get(0).get(1) drives cardImage12. Cells are handled row by row, left to right, each
 * independently of the others.
 */
package app.cardgame;

import android.widget.ImageView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import wiin.gimes.prou.R;

/**
 * Shows every card of the 3x3 field: 1 as a win, 0 as a loss.
 */
public final class CardResultUpdater extends Lambda implements Function1 {
    /**
     * Host fragment whose cardImage views receive the images; its fields are read at each call of
     * invoke.
     */
    public final GameFragment activity;

    public CardResultUpdater(GameFragment gameFragment) {
        // Arity 1 tells the Kotlin Lambda base class that invoke takes one argument.
        super(1);
        this.activity = gameFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a List of Lists of Numbers with at least three rows of three
        // entries. A shorter row throws IndexOutOfBoundsException, and a non-number entry throws
        // ClassCastException.
        List list = (List) obj;
        // intValue truncates any non-integer Number, so 1.0 counts as a win and 0.7 as a loss.
        int cell11 = ((Number) ((List) list.get(0)).get(0)).intValue();
        // Only 1 and 0 change the picture; any other value, such as -1 or 2, leaves whatever image
        // the view already shows.
        if (cell11 != 0) {
            if (cell11 == 1) {
                ImageView imageView = this.activity.cardImage11;
                if (imageView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("card11");
                    throw null;
                }
                imageView.setImageResource(R.drawable.win);
            }
        } else {
            ImageView imageView = this.activity.cardImage11;
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("card11");
                throw null;
            }
            imageView.setImageResource(R.drawable.lose);
        }
        // Example: for a first row [1, 0, 5], cardImage11 shows win, cardImage12 shows lose and
        // cardImage13 keeps its previous image.
        int cell12 = ((Number) ((List) list.get(0)).get(1)).intValue();
        if (cell12 != 0) {
            if (cell12 == 1) {
                ImageView imageView = this.activity.cardImage12;
                if (imageView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("card12");
                    throw null;
                }
                imageView.setImageResource(R.drawable.win);
            }
        } else {
            ImageView imageView = this.activity.cardImage12;
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("card12");
                throw null;
            }
            imageView.setImageResource(R.drawable.lose);
        }
        // Last entry of the first row; index 2 is the highest read, so extra entries in a row are
        // ignored.
        int cell13 = ((Number) ((List) list.get(0)).get(2)).intValue();
        if (cell13 != 0) {
            if (cell13 == 1) {
                ImageView imageView = this.activity.cardImage13;
                if (imageView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("card13");
                    throw null;
                }
                imageView.setImageResource(R.drawable.win);
            }
        } else {
            ImageView imageView = this.activity.cardImage13;
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("card13");
                throw null;
            }
            imageView.setImageResource(R.drawable.lose);
        }
        // Second row starts here, read from list.get(1); for example [0, 1, 1] shows lose on
        // cardImage21 and win on cardImage22 and cardImage23.
        int cell21 = ((Number) ((List) list.get(1)).get(0)).intValue();
        if (cell21 != 0) {
            if (cell21 == 1) {
                ImageView imageView = this.activity.cardImage21;
                if (imageView == null) {
                    // An unset view throws UninitializedPropertyAccessException naming card21. The
                    // three first-row cells stay drawn and the rest are skipped.
                    Intrinsics.throwUninitializedPropertyAccessException("card21");
                    throw null;
                }
                imageView.setImageResource(R.drawable.win);
            }
        } else {
            ImageView imageView = this.activity.cardImage21;
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("card21");
                throw null;
            }
            imageView.setImageResource(R.drawable.lose);
        }
        // Centre cell of the grid, at index 1 in both the outer and the inner list.
        int cell22 = ((Number) ((List) list.get(1)).get(1)).intValue();
        if (cell22 != 0) {
            if (cell22 == 1) {
                ImageView imageView = this.activity.cardImage22;
                if (imageView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("card22");
                    throw null;
                }
                imageView.setImageResource(R.drawable.win);
            }
        } else {
            ImageView imageView = this.activity.cardImage22;
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("card22");
                throw null;
            }
            imageView.setImageResource(R.drawable.lose);
        }
        int cell23 = ((Number) ((List) list.get(1)).get(2)).intValue();
        if (cell23 != 0) {
            if (cell23 == 1) {
                ImageView imageView = this.activity.cardImage23;
                if (imageView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("card23");
                    throw null;
                }
                imageView.setImageResource(R.drawable.win);
            }
        } else {
            ImageView imageView = this.activity.cardImage23;
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("card23");
                throw null;
            }
            imageView.setImageResource(R.drawable.lose);
        }
        // Third row, read from list.get(2); outer rows beyond index 2 are never read, so extra
        // rows are ignored.
        int cell31 = ((Number) ((List) list.get(2)).get(0)).intValue();
        if (cell31 != 0) {
            if (cell31 == 1) {
                ImageView imageView = this.activity.cardImage31;
                if (imageView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("card31");
                    throw null;
                }
                imageView.setImageResource(R.drawable.win);
            }
        } else {
            ImageView imageView = this.activity.cardImage31;
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("card31");
                throw null;
            }
            imageView.setImageResource(R.drawable.lose);
        }
        int cell32 = ((Number) ((List) list.get(2)).get(1)).intValue();
        if (cell32 != 0) {
            if (cell32 == 1) {
                ImageView imageView = this.activity.cardImage32;
                if (imageView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("card32");
                    throw null;
                }
                imageView.setImageResource(R.drawable.win);
            }
        } else {
            ImageView imageView = this.activity.cardImage32;
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("card32");
                throw null;
            }
            imageView.setImageResource(R.drawable.lose);
        }
        // Final cell; once it is handled, all nine views reflect the field, except cells whose
        // value was neither 0 nor 1.
        int cell33 = ((Number) ((List) list.get(2)).get(2)).intValue();
        if (cell33 != 0) {
            if (cell33 == 1) {
                ImageView imageView = this.activity.cardImage33;
                if (imageView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("card33");
                    throw null;
                }
                imageView.setImageResource(R.drawable.win);
            }
        } else {
            ImageView imageView = this.activity.cardImage33;
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("card33");
                throw null;
            }
            imageView.setImageResource(R.drawable.lose);
        }
        // Unit.INSTANCE is the Kotlin void result that Function1 callers expect.
        return Unit.INSTANCE;
    }
}
