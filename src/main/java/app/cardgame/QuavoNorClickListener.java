/*
 * Click handler shared by several controls of GameFragment, where the action code picks the
 * behaviour. Code 0 stakes the whole balance, and code 1 closes the activity. Code 2 toggles the
 * game through stateData: from 1 it starts a round on a new 3x3 field, and from -1 or 0 it ends
 * the round. Any other code plays the card at row 2, column 2 and shows a win or lose image on it.
 */
package app.cardgame;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import random.RandomSource;
import wiin.gimes.prou.R;

public final class QuavoNorClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; any value other than 0, 1 or 2 falls to the card-play branch.
     */
    public final int action;
    public final GameFragment host;

    public QuavoNorClickListener(GameFragment gameFragment, int action) {
        this.action = action;
        this.host = gameFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Starts at 1 so the field loop below ends once three distinct cells have been cleared.
        int count = 1;
        switch (this.action) {
            case 0: {
                GameFragment fragment = this.host;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                GameViewModel viewModel = fragment.getViewModel();
                // Sets the bet equal to the current balance.
                viewModel.setBet(viewModel.balance);
                return;
            }
            case 1: {
                GameFragment fragment = this.host;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.requireActivity().finish();
                return;
            }
            case 2: {
                GameFragment fragment = this.host;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                GameViewModel viewModel = fragment.getViewModel();
                MutableLiveData<Integer> stateLiveData = viewModel.stateData;
                // Current value of the state, or null while it has not been set yet
                Integer state = stateLiveData.getValue();
                // State 1 means ready to start: mark the round as running (-1), then build the
                // field.
                if (state != null && state.intValue() == 1) {
                    stateLiveData.setValue(-1);
                    viewModel.playingData.setValue(Boolean.TRUE);
                    // Every cell of the 3x3 field starts at 1.
                    ArrayList arrayList = new ArrayList(3);
                    for (int i4 = 0; i4 < 3; i4++) {
                        ArrayList arrayList2 = new ArrayList(3);
                        for (int i5 = 0; i5 < 3; i5++) {
                            arrayList2.add(1);
                        }
                        arrayList.add(arrayList2);
                    }
                    int i6 = 3;
                    // Runs until three different cells are 0, with no cap on draws; the random
                    // indices must lie in 0..2, as each list has three elements.
                    while (count <= i6) {
                        RandomSource.Generator generator = RandomSource.DEFAULT;
                        int row = generator.nextIndex();
                        int column = generator.nextIndex();
                        // A cell that is already 0 is skipped without counting; for example, draws
                        // (1,2), (1,2), (0,0), (2,1) take four tries to clear three cells.
                        if (((Number) ((List) arrayList.get(row)).get(column)).intValue() != 0) {
                            ((List) arrayList.get(row)).set(column, 0);
                            count++;
                        }
                    }
                    // The finished field replaces the view model's current one.
                    viewModel.currentField = arrayList;
                    return;
                }
                // State -1 goes back to 1 before the game ends, and state 0 ends the game
                // unchanged; null or any other value throws instead.
                if (state != null && state.intValue() == -1) {
                    stateLiveData.setValue(1);
                } else if (state == null || state.intValue() != 0) {
                    throw new RuntimeException("UNKNOWN APP STATE");
                }
                viewModel.finishGame();
                return;
            }
            default: {
                GameFragment fragment = this.host;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Result 0 shows the lose image and 1 the win image; any other result leaves the
                // picture unchanged.
                int result = fragment.getViewModel().playCard(2, 2);
                if (result != 0) {
                    if (result == 1) {
                        ImageView view2 = fragment.cardImage22;
                        if (view2 != null) {
                            view2.setImageResource(R.drawable.win);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("card22");
                            throw null;
                        }
                    }
                } else {
                    ImageView view3 = fragment.cardImage22;
                    if (view3 != null) {
                        view3.setImageResource(R.drawable.lose);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("card22");
                        throw null;
                    }
                }
                // In every branch that does not throw, the card is disabled so it cannot be played
                // twice.
                View view4 = fragment.cardImage22;
                if (view4 != null) {
                    view4.setClickable(false);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("card22");
                    throw null;
                }
            }
        }
    }
}
