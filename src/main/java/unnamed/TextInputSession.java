/*
 * Connects a text-input modifier node to the platform input method. startInput launches a session
 * coroutine in the node's scope and stores its job, and stopInput cancels that job and resets the
 * replay cache. updateState pushes new editor values to the session and every live input
 * connection. Depending on what changed, it then tells the input method manager to update the
 * selection, update the extracted text, or restart input. updateTextLayout feeds cursor data to
 * the session's monitor, and the keyboard methods look up a keyboard controller through the node.
 */
package unnamed;

import android.graphics.Rect;
import android.view.inputmethod.ExtractedText;

import java.lang.ref.WeakReference;

public final class TextInputSession implements PlatformTextInput {

   /**
    * Becomes null after clearModifierNode, and while it is null, startSession and the keyboard
    * methods do nothing.
    */
   public TextInputNode modifierNode;
   public InputSessionState session;
   public ReplayChannel channel;
   /**
    * Job of the running session coroutine, which is null when nothing was launched or after
    * stopInput.
    */
   public JobHandle job;

    @Override
   public final void updateTextLayout(EditorValue state, OffsetMapper offsetMapper, TextLayoutSnapshot layoutSnapshot, TransformCallback transform, BoundsRect innerBounds, BoundsRect outerBounds) {
      InputSessionState current = this.session;
      if (current != null) {
         CursorMonitor monitor = current.cursorMonitor;
         // Layout data is written under the monitor's lock, and an update is sent only while
         // monitoring or when an earlier update is pending.
         synchronized (monitor.lock) {
            monitor.value = state;
            monitor.offsetMapper = offsetMapper;
            monitor.layoutSnapshot = layoutSnapshot;
            monitor.innerBounds = innerBounds;
            monitor.outerBounds = outerBounds;
            if (monitor.monitoring || monitor.updatePending) {
               monitor.sendUpdate();
            }
         }
      }
   }

   @Override
   public final void startInput() {
      startSession(null);
   }

    @Override
   public final void updateState(EditorValue oldValue, EditorValue newValue) {
      InputSessionState current = this.session;
      if (current != null) {
         boolean sameSelection = TextSpan.equalsPacked(current.value.selection, newValue.selection);
         // This is 1 when the selection or the composition differs from the session's previous
         // value, so it must be computed before current.value is replaced on the next line.
         int selectionChanged = sameSelection && PaintStyle.areEqual(current.value.composition, newValue.composition) ? 0 : 1;
         current.value = newValue;
         int size = current.connections.size();
         // Connections are held weakly, and entries whose state was collected are skipped.
         for (int i = 0; i < size; i++) {
            InputConnectionState legacyTextFieldState = (InputConnectionState) ((WeakReference) current.connections.get(i)).get();
            if (legacyTextFieldState != null) {
               legacyTextFieldState.value = newValue;
            }
         }

         CursorMonitor monitor = current.cursorMonitor;
         // Drops the cached layout data until updateTextLayout sets it again.
         synchronized (monitor.lock) {
            monitor.value = null;
            monitor.offsetMapper = null;
            monitor.layoutSnapshot = null;
            monitor.innerBounds = null;
            monitor.outerBounds = null;
         }

         // When the old and new values are equal, only a selection or composition change against
         // the session's prior value is reported. A null composition is sent as -1, -1.
         if (PaintStyle.areEqual(oldValue, newValue)) {
            if (selectionChanged != 0) {
                 InputMethodBridge textInputService = current.bridge;

                 int selStart = TextSpan.startOf(newValue.selection);
                 int selEnd = TextSpan.endOf(newValue.selection);
                 TextSpan composition = current.value.composition;
                 int compStart = composition != null ? TextSpan.startOf(composition.packed) : -1;
                 composition = current.value.composition;
                 int compEnd = composition != null ? TextSpan.endOf(composition.packed) : -1;
                 textInputService.inputMethodManager().updateSelection(textInputService.view, selStart, selEnd, compStart, compEnd);
                 return;
            }
         } else {
            // Input restarts when the text content changed, or when the selection stayed the same
            // while the composition changed. A null oldValue never causes a restart.
            if (oldValue != null && (!PaintStyle.areEqual(oldValue.text.content, newValue.text.content)
                    || TextSpan.equalsPacked(oldValue.selection, newValue.selection) && !PaintStyle.areEqual(oldValue.composition, newValue.composition))) {
                InputMethodBridge textInputService = current.bridge;
                textInputService.inputMethodManager().restartInput(textInputService.view);
                return;
            }
            // Otherwise each active connection gets the latest value, gets extracted text if it
            // monitors it, and then gets the new selection and composition.
            int count = current.connections.size();
            for (int index = 0; index < count; index++) {
               InputConnectionState state = (InputConnectionState) ((WeakReference) current.connections.get(index)).get();
               if (state != null) {
                  EditorValue latest = current.value;
                  InputMethodBridge ims = current.bridge;

                  if (state.active) {
                     state.value = latest;
                     if (state.monitorExtracted) {
                         ExtractedText extractedText = ResultKt.toExtractedText(latest);
                        ims.inputMethodManager().updateExtractedText(ims.view, state.extractedToken, extractedText);
                     }

                     TextSpan composition = latest.composition;
                     long selection = latest.selection;
                     int compStart = composition != null ? TextSpan.startOf(composition.packed) : -1;
                     TextSpan composition2 = latest.composition;
                     int compEnd = composition2 != null ? TextSpan.endOf(composition2.packed) : -1;
                     int selStart = TextSpan.startOf(selection);
                     int selEnd = TextSpan.endOf(selection);
                     ims.inputMethodManager().updateSelection(ims.view, selStart, selEnd, compStart, compEnd);
                  }
               }
            }
         }
      }
   }

