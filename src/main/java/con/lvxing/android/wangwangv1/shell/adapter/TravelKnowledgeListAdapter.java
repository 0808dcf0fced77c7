/*
 * Adapter for travel-knowledge categories, driven by two parallel lists. data gives one row per
 * category, labelled by its type, and subList holds each category's entries at the same index.
 * Tapping row n sends subList's n-th list and data's n-th type to KnowledgeSubListActivity.
 */
package con.lvxing.android.wangwangv1.shell.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import con.lvxing.android.wangwangv1.shell.R;
import con.lvxing.android.wangwangv1.shell.activity.KnowledgeSubListActivity;
import con.lvxing.android.wangwangv1.shell.model.BaseModel;

import java.io.Serializable;
import java.util.List;

public class TravelKnowledgeListAdapter extends RecyclerView.Adapter<TravelKnowledgeListAdapter.TravelKnowledgeListHolder> {
    private List<BaseModel> data;
    /**
     * Must hold at least as many lists as data has rows, in the same order. It is read only when a
     * row is tapped.
     */
    private List<List<BaseModel>> subList;

    public void setData(List<BaseModel> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TravelKnowledgeListHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        return new TravelKnowledgeListHolder(inflater.inflate(R.layout.wwlxj_travel_knowledge_item_layout,
                viewGroup, false), viewGroup.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull TravelKnowledgeListHolder holder, int i) {
        BaseModel model = data.get(i);
        holder.bindData(model);
        // The position is captured at bind time. For row 2, a tap sends subList.get(2), with
        // data.get(2).getType() as the title.
        int position = holder.getAdapterPosition();
        // The listener is installed here because it needs both adapter lists. Each rebind of a
        // reused row replaces the listener.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(holder.context, KnowledgeSubListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("list", (Serializable) subList.get(position));
            bundle.putString("title", data.get(position).getType());
            intent.putExtras(bundle);
            holder.context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * No redraw happens here, because rows show only data. This must be called before any tap,
     * since the click reads this field at that moment.
     */
    public void setSubList(List<List<BaseModel>> subList) {
        this.subList = subList;
    }

    protected static class TravelKnowledgeListHolder extends RecyclerView.ViewHolder {
        LinearLayout parentLayout;
        private final Context context;

        public TravelKnowledgeListHolder(@NonNull View itemView, Context context) {
            super(itemView);
            this.context = context;
        }

        public void bindData(BaseModel model) {
            ((TextView)itemView.findViewById(R.id.item_title)).setText(model.getType());
        }
    }
}
