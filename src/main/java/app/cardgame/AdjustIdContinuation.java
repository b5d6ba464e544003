/*
 * Continuation object that records where a suspended getAdjustId call stopped, holding its state
 * so that QuavoNorHelp.loadAdjustId can be re-entered with it when the awaited value arrives.
 */
package app.cardgame;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import wiin.gimes.prou.QuavoNorHelp;

@DebugMetadata(c = "wiin.gimes.prou.QuavoNorHelp", f = "QuavoNorHelp.kt", l = 192, m = "getAdjustId")
public final class AdjustIdContinuation extends ContinuationImpl {
    public int savedValue;
    /**
     * Step counter for the suspended call; it is combined with the sign bit on resume.
     */
    public int label;
    /**
     * Value or failure delivered on resume, kept for loadAdjustId to read.
     */
    public Object result;
    public final QuavoNorHelp quavoNorHelp;

    public AdjustIdContinuation(QuavoNorHelp quavoNorHelp, Continuation<? super AdjustIdContinuation> continuation) {
        super((Continuation) continuation);
        this.quavoNorHelp = quavoNorHelp;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit while keeping the lower step bits, so loadAdjustId can tell this
        // resume call apart from a first call.
        this.label |= Integer.MIN_VALUE;
        return QuavoNorHelp.loadAdjustId(this.quavoNorHelp, this);
    }
}
