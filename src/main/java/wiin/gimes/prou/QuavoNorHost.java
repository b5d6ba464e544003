/*
 * Shows the card game in the games_pro_host container and turns the whole policy text into one
 * clickable PrivacyPolicySpan.
 */
package wiin.gimes.prou;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.cardgame.GameFragment;
import app.cardgame.PrivacyPolicySpan;

/**
 * Hosts the game, with the privacy-policy link below it.
 */
public final class QuavoNorHost extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.games_pro_host);
        // On recreation the fragment manager restores the existing GameFragment, so adding another
        // here would stack a second game.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.games_pro_host, new GameFragment()).commit();
        }
        TextView policy = findViewById(R.id.games_pro_policy);
        SpannableString text = new SpannableString(policy.getText());
        text.setSpan(new PrivacyPolicySpan(this), 0, text.length(), 0);
        policy.setText(text);
        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpan.
        policy.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
