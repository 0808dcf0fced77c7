/*
 * Adapter for the sub-items of a summer trip, filled by SummerTripSubListActivity. Each row shows
 * the title, the score followed by a rating word, the address, the intro and a picture. Rows get
 * no click handling here, and the picture is not rounded.
 */
package con.lvxing.android.wangwangv1.shell.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import con.lvxing.android.wangwangv1.shell.R;
import con.lvxing.android.wangwangv1.shell.model.BaseModel;
import con.lvxing.android.wangwangv1.shell.util.Util;

import java.util.List;

public class SummerTripSubListAdapter extends RecyclerView.Adapter<SummerTripSubListAdapter.SummerTripListHolder> {
    private List<BaseModel> data;

    /**
     * Replaces the list reference and redraws all rows; a null list yields zero rows.
     */
    public void setData(List<BaseModel> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SummerTripListHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        return new SummerTripListHolder(inflater.inflate(R.layout.wwlxj_summer_trip_sub_item_layout,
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
            ((TextView)itemView.findViewById(R.id.item_title)).setText(model.getTitle());
            // getScore() must be a numeric string. Double.parseDouble throws NumberFormatException
            // on other text and NullPointerException on null, and either one fails the bind.
            String score = model.getScore();
            TextView mScore = itemView.findViewById(R.id.item_score);
            // Thresholds are checked from the top. "4.9" and "4.8" get 非常好, "4.5" falls to 很好
            // because 4.5 ≥ 4.3, and "4.2" gets 好. The text shown is the original string, not the
            // parsed number.
            if (Double.parseDouble(score) >= 4.8) {
                mScore.setText(score + " 非常好");
            } else if (Double.parseDouble(score) >= 4.3) {
                mScore.setText(score + " 很好");
            } else {
                mScore.setText(score + " 好");
            }
            ((TextView)itemView.findViewById(R.id.item_address)).setText(model.getAddress());
            ((TextView)itemView.findViewById(R.id.item_intro)).setText(model.getIntro());
            ImageView mPic = itemView.findViewById(R.id.item_iv);
            // The background id comes from Util.getResource for the model's pic value, resolved
            // with the context the holder keeps.
            mPic.setBackgroundResource(Util.getResource(context, model.getPic()));
        }
    }
}
