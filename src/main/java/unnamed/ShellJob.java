package unnamed;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Commands to run in a shell. out and err receive the output lines; when out is left null the
 * result's output list is a new one.
 */
public final class ShellJob {
    public final ShellResult shell;
    public final List<String> commands;
    public List<String> out;
    public List<String> err;

    public ShellJob(ShellResult shell, String... commands) {
        this.shell = shell;
        this.commands = new ArrayList<>(Arrays.asList(commands));
    }

    /** Runs the commands and waits for them; an I/O failure of the shell gives code 1. */
    public Result exec() {
        List<String> output = out != null ? out : new ArrayList<>();
        try {
            return new Result(output, err, shell.run(commands, output, err));
        } catch (IOException e) {
            if (err != null) {
                err.add(String.valueOf(e.getMessage()));
            }
            return new Result(output, err, 1);
        }
    }

    /** Output lines and exit code of a finished job. */
    public static final class Result {
        public final List<String> output;
        public final List<String> errors;
        public final int code;

        public Result(List<String> output, List<String> errors, int code) {
            this.output = output;
            this.errors = errors;
            this.code = code;
        }

        public boolean isSuccess() {
            return code == 0;
        }
    }

    static ShellResult mainShell() {
        try {
            return ShellResult.getShell();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
