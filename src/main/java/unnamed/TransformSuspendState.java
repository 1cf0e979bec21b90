/*
 * Keeps the suspended state of Transformer.transformAt for one call. Resuming records the result,
 * marks the label, and calls transformAt again with this object.
 */
package unnamed;

public final class TransformSuspendState extends ContinuationBase {
   public final Transformer owner;
   public Object result;
   public int label;

   public TransformSuspendState(Transformer owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object resumeWith(Object result) {
      this.result = result;
      // The sign bit tells the re-entered transformAt that this frame is being resumed.
      this.label |= Integer.MIN_VALUE;
      // The zero arguments are placeholders; the resumed call takes its real values from this
      // state rather than from them.
      return this.owner.transformAt(0L, 0L, this);
   }
}
