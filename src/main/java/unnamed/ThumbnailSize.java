package unnamed;

/** Pixel size that StreamThumbnail decodes posters to when asked to resize. */
public final class ThumbnailSize {
    public static final int width = 240;
    public static final int height = 360;

    private ThumbnailSize() {}
}
