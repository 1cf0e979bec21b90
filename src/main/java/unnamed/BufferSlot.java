/*
 * Tracks one entry stored in a SharedFlowBuffer's slot array at an absolute index, together with
 * its item and waiting continuation. Disposing it removes the entry under the buffer's lock, but
 * only while the index is not below owner.q() and the slot still holds this object.
 */
package unnamed;

import kotlinx.coroutines.CancellableContinuation;

public final class BufferSlot implements Disposable {
   public final SharedFlowBuffer buffer;
   public final long index;
   public final Object item;
   public final CancellableContinuation continuation;

   public BufferSlot(SharedFlowBuffer buffer, long index, Object item, CancellableContinuation continuation) {
      this.buffer = buffer;
      this.index = index;
      this.item = item;
      this.continuation = continuation;
   }

   @Override
   public final void dispose() {
      SharedFlowBuffer owner = this.buffer;
      synchronized (owner) {
         if (this.index >= owner.q()) {
            Object[] slots = owner.l;
            long slotIndex = this.index;
            // Only clear the slot if it still holds this entry
            if (slots[(int) slotIndex & slots.length - 1] != this) {
               return;
            }

            AnimationShortcuts.B(slots, slotIndex, AnimationShortcuts.o);
            // owner.i() is called after the slot is overwritten, while the lock is still held.
            owner.i();
            return;
         }
      }
   }
}
