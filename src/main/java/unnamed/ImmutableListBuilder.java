/*
 * Builds an EntryTable from key and value pairs on top of EntryBuilder, narrowing each add method
 * to return this builder so calls can be chained.
 */
package unnamed;

import androidx.media3.common.TrackGroup;

public final class ImmutableListBuilder extends EntryBuilder {

    @Override
    public final EntryBuilder put(Object key, Object value) {
        super.put(key, value);
        return this;
    }

    @Override
    public final EntryBuilder addAll(EntrySource source) {
        super.addAll(source);
        return this;
    }

    @Override
    public final EntryBuilder putAll(Iterable iterable) {
        super.putAll(iterable);
        return this;
    }

    @Override
    public final EntryTable build() {
        // An empty builder yields the shared EntryTable.EMPTY instead of a new table. Otherwise
        // the table takes the entries array and the current size.
        return this.size == 0 ? EntryTable.EMPTY : new EntryTable(this.entries, this.size);
    }

    public final void putTrackGroup(TrackGroup group, String s) {
        super.put(group, s);
    }

    public ImmutableListBuilder(int i) {
        super(i);
    }
}
