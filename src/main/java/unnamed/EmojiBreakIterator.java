package unnamed;

import java.nio.ByteBuffer;

public final class EmojiBreakIterator {

   public final GlyphNode source;

	public int previousCodePoint;

	public int segmentState;

	public int joinState;

	public GlyphNode cursor;

	public GlyphNode lookahead;

	/**
	 * segmentState starts at 1. reset() restores that state but leaves previousCodePoint
	 * untouched.
	 */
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
      FlatTable b = cursor.metadata.table();
      // Offset 0 means field 6 is absent, so the metadata byte is not read and only the previous
      // code point decides the result.
      int property_position = b.fieldOffset(6);
      if (property_position != 0 && ((ByteBuffer) b.buffer).get(property_position + b.position) != 0) {
         return true;
      }
       return this.previousCodePoint == 65039;
   }
}
