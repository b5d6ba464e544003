package quavonor.tools;

import Ehfy4p4cBQLB.DDIXV5gMljal_2;

import com.onesignal.nAvWvILLbHo9_2;

import irx9DwO3yD01.gBr8Fzf1XDiz;

import java.net.InetAddress;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import yQdNtk5MTnty.N46WBeWrwRQ0_2;

/**
 * Reports whether one DNS lookup succeeds and returns the result as a Boolean.
 */
@DebugMetadata(c = "wiin.gimes.prou.quavonor.QuavoNorTools$checkInternetAvailable$2", f = "QuavoNorTools.kt", l = {}, m = "invokeSuspend")
public final class InternetCheckCoroutine extends N46WBeWrwRQ0_2 implements gBr8Fzf1XDiz {

	@Override
	public final Object YvPbwNoSZwfa(Object result) {
		nAvWvILLbHo9_2.t5HmMTQuvNvD(result);
		boolean available = false;

		// Available when the host name resolves without an exception
		try {
			// getByName may block while the name resolves; any lookup failure leaves available
			// false.
			available = !InetAddress.getByName("www.youtube.com").equals("");
		} catch (Exception e) {
		}

		return available;
	}

	@Override
	public final DDIXV5gMljal_2<Unit> DDIXV5gMljal(Object value, DDIXV5gMljal_2<?> completion) {
		// Builds a fresh instance bound to the given completion.
		InternetCheckCoroutine coroutine = new InternetCheckCoroutine((DDIXV5gMljal_2) completion);
		return (DDIXV5gMljal_2<Unit>) (DDIXV5gMljal_2) coroutine;
	}

	@Override
	public final Object dPIMxA4yPnII(Object scope, Object completion) {
		return ((InternetCheckCoroutine) (Object) this.DDIXV5gMljal(scope, (DDIXV5gMljal_2) completion)).YvPbwNoSZwfa(Unit.INSTANCE);
	}

	public InternetCheckCoroutine(DDIXV5gMljal_2<? super InternetCheckCoroutine> completion) {
		super(completion);
	}
}
