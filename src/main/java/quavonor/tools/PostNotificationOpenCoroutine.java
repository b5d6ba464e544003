/*
 * Suspend lambda that reports a notification open to a remote endpoint. It puts the push id,
 * external id, data and bundle into a JSON body and posts it with the client from HttpSetup. It
 * then logs whether the status code was 2xx. create copies the captured fields into a new instance
 * and invoke runs it at once, so the blocking request runs synchronously inside invokeSuspend.
 */
package quavonor.tools;

import kotlin.coroutines.Continuation;

import android.util.Log;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.connection.RealCall;

import org.json.JSONObject;

import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "wiin.gimes.prou.quavonor.QuavoNorTools$postOnNotificationsOpened$2", f = "QuavoNorTools.kt", l = {}, m = "invokeSuspend")
public final class PostNotificationOpenCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public final JSONObject data;
	public final String bundle;
	public final String externalId;
	public final String pushId;
	public final HttpSetup config;

	@Override
	public final Object invokeSuspend(Object result) {
		ResultKt.throwOnFailure(result);
		Object outcome;
		try {
			HttpSetup httpSetup = this.config;
			// data goes in as its string form, so the receiver gets a JSON string under that key,
			// not a nested object; a null data throws NullPointerException, which the catch below
			// absorbs.
			String payload = (new JSONObject()).put("push_id", this.pushId).put("external_id", this.externalId).put("data", this.data.toString()).put("bundle", this.bundle).toString();
			Log.d("QuavoNor", payload);
			RequestBody body = RequestBody.Companion.create(payload, httpSetup.jsonMediaType);
			Request.Builder builder = (new Request.Builder()).method("POST", body);
			Request request = builder.url("https://api.example/os/click").build();
			Response response = new RealCall(httpSetup.client, request, false).execute();
			int code = response.code();
			// Closing the response releases the connection; only the status code is used and the
			// body is never read.
			response.close();
			// Log.d returns an int, so success yields a boxed Integer and failure yields Unit. For
			// example, code 204 logs "success: true" and 404 logs "success: false".
			outcome = Log.d("QuavoNor", "success: " + (200 <= code && code < 300));
		} catch (Exception e) {
			e.printStackTrace();
			outcome = Unit.INSTANCE;
		}

		return outcome;
	}

	@Override
	public final Continuation<Unit> create(Object value, Continuation<?> completion) {
		PostNotificationOpenCoroutine coroutine = new PostNotificationOpenCoroutine(this.config, this.pushId, this.externalId, this.data, this.bundle, (Continuation) completion);
		return (Continuation<Unit>) (Continuation) coroutine;
	}

	@Override
	public final Object invoke(Object scope, Object completion) {
		return ((PostNotificationOpenCoroutine) (Object) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
	}

	public PostNotificationOpenCoroutine(HttpSetup config, String pushId, String externalId, JSONObject data, String bundle,
			Continuation<? super PostNotificationOpenCoroutine> completion) {
		super(2, (Continuation) completion);
		this.config = config;
		this.pushId = pushId;
		this.externalId = externalId;
		this.data = data;
		this.bundle = bundle;
	}
}
