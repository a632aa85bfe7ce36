/*
 * Parses two kinds of ZIP extra fields into three shared ResultHolders for modification, access
 * and creation-style times. Which constructor was used fixes variant: the one taking mtime first
 * parses the NTFS attribute tag, and the one taking source first parses the extended timestamp
 * field. The caller invokes it once per field with the header ID and size, and reads the holders
 * afterwards.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Handles one ZIP extra field, given its header ID and data size. Returns Unit.INSTANCE when
 * the field was read or ignored, and null after logging a malformed field.
 */
public final class ZipExtraFieldParser extends LambdaBase implements Function2 {
    public final int variant;
    public final ZipSource source;
    public final ResultHolder atime;
    public final ResultHolder ctime;
    public final ResultHolder mtime;

    /**
     * Sets variant 1, the extended timestamp parser; only parameter order tells this apart from
     * the other constructor.
     */
    public ZipExtraFieldParser(ZipSource source, ResultHolder mtime, ResultHolder atime, ResultHolder ctime) {
        super(2);
        this.variant = 1;
        this.source = source;
        this.mtime = mtime;
        this.atime = atime;
        this.ctime = ctime;
    }

    /**
     * Sets variant 0, the NTFS tag parser; the holders are shared with the caller, who reads them
     * later.
     */
    public ZipExtraFieldParser(ResultHolder mtime, ZipSource source, ResultHolder atime, ResultHolder ctime) {
        super(2);
        this.variant = 0;
        this.mtime = mtime;
        this.source = source;
        this.atime = atime;
        this.ctime = ctime;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        {
            switch (this.variant) {
                case 0:
                    int headerID = ((Number) p1).intValue();
                    long dataSize = ((Number) p2).longValue();
                    // Header IDs other than 1 are left unread and yield Unit.
                    if (headerID == ((int) 1)) {
                        ResultHolder mtime = this.mtime;
                        // A non-null mtime means tag 1 was seen before, which is reported as a
                        // repeat.
                        if (mtime.value == null) {
                            // 24 bytes hold exactly three 8-byte little-endian longs, read in
                            // mtime, atime, ctime order.
                            if (dataSize == 24) {
                                ZipSource source = this.source;
                                mtime.value = source.readLongLittleEndian();
                                this.atime.value = source.readLongLittleEndian();
                                this.ctime.value = source.readLongLittleEndian();
                            } else {
                                LogUtil.error("bad zip: NTFS extra attribute tag 0x0001 size != 24");
                                return null;
                            }
                        } else {
                            LogUtil.error("bad zip: NTFS extra attribute tag 0x0001 repeated");
                            return null;
                        }
                    }
                    break;
                default:
                    int headerID2 = ((Number) p1).intValue();
                    long dataSize2 = ((Number) p2).longValue();
                    // Only header ID 21589, the extended timestamp field named in the log message,
                    // is parsed; others yield Unit.
                    if (headerID2 == ((int) 21589)) {
                        boolean hasAccess = true;
                        // At least the one flags byte must be present before anything is read.
                        if (dataSize2 >= 1) {
                            byte b = this.source.readByte();
                            boolean hasModTime = (b & 1) == 1;
                            boolean hasAccessTime = (b & 2) == 2;
                            if ((b & 4) != 4) {
                                hasAccess = false;
                            }
                            // Needed size is the flags byte plus 4 bytes per set flag. Example:
                            // flags 0b011 give 1 + 4 + 4 = 9, so dataSize2 must be at least 9.
                            long headerSize = 1;
                            if (hasModTime) {
                                headerSize = 5;
                            }
                            if (hasAccessTime) {
                                headerSize += 4;
                            }
                            if (hasAccess) {
                                headerSize += 4;
                            }
                            // Values are read in flag-bit order, so the field layout must match
                            // mtime, atime, ctime.
                            if (dataSize2 >= headerSize) {
                                if (hasModTime) {
                                    this.mtime.value = this.source.readIntLittleEndian();
                                }
                                if (hasAccessTime) {
                                    this.atime.value = this.source.readIntLittleEndian();
                                }
                                if (hasAccess) {
                                    this.ctime.value = this.source.readIntLittleEndian();
                                }
                            } else {
                                LogUtil.error("bad zip: extended timestamp extra too short");
                                return null;
                            }
                        } else {
                            LogUtil.error("bad zip: extended timestamp extra too short");
                            return null;
                        }
                    }
                    break;
            }
            return Unit.INSTANCE;
        }
    }
}
