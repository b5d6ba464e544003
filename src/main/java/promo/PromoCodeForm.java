/*
 * refresh only moves focus to the promo field and leaves its text as it is.
 */
package promo;

import android.widget.EditText;

/**
 * The promo code field, ready for a new code after refresh().
 */
public class PromoCodeForm {
    public EditText etPromocode;

    public void refresh() {
        etPromocode.requestFocus();
    }
}
