/*
 * WebViewClient that drives the QuavoNorHelp screen's views through the page lifecycle.
 * onPageStarted shows the loader, onPageFinished hides it again, and onReceivedError swaps the web
 * view for the offer state, but only on a connection failure. shouldOverrideUrlLoading checks each
 * link in a fixed order: external app links first, then tel and mailto, then uniwebview. Links
 * that match none of these return false and are loaded by the web view itself.
 */
package app.cardgame;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import wiin.gimes.prou.QuavoNorHelp;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Toggles the loading layout and web view of QuavoNorHelp, and sends URL schemes the page cannot
 * handle to other apps.
 */
public final class QuavoNorWebViewClient extends WebViewClient {

    /**
     * The activity whose views are toggled; it is also the Context that launches intents and shows
     * the toast.
     */
    public final QuavoNorHelp help;

    public QuavoNorWebViewClient(QuavoNorHelp help) {
        this.help = help;
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(str, "url");
        QuavoNorHelp quavoNorHelp = help;
        // The loader hides and the web view shows when any
        // page finishes.
        quavoNorHelp.getLoadingLayout().setVisibility(View.GONE);
        quavoNorHelp.getWebView().setVisibility(View.VISIBLE);
        super.onPageFinished(webView, str);
    }

    @Override
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        // Only the loader is shown here; the web view is made visible again by onPageFinished.
        help.getLoadingLayout().setVisibility(View.VISIBLE);
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        // When no error object is passed, the log shows null in place of a code.
        Log.d("QuavoNor", "Error received, its code: " + (webResourceError != null ? Integer.valueOf(webResourceError.getErrorCode()) : null));
        // Other error codes are only logged and leave both views as they are.
        if (webResourceError != null && webResourceError.getErrorCode() == ERROR_CONNECT) {
            QuavoNorHelp quavoNorHelp = help;
            quavoNorHelp.getWebView().setVisibility(View.GONE);
            quavoNorHelp.showOfferState(true, true);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        Context context = help;
        try {
            // A null request gives a null Uri, which String.valueOf turns into "null"; that
            // matches no rule, so the method returns false.
            Uri url = webResourceRequest != null ? webResourceRequest.getUrl() : null;
            Log.d("QuavoNor", "url: " + url);
            String link = String.valueOf(url);
            // Messenger, banking and government app links are handed to their apps
            if (!StringsKt.startsWith(link, "viber:", false)
                    && !StringsKt.startsWith(link, "whatsapp:", false)
                    && !StringsKt.startsWith(link, "tg:", false)
                    && !StringsKt.startsWith(link, "privat24:", false)
                    && !StringsKt.contains(link, "diia.app", false)) {
                if (StringsKt.startsWith(link, "tel:", false)) {
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call.
                    context.startActivity(new Intent("android.intent.action.DIAL", url));
                    return true;
                }
                if (StringsKt.startsWith(link, "mailto:", false)) {
                    context.startActivity(new Intent("android.intent.action.SENDTO", url));
                    return true;
                }
                if (StringsKt.startsWith(link, "uniwebview://", false)) {
                    if (webView != null) {
                        // Uri.encode percent-encodes the whole link, including ':' and '/', before
                        // it is loaded.
                        webView.loadUrl(Uri.encode(link));
                    }
                    return true;
                }
                // http, https and any other scheme fall through to here and load inside the web
                // view.
                return false;
            }
            context.startActivity(new Intent("android.intent.action.VIEW", url));
            return true;
        } catch (Exception e) {
            Toast.makeText(context, "Appropriate app is not found.", Toast.LENGTH_SHORT).show();
            return true;
        }
    }
}
