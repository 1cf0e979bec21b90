/*
 * Names a position in a NodeTree as a node, an index and a selection, and iterates over it with a
 * NodeIterator. Equality and hash use those same three values.
 */
package unnamed;

import java.util.Iterator;

public final class NodeRange implements Keyed, Iterable, IterableMarker {
   public final NodeTree node;
   public final int index;
   public final NodeSelection selection;

   public NodeRange(NodeTree node, int index, Marker startToEnd, NodeSelection selection) {
      this.node = node;
      this.index = index;
      this.selection = selection;
   }

   @Override
   public final boolean equals(Object other) {
      // The node is compared by identity while the selection uses equals, so two equal trees held
      // as separate objects give unequal ranges.
      return other instanceof NodeRange range
         && range.index == this.index
         && range.node == this.node
         && range.selection.equals(this.selection);
   }

   @Override
   public final int hashCode() {
      int index = this.index;
      return this.selection.hashCode() + ((this.node.hashCode() + index * 31) * 31);
   }

   @Override
   public final Iterator iterator() {
      NodeSelection selection = this.selection;
      // Each call starts a fresh iterator at the stored index, so the range can be iterated any
      // number of times.
      return new NodeIterator(this.node, this.index, null, selection);
   }
}
