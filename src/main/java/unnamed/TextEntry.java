/*
 * The composable field is rebuilt through field on each composition and reuses one remembered
 * TextEntry per call site. A static weak map records, for each host View, which entry is editing;
 * startEditing claims that slot, and connect hands out a Connection for whichever entry holds it.
 * The Connection edits its own buffer and reports the whole text through changed after each edit.
 * setValue pushes the caller's value back into that buffer. performEditorAction ends editing and
 * hides the keyboard.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

import java.util.WeakHashMap;

/**
 * A one-line text field: shows its value (the hint, muted, while empty) in a bordered box. A tap
 * makes it the host view's editor and shows the soft keyboard; the host's InputConnection then
 * edits the text, and every change goes to onValueChange as the new String. The field shows what
 * its caller passes back as value.
 */
public final class TextEntry {
    /**
     * Weak keys let a detached host view be collected; each host holds at most one editing entry
     * at a time.
     */
    private static final WeakHashMap<View, TextEntry> EDITING = new WeakHashMap<>();

    private View host;
    private String value = "";
    private Function1<Object, Object> onValueChange;
    private int inputType;
    /**
     * Set by connect and cleared by startEditing, so setValue writes only into the buffer of the
     * current session.
     */
    private Connection connection;
    /** Whether this field takes the typed text (read in composition, so the field redraws when it changes). */
    private final MutableValue editing = new MutableValue(Boolean.FALSE);

    /** inputType: an android.text.InputType class (0 for plain text). */
    public static void field(String value, Function1<Object, Object> onValueChange, String hint, int inputType, UiModifier modifier, ComposerBase composer) {
        Composer c = (Composer) composer;
        c.a0(-1204561390);
        // Reuses the remembered entry across recompositions; an empty slot, or one holding another
        // type, gets a fresh TextEntry that is stored back.
        Object r = c.rememberedValue();
        if (!(r instanceof TextEntry)) {
            r = new TextEntry();
            c.updateRememberedValue(r);
        }
        final TextEntry entry = (TextEntry) r;
        // Host, callback and input type are refreshed on every composition, so the latest caller
        // arguments win.
        entry.host = (View) c.j(CompositionLocals.view);
        entry.onValueChange = onValueChange;
        entry.inputType = inputType;
        // A null value counts as empty; setValue also copies it into a live connection's buffer.
        entry.setValue(value == null ? "" : value);
        ColorScheme colors = ScreenKit.colors(composer);
        // Reading editing here ties this composition to it, so toggling it redraws the border
        // colour and the text.
        boolean editing = (Boolean) entry.editing.getValue();
        // The border uses the accent colour while editing and the muted colour otherwise; the
        // padding is 12 horizontally and 10 vertically.
        UiModifier box = Modifiers.padding(Modifiers.border(modifier != null ? modifier : ScreenKit.fillWidth(), 1.0f,
                editing ? colors.accent() : colors.mutedText(), new RoundedCornerShape(4.0f)), 12.0f, 10.0f, 12.0f, 10.0f);
        UiModifier clickable = ModifierUtils.clickable(box, null, null, onValueChange != null, new SemanticRole(0),
                new kotlin.jvm.functions.Function0<Object>() {
                    @Override
                    public Object invoke() {
                        // A tap makes this entry the host's editing field and brings up the
                        // keyboard.
                        entry.startEditing();
                        return UnitValue.INSTANCE;
                    }
                }, 0);
        ScreenKit.column(composer, clickable);
        boolean empty = entry.value.isEmpty();
        // The hint shows, muted, only when the field is empty and idle; while editing, the value
        // gets a trailing bar as a drawn cursor, and otherwise 0L is passed as the colour.
        ScreenKit.text(empty && !editing && hint != null ? hint : editing ? entry.value + "|" : entry.value, empty && !editing ? colors.mutedText() : 0L, composer);
        ScreenKit.end(composer);
        c.p(false);
    }

    /**
     * Rewrites the buffer only when it differs, so echoing back the text the connection just
     * reported keeps the IME's cursor; a different value replaces the whole buffer and moves the
     * cursor to its end.
     */
    private void setValue(String v) {
        value = v;
        if (connection != null && !connection.editable.toString().equals(v)) {
            connection.editable.replace(0, connection.editable.length(), v);
            Selection.setSelection(connection.editable, v.length());
        }
    }

