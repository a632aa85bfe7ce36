/*
 * Reads ahead from an upstream buffered input without consuming it. Bytes are copied out of the
 * upstream's own buffer from a private offset, and the upstream's request call pulls in more data.
 * The source remembers the head segment and offset it started from. It refuses to read once the
 * upstream has consumed from its buffer.
 */
package unnamed;

public final class PeekSource implements ReadableSource {
   public final SegmentedBuffer buffer;
   public boolean closed;
   public BufferSegment segment;
   public int segmentPos;
   public long position;
   public final BufferedInput upstream;

   public PeekSource(BufferedInput upstream) {
      this.upstream = upstream;
      this.buffer = upstream.getBuffer();
      BufferSegment head = this.buffer.head;
      this.segment = head;
      int pos;
      if (head != null) {
         pos = head.pos;
      } else {
         // An empty buffer has no head yet; -1 marks that the starting segment is recorded on the
         // first read.
         pos = -1;
      }

      this.segmentPos = pos;
   }

   @Override
   public final void close() {
      this.closed = true;
   }

   @Override
   public final long read(SegmentedBuffer sink, long byteCount) {
      if (byteCount >= 0L) {
         if (this.closed) {
            CoroutineErrors.throwIllegalState("closed");
            return 0L;
         } else {
            BufferSegment current = this.segment;
            SegmentedBuffer source = this.buffer;
            // The upstream buffer must still start at the segment seen when peeking began.
            if (current != null && current != source.head) {
               CoroutineErrors.throwIllegalState("Peek source is invalid because upstream source was used");
               return 0L;
            } else if (current != null && this.segmentPos != source.head.pos) {
               CoroutineErrors.throwIllegalState("Peek source is invalid because upstream source was used");
               return 0L;
            } else if (byteCount == 0L) {
               return 0L;
            } else {
               long required = this.position + 1L;
               // Asks upstream for at least one byte past the peek offset; false means end of
               // stream and is reported as -1.
               if (!this.upstream.request(required)) {
                  return -1L;
               } else {
                  // If the buffer was empty at construction, the head that request just filled is
                  // recorded now so later reads can be checked.
                  if (this.segment == null) {
                     current = source.head;
                     if (current != null) {
                        this.segment = current;
                        this.segmentPos = current.pos;
                     }
                  }

                  // Copies no more than is buffered past position. For example, with size 10,
                  // position 4 and byteCount 100, it copies 6 bytes and moves position to 10.
                  long toCopy = Math.min(byteCount, source.size - this.position);
                  this.buffer.copyTo(this.position, sink, toCopy);
                  this.position += toCopy;
                  return toCopy;
               }
            }
         }
      } else {
         CoroutineErrors.throwIllegalArgument(LabelFormatter.concat("byteCount < 0: ", byteCount));
         return 0L;
      }
   }

   @Override
   public final TimeoutPolicy timeout() {
      return this.upstream.timeout();
   }
}
