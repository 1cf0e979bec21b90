/*
 * Holds iteration state for emoji segmentation over glyph nodes: a cursor that starts at the
 * source node, segment and join state, and the previous code point.
 */
package unnamed;

public final class EmojiBreakIterator {

   public final GlyphNode source;

	public int previousCodePoint;

	public int segmentState;

	public int joinState;

	public GlyphNode cursor;

	public GlyphNode lookahead;

	public EmojiBreakIterator(GlyphNode chars) {
      this.segmentState = 1;
      this.source = chars;
      this.cursor = chars;
   }

	public final void reset() {
      this.segmentState = 1;
      this.cursor = this.source;
      this.joinState = 0;
   }

	public final boolean isEmojiPresentation() {
      FlatTable table = cursor.metadata.table();
      int fieldOffset = table.fieldOffset(6);
      // Field 6 of the cursor's metadata table is checked first, where an offset of 0 means
      // absent. Otherwise the code falls back to comparing the previous code point with one fixed
      // value.
      if (fieldOffset != 0 && table.buffer.get(fieldOffset + table.position) != 0) {
         return true;
      }
       return this.previousCodePoint == 65039;
   }
}
