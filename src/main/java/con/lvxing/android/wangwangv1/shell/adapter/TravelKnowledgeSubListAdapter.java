/*
 * Adapter for the entries of one knowledge category, filled by KnowledgeSubListActivity. Each row
 * shows a title, an intro and a rounded picture, and tapping a row sends that entry's model under
 * "data" to DetailActivity. setData replaces the list and redraws all rows; a null list means zero
 * rows.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import con.lvxing.android.wangwangv1.shell.R;
import con.lvxing.android.wangwangv1.shell.activity.DetailActivity;
import con.lvxing.android.wangwangv1.shell.model.BaseModel;
import con.lvxing.android.wangwangv1.shell.util.Util;

import java.util.List;

public class TravelKnowledgeSubListAdapter extends RecyclerView.Adapter<TravelKnowledgeSubListAdapter.TravelKnowledgeListHolder> {
    private List<BaseModel> data;
    private List<List<BaseModel>> subList;

    public void setData(List<BaseModel> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TravelKnowledgeListHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // Rows use the sub-item layout and keep the parent's context for launching DetailActivity
        // and resolving the picture.
        return new TravelKnowledgeListHolder(inflater.inflate(R.layout.wwlxj_travel_knowledge_sub_item_layout,
                viewGroup, false), viewGroup.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull TravelKnowledgeListHolder holder, int i) {
        BaseModel model = data.get(i);
        holder.bindData(model);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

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
            // The listener is rebound on each bind, so a reused row opens the entry it currently
            // shows.
            itemView.setOnClickListener(v -> {
                Intent intent = new Intent(context, DetailActivity.class);
                Bundle bundle = new Bundle();
                // No "type" extra is added, so DetailActivity gets -1 and leaves its evaluation
                // block hidden.
                bundle.putSerializable("data", model);
                intent.putExtras(bundle);
                context.startActivity(intent);
            });
            ((TextView)itemView.findViewById(R.id.item_title)).setText(model.getTitle());
            ((TextView)itemView.findViewById(R.id.item_intro)).setText(model.getIntro());
            ImageView mPic = itemView.findViewById(R.id.item_iv);
            // The picture id comes from Util.getResource for getPic(). The corner radius set next
            // is Util.dip2px(context, 8), smaller than the 23 used in the other list rows.
            mPic.setBackgroundResource(Util.getResource(context, model.getPic()));
            Util.setImageRound(mPic, Util.dip2px(context, 8));
        }
    }
}
