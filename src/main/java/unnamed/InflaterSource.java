package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * A source that uses {@link Inflater} to decompress data read from another source.
 */
public final class InflaterSource implements Source {
  public final RealBufferedSource source;
  public final Inflater inflater;

  /**
   * When we call Inflater.setInput(), the inflater may hold input bytes from the source.
   *
   * <p>This variable tracks the number of bytes handed to the inflater that have not been
   * skipped in the source yet.
   */
  public int pendingBytes;

  public boolean closed;

  public InflaterSource(RealBufferedSource source, Inflater inflater) {
    this.source = source;
    this.inflater = inflater;
  }

  @Override
  public long read(Buffer sink, long byteCount) {
    try {
      sink.getClass();
      while (true) {
        long bytesRead = readInto(sink, byteCount);
        if (bytesRead > 0) return bytesRead;

        // No bytes came out. A finished stream or one that needs a preset dictionary reports end
        // of input as -1 instead of looping.
        if (inflater.finished() || inflater.needsDictionary()) return -1;
        // The inflater still wants input but the source has none left, so the compressed data is
        // truncated.
        if (source.exhausted()) throw new EOFException("source exhausted prematurely");
      }
    } catch (Throwable e) {
      // Checked exceptions such as IOException pass through unchanged even though read declares
      // none.
      throw rethrow(e);
    }
  }

  /**
   * Inflates compressed bytes to fill {@code sink}.
   *
   * @param byteCount the maximum number of bytes to add to {@code sink}.
   * @return the number of bytes added to {@code sink}. May be 0 if more input is required to
   *     continue inflating, or more output is required to receive the bytes currently buffered by
   *     the inflater, or if {@code byteCount} was 0.
   * @throws IOException if the inflated bytes cannot be decoded, or if the underlying
   *     {@link RealBufferedSource} throws when we attempt to read from it.
   */
  public final long readInto(Buffer sink, long byteCount) throws IOException {
    Inflater inflater = this.inflater;
    sink.getClass();
    if (byteCount < 0) {
      CoroutineErrors.require("byteCount < 0: " + byteCount);
      return 0;
    }
    if (closed) {
      CoroutineErrors.fail("closed");
      return 0;
    }
    if (byteCount == 0) return 0;
    try {
      Segment tail = sink.writableSegment(1);
      // Output is capped at the free room in the tail segment. For example, with tail.limit 8000
      // and byteCount 1000, toRead is 192.
      int toRead = (int) Math.min(byteCount, 8192 - tail.limit);

      if (inflater.needsInput() && !source.exhausted()) {
        // Hand the buffered head segment of the source to the inflater.
        Segment head = source.buffer.head;
        head.getClass();
        pendingBytes = head.limit - head.pos;
        inflater.setInput(head.data, head.pos, pendingBytes);
      }

      int bytesInflated = inflater.inflate(tail.data, tail.limit, toRead);

      if (pendingBytes != 0) {
        // Only the bytes the inflater actually used are skipped in the source. For example, with
        // 100 handed over and 30 remaining, 70 are skipped, pendingBytes becomes 30, and those 30
        // stay buffered.
        int bytesConsumed = pendingBytes - inflater.getRemaining();
        pendingBytes -= bytesConsumed;
        source.skip(bytesConsumed);
      }

      if (bytesInflated > 0) {
        tail.limit += bytesInflated;
        sink.size += bytesInflated;
        return bytesInflated;
      }
      // The tail segment was fresh and got no bytes, so it is returned to the pool rather than
      // left empty in sink.
      if (tail.pos == tail.limit) {
        // We allocated a tail segment, but didn't end up needing it. Recycle!
        sink.head = tail.pop();
        SegmentPool.recycle(tail);
      }
      return 0;
    } catch (DataFormatException e) {
      throw new IOException(e);
    }
  }

  @Override
  public Timeout timeout() {
    return source.source.timeout();
  }

  @Override
  public void close() {
    // A second close does nothing, so inflater.end and source.close each run only once.
    if (closed) return;
    inflater.end();
    closed = true;
    source.close();
  }

  /** Rethrows {@code thrown} unchanged, checked exceptions included. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
