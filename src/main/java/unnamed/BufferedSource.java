/*
 * Declares a buffered byte reader that is both a Source and a ReadableByteChannel. It exposes its
 * underlying Buffer and offers typed reads of bytes, numbers, byte strings and UTF-8 text, along
 * with peeking, skipping, selection and stream conversion.
 */
package unnamed;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSource extends Source, ReadableByteChannel {
    Buffer buffer();

    boolean exhausted();

    String readUtf8(long j);

    long E() throws EOFException;

    byte readByte();

    void readFully(byte[] bArr) throws EOFException;

    int readInt();

    long readLong();

    short readShort();

    /**
     * Returns its answer as a boolean, whereas require returns nothing.
     */
    boolean request(long j);

    void skip(long j);

    ic1 peek();

    byte[] readByteArray();

    zh readByteString();

    zh readByteStringOf(long j);

    long readAll(hc1 target);

    int R(q41 selection);

    String readUtf8Line();

    boolean rangeEquals(long j, zh bytes);

    void require(long j);

    /**
     * Declares EOFException, so callers must handle the source ending before the full count is
     * read.
     */
    void readTo(Buffer buffer, long j) throws EOFException;

    long U() throws EOFException;

    InputStream inputStream();

    String readString(Charset charset);
}
