package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

/**
 * Set view over one ObjectSetImpl. delegate and map are the same object: reads use delegate,
 * writes use map.
 */
public final class ObjectSetView implements SetLike, Set, IterableMarker {
   public final ObjectSetImpl delegate;
   public final ObjectSetImpl map;

   public ObjectSetView(ObjectSetImpl delegate) {
      this.delegate = delegate;
      this.map = this.delegate;
   }

   @Override
   public final boolean add(Object element) {
      return this.map.add(element);
   }

   @Override
   public final boolean addAll(Collection elements) {
      elements.getClass();
      Iterable iterable = (Iterable) elements;
      ObjectSetImpl map = this.map;
      int total = map.size;

      for (Object element : iterable) {
         map.insert(element);
      }

      // A change is detected by comparing sizes, so adding only elements already present returns
      // false.
      return total != map.size;
   }

   @Override
   public final void clear() {
      this.map.clear();
   }

   @Override
   public final boolean contains(Object element) {
      return this.delegate.contains(element);
   }

   @Override
   public final boolean containsAll(Collection elements) {
      elements.getClass();
      Iterator iterator = elements.iterator();

      while (iterator.hasNext()) {
         Object element = iterator.next();
         if (!this.delegate.contains(element)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Equal only to another ObjectSetView whose delegate is equal. Other Set types never compare equal.
         return other == null || ObjectSetView.class != other.getClass() ? false : this.delegate.equals(((ObjectSetView)other).delegate);
      }
   }

   @Override
   public final int hashCode() {
      return this.delegate.hashCode();
   }

   @Override
   public final boolean isEmpty() {
      return this.delegate.size == 0;
   }

   @Override
   public final Iterator iterator() {
      return new ObjectSetIterator(this);
   }

   @Override
   public final boolean remove(Object element) {
      return this.map.remove(element);
   }

   @Override
   public final boolean removeAll(Collection elements) {
      elements.getClass();
      Iterable iterable = (Iterable) elements;
      ObjectSetImpl map = this.map;
      int total = map.size;
      Iterator iterator = iterable.iterator();

      // For each element, probe the hash table group by group and remove the matching slot if found
      nextElement:
      while (true) {
         boolean hasNext = iterator.hasNext();
         int probeOffset = 0;
         if (!hasNext) {
            break;
         }

         Object element = iterator.next();
         // Mixes the hash, with null hashing to 0. The low 7 bits are the tag kept in metadata,
         // and the rest, masked by capacity, picks the first slot.
         int hash = (element != null ? element.hashCode() : 0) * -862048943;
         int spread = hash ^ hash << 16;
         int lowBits = spread & 0x7f;
         int capacity = map.capacity;
         int probeIndex = spread >>> 7 & capacity;

         while (true) {
            long[] metadata = map.metadata;
            // Gathers 8 metadata bytes starting at probeIndex across two longs. When shift is 0
            // the mask term is 0, which drops the second word, since Java's << 64 would otherwise
            // keep it.
            int word = probeIndex >> 3;
            int shift = (probeIndex & 7) << 3;
            long low = metadata[word] >>> shift;
            long group = metadata[word + 1] << 64 - shift & -(long) shift >> 63 | low;
            // Multiplying by 0x0101010101010101 copies the tag into every byte, and the xor zeroes
            // matching bytes. The zero-byte test then sets 0x80 in them, which may include false
            // hits, hence the key comparison.
            long matches = lowBits * 72340172838076673L ^ group;
            long candidates = ~matches & matches - 72340172838076673L & 0x8080808080808080L;

            while (true) {
               int slot;
               if (candidates != 0L) {
                  slot = (Long.numberOfTrailingZeros(candidates) >> 3) + probeIndex & capacity;
                  if (!OutlineUtils.areEqual(map.keys[slot], element)) {
                     // Clears the lowest candidate and tries the next one.
                     candidates &= candidates - 1L;
                     continue;
                  }
               } else {
                  // The search ends when some byte has its top bit set and bit 1 clear. Otherwise
                  // it moves on with growing steps 8, 16, 24 and so on.
                  if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                     probeOffset += 8;
                     probeIndex = probeIndex + probeOffset & capacity;
                     break;
                  }

                  slot = -1;
               }

               if (slot >= 0) {
                  map.removeAt(slot);
               }

               continue nextElement;
            }
         }
      }

      return total != map.size;
   }

   @Override
   public final boolean retainAll(Collection elements) {
      elements.getClass();
      return this.map.retainAll(elements);
   }

   @Override
   public final int size() {
      return this.delegate.size;
   }

   @Override
   public final Object[] toArray(Object[] array) {
      array.getClass();
      return RuntimeSupport.toArrayTyped(this, array);
   }

   public String toString() {
      return this.delegate.toString();
   }

   @Override
   public final Object[] toArray() {
      return RuntimeSupport.toArray(this);
   }
}
