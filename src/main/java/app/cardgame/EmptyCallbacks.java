package app.cardgame;

import com.onesignal.ylqNLkezZHMq_2;

/**
 * Both callbacks are implemented as no-ops.
 */
public final class EmptyCallbacks implements ylqNLkezZHMq_2.Z9ngGwCefTrj_2 {
    @Override
    public void AW6MQdA160Tg() {
    }

    @Override
    public void dPIMxA4yPnII() {
    }
}
