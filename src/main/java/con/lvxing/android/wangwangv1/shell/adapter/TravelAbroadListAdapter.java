/*
 * Adapter for the travel-abroad list. Each row shows a title, an intro and a rounded picture, and
 * tapping a row sends that row's whole model to DetailActivity. setData replaces the list and
 * redraws all rows; until it is called, the list is null and the count is zero.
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

public class TravelAbroadListAdapter extends RecyclerView.Adapter<TravelAbroadListAdapter.TravelAbroadListHolder> {
    private List<BaseModel> data;

    public void setData(List<BaseModel> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TravelAbroadListHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // Rows are inflated against the parent without attaching. The parent's context goes to the
        // holder for starting DetailActivity and resolving images.
        return new TravelAbroadListHolder(inflater.inflate(R.layout.wwlxj_travel_abroad_item_layout,
                viewGroup, false), viewGroup.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull TravelAbroadListHolder holder, int i) {
        BaseModel model = data.get(i);
        holder.bindData(model);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    protected static class TravelAbroadListHolder extends RecyclerView.ViewHolder {
        LinearLayout parentLayout;
        private final Context context;

        public TravelAbroadListHolder(@NonNull View itemView, Context context) {
            super(itemView);
            this.context = context;
        }

        public void bindData(BaseModel model) {
            // The listener is set on every bind, so a recycled row opens the model it now shows,
            // not the one it showed before.
            itemView.setOnClickListener(v -> {
                Intent intent = new Intent(context, DetailActivity.class);
                Bundle bundle = new Bundle();
                // Only "data" is sent, so DetailActivity reads type as -1 and keeps its evaluation
                // block hidden.
                bundle.putSerializable("data", model);
                intent.putExtras(bundle);
                context.startActivity(intent);
            });
            ((TextView)itemView.findViewById(R.id.item_title)).setText(model.getTitle());
            ((TextView)itemView.findViewById(R.id.item_intro)).setText(model.getIntro());
            ImageView mPic = itemView.findViewById(R.id.item_iv);
            // The radius 23 is passed as given, without Util.dip2px.
            Util.setImageRound(mPic, 23);
            mPic.setBackgroundResource(Util.getResource(context, model.getPic()));
        }
    }
}
