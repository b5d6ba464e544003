/*
 * Fragment for the rules screen. It inflates the rules layout, then binds the rules text and OK
 * button once the view exists. It makes the text scroll inside its own view and hands OK clicks to
 * a shared FragmentClickListener.
 */
package app.cardgame;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import listeners.FragmentClickListener;
import wiin.gimes.prou.R;

public final class ProRulesFragment extends Fragment {

    public Button buttonOk;
    public TextView rulesText;

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Passing false leaves attaching the view to the container to the fragment machinery; the
        // container is used only for layout parameters.
        View inflate = layoutInflater.inflate(R.layout.games_pro_rules_game, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou…s_game, container, false)");
        return inflate;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        View inflate = view.findViewById(R.id.quavoNorRules);
        Intrinsics.checkNotNullExpressionValue(inflate, "view.findViewById(R.id.quavoNorRules)");
        // Views are looked up only in onViewCreated, so both fields stay null until then and must
        // not be read earlier.
        this.rulesText = (TextView) inflate;
        View inflate2 = view.findViewById(R.id.quavoNorOkkButton);
        Intrinsics.checkNotNullExpressionValue(inflate2, "view.findViewById(R.id.quavoNorOkkButton)");
        this.buttonOk = (Button) inflate2;
        TextView rulesText = this.rulesText;
        // Guards the unset field: reading it before onViewCreated throws with the property name
        // instead of a bare NullPointerException.
        if (rulesText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rulesText");
            throw null;
        }
        // Lets long rules text scroll within the TextView itself rather than being cut off at its
        // bounds.
        rulesText.setMovementMethod(new ScrollingMovementMethod());
        Button button2 = this.buttonOk;
        if (button2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("buttonOk");
            throw null;
        }
        // Action code 1 selects what the shared listener does for this fragment.
        button2.setOnClickListener(new FragmentClickListener(1, this));
    }
}
