/*
 * Click handler for QuavoNorHelp's retry control: it shows the loading layout and hides the intro
 * layout, then either reloads the current page or calls start, as chosen by the flag given at
 * construction.
 */
package app.cardgame;

import android.view.View;

import wiin.gimes.prou.QuavoNorHelp;

import kotlin.jvm.internal.Intrinsics;

public final class ReloadClickListener implements View.OnClickListener {
    public final QuavoNorHelp help;
    /**
     * When true, the web view reloads the page it is on; when false, help.start() is called
     * instead.
     */
    public final boolean reload;

    public ReloadClickListener(QuavoNorHelp quavoNorHelp, boolean reload) {
        this.help = quavoNorHelp;
        this.reload = reload;
    }

    @Override
    public final void onClick(View view) {
        QuavoNorHelp help = this.help;

        Intrinsics.checkNotNullParameter(help, "this$0");
        help.getLoadingLayout().setVisibility(View.VISIBLE);
        help.getIntroLayout().setVisibility(View.GONE);
        if (reload) {
            help.getWebView().reload();
        } else {
            help.start();
        }
    }
}
