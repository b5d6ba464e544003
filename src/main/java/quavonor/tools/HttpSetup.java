/*
 * Holds the HTTP state that the coroutine classes share: one default OkHttp client and the JSON
 * media type. Both are set once in the constructor and read by every request built from this
 * object.
 */
package quavonor.tools;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

public final class HttpSetup {
	public final OkHttpClient client;
	public final MediaType jsonMediaType;

	public HttpSetup() throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException,
			NoSuchProviderException {
		this.client = new OkHttpClient();
		// Left null when the media type cannot be parsed
		MediaType mediaType = null;
		try {
			mediaType = MediaType.Companion.get("application/json");
		} catch (IllegalArgumentException e) {
		}
		this.jsonMediaType = mediaType;
	}
}
