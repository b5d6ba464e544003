/*
 * Clickable text span that opens a fixed policy web page with an ACTION_VIEW intent started from
 * the host, and draws the link in the platform's light holo blue with no underline.
 */
package app.cardgame;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;
import wiin.gimes.prou.QuavoNorHost;

public final class PrivacyPolicySpan extends ClickableSpan {
   public final QuavoNorHost host;

   @Override
   public void onClick(View widget) {
      Intrinsics.checkNotNullParameter(widget, "widget");
      // If no installed app can handle the view intent, startActivity throws
      // ActivityNotFoundException, and nothing here catches it.
      Intent openPolicy = new Intent("android.intent.action.VIEW", Uri.parse("https://telegra.ph/Example-Policy"));
      this.host.startActivity(openPolicy);
   }

   @Override
   public void updateDrawState(TextPaint ds) {
      Intrinsics.checkNotNullParameter(ds, "ds");
      // The superclass first sets the paint's link color and underline, and the two calls after
      // this override both.
      super.updateDrawState(ds);
      // The host is used directly as a Context here, and it also supplies startActivity in
      // onClick.
      Context hostContext = this.host;
      int linkColorRes = android.R.color.holo_blue_light;
      int linkColor = ContextCompat.getColor(hostContext, linkColorRes);
      ds.setColor(linkColor);
      ds.setUnderlineText(false);
   }

   public PrivacyPolicySpan(QuavoNorHost host) {
      super();
      this.host = host;
   }
}
