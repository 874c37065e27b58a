package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.holder.SectionViewHolder;

/**
 * A grouped list: for each of getChildTypeCount() groups, a header row (when isGroupSelectable),
 * getGroupCount(group) child rows, and a footer row (when isChildSelectable).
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
    public abstract int getChildTypeCount();

    /** Number of child rows of a group. */
    public abstract int getGroupCount(int groupPosition);

    /** Whether the group has a header row. */
    public abstract boolean isGroupSelectable(int groupPosition);

    /** Whether the group has a footer row. */
    public abstract boolean isChildSelectable(int groupPosition);

    /** Header layout. */
    public abstract int getGroupType(int viewType);

    /** Footer layout. */
    public abstract int getChildType(int viewType);

    public abstract int getChildLayoutId(int viewType);

    /** Binds a header row. */
    public abstract void onBindGroupView(SectionViewHolder holder, int groupPosition);

    /** Binds a footer row. */
    public abstract void onUnbindGroupView(SectionViewHolder holder, int groupPosition);

    public abstract void onBindChildView(SectionViewHolder holder, int groupPosition, int childPosition);

    private int rowCount(int group) {
        return (isGroupSelectable(group) ? 1 : 0) + getGroupCount(group) + (isChildSelectable(group) ? 1 : 0);
    }

    /** {group, row in group, type} of an adapter position. */
    private int[] locate(int position) {
        for (int group = 0; group < getChildTypeCount(); group++) {
            int rows = rowCount(group);
            if (position < rows) {
                int child = position - (isGroupSelectable(group) ? 1 : 0);
                int type = child < 0 ? TYPE_HEADER : child < getGroupCount(group) ? TYPE_CHILD : TYPE_FOOTER;
                return new int[]{group, child, type};
            }
            position -= rows;
        }
        throw new IndexOutOfBoundsException("No row at " + position);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int group = 0; group < getChildTypeCount(); group++) {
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
        int layout = viewType == TYPE_HEADER ? getGroupType(viewType)
                : viewType == TYPE_FOOTER ? getChildType(viewType) : getChildLayoutId(viewType);
        return new SectionViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SectionViewHolder holder, int position) {
        int[] row = locate(position);
        if (row[2] == TYPE_HEADER) {
            onBindGroupView(holder, row[0]);
        } else if (row[2] == TYPE_FOOTER) {
            onUnbindGroupView(holder, row[0]);
        } else {
            onBindChildView(holder, row[0], row[1]);
        }
    }
}
