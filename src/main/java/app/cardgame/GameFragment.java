/*
 * Hosts the card game screen. It inflates a layout and binds its five bet and start buttons, exit
 * and rules images, nine card images, message box, bet input and six score labels into public
 * fields. It then wires them to a lazily created GameViewModel. Seven LiveData streams from the
 * view model push each change into a handler object that holds this fragment. Every clickable view
 * gets a listener built from this fragment and an int.
 */
package app.cardgame;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import wiin.gimes.prou.R;

public final class GameFragment extends Fragment {

    /**
     * These public view fields stay null from construction until onViewCreated assigns them, so
     * any code reading them must run after the view exists.
     */
    public Button betMaxButton, betMinButton, betMinusButton, betPlusButton, startButton;
    public ImageView exitButton, rulesButton, cardImage11, cardImage12, cardImage13;
    public ImageView cardImage21, cardImage22, cardImage23, cardImage31, cardImage32, cardImage33;
    public TextView messageBox, scoreLabel1, scoreLabel2, scoreLabel3, scoreLabel4, scoreLabel5, scoreLabel6;
    public TextInputEditText betInput;
    /**
     * The default Kotlin lazy is synchronized, so the initializer runs at most once even if
     * several threads read it; later reads return the cached view model.
     */
    public final Lazy<GameViewModel> viewModelLazy;

    public GameFragment() {
        // Creates the view model on first access.
        final class GameViewModelInitializerLambda extends Lambda<GameViewModel> implements Function0<GameViewModel> {
            @Override
            public final GameViewModel invoke() {
                GameFragment owner = GameFragment.this;
                // The store belongs to this fragment, so the provider hands back the same
                // GameViewModel for this fragment across configuration changes instead of building
                // a new one. getViewModelStore throws if the fragment is not attached, so the
                // first read must come after attachment.
                ViewModelStore store = owner.getViewModelStore();
                ViewModelProvider.Factory factory = owner.getDefaultViewModelProviderFactory();
                CreationExtras extras = owner.getDefaultViewModelCreationExtras();
                return new ViewModelProvider(store, factory, extras)
                        .get(GameViewModel.class);
            }

            public GameViewModelInitializerLambda() {
                // Arity 0 matches Function0, because the initializer takes no arguments.
                super(0);
            }
        }
        viewModelLazy = LazyKt.lazy(new GameViewModelInitializerLambda());
    }

    @Override
    public final View onCreateView(LayoutInflater inflaterLayout, ViewGroup viewContainer, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself, and the view must not already have a parent when it does.
        View finalView = inflaterLayout.inflate(R.layout.games_pro_win, viewContainer, false);
        return finalView;
    }