	@Override
   public final void hideSoftwareKeyboard() {
      TextInputNode node = this.modifierNode;
      if (node != null) {
         // A missing keyboard controller makes this call a no-op.
         KeyboardController keyboard = (KeyboardController) FlowKt.currentValueOf(node, CompositionLocals.localKeyboardController);
         if (keyboard != null) {
            keyboard.hide();
         }
      }
   }

    @Override
   public final void startInput(EditorValue value, ImeConfig imeOptions, EditCommandSink onEditCommand, ImeActionSink onImeActionPerformed) {
      startSession(new InputSessionLambda(value, this, imeOptions, onEditCommand, onImeActionPerformed, 1));
   }

	@Override
   public final void showSoftwareKeyboard() {
      TextInputNode node = this.modifierNode;
      if (node != null) {
         KeyboardController keyboard = (KeyboardController) FlowKt.currentValueOf(node, CompositionLocals.localKeyboardController);
         if (keyboard != null) {
            keyboard.show();
         }
      }
   }

	@Override
   public final void stopInput() {
      Cancellable coroutine = this.job;
      if (coroutine != null) {
         // The job field is cleared below even when no job was running.
         coroutine.cancel(null);
      }

      this.job = null;
      // The channel may be created by this call when handwriting is enabled, and its replay cache
      // is reset in either case where one exists.
      EventChannel channel_ = getOrCreateChannel();
      if (channel_ != null) {
         ((ReplayChannel) channel_).resetReplayCache();
      }
   }

    @Override
   public final void notifyFocusedRect(BoundsRect rect) {
      InputSessionState current = this.session;
      if (current != null) {
         // Each edge is rounded to whole pixels, so a left edge of 10.6 becomes 11.
         current.focusedRect = new Rect(StateUtils.roundToInt(rect.left), StateUtils.roundToInt(rect.top), StateUtils.roundToInt(rect.right), StateUtils.roundToInt(rect.bottom));
         // The view requests that the rect be shown on screen only while the session has no input
         // connections, and it passes a copy of the stored rect.
         if (current.connections.isEmpty()) {
             Rect focused = current.focusedRect;
             if (focused != null) {
                current.view.requestRectangleOnScreen(new Rect(focused));
             }
         }
      }
   }

    public final EventChannel getOrCreateChannel() {
      ReplayChannel channel_ = this.channel;
      if (channel_ != null) {
         return channel_;
      }

      // Without the handwriting flag, no channel is created and callers get null.
      if (!InputFeatures.handwritingEnabled) {
         return null;
      }

       // Created once here and returned from the field on later calls.
       return this.channel = ChannelFactory.create(1, 0, OverflowPolicy.DROP_LATEST);
   }

    public final void startSession(InputSessionLambda action) {
      UiNode node = this.modifierNode;
      if (node == null) {
         return;
      }
      JobHandle coroutineActor = null;
      // The session body is built even when the node is not attached, but nothing is launched then
      // and job becomes null.
      CellLockCoroutine coroutine = new CellLockCoroutine(action, this, node, null, 1);
      if (node.attached) {
         TaskScope scope = node.coroutineScope();
         NodeCoroutine launcher = new NodeCoroutine(node, coroutine, null, 22);
         // Because it starts undispatched, the coroutine runs in the caller's thread until its
         // first suspension.
         coroutineActor = CoroutineBuilderKt.launch(scope, null, StartMode.UNDISPATCHED, launcher, 1);
      }

      this.job = coroutineActor;
   }

	public final void clearModifierNode(TextInputNode node) {
      if (this.modifierNode != node) {
         // A node other than the stored one is reported through Logger2.fail.
         Logger2.fail("Expected textInputModifierNode to be " + node + " but was " + this.modifierNode);
      }

      this.modifierNode = null;
   }
}
