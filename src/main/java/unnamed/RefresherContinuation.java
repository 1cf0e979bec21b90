/*
 * Carries a suspended call to FileCoordinator.c. Resuming stores the result and calls c again with
 * this continuation.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;

public final class RefresherContinuation extends SuspendFunctionContinuation {
   public final FileCoordinator store;
   public boolean started;
   public Object input;
   public FlowCollector<Object> current;
   public int stateBits;

   public RefresherContinuation(FileCoordinator store, SuspendFunctionContinuation completion) {
     super(completion);
     this.store = store;
   }

   @Override
   public final Object t(Object result) {
     this.input = result;
     // OR-ing in Integer.MIN_VALUE sets only the top bit of stateBits and leaves the lower bits as
     // they were.
     this.stateBits = this.stateBits | Integer.MIN_VALUE;
     return this.store.c(null, this);
   }
}
