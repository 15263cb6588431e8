/*
 * Binds a list to a RecyclerView with one layout for every row. onCreateViewHolder inflates that
 * layout into a ViewHolder and wires click and long-click on the row; onBindViewHolder hands the
 * row's item to the subclass's convert; getItemCount reads the list size. The list is held by
 * reference, so the adapter sees later changes to it only after the usual notify calls.
 */
package com.sylatia.huohui.widget.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * A RecyclerView adapter over a list and one item layout; subclasses fill each row in convert.
 * Listeners get the holder's layout position, which in an XRecyclerView counts its refresh header.
 */
public abstract class ItemAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface ItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    private Context context;
    private List<T> items;
    private int layoutId;
    private ItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;

    public ItemAdapter(Context context, List<T> items, int layoutId) {
        this.context = context;
        this.items = items;
        this.layoutId = layoutId;
    }

    /**
     * Called on each bind with the adapter position; the holder may be a recycled one, so convert
     * must set every view it relies on.
     */
    public abstract void convert(ViewHolder holder, int position, T item);

    public void setOnItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnItemLongClickListener(ItemLongClickListener listener) {
        itemLongClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
        // The listener field is read at tap time, so a listener set after the rows exist still
        // takes effect; with none set, the tap does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, holder.getLayoutPosition());
            }
        });
        // Returning false when no long-click listener is set leaves the long press unconsumed, so
        // the view's default handling still applies.
        holder.itemView.setOnLongClickListener(v -> {
            if (itemLongClickListener == null) {
                return false;
            }
            itemLongClickListener.onItemLongClick(v, holder.getLayoutPosition());
            return true;
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Expects position below items.size(), which holds as long as every change to the list is
        // reported to the adapter.
        convert(holder, position, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
