/*
 * Adapter for the top-level summer-trip list. setData swaps in the list and redraws. Each row
 * shows the title, the id, the recommended time, the duration and a rounded picture. Tapping a row
 * packs that item's child list and title into an intent for SummerTripSubListActivity.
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
import con.lvxing.android.wangwangv1.shell.activity.SummerTripSubListActivity;
import con.lvxing.android.wangwangv1.shell.model.BaseModel;
import con.lvxing.android.wangwangv1.shell.util.Util;

import java.io.Serializable;
import java.util.List;

public class SummerTripListAdapter extends RecyclerView.Adapter<SummerTripListAdapter.SummerTripListHolder> {
    /**
     * The list is held by reference. It stays null until setData is called, and a null list counts
     * as zero rows.
     */
    private List<BaseModel> data;

    public void setData(List<BaseModel> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SummerTripListHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // Rows are inflated against the parent without attaching, since RecyclerView attaches them
        // itself. The parent's context is kept for starting activities and resolving images.
        return new SummerTripListHolder(inflater.inflate(R.layout.wwlxj_summer_trip_item_layout,
                viewGroup, false), viewGroup.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull SummerTripListHolder holder, int i) {
        BaseModel model = data.get(i);
        holder.bindData(model);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    protected static class SummerTripListHolder extends RecyclerView.ViewHolder {
        LinearLayout parentLayout;
        private final Context context;

        public SummerTripListHolder(@NonNull View itemView, Context context) {
            super(itemView);
            this.context = context;
        }

        public void bindData(BaseModel model) {
            // The listener is set again on every bind, so a recycled row replaces its old listener
            // and a tap uses the model bound last.
            itemView.setOnClickListener(v -> {
                Intent intent = new Intent(context, SummerTripSubListActivity.class);
                Bundle bundle = new Bundle();
                // getList() must return a Serializable list; otherwise this cast throws
                // ClassCastException when the row is tapped.
                bundle.putSerializable("list", (Serializable) model.getList());
                bundle.putString("title", model.getTitle());
                intent.putExtras(bundle);
                context.startActivity(intent);
            });
            ((TextView)itemView.findViewById(R.id.item_title)).setText(model.getTitle());
            ((TextView)itemView.findViewById(R.id.item_ranking)).setText(model.getId());
            ((TextView)itemView.findViewById(R.id.item_time)).setText("推荐时间：" + model.getTime());
            ((TextView)itemView.findViewById(R.id.item_day)).setText("游玩时长：" + model.getDay());

            ImageView mPic = itemView.findViewById(R.id.item_iv);
            // The corner radius is Util.dip2px(context, 23), rather than a raw number.
            Util.setImageRound(mPic, Util.dip2px(context, 23));
            mPic.setBackgroundResource(Util.getResource(context, model.getPic()));
        }
    }
}
