/*
 * Adapts a Kotlin one-argument function to a LiveData Observer by forwarding each changed value to
 * it, with equality and hashing based on the wrapped function.
 */
package app.cardgame;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public LiveDataObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    // Observers wrapping the same function are equal.
    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            // Intrinsics.areEqual is a null-safe equals. The other object must implement both
            // Observer and FunctionAdapter, so a plain Observer never matches.
            return Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashing the same function that equals compares keeps hashCode consistent with equals.
        return this.function.hashCode();
    }
}
