/*
 * A SequenceFilter whose match test accepts only PrecomputedText instances; the mode goes
 * unchanged to the superclass constructor.
 */
package app.text;

import android.text.PrecomputedText;

import textutil.SequenceFilter;

public final class PrecomputedTextFactory extends SequenceFilter {
   public PrecomputedTextFactory(int mode) {
      super(mode);
   }

   @Override
   public final boolean matches(CharSequence text) {
      return text instanceof PrecomputedText;
   }
}
