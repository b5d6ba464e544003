/*
 * Keeps the state of a betting round on a 3x3 field of cards and publishes it through LiveData.
 * The balance is loaded from AppStorage under the key "balance" and saved there on every change
 * through setBalance. A round needs currentField set and stateData holding a value other than 1.
 * playCard then advances the multiplier on each winning card and ends the round through
 * finishGame, while a losing card charges the bet.
 */
package app.cardgame;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import storage.AppStorage;

public final class GameViewModel extends AndroidViewModel {
    /**
     * Multipliers are applied in order, one per winning card; reaching the final 0.0 ends the
     * round, so six wins in a row pay bet times 3.5.
     */
    public final List<Double> multipliers = CollectionsKt.listOf(1.1d, 1.3d, 1.7d, 2.2d, 2.8d, 3.5d, 0.0d);
    public final MutableLiveData<Integer> balanceData = new MutableLiveData<>();
    public int bet;
    public final MutableLiveData<Integer> betData = new MutableLiveData<>();
    public int balance;
    /**
     * Field as a list of rows, read by playCard with 1-based row and column; a cell of 1 wins and
     * any other value loses. It must be assigned before playCard or finishGame, which throw
     * UninitializedPropertyAccessException otherwise.
     */
    public ArrayList<List<Integer>> currentField;
    public final MutableLiveData<String> statusData;
    public double prize;
    /**
     * Despite the name, this receives the multiplier for the next card, not the prize amount.
     */
    public final MutableLiveData<Double> prizeData;
    public double multiplier;
    public final MutableLiveData<List<List<Integer>>> fieldData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> playingData;
    /**
     * Starts at 1, the value for which playCard returns -1; only other values let cards be played.
     */
    public final MutableLiveData<Integer> stateData;

    public GameViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.prizeData = new MutableLiveData<>();
        this.multiplier = this.multipliers.get(0);
        this.statusData = new MutableLiveData<>("Game not started");
        this.playingData = new MutableLiveData<>();
        this.stateData = new MutableLiveData<>(1);
        // getOrDefault takes the default first and the key second; 10000 is used when nothing is
        // stored.
        Object storedBalance = AppStorage.getOrDefault(Integer.valueOf(10000), "balance");
        Intrinsics.checkNotNullExpressionValue(storedBalance, "get(BALANCE_VALUE_KEY, START_BALANCE)");
        setBalance(((Number) storedBalance).intValue());
        setBet(1000);
    }

    public final void setBet(int bet) {
        this.bet = bet;
        this.betData.setValue(Integer.valueOf(bet));
    }

    public final void setBalance(int newBalance) {
        // A balance below 100 is reset to the starting amount
        if (newBalance < 100) {
            newBalance = 10000;
        }
        this.balance = newBalance;
        this.balanceData.setValue(Integer.valueOf(newBalance));
        AppStorage.save(this.balance, "balance");
    }

    public final void finishGame() {
        this.stateData.setValue(1);
        ArrayList<List<Integer>> field = this.currentField;
        if (field == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentField");
            throw null;
        }
        this.fieldData.setValue(field);
        // The prize is truncated to whole units, so a prize of 170.5 adds 170.
        setBalance(this.balance + ((int) this.prize));
        this.statusData.setValue("Your have won " + this.prize);
        this.prize = 0.0d;
        this.multiplier = this.multipliers.get(0);
        this.prizeData.setValue(Double.valueOf(this.multiplier));
        this.playingData.setValue(Boolean.FALSE);
    }

    /**
     * Opens the card at the given 1-based row and column.
     * Returns 1 for a winning card, 0 for a losing one and -1 when no game is running.
     */
    public final int playCard(int row, int column) {
        // The current state value, or null while none is set
        Integer state = this.stateData.getValue();
        int result = 1;
        if (state == null || state.intValue() != 1) {
            ArrayList<List<Integer>> arrayList = this.currentField;
            if (arrayList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("currentField");
                throw null;
            }
            // row and column are 1-based, so playCard(3, 1) reads currentField.get(2).get(0).
            int card = arrayList.get(row - 1).get(column - 1);
            if (card == 1) {
                Integer currentState = this.stateData.getValue();
                if (currentState != null && currentState.intValue() == -1) {
                    this.stateData.setValue(0);
                }
                // The new prize replaces the previous one rather than adding to it, and is cut
                // toward zero to two decimals: bet 1000 at multiplier 1.3 gives 1300.0.
                this.prize = ((double) ((int) ((((double) this.bet) * this.multiplier) * 100.0d))) / 100.0d;
                this.statusData.setValue("Your current prize is " + this.prize);
                List<Double> list = this.multipliers;
                // Advances to the next multiplier by looking up the current one's position; after
                // a win at 3.5 it becomes 0.0.
                this.multiplier = list.get(list.indexOf(Double.valueOf(this.multiplier)) + 1);
                this.prizeData.setValue(Double.valueOf(this.multiplier));
                if (list.isEmpty()) {
                    throw new NoSuchElementException("List is empty.");
                }
                // Matching the last entry, 0.0, means every paying multiplier was used, so the
                // round ends and the prize is credited.
                if (this.multiplier == list.get(list.size() - 1)) {
                    finishGame();
                }
            } else {
                // A losing card ends the round with state 1, so further playCard calls return -1.
                this.stateData.setValue(1);
                this.multiplier = this.multipliers.get(0);
                this.prizeData.setValue(Double.valueOf(this.multiplier));
                ArrayList<List<Integer>> field = this.currentField;
                if (field == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentField");
                    throw null;
                }
                this.fieldData.setValue(field);
                this.statusData.setValue("You have lost " + this.bet);
                // Example: a balance of 2000 and a bet of 1500 leave 500; the bet of 1500 then
                // exceeds it and drops to 500.
                setBalance(this.balance - this.bet);
                if (this.balance < 100) {
                    setBalance(10000);
                }
                this.playingData.setValue(Boolean.FALSE);
                int currentBet = this.bet;
                // Keeps the next bet valid. Below 100 it becomes 100, and above the new balance it
                // becomes 1000, or the balance when that is less.
                if (currentBet < 100) {
                    setBet(100);
                } else if (currentBet > this.balance) {
                    setBet(Math.min(1000, this.balance));
                }
                result = 0;
            }
            return result;
        }
        return -1;
    }
}
