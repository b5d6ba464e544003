/*
 * Answers WebView file-chooser requests by storing the page's callback in the shared static
 * FileCallbackHolder field. It then launches a system chooser for openable images through the
 * host's fileChooserLauncher, and returning true tells WebView the callback will be answered.
 */
package app.cardgame;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import common.FileCallbackHolder;
import wiin.gimes.prou.QuavoNorHelp;

public final class FileChooserClient extends WebChromeClient {
    public final QuavoNorHelp host;

    public FileChooserClient(QuavoNorHelp quavoNor) {
        this.host = quavoNor;
    }

    @Override
    public final boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        if (valueCallback == null) {
            return false;
        }
        // A newer request overwrites any callback still stored from an earlier one.
        FileCallbackHolder.filePathCallback = valueCallback;
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("image/*");
        intent.addCategory("android.intent.category.OPENABLE");
        this.host.fileChooserLauncher.launch(Intent.createChooser(intent, "Image"));
        return true;
    }
}
