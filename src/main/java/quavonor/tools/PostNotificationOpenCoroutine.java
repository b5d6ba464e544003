package quavonor.tools;

import Ehfy4p4cBQLB.DDIXV5gMljal_2;

import android.util.Log;

import com.onesignal.nAvWvILLbHo9_2;

import irx9DwO3yD01.gBr8Fzf1XDiz;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.connection.RealCall;

import org.json.JSONObject;

import yQdNtk5MTnty.N46WBeWrwRQ0_2;

/**
 * Posts a notification click report and logs whether the status was 2xx; the result is an Integer
 * on success and Unit after an Exception.
 */
@DebugMetadata(c = "wiin.gimes.prou.quavonor.QuavoNorTools$postOnNotificationsOpened$2", f = "QuavoNorTools.kt", l = {}, m = "invokeSuspend")
public final class PostNotificationOpenCoroutine extends N46WBeWrwRQ0_2 implements gBr8Fzf1XDiz {
	public final JSONObject data;
	public final String bundle;
	public final String externalId;
	public final String pushId;
	public final HttpSetup config;

	@Override
	public final Object YvPbwNoSZwfa(Object result) {
		nAvWvILLbHo9_2.t5HmMTQuvNvD(result);
		Object outcome;
		try {
			HttpSetup httpSetup = this.config;
			// data goes out as a string holding JSON, not as a nested object; a null pushId,
			// externalId or bundle leaves that key out.
			String payload = (new JSONObject()).put("push_id", this.pushId).put("external_id", this.externalId).put("data", this.data.toString()).put("bundle", this.bundle).toString();
			Log.d("QuavoNor", payload);
			RequestBody body = RequestBody.Companion.create(payload, httpSetup.jsonMediaType);
			Request.Builder builder = (new Request.Builder()).method("POST", body);
			Request request = builder.url("https://api.example/os/click").build();
			Response response = new RealCall(httpSetup.client, request, false).execute();
			// Only 200 to 299 counts as success, so 204 logs true and 302 logs false.
			int code = response.code();
			outcome = new Integer(Log.d("QuavoNor", "success: " + (200 <= code && code < 300)));
		} catch (Exception e) {
			e.printStackTrace();
			outcome = Unit.INSTANCE;
		}

		return outcome;
	}

	@Override
	public final DDIXV5gMljal_2<Unit> DDIXV5gMljal(Object value, DDIXV5gMljal_2<?> completion) {
		// The arguments follow the constructor's order, which differs from the field order.
		PostNotificationOpenCoroutine coroutine = new PostNotificationOpenCoroutine(this.config, this.pushId, this.externalId, this.data, this.bundle, (DDIXV5gMljal_2) completion);
		return (DDIXV5gMljal_2<Unit>) (DDIXV5gMljal_2) coroutine;
	}

	@Override
	public final Object dPIMxA4yPnII(Object scope, Object completion) {
		return ((PostNotificationOpenCoroutine) (Object) this.DDIXV5gMljal(scope, (DDIXV5gMljal_2) completion)).YvPbwNoSZwfa(Unit.INSTANCE);
	}

	public PostNotificationOpenCoroutine(HttpSetup config, String pushId, String externalId, JSONObject data, String bundle,
			DDIXV5gMljal_2<? super PostNotificationOpenCoroutine> completion) {
		super(completion);
		this.config = config;
		this.pushId = pushId;
		this.externalId = externalId;
		this.data = data;
		this.bundle = bundle;
	}
}
