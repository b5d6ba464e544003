/*
 * Suspend lambda that checks network reachability with a blocking DNS lookup of a fixed host and
 * returns a boxed Boolean. invoke makes a fresh instance through create and runs invokeSuspend at
 * once. The body has no suspension points, so it finishes in a single call on the caller's thread.
 */
package quavonor.tools;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import java.net.InetAddress;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "wiin.gimes.prou.quavonor.QuavoNorTools$checkInternetAvailable$2", f = "QuavoNorTools.kt", l = {}, m = "invokeSuspend")
public final class InternetCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

	@Override
	public final Object invokeSuspend(Object result) {
		// Rethrows if the coroutine was resumed with a failed result, before any lookup runs.
		ResultKt.throwOnFailure(result);
		boolean available = false;

		// Available when the host name resolves without an exception
		try {
			available = !InetAddress.getByName("www.youtube.com").equals("");
		} catch (Exception e) {
		}

		return available;
	}

	@Override
	public final Continuation<Unit> create(Object value, Continuation<?> completion) {
		InternetCheckCoroutine coroutine = new InternetCheckCoroutine((Continuation) completion);
		return (Continuation<Unit>) (Continuation) coroutine;
	}

	@Override
	public final Object invoke(Object scope, Object completion) {
		return ((InternetCheckCoroutine) (Object) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
	}

	public InternetCheckCoroutine(Continuation<? super InternetCheckCoroutine> completion) {
		super(2, (Continuation) completion);
	}
}
