/*
 * Holds one of three composable bodies, chosen by tag, and runs it when invoked with a Composer
 * and a changed-flags integer. Tags 0 and 1 forward the two stored arguments and the content to a
 * helper with fixed refreshed flags. Any other tag checks whether the body may be skipped,
 * registers two ScopeCallback effects tied to a ScopeHolder, and then renders a ComposableSlot.
 * The cast applied to arg1 and arg2 depends on tag, so the constructor's tag must match the types
 * stored.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

public final class ContinuationWrapper extends SuspendLambdaImpl implements Function2<Object, Object, Object> {
   public final int tag;
   public final Object arg1;
   public final Object arg2;
   public final ComposableBlock content;

   @Override
   public final Object invoke(Object p1, Object p2) {
      UnitType unit = UnitType.a;
      ComposableBlock content = this.content;
      // Tag 0 expects a Function0 and a SlotRef, tag 1 a LocalProvider and an EmptySlot, and any
      // other tag a ScopeHolder and a ComposableSlot.
      switch(this.tag) {
         case 0: {
            Composer composer = (Composer)p1;
            ((Number)p2).intValue();
            int flags = ComposeUtils.updateChangedFlags(385);
            RuntimeHelpers.a((Function0<Object>)this.arg1, (SlotRef)this.arg2, content, composer, flags);
            return unit;
         }
         case 1: {
            Composer composer = (Composer)p1;
            ((Number)p2).intValue();
            int flags = ComposeUtils.updateChangedFlags(1);
            CompositionLocals.provide((LocalProvider)this.arg1, (EmptySlot)this.arg2, content, composer, flags);
            return unit;
         }
         default: {
            Composer composer = (Composer)p1;
            int changedFlags = ((Number)p2).intValue();
            ScopeHolder holder = (ScopeHolder)this.arg1;
            // Bit 0 and whether the low two bits differ from 2 decide if this pass runs; when the
            // Composer declines, the body is skipped.
            if (composer.S(changedFlags & 1, (changedFlags & 3) != 2)) {
               SourceParams anchor = holder.anchor;
               boolean changed = composer.h(holder);
               Object effect = composer.P();
               EmptySlot empty = ComposerDefaults.EMPTY;
               // A new callback is built only when the holder changed or the slot is still empty;
               // otherwise the remembered one from the previous pass is reused.
               if (changed || effect == empty) {
                  effect = new ScopeCallback(holder, null, 0);
                  composer.j0(effect);
               }

               RuntimeHelpers.e((Function2<Object, Object, Object>)effect, composer, anchor);
               changed = composer.h(holder);
               effect = composer.P();
               // The second remembered callback uses mode 1 and follows the same rebuild rule, and
               // the two must stay in this order because they occupy consecutive slots.
               if (changed || effect == empty) {
                  effect = new ScopeCallback(holder, null, 1);
                  composer.j0(effect);
               }

               RuntimeHelpers.e((Function2<Object, Object, Object>)effect, composer, anchor);
               ((ComposableSlot)this.arg2).render(anchor, content, composer, 0);
            } else {
               // Taken when the Composer reports nothing to redo, so no effects are registered and
               // nothing is rendered.
               composer.V();
            }

            return unit;
         }
      }
   }

   /**
    * Fixes tag at 2, so this form always takes the ScopeHolder branch.
    */
   public ContinuationWrapper(ScopeHolder scopeHolder, ComposableSlot slot, ComposableBlock content) {
      super(2);
      this.tag = 2;
      this.arg1 = scopeHolder;
      this.arg2 = slot;
      this.content = content;
   }

   public ContinuationWrapper(Object arg1, Object arg2, ComposableBlock content, int flags, int tag) {
      super(2);
      this.tag = tag;
      this.arg1 = arg1;
      this.arg2 = arg2;
      this.content = content;
   }
}
