/*
 * One comparator class whose kind field picks the ordering. Kind 0 sorts by rank descending, 1
 * sorts byte arrays by length and then by the first differing byte, 2 by order, 3 by span length,
 * 4 by z-index and then placement order, and any other kind by index.
 */
package unnamed;

import java.util.Comparator;

public final class SortingComparator implements Comparator {
    public final int kind;

    public SortingComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                RankedItem a = (RankedItem) obj;
                RankedItem b = (RankedItem) obj2;

                // The arguments are swapped, so a higher rank sorts first.
                return PaintStyle.compareValues(b.rank, a.rank);
            case 1:

               byte[] lhs = (byte[]) obj;
               byte[] rhs = (byte[]) obj2;

               // Shorter arrays always come first, while equal lengths compare signed bytes, so
               // {1, -1} sorts before {1, 2}.
               if(lhs.length == rhs.length) {
                  for(int i = 0; i < lhs.length; ++i) {
                     if(lhs[i] != rhs[i]) {
                        return lhs[i] - rhs[i];
                     }
                  }

                  return 0;
               }else{
                  return  lhs.length - rhs.length;
               }

            case 2:
               OrderedEntry a1 = (OrderedEntry) obj;
               OrderedEntry b1 = (OrderedEntry) obj2;
               return PaintStyle.compareValues(a1.order, b1.order);
            case 3:
               SpanRange a2 = (SpanRange) obj;
               SpanRange b2 = (SpanRange) obj2;
               // Span (2, 5) has length 3 and sorts before (0, 4), which has length 4.
               return (a2.end - a2.start) - (b2.end - b2.start);
            case 4:
               TreeNode a3 = (TreeNode) obj;
               TreeNode b3 = (TreeNode) obj2;
               float elevationA = a3.delegate.pass.zIndex;
               float elevationB = b3.delegate.pass.zIndex;
               // An equal z-index falls back to placement order, so siblings at the same elevation
               // keep their placement sequence.
               if (elevationA == elevationB) {
                  return PaintStyle.compareValues(a3.placeOrder(), b3.placeOrder());
               }
               return Float.compare(elevationA, elevationB);
            default:
               IndexedItem a4 = (IndexedItem) obj;
               IndexedItem b4 = (IndexedItem) obj2;
               return PaintStyle.compareValues(a4.index, b4.index);
      }
   }
}
