/*
 * Builds the home screen from one read of assets/data.json, parsed into a map from section key to
 * a list of BaseModel entries. Each of the three sections gets its own adapter and RecyclerView,
 * all set up the same way by setList. The knowledge adapter gets two parallel lists: the
 * categories, and each category's nested items at the same index.
 */
package con.lvxing.android.wangwangv1.shell;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import con.lvxing.android.wangwangv1.shell.adapter.SummerTripListAdapter;
import con.lvxing.android.wangwangv1.shell.adapter.TravelAbroadListAdapter;
import con.lvxing.android.wangwangv1.shell.adapter.TravelKnowledgeListAdapter;
import con.lvxing.android.wangwangv1.shell.model.BaseModel;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Home screen: the summer trips, travel abroad and travel knowledge lists of assets/data.json.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // loadData turns any read failure into a RuntimeException, so onCreate cannot go on
        // without the data. A key missing from the JSON makes data.get return null for that
        // section.
        Map<String, List<BaseModel>> data = loadData();

        SummerTripListAdapter summerTripAdapter = new SummerTripListAdapter();
        summerTripAdapter.setData(data.get("summerTrip"));
        setList(R.id.main_summer_trip_rv, summerTripAdapter);

        TravelAbroadListAdapter travelAbroadAdapter = new TravelAbroadListAdapter();
        travelAbroadAdapter.setData(data.get("travelAbroad"));
        setList(R.id.main_travel_abroad_rv, travelAbroadAdapter);

        // Each category's items go to setSubList at that category's index.
        List<BaseModel> knowledge = data.get("travelKnowledge");
        // The categories are walked in order, so subList index i holds the items of knowledge
        // index i. A category with no "list" in the JSON adds null at its index. The loop needs a
        // "travelKnowledge" array in the file.
        List<List<BaseModel>> subList = new ArrayList<>();
        for (BaseModel category : knowledge) {
            subList.add(category.getList());
        }
        TravelKnowledgeListAdapter travelKnowledgeAdapter = new TravelKnowledgeListAdapter();
        travelKnowledgeAdapter.setData(knowledge);
        travelKnowledgeAdapter.setSubList(subList);
        setList(R.id.main_travel_knowledge_rv, travelKnowledgeAdapter);
    }

    private Map<String, List<BaseModel>> loadData() {
        try (Reader reader = new InputStreamReader(getAssets().open("data.json"), "UTF-8")) {
            // The anonymous TypeToken subclass keeps the full generic type, so Gson builds
            // BaseModel objects for every entry, nested "list" arrays included. Try-with-resources
            // closes the reader and the asset stream under it.
            return new Gson().fromJson(reader, new TypeToken<Map<String, List<BaseModel>>>() {}.getType());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private void setList(int id, RecyclerView.Adapter<?> adapter) {
        RecyclerView recyclerView = findViewById(id);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list takes no part in nested scrolling with a scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }
}
