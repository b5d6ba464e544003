package app.cardgame;

import androidx.lifecycle.njQpdbqjerAW_2;

/**
 * Adapts a function to the observer interface. Each delivered value is passed to the function
 * unchanged.
 */
public final class LiveDataObserver implements njQpdbqjerAW_2, dP5SEWleMDfo.N2tczGnHxotx_2 {
    public final irx9DwO3yD01.wm9mfyIWdnro_2 function;

    public LiveDataObserver(irx9DwO3yD01.wm9mfyIWdnro_2 function) {
        this.function = function;
    }

    @Override
    public final irx9DwO3yD01.wm9mfyIWdnro_2 AW6MQdA160Tg() {
        return this.function;
    }

    @Override
    public final void dPIMxA4yPnII(Object obj) {
        this.function.c96Sp8Q9edge(obj);
    }

    // Observers wrapping the same function are equal.
    @Override
    public final boolean equals(Object obj) {
        // Any object implementing both interfaces is compared by its wrapped function, not only
        // instances of this class.
        if ((obj instanceof njQpdbqjerAW_2) && (obj instanceof dP5SEWleMDfo.N2tczGnHxotx_2)) {
            return dP5SEWleMDfo.N46WBeWrwRQ0_2.dPIMxA4yPnII(this.function, ((dP5SEWleMDfo.N2tczGnHxotx_2) obj).AW6MQdA160Tg());
        }
        return false;
    }

    /**
     * Uses the function's hash so that equal observers also hash equally.
     */
    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
