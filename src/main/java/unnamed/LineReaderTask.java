/*
 * Runs as a Callable whose call method delegates to readLines. readLines wraps the stream in a
 * UTF-8 reader, appends each line to lines when that list is not null, and stops at the end marker
 * or at end of stream.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.Callable;

public final class LineReaderTask implements Callable {
        public final int mode;
        public final InputStream stream;
        public final List lines;


        /**
         * Reads the stream up to the end marker. Mode 0 only drains it; any other mode
         * parses the following line as an integer, 1 when missing or invalid.
         *
         * @param theFrom If not <code>null</code>, stores the read lines in it.
         */
        public LineReaderTask(InputStream theStream, List theFrom, int mode) {
            super();
            this.mode = mode;
            this.stream = theStream;
            this.lines = theFrom;
        }

        public final String readLines(boolean saveLines) throws IOException {
            String line;
            String str = null;
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(this.stream, StandardCharsets.UTF_8));
            boolean goOn;

            do {

                // A line ending with the end marker finishes the output
                line = reader.readLine();
                goOn = false;
                if(line!=null) {
                    boolean eol = false;
                    // Only the last 36 characters are checked. For shorter lines start is negative
                    // and startsWith returns false, so those lines never end the read.
                    int start = line.length() - 36;
                    if(line.startsWith(OutputMarkers.END_MARKER, start)) {
                        // A line that is only the marker is not stored. In a do-while, continue
                        // jumps to the condition, and goOn is false there, so reading ends.
                        if(start == 0) {
                            continue;
                        }
                        // Text before the marker is kept as the final line.
                        line = line.substring(0, start);
                        eol = true;
                    }

                    if(this.lines != null) {
                        this.lines.add(line);
                    }
                    goOn = !eol;
                }
            }while(goOn);

            // The line after the marker is read only when requested; it is null at end of stream.
            if(saveLines) {
                str = reader.readLine();
            }
            return str;
        }

        @Override
        public final Object call() throws IOException {
            switch (this.mode) {
                case 0:
                    {
                        this.readLines(false);
                        return null;
                    }
                default:
                    {
                        String end = readLines(true);
                        Integer error = 1;
                        // Leading or trailing spaces also make parseInt fail, which gives 1.
                        try {
                            error = (end == null
                                    ? Integer.valueOf(1)
                                    : Integer.valueOf(Integer.parseInt(end)));
                        } catch(NumberFormatException nfe) {
                            error = 1;
                        }

                        return error;
                    }
            }
        }
    }
