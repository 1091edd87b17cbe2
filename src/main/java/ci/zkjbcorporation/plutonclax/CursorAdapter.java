/*
 * Base RecyclerView adapter over a Cursor: it records the cursor and its ID column index, and the
 * position-based bind moves the cursor to the requested row before handing it to the subclass's
 * cursor-based bind.
 */
package ci.zkjbcorporation.plutonclax;

import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

public abstract class CursorAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    @SuppressWarnings("WeakerAccess")
    protected Cursor mCursor;
    @SuppressWarnings("WeakerAccess")
    protected boolean mDataValid;
    @SuppressWarnings("WeakerAccess")
    protected int mRowIDColumn;

    /**
     * @param cursor The cursor from which to get the data.
     */
    public CursorAdapter(Cursor cursor) {
        init(cursor);
    }

    /**
     * A null cursor marks the data invalid with column -1; a non-null one must have an ID column,
     * or getColumnIndexOrThrow throws.
     */
    void init(Cursor cursor) {
        boolean cursorPresent = cursor != null;
        mCursor = cursor;
        mDataValid = cursorPresent;
        mRowIDColumn = cursorPresent ? mCursor.getColumnIndexOrThrow("ID") : -1;
        setHasStableIds(true);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // Binding with no cursor, or at a position the cursor cannot reach, throws instead of
        // showing stale data.
        if (!mDataValid) {
            throw new IllegalStateException("");
        }
        if (!mCursor.moveToPosition(position)) {
            throw new IllegalStateException("");
        }

        onBindViewHolder(holder, mCursor);
    }

    /**
     * Called with the cursor already on the row for this holder.
     */
    public abstract void onBindViewHolder(VH holder, Cursor cursor);

    /**
     * Get the cursor.
     *
     * @return The Cursor currently in use by this adapter.
     */
    public Cursor getCursor() {
        return mCursor;
    }
}
