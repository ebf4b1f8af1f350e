/*
 * Draws one emoji described by metadata in place of the spanned text. getSize reads the paint's
 * line height and two shorts from the metadata table, at offsets 14 and 12, and returns the second
 * scaled by their ratio. It copies the paint's own font metrics back to the caller, so the line
 * keeps the paint's ascent and descent. draw writes the glyph's two characters in the font's
 * typeface.
 */
package app.text;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.style.ReplacementSpan;

import buffers.BufferTable;
import common.Checks;

public final class EmojiSpan extends ReplacementSpan {
   public final EmojiMetadata metadata;
   public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
   public float scale = 1.0F;

   public EmojiSpan(EmojiMetadata metadata) {
      Checks.checkNotNull(metadata, "metadata cannot be null");
      this.metadata = metadata;
   }

   @Override
   public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
      EmojiRegistry.get();
      EmojiMetadata metadata = this.metadata;
      FontHolder font = metadata.font;
      Typeface typeface = font.typeface;
      Typeface previous = paint.getTypeface();
      // The typeface is swapped only for this drawText and then restored, so later text drawn with
      // the same paint keeps its own font.
      paint.setTypeface(typeface);
      // Each glyph takes two chars in font.chars, so glyph index 3 starts at char 6.
      canvas.drawText(font.chars, metadata.index * 2, 2, x, y, paint);
      paint.setTypeface(previous);
   }

   @Override
   public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
      Paint.FontMetricsInt metrics = this.fontMetrics;
      paint.getFontMetricsInt(metrics);
      float lineHeight = (float)1;
      lineHeight = (float)Math.abs(metrics.descent - metrics.ascent) * lineHeight;
      // scale the glyph's stored size to the paint's line height
      BufferTable table = this.metadata.table();
      int value = table.offset(14);
      if (value != 0) {
         value = table.buffer.getShort(value + table.position);
      } else {
         value = 0;
      }

      // Example: ascent -30 and descent 8 give a line height of 38, and a stored value of 76 at
      // offset 14 gives a scale of 0.5.
      this.scale = lineHeight / (float)value;
      table = this.metadata.table();
      value = table.offset(14);
      if (value != 0) {
         value = table.buffer.getShort(value + table.position);
      } else {
         value = 0;
      }

      table = this.metadata.table();
      value = table.offset(12);
      if (value != 0) {
         value = table.buffer.getShort(value + table.position);
      } else {
         value = 0;
      }

      // With scale 0.5, a stored value of 80 at offset 12 becomes 40, which is returned as the
      // span's width.
      value = (int)((float)value * this.scale);
      if (fm != null) {
         fm.ascent = metrics.ascent;
         fm.descent = metrics.descent;
         fm.top = metrics.top;
         fm.bottom = metrics.bottom;
      }

      return (short)value;
   }
}
