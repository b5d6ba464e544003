/*
 * One click listener type whose behaviour is chosen by kind: only kind 1 acts, popping the parent
 * back stack of the target fragment, and any other kind ignores the click.
 */
package listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * kind 1 closes the fragment given as target.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public FragmentClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            ((Fragment) target).getParentFragmentManager().popBackStack();
        }
    }
}
