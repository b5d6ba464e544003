package quavonor.tools;

import Ehfy4p4cBQLB.DDIXV5gMljal_2;

import android.util.Log;

import com.onesignal.nAvWvILLbHo9_2;

import irx9DwO3yD01.gBr8Fzf1XDiz;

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

import yQdNtk5MTnty.N46WBeWrwRQ0_2;

/**
 * Posts userData as JSON and returns the parsed reply; a failure inside the inner block returns
 * {"error": true} instead of throwing.
 */
@DebugMetadata(c = "wiin.gimes.prou.quavonor.QuavoNorTools$sendUserData$2", f = "QuavoNorTools.kt", l = {}, m = "invokeSuspend")
public final class SendUserDataCoroutine extends N46WBeWrwRQ0_2 implements gBr8Fzf1XDiz {
	public final JSONObject userData;
	public final HttpSetup config;

	@Override
	public final Object YvPbwNoSZwfa(Object result) {
		try {
			HttpSetup httpSetup = this.config;
			nAvWvILLbHo9_2.t5HmMTQuvNvD(result);
			JSONObject response;
			try {
				String string = this.userData.toString();
				RequestBody body = RequestBody.Companion.create(string, httpSetup.jsonMediaType);
				Request request = (new Request.Builder()).url("https://api.example/api/user/check/v5/").method("POST", body).build();
				// execute runs synchronously and blocks this thread until the response arrives.
				ResponseBody responseBody = new RealCall(httpSetup.client, request, false).execute().body();
				// A missing body throws here, which the inner catch turns into the error object.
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
					nAvWvILLbHo9_2.PHPBQGiXjfY0(source, t);
					throw t;
				}
				nAvWvILLbHo9_2.PHPBQGiXjfY0(source, null);

				// A body that is not a JSON object throws JSONException, which also ends in the
				// error object.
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
			throw rethrow(undeclared);
		}
	}

	@Override
	public final DDIXV5gMljal_2<Unit> DDIXV5gMljal(Object value, DDIXV5gMljal_2<?> completion) {
		// The new instance shares userData and config with this one.
		SendUserDataCoroutine coroutine = new SendUserDataCoroutine(this.userData, this.config, (DDIXV5gMljal_2) completion);
		return (DDIXV5gMljal_2<Unit>) (DDIXV5gMljal_2) coroutine;
	}

	@Override
	public final Object dPIMxA4yPnII(Object scope, Object completion) {
		return ((SendUserDataCoroutine) (Object) this.DDIXV5gMljal(scope, (DDIXV5gMljal_2) completion)).YvPbwNoSZwfa(Unit.INSTANCE);
	}

	public SendUserDataCoroutine(JSONObject userData, HttpSetup config, DDIXV5gMljal_2<? super SendUserDataCoroutine> completion) {
		super(completion);
		this.userData = userData;
		this.config = config;
	}

	/** Lets checked exceptions pass through undeclared. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
