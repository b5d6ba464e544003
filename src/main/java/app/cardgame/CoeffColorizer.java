/*
 * Kotlin one-argument observer body that marks the current coefficient among six labels held by
 * the owning fragment. It first checks that all six label fields are bound, gives each one a dark
 * background and light text, then compares the Double against six fixed values and paints the
 * matching label's background red. The values 1.1, 1.3, 1.7, 2.2, 2.8 and 3.5 map to labels 1
 * through 6 in that order. Colors are resolved through the fragment's context on every call.
 */
package app.cardgame;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import wiin.gimes.prou.R;

public final class CoeffColorizer extends Lambda implements Function1 {
   public final GameFragment owner;

   @Override
   public Object invoke(Object p1) {
      // May be null; areEqual then matches none of the values below and all six labels stay dark.
      Double coeff = (Double) p1;
      // All six fields are checked up front, so an unbound label throws before any color changes.
      TextView label1 = this.owner.scoreLabel1;
      if (label1 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("coeff1");
         throw null;
      }

      TextView label2 = this.owner.scoreLabel2;
      if (label2 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("coeff2");
         throw null;
      }

      TextView label3 = this.owner.scoreLabel3;
      if (label3 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("coeff3");
         throw null;
      }

      TextView label4 = this.owner.scoreLabel4;
      if (label4 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("coeff4");
         throw null;
      }

      TextView label5 = this.owner.scoreLabel5;
      if (label5 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("coeff5");
         throw null;
      }

      TextView label6 = this.owner.scoreLabel6;
      if (label6 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("coeff6");
         throw null;
      }

      List labels = CollectionsKt.listOf(label1, label2, label3, label4, label5, label6);
      Iterable labelsIterable = labels;

      // Reset every coefficient to the dark style, then highlight the current one.
      TextView target;
      Iterator labelIterator;
      // The update clause runs after each pass of the body, so target, just set to the current
      // label, gets the light text; for example, on the first pass label 1 gets the dark
      // background and then the light text.
      for(labelIterator = labelsIterable.iterator(); labelIterator.hasNext(); target.setTextColor(ContextCompat.getColor(this.owner.getContext(), R.color.games_pro_ligth))) {
         TextView label = (TextView)labelIterator.next();
         // getContext() is null once the fragment is detached, so this must run while the fragment
         // is attached.
         int darkColor = ContextCompat.getColor(this.owner.getContext(), R.color.games_pro_dark);
         label.setBackgroundColor(darkColor);
         target = label;
      }

      // Matching uses Double.equals on exact values, so a computed 1.1000000000000001 matches
      // nothing and every label stays dark; the branches are exclusive, so at most one label turns
      // red.
      if (Intrinsics.areEqual(coeff, 1.1D)) {
         target = this.owner.scoreLabel1;
         if (target == null) {
            Intrinsics.throwUninitializedPropertyAccessException("coeff1");
            throw null;
         }

         Context context = this.owner.getContext();
         int redRes = R.color.games_pro_red;
         int color = ContextCompat.getColor(context, redRes);
         target.setBackgroundColor(color);
         target = this.owner.scoreLabel1;
         if (target == null) {
            Intrinsics.throwUninitializedPropertyAccessException("coeff1");
            throw null;
         }

         color = ContextCompat.getColor(this.owner.getContext(), R.color.games_pro_ligth);
         target.setTextColor(color);
      } else if (Intrinsics.areEqual(coeff, 1.3D)) {
         target = this.owner.scoreLabel2;
         if (target == null) {
            Intrinsics.throwUninitializedPropertyAccessException("coeff2");
            throw null;
         }

         Context context = this.owner.getContext();
         int redRes = R.color.games_pro_red;
         int color = ContextCompat.getColor(context, redRes);
         target.setBackgroundColor(color);
         target = this.owner.scoreLabel2;
         if (target == null) {
            Intrinsics.throwUninitializedPropertyAccessException("coeff2");
            throw null;
         }

         color = ContextCompat.getColor(this.owner.getContext(), R.color.games_pro_ligth);
         target.setTextColor(color);
      } else if (Intrinsics.areEqual(coeff, 1.7D)) {
         target = this.owner.scoreLabel3;
         if (target == null) {
            Intrinsics.throwUninitializedPropertyAccessException("coeff3");
            throw null;
         }

         Context context = this.owner.getContext();
         int redRes = R.color.games_pro_red;
         int color = ContextCompat.getColor(context, redRes);
         target.setBackgroundColor(color);
         target = this.owner.scoreLabel3;
         if (target == null) {
            Intrinsics.throwUninitializedPropertyAccessException("coeff3");
            throw null;
         }

         color = ContextCompat.getColor(this.owner.getContext(), R.color.games_pro_ligth);
         target.setTextColor(color);
      } else if (Intrinsics.areEqual(coeff, 2.2D)) {
         target = this.owner.scoreLabel4;
         if (target == null) {
            Intrinsics.throwUninitializedPropertyAccessException("coeff4");
            throw null;
         }

         Context context = this.owner.getContext();
         int redRes = R.color.games_pro_red;
         int color = ContextCompat.getColor(context, redRes);
         target.setBackgroundColor(color);
         target = this.owner.scoreLabel4;
         if (target == null) {
            Intrinsics.throwUninitializedPropertyAccessException("coeff4");
            throw null;
         }

         color = ContextCompat.getColor(this.owner.getContext(), R.color.games_pro_ligth);
         target.setTextColor(color);
      } else if (Intrinsics.areEqual(coeff, 2.8D)) {
         target = this.owner.scoreLabel5;
         if (target == null) {
            Intrinsics.throwUninitializedPropertyAccessException("coeff5");
            throw null;
         }

         Context context = this.owner.getContext();
         int redRes = R.color.games_pro_red;
         int color = ContextCompat.getColor(context, redRes);
         target.setBackgroundColor(color);
         target = this.owner.scoreLabel5;
         if (target == null) {
            Intrinsics.throwUninitializedPropertyAccessException("coeff5");
            throw null;
         }

         color = ContextCompat.getColor(this.owner.getContext(), R.color.games_pro_ligth);
         target.setTextColor(color);
      } else if (Intrinsics.areEqual(coeff, 3.5D)) {
         target = this.owner.scoreLabel6;
         if (target == null) {
            Intrinsics.throwUninitializedPropertyAccessException("coeff6");
            throw null;
         }

         Context context = this.owner.getContext();
         int redRes = R.color.games_pro_red;
         int color = ContextCompat.getColor(context, redRes);
         target.setBackgroundColor(color);
         target = this.owner.scoreLabel6;
         if (target == null) {
            Intrinsics.throwUninitializedPropertyAccessException("coeff6");
            throw null;
         }

         color = ContextCompat.getColor(this.owner.getContext(), R.color.games_pro_ligth);
         target.setTextColor(color);
      }

      // Unit is returned only to satisfy Function1; the caller gets no result.
      return Unit.INSTANCE;
   }

   public CoeffColorizer(GameFragment owner) {
      super(1);
      this.owner = owner;
   }
}
