package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** The shell entry point and a stream copy; and the layout helpers SimSlotPage reaches here. */
public final class DelayKt {
    public static final Arrangement topArrangement = Arrangement.Top;

    private DelayKt() {
    }

    /** A job of the commands in the shared shell; exec() runs it. */
    public static ShellJob shell(String... commands) {
        return new ShellJob(ShellJob.mainShell(), commands);
    }

    /** Copies the whole input to the output and returns the number of bytes. */
    public static long copy(InputStream in, OutputStream out) throws IOException {
        return in.transferTo(out);
    }

    /** padding(horizontal, vertical), a set mask bit taking the default 0. */
    public static UiModifier paddedTextField(UiModifier modifier, float horizontal, float vertical, int mask) {
        return Modifiers.symmetric(modifier, horizontal, vertical, mask);
    }

    public static UiModifier height(UiModifier modifier, float dp) {
        return Modifiers.height(modifier, dp);
    }
}
