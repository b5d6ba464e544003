/*
 * Back callback created enabled by super(true); it consumes presses while the web view has history
 * and otherwise passes the press on through the dispatcher.
 */
package app.cardgame;

import androidx.activity.OnBackPressedCallback;

import wiin.gimes.prou.QuavoNorHelp;

public final class BackPressHandler extends OnBackPressedCallback {
   public final QuavoNorHelp help;

   // Steps back through the web view's history before leaving the screen.
   @Override
   public void handleOnBackPressed() {
      if (this.help.getWebView().canGoBack()) {
         this.help.getWebView().goBack();
      } else {
         // The callback is disabled first because, while enabled, the dispatcher would call it
         // again and loop.
         this.setEnabled(false);
         this.help.getOnBackPressedDispatcher().onBackPressed();
      }

   }

   public BackPressHandler(QuavoNorHelp help) {
      super(true);
      this.help = help;
   }
}