    @Override
    public final void onViewCreated(View viewParam, Bundle savedInstanceState) {
        // Each cast assumes the layout holds that id with that widget type; a mismatch throws
        // ClassCastException. A missing id leaves the field null, which fails for clickable views
        // when their listener is set below.
        View findButtonMax = viewParam.findViewById(R.id.bbMax);
        betMaxButton = (Button) findButtonMax;

        View findButtonMin = viewParam.findViewById(R.id.bbMin);
        betMinButton = (Button) findButtonMin;

        View findButtonMinus = viewParam.findViewById(R.id.bbMinus);
        betMinusButton = (Button) findButtonMinus;

        View findButtonPlus = viewParam.findViewById(R.id.bbPlus);
        betPlusButton = (Button) findButtonPlus;

        View findButtonStart = viewParam.findViewById(R.id.bStart);
        startButton = (Button) findButtonStart;

        View findCloseBtn = viewParam.findViewById(R.id.bCloseGame);
        exitButton = (ImageView) findCloseBtn;

        View findRuleBtn = viewParam.findViewById(R.id.bRuls);
        rulesButton = (ImageView) findRuleBtn;

        View findCodeView = viewParam.findViewById(R.id.tvMessageBox);
        messageBox = (TextView) findCodeView;

        View findInputView = viewParam.findViewById(R.id.tvBetEdit);
        betInput = (TextInputEditText) findInputView;

        View cardBox11 = viewParam.findViewById(R.id.card11);
        cardImage11 = (ImageView) cardBox11;

        View cardBox12 = viewParam.findViewById(R.id.card12);
        cardImage12 = (ImageView) cardBox12;

        View cardBox13 = viewParam.findViewById(R.id.card13);
        cardImage13 = (ImageView) cardBox13;

        View cardBox21 = viewParam.findViewById(R.id.card21);
        cardImage21 = (ImageView) cardBox21;

        View cardBox22 = viewParam.findViewById(R.id.card22);
        cardImage22 = (ImageView) cardBox22;

        View cardBox23 = viewParam.findViewById(R.id.card23);
        cardImage23 = (ImageView) cardBox23;

        View cardBox31 = viewParam.findViewById(R.id.card31);
        cardImage31 = (ImageView) cardBox31;

        View cardBox32 = viewParam.findViewById(R.id.card32);
        cardImage32 = (ImageView) cardBox32;

        View cardBox33 = viewParam.findViewById(R.id.card33);
        cardImage33 = (ImageView) cardBox33;

        View m1 = viewParam.findViewById(R.id.m1);
        scoreLabel1 = (TextView) m1;

        View m2 = viewParam.findViewById(R.id.m2);
        scoreLabel2 = (TextView) m2;

        View m3 = viewParam.findViewById(R.id.m3);
        scoreLabel3 = (TextView) m3;

        View m4 = viewParam.findViewById(R.id.m4);
        scoreLabel4 = (TextView) m4;

        View m5 = viewParam.findViewById(R.id.m5);
        scoreLabel5 = (TextView) m5;

        View m6 = viewParam.findViewById(R.id.m6);
        scoreLabel6 = (TextView) m6;

        // This first read creates the view model if it does not exist yet. Observers use the view
        // lifecycle owner rather than the fragment, so they are removed when the view is destroyed
        // and a recreated view does not collect a second set.
        GameViewModel vm = getViewModel();
        // Each handler is adapted to Observer through LiveDataObserver and is built only after
        // every view field above has been assigned.
        vm.balanceData.observe(getViewLifecycleOwner(), new LiveDataObserver(new BalanceToastFunction(this)));
        vm.betData.observe(getViewLifecycleOwner(), new LiveDataObserver(new BetTextUpdater(this)));
        vm.stateData.observe(getViewLifecycleOwner(), new LiveDataObserver(new ButtonStateHandler(this)));
        vm.statusData.observe(getViewLifecycleOwner(), new LiveDataObserver(new PrizeStatusUpdater(this)));
        vm.prizeData.observe(getViewLifecycleOwner(), new LiveDataObserver(new CoeffColorizer(this)));
        vm.fieldData.observe(getViewLifecycleOwner(), new LiveDataObserver(new CardResultUpdater(this)));
        vm.playingData.observe(getViewLifecycleOwner(), new LiveDataObserver(new ErrorObserver(this)));

        // The int given to each shared listener class selects which action that instance performs.
        // One class serves unrelated views: QuavoNorClickListener takes 0 for max bet, 2 for
        // start, 3 for card22 and 1 for exit.
        betMaxButton.setOnClickListener(new QuavoNorClickListener(this, 0));
        // The same int selects a different action in each class. CardClickListener gets 1 for min
        // bet, 2 for card12 and 0 for card31. CardRevealHandler, GameClickListener and
        // MultiClickListener likewise each take 0, 1 and 2 across three views.
        betMinButton.setOnClickListener(new CardClickListener(this, 1));
        betPlusButton.setOnClickListener(new CardRevealHandler(this, 1));
        betMinusButton.setOnClickListener(new GameClickListener(this, 1));

        startButton.setOnClickListener(new QuavoNorClickListener(this, 2));
        cardImage11.setOnClickListener(new MultiClickListener(2, this));
        cardImage12.setOnClickListener(new CardClickListener(this, 2));
        cardImage13.setOnClickListener(new CardRevealHandler(this, 2));
        cardImage21.setOnClickListener(new GameClickListener(this, 2));
        cardImage22.setOnClickListener(new QuavoNorClickListener(this, 3));
        cardImage23.setOnClickListener(new MultiClickListener(0, this));
        cardImage31.setOnClickListener(new CardClickListener(this, 0));
        cardImage32.setOnClickListener(new CardRevealHandler(this, 0));
        cardImage33.setOnClickListener(new GameClickListener(this, 0));
        exitButton.setOnClickListener(new QuavoNorClickListener(this, 1));
        rulesButton.setOnClickListener(new MultiClickListener(1, this));
    }

    public final GameViewModel getViewModel() {
        // The first call runs the initializer; later calls return the same instance.
        return viewModelLazy.getValue();
    }
}
