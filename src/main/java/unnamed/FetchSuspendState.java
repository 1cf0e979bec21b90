/*
 * Keeps the suspended locals of ContinuationRunner.fetch between resumptions. Resuming stores the
 * result, marks the label, and calls fetch again with this object so it can continue from its
 * saved state.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FetchSuspendState extends ContinuationBase {
   public ValueHolder flow;
   public Object value;
   public int label;

   public FetchSuspendState(Continuation<Object> completion) {
      super(completion);
   }

   public Object resumeWith(Object result) {
      this.value = result;
      // Setting the sign bit flags this frame as resumed, so the re-entered call knows to reuse
      // this state instead of creating a new one.
      this.label |= Integer.MIN_VALUE;
      return ContinuationRunner.fetch(null, null, this);
   }
}
