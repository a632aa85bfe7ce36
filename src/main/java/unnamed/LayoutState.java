package unnamed;

/**
 * Mutable bag of nine layout bookkeeping fields with no behaviour of its own. toString prints six
 * of them with m-prefixed labels, such as LayoutState{mAvailable=0, mCurrentPosition=0, ...}, and
 * leaves out infinite, recycle and stopInFocusable.
 */
public final class LayoutState {
    public int available;
    public int currentPosition;
    public int endLine;
    public boolean infinite;
    public int itemDirection;
    public int layoutDirection;
    public boolean recycle;
    public int startLine;
    public boolean stopInFocusable;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LayoutState{mAvailable=");
        sb.append(this.available);
        sb.append(", mCurrentPosition=");
        sb.append(this.currentPosition);
        sb.append(", mItemDirection=");
        sb.append(this.itemDirection);
        sb.append(", mLayoutDirection=");
        sb.append(this.layoutDirection);
        sb.append(", mStartLine=");
        sb.append(this.startLine);
        sb.append(", mEndLine=");
        return sb.append(this.endLine).append('}').toString();
    }
}
