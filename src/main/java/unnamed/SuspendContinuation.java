/*
 * Re-enters SuspendOps.perform when invoked. invokeSuspend stores the result, sets the top bit of
 * flags, and calls perform again, passing itself with null and zero for the other arguments.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationBase {
      public StateHolder stateHolder;
      public DelegateFunction delegate;
      public ActionFunction sourceFlow;
      public ValueCollector collector;
      public float progressX;
      public float progressY;
      public Object result;
      public int flags;

      @Override
      public final Object invokeSuspend(Object result) {

         this.result = result;
         this.flags |= Integer.MIN_VALUE;
         return SuspendOps.perform(null, 0.0f, 0.0f, null, null, this);

      }
      public SuspendContinuation(ContinuationHandle completion) {
         super(completion);
      }
   }
