/*
 * Shows the sub-items of one summer-trip entry. The title and a serialized List<BaseModel> are
 * read from the intent that SummerTripListAdapter builds, and the list feeds a
 * SummerTripSubListAdapter in a vertical RecyclerView.
 */
package con.lvxing.android.wangwangv1.shell.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import con.lvxing.android.wangwangv1.shell.R;
import con.lvxing.android.wangwangv1.shell.adapter.SummerTripSubListAdapter;
import con.lvxing.android.wangwangv1.shell.model.BaseModel;

import java.util.List;

public class SummerTripSubListActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wwlxj_activity_summer_trip_sub_list);

        findViewById(R.id.back).setOnClickListener(view -> finish());

        TextView mTitle = findViewById(R.id.app_title_bar);

        Intent intent = getIntent();
        // The title is the parent entry's title, and a missing extra leaves the bar empty.
        mTitle.setText(intent.getStringExtra("title"));
        // This is an unchecked cast of the parent's getList(). If the extra is absent, the
        // RecyclerView gets no adapter and shows nothing.
        List<BaseModel> list = (List<BaseModel>) intent.getSerializableExtra("list");
        if (list != null) {
            RecyclerView mRecyclerView = findViewById(R.id.sm_sub_rv);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

            SummerTripSubListAdapter adapter = new SummerTripSubListAdapter();
            adapter.setData(list);
            mRecyclerView.setAdapter(adapter);
        }
    }
}
