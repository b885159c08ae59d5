/*
 * Binds a list of withdraw amounts to cells and tracks one selected index. setChannel changes that
 * index and redraws, and getSelectedAmount reads it. Clicks are only forwarded to the listener, so
 * the highlight moves only when the listener calls setChannel.
 */
package wd.sqe.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvafen.game.R;
import com.galvafen.game.bean.net_answer.WithdrawResponse;

import java.util.ArrayList;
import java.util.List;

/** The withdraw gears: one cell an amount, the selected one drawn in full, the others faded. */
public class GearAdapter extends RecyclerView.Adapter<GearAdapter.GearHolder> {
    public List<WithdrawResponse.Amount> items = new ArrayList<>();
    /**
     * This starts at 0, so the first item counts as selected until setChannel is called. It is
     * never checked against the list size.
     */
    public int selected;
    public int backgroundRes;
    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setItems(List<WithdrawResponse.Amount> items) {
        // The view is not refreshed here; a following setChannel call, which notifies, redraws it.
        this.items = items;
    }

    /** Selects the gear at the position. */
    public void setChannel(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    public WithdrawResponse.Amount getSelectedAmount() {
        // Throws IndexOutOfBoundsException when the list is empty or selected is past its end.
        return items.get(selected);
    }

    public void setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public GearHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GearHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gear, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GearHolder holder, int position) {
        holder.amount.setText(items.get(position).getAmount());
        holder.itemView.setBackgroundResource(backgroundRes);
        holder.itemView.setSelected(position == selected);
        // For example, with selected at 1, cell 1 draws at alpha 1 and cells 0 and 2 draw at 0.5.
        holder.itemView.setAlpha(position == selected ? 1f : 0.5f);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The listener receives the position captured when this cell was bound, not a
                // value re-read at click time.
                listener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class GearHolder extends RecyclerView.ViewHolder {
        public final TextView amount;

        public GearHolder(View itemView) {
            super(itemView);
            amount = itemView.findViewById(R.id.tv_gear_amount);
        }
    }
}
