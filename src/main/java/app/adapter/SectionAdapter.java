package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.holder.SectionViewHolder;

/**
 * A grouped list: for each of getGroupCount() groups, a header row (when hasHeader),
 * getChildrenCount(group) child rows, and a footer row (when hasFooter).
 */
public abstract class SectionAdapter extends RecyclerView.Adapter<SectionViewHolder> {
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_FOOTER = 2;
    private static final int TYPE_CHILD = 3;

    protected final Context context;

    public SectionAdapter(Context context) {
        this.context = context;
    }

    /** Number of groups. */
    public abstract int getGroupCount();

    /** Number of child rows of a group. */
    public abstract int getChildrenCount(int groupPosition);

    /** Whether the group has a header row. */
    public abstract boolean hasHeader(int groupPosition);

    /** Whether the group has a footer row. */
    public abstract boolean hasFooter(int groupPosition);

    /** Header layout. */
    public abstract int getHeaderLayout(int viewType);

    /** Footer layout. */
    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    /** Binds a header row. */
    public abstract void onBindHeaderView(SectionViewHolder holder, int groupPosition);

    /** Binds a footer row. */
    public abstract void onBindFooterView(SectionViewHolder holder, int groupPosition);

    public abstract void onBindChildView(SectionViewHolder holder, int groupPosition, int childPosition);

    private int rowCount(int group) {
        return (hasHeader(group) ? 1 : 0) + getChildrenCount(group) + (hasFooter(group) ? 1 : 0);
    }

    /** {group, row in group, type} of an adapter position. */
    private int[] locate(int position) {
        for (int group = 0; group < getGroupCount(); group++) {
            int rows = rowCount(group);
            if (position < rows) {
                int child = position - (hasHeader(group) ? 1 : 0);
                int type = child < 0 ? TYPE_HEADER : child < getChildrenCount(group) ? TYPE_CHILD : TYPE_FOOTER;
                return new int[]{group, child, type};
            }
            position -= rows;
        }
        throw new IndexOutOfBoundsException("No row at " + position);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int group = 0; group < getGroupCount(); group++) {
            count += rowCount(group);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[2];
    }

    @NonNull
    @Override
    public SectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_HEADER ? getHeaderLayout(viewType)
                : viewType == TYPE_FOOTER ? getFooterLayout(viewType) : getChildLayout(viewType);
        return new SectionViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SectionViewHolder holder, int position) {
        int[] row = locate(position);
        if (row[2] == TYPE_HEADER) {
            onBindHeaderView(holder, row[0]);
        } else if (row[2] == TYPE_FOOTER) {
            onBindFooterView(holder, row[0]);
        } else {
            onBindChildView(holder, row[0], row[1]);
        }
    }
}
