/*
 * Shows one item passed in by the screen that opened it. It reads a serialized model under "data"
 * and an int under "type", then fills the title bar, the rounded picture and the intro text. The
 * evaluation block is shown only when type is 0.
 */
package con.lvxing.android.wangwangv1.shell.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import con.lvxing.android.wangwangv1.shell.R;
import con.lvxing.android.wangwangv1.shell.model.BaseModel;
import con.lvxing.android.wangwangv1.shell.util.Util;

public class DetailActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        // The back button only finishes, which returns to whichever list opened this screen.
        findViewById(R.id.back).setOnClickListener(view -> finish());

        TextView mTitle = findViewById(R.id.app_title_bar);
        ImageView mPic = findViewById(R.id.detail_iv);
        TextView mIntro = findViewById(R.id.detail_content);
        LinearLayout mEvaluateLayout = findViewById(R.id.detail_evaluate_layout);
        TextView mEvaluate = findViewById(R.id.detail_evaluate);

        Intent intent = getIntent();
        // When "data" is absent, the whole fill-in block below is skipped and the layout stays as
        // inflated.
        BaseModel data = (BaseModel) intent.getSerializableExtra("data");
        // A missing "type" becomes -1. TravelAbroadListAdapter and TravelKnowledgeSubListAdapter
        // put only "data", so items opened from them keep the evaluation block hidden.
        int type = intent.getIntExtra("type", -1);

        if (data != null) {
            mTitle.setText(data.getTitle());

            if (type == 0)  {
                mEvaluateLayout.setVisibility(View.VISIBLE);
                mEvaluate.setText(data.getEvaluate());
            }

            // The background comes from the id that Util.getResource returns for getPic(). The
            // radius 20 is passed as given, not through Util.dip2px.
            mPic.setBackgroundResource(Util.getResource(this, data.getPic()));
            Util.setImageRound(mPic, 20);
            mIntro.setText(data.getIntro());
        }
    }
}
