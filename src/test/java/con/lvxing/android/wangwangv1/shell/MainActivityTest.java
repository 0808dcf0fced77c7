/*
 * Robolectric tests of the home screen and the screens it opens, checked against the entries in
 * assets/data.json. The expected titles, texts and counts are the asset's values, so they change
 * with that file. Rows are read from the laid-out lists, clicked, and the started intent is used
 * to build the next screen, so data passes along the same path as in the app.
 */
package con.lvxing.android.wangwangv1.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import con.lvxing.android.wangwangv1.shell.activity.DetailActivity;
import con.lvxing.android.wangwangv1.shell.activity.KnowledgeSubListActivity;
import con.lvxing.android.wangwangv1.shell.activity.SummerTripSubListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new test object for each test, so each test starts from a fresh, fully set-up
     * MainActivity.
     */
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    private static View row(Activity activity, int list, int position) {
        // findViewByPosition returns only rows that are laid out, so each position used must be on
        // screen in the test layout.
        return ((RecyclerView) activity.findViewById(list)).getLayoutManager().findViewByPosition(position);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Besides checking the target class, the next screen is built from the captured intent itself,
     * so its extras come from the clicked row and not from the test.
     */
    private static <T extends Activity> T open(Activity from, View row, Class<T> type) {
        row.performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void summerTripRowsShowTrips() {
        View row = row(main, R.id.main_summer_trip_rv, 1);
        assertEquals("山中清凉", text(row, R.id.item_title));
        // Position 1 is expected to show rank "2", one more than its index.
        assertEquals("2", text(row, R.id.item_ranking));
        assertEquals("推荐时间：6月-9月", text(row, R.id.item_time));
        assertEquals("游玩时长：2天", text(row, R.id.item_day));
        // A non-null background means the entry's picture name resolved to a drawable.
        assertNotNull(row.findViewById(R.id.item_iv).getBackground());
    }

    @Test
    public void summerTripOpensItemsWithScoreWords() {
        Activity trip = open(main, row(main, R.id.main_summer_trip_rv, 0), SummerTripSubListActivity.class);
        View root = trip.getWindow().getDecorView();
        assertEquals("海边避暑", text(root, R.id.app_title_bar));
        // The first trip's three items are expected in order, each showing its score followed by a
        // word.
        String[] scores = {"4.8 非常好", "4.3 很好", "4.2 好"};
        for (int i = 0; i < scores.length; i++) {
            assertEquals(scores[i], text(row(trip, R.id.sm_sub_rv, i), R.id.item_score));
        }
        View first = row(trip, R.id.sm_sub_rv, 0);
        assertEquals("金沙湾", text(first, R.id.item_title));
        assertEquals("海滨路1号", text(first, R.id.item_address));
        assertEquals("沙细水清，适合戏水。", text(first, R.id.item_intro));
        assertNotNull(first.findViewById(R.id.item_iv).getBackground());
    }

    @Test
    public void travelAbroadRowOpensDetail() {
        View row = row(main, R.id.main_travel_abroad_rv, 1);
        assertEquals("南洋海岛", text(row, R.id.item_title));
        assertEquals("碧海白沙，潜水看珊瑚。", text(row, R.id.item_intro));
        assertNotNull(row.findViewById(R.id.item_iv).getBackground());

        DetailActivity detail = open(main, row, DetailActivity.class);
        View root = detail.getWindow().getDecorView();
        assertEquals("南洋海岛", text(root, R.id.app_title_bar));
        assertEquals("碧海白沙，潜水看珊瑚。", text(root, R.id.detail_content));
        assertNotNull(root.findViewById(R.id.detail_iv).getBackground());
    }

    @Test
    public void knowledgeCategoryOpensItsItemsAndItemOpensDetail() {
        View category = row(main, R.id.main_travel_knowledge_rv, 1);
        assertEquals("旅途安全", text(category, R.id.item_title));

        Activity items = open(main, category, KnowledgeSubListActivity.class);
        assertEquals("旅途安全", text(items.getWindow().getDecorView(), R.id.app_title_bar));
        // The item count checks that only this category's own items reach the screen.
        assertEquals(2, ((RecyclerView) items.findViewById(R.id.knowledget_sub_rv)).getAdapter().getItemCount());
        View item = row(items, R.id.knowledget_sub_rv, 1);
        assertEquals("紧急求助", text(item, R.id.item_title));
        assertEquals("记下当地报警和急救电话。", text(item, R.id.item_intro));
        assertNotNull(item.findViewById(R.id.item_iv).getBackground());

        DetailActivity detail = open(items, item, DetailActivity.class);
        assertEquals("紧急求助", text(detail.getWindow().getDecorView(), R.id.app_title_bar));
    }

    @Test
    public void detailShowsEvaluationOnlyForTypeZero() {
        // The real intent from an abroad row is reused, and only the "type" extra is changed to -1
        // and then 0, so type is the only difference between the two screens.
        row(main, R.id.main_travel_abroad_rv, 0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        for (int type : new int[] {-1, 0}) {
            DetailActivity detail = Robolectric.buildActivity(DetailActivity.class,
                    new Intent(intent).putExtra("type", type)).setup().get();
            View evaluation = detail.findViewById(R.id.detail_evaluate_layout);
            assertEquals(type == 0 ? View.VISIBLE : View.GONE, evaluation.getVisibility());
            // For type -1 the evaluation block is hidden and its text stays empty.
            assertEquals(type == 0 ? "极光壮观，值得一去。" : "", text(evaluation, R.id.detail_evaluate));
        }
    }

    @Test
    public void backFinishesEachScreen() {
        for (Class<? extends Activity> type : new Class[] {DetailActivity.class,
                KnowledgeSubListActivity.class, SummerTripSubListActivity.class}) {
            // Each screen is built with a plain intent and no extras, so the back button is
            // expected to work even without data.
            Activity screen = Robolectric.buildActivity(type).setup().get();
            screen.findViewById(R.id.back).performClick();
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void subListWithoutListStaysEmpty() {
        // With no list passed in, both sub-list screens are expected to leave their RecyclerView
        // with no adapter.
        assertNull(((RecyclerView) Robolectric.buildActivity(KnowledgeSubListActivity.class).setup().get()
                .findViewById(R.id.knowledget_sub_rv)).getAdapter());
        assertNull(((RecyclerView) Robolectric.buildActivity(SummerTripSubListActivity.class).setup().get()
                .findViewById(R.id.sm_sub_rv)).getAdapter());
    }
}