    private void startEditing() {
        // A field that never got a host view from composition can't start editing.
        if (host == null) {
            return;
        }
        // Taking the host's slot switches off the field that held it, so only one field per host
        // shows as editing.
        TextEntry previous = EDITING.put(host, this);
        if (previous != null && previous != this) {
            previous.editing.setValue(Boolean.FALSE);
        }
        editing.setValue(Boolean.TRUE);
        // Dropped so that setValue leaves the old buffer alone until connect builds a new one from
        // the current value.
        connection = null;
        host.requestFocus();
        InputMethodManager imm = (InputMethodManager) host.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // restartInput makes the platform create the host's input connection again, and
            // showSoftInput then raises the keyboard.
            imm.restartInput(host);
            imm.showSoftInput(host, 0);
        }
    }

    private void changed(String text) {
        // Text equal to the current value is ignored, so reports after edits that changed nothing
        // don't fire the callback.
        if (!text.equals(value)) {
            value = text;
            if (onValueChange != null) {
                onValueChange.invoke(text);
            }
        }
    }

    /** Whether a field of this host view takes text now. */
    public static boolean isEditing(View host) {
        return EDITING.get(host) != null;
    }

    /** Ends editing on this host view (focus cleared). */
    public static void stopEditing(View host) {
        // Once the slot is removed, connect returns null for this host.
        TextEntry entry = EDITING.remove(host);
        if (entry != null) {
            entry.editing.setValue(Boolean.FALSE);
        }
    }

    /** The InputConnection of the field being edited in this host view, or null. */
    public static InputConnection connect(View host, EditorInfo info) {
        TextEntry entry = EDITING.get(host);
        if (entry == null) {
            return null;
        }
        // An inputType of 0 falls back to the plain-text class, and the action key is shown as
        // Done.
        info.inputType = entry.inputType != 0 ? entry.inputType : InputType.TYPE_CLASS_TEXT;
        info.imeOptions = EditorInfo.IME_ACTION_DONE;
        // The cursor starts at the end of the value, which matches the initial selection of the
        // Connection built below.
        info.initialSelStart = entry.value.length();
        info.initialSelEnd = entry.value.length();
        // Each call builds a new connection whose buffer is a fresh copy of the current value.
        entry.connection = new Connection(host, entry);
        return entry.connection;
    }

    /**
     * Holds the IME's edits in its own editable; each overridden edit runs the platform default
     * first and then reports the full text.
     */
    static final class Connection extends BaseInputConnection {
        final TextEntry entry;
        final SpannableStringBuilder editable;

        Connection(View host, TextEntry entry) {
            super(host, true);
            this.entry = entry;
            this.editable = new SpannableStringBuilder(entry.value);
            Selection.setSelection(editable, editable.length());
        }

        @Override
        public Editable getEditable() {
            return editable;
        }

        /**
         * Reports whatever the result, even false, and leaves it to changed to skip text that has
         * not changed.
         */
        private boolean report(boolean result) {
            entry.changed(editable.toString());
            return result;
        }

        @Override
        public boolean commitText(CharSequence text, int newCursorPosition) {
            return report(super.commitText(text, newCursorPosition));
        }

        @Override
        public boolean setComposingText(CharSequence text, int newCursorPosition) {
            return report(super.setComposingText(text, newCursorPosition));
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            return report(super.deleteSurroundingText(beforeLength, afterLength));
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            // Key-up and other actions are swallowed, so each key acts once, on its down event.
            if (event.getAction() != KeyEvent.ACTION_DOWN) {
                return true;
            }
            int end = Selection.getSelectionEnd(editable);
            int start = Selection.getSelectionStart(editable);
            // Delete removes the selection, or the one char before a collapsed cursor; a selection
            // of 2..5 loses three chars, and a cursor at 0 changes nothing.
            if (event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                if (start != end) {
                    editable.delete(Math.min(start, end), Math.max(start, end));
                } else if (end > 0) {
                    editable.delete(end - 1, end);
                }
                return report(true);
            }
            if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                // Enter acts like the Done action.
                return performEditorAction(EditorInfo.IME_ACTION_DONE);
            }
            // Other keys commit their Unicode character; a key with none (0) is left unhandled and
            // returns false.
            int ch = event.getUnicodeChar();
            if (ch != 0) {
                return commitText(String.valueOf((char) ch), 1);
            }
            return false;
        }

        @Override
        public boolean performEditorAction(int action) {
            // Any action code ends editing on the host and hides the keyboard, and it is always
            // reported as handled.
            View host = entry.host;
            if (host != null) {
                stopEditing(host);
                InputMethodManager imm = (InputMethodManager) host.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(host.getWindowToken(), 0);
                }
            }
            return true;
        }
    }
}
