/*
 * Reads lines of US-ASCII text ending in LF or CRLF from a stream through an 8192-byte buffer.
 * close and readLine synchronize on the source stream. Bytes from pos up to end are the unread
 * part of the buffer. readLine first scans them for a newline. Failing that, it copies the
 * leftover into a growing byte stream and refills until a newline appears.
 */
package app.io;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class LineReader implements Closeable {
    public final InputStream source;
    public final Charset charset;
    public byte[] buffer;
    public int pos, end;

    public LineReader(InputStream in, Charset charset)
    {
        if (charset == null) {
            throw new NullPointerException();
        }
        // Only US-ASCII is accepted.
        if (!charset.equals(StandardCharsets.US_ASCII)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }
        this.source = in;
        this.charset = charset;
        this.buffer = new byte[8192];
    }

    /**
     * Overwrites the whole buffer and resets pos to 0. At end of stream it throws EOFException, so
     * callers see end of input as that exception rather than a null line.
     */
    public final void fill() throws IOException {
        int result = source.read(buffer, 0, buffer.length);
        if (result == -1) {
            throw new EOFException();
        }
        pos = 0;
        end = result;
    }

    @Override public void close() throws IOException {
        synchronized (source) {
            // Nulling buffer marks the reader closed, so a second close does nothing and later
            // readLine calls throw.
            if (buffer != null) {
                buffer = null;
                source.close();
            }
        }
    }

    public String readLine() throws IOException {
        synchronized (source) {
            if (buffer == null) {
                throw new IOException("LineReader is closed");
            }
            if (pos >= end) {
                fill();
            }
            for (int i = pos; i != end; ++i) {
                if (buffer[i] == '\n') {
                    // Drops a CR directly before the LF. Example: bytes a, b, CR, LF at pos 0 give
                    // lineEnd 2 and the line "ab", and pos becomes 4.
                    int lineEnd = (i != pos && buffer[i - 1] == '\r') ? i - 1 : i;
                    String res = new String(buffer, pos, lineEnd - pos, charset.name());
                    pos = i + 1;
                    return res;
                }
            }
            // No newline is buffered. Capacity is the leftover count plus 80 bytes of slack.
            // toString drops one trailing CR, which covers a CR that was the last byte before a
            // refill.
            ByteArrayOutputStream out = new ByteArrayOutputStream(end - pos + 80) {
                @Override public String toString() {
                    int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
                    try {
                        return new String(buf, 0, length, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e);
                    }
                }
            };
            while (true) {
                out.write(buffer, pos, end - pos);
                // If fill throws, end stays -1, so the next readLine refills instead of returning
                // bytes already copied into out.
                end = -1;
                fill();
                for (int i = pos; i != end; ++i) {
                    if (buffer[i] == '\n') {
                        // A CR just before this LF was written to out along with the rest and is
                        // removed by toString.
                        if (i != pos) {
                            out.write(buffer, pos, i - pos);
                        }
                        pos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }
}
