/*
 * Dialog click listener for buttons whose press needs no extra handling; both arguments are
 * ignored.
 */
package app.cardgame;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // Intentionally does nothing.
   }
}
