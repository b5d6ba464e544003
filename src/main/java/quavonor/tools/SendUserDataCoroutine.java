/*
 * Suspend lambda that posts the captured user JSON to a check endpoint and parses the reply as a
 * JSONObject. The reply is decoded with the charset from its content type or byte order mark, and
 * the source is closed on both the normal and the failing path. Any Exception thrown while
 * sending, decoding or parsing becomes an object holding error: true, so the caller gets a
 * JSONObject either way.
 */
package quavonor.tools;

import kotlin.coroutines.Continuation;

import android.util.Log;

import kotlin.ResultKt;
import kotlin.io.CloseableKt;

import kotlin.jvm.functions.Function2;

import java.nio.charset.Charset;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;
import okhttp3.internal.connection.RealCall;

import okio.BufferedSource;

import org.json.JSONObject;

import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "wiin.gimes.prou.quavonor.QuavoNorTools$sendUserData$2", f = "QuavoNorTools.kt", l = {}, m = "invokeSuspend")
public final class SendUserDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public final JSONObject userData;
	public final HttpSetup config;

	@Override
	public final Object invokeSuspend(Object result) {
		try {
			HttpSetup httpSetup = this.config;
			ResultKt.throwOnFailure(result);
			JSONObject response;
			try {
				String string = this.userData.toString();
				RequestBody body = RequestBody.Companion.create(string, httpSetup.jsonMediaType);
				Request request = (new Request.Builder()).url("https://api.example/api/user/check/v5/").method("POST", body).build();
				ResponseBody responseBody = new RealCall(httpSetup.client, request, false).execute().body();
				// A null body throws NullPointerException here, which the inner catch turns into
				// the error object.
				Intrinsics.checkNotNull(responseBody);
				BufferedSource source = responseBody.source();

				// Decode with the declared charset (UTF-8 by default), honouring a byte order mark
				String text;
				try {
					MediaType contentType = responseBody.contentType();
					Charset charset;
					if (contentType == null) {
						charset = null;
					} else {
						charset = contentType.charset(Charsets.UTF_8);
					}
					text = source.readString(Util.readBomAsCharset(source, charset == null ? Charsets.UTF_8 : charset));
				} catch (Throwable t) {
					// closeFinally closes the source and adds any failure from closing to t as a
					// suppressed exception, as try-with-resources does.
					CloseableKt.closeFinally(source, t);
					throw t;
				}
				CloseableKt.closeFinally(source, null);

				// A reply that is not a JSON object, such as an array or an HTML page, throws
				// JSONException and also yields the error object.
				response = new JSONObject(text);
				Log.d("QuavoNor", response.toString());
				return response;
			} catch (Exception e) {
				Log.d("QuavoNor", e.toString());
				response = new JSONObject();
				response.put("error", true);
				Log.d("QuavoNor", response.toString());
				return response;
			}
		} catch (Throwable undeclared) {
			// Receives whatever the inner handler lets through, such as a failed result from
			// throwOnFailure or an Error, and throws it unchanged; rethrow never returns, so this
			// throw exists only for the compiler.
			throw rethrow(undeclared);
		}
	}

	@Override
	public final Continuation<Unit> create(Object value, Continuation<?> completion) {
		SendUserDataCoroutine coroutine = new SendUserDataCoroutine(this.userData, this.config, (Continuation) completion);
		return (Continuation<Unit>) (Continuation) coroutine;
	}

	@Override
	public final Object invoke(Object scope, Object completion) {
		return ((SendUserDataCoroutine) (Object) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
	}

	public SendUserDataCoroutine(JSONObject userData, HttpSetup config, Continuation<? super SendUserDataCoroutine> completion) {
		super(2, (Continuation) completion);
		this.userData = userData;
		this.config = config;
	}

	/** Lets checked exceptions pass through undeclared. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so the original throwable propagates with its own
		// type.
		throw (T) thrown;
	}
}
