package con.lvxing.android.wangwangv1.shell.model;

import java.io.Serializable;
import java.util.List;

/**
 * One entry of the app's data (assets/data.json): a summer trip, a trip item, an abroad entry, a
 * knowledge category or a knowledge item. list holds the nested items.
 */
public class BaseModel implements Serializable {
    private String id;
    private String title;
    private String type;
    private String pic;
    private String intro;
    private String evaluate;
    private String time;
    private String day;
    private String score;
    private String address;
    private List<BaseModel> list;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getPic() {
        return pic;
    }

    public String getIntro() {
        return intro;
    }

    public String getEvaluate() {
        return evaluate;
    }

    public String getTime() {
        return time;
    }

    public String getDay() {
        return day;
    }

    public String getScore() {
        return score;
    }

    public String getAddress() {
        return address;
    }

    public List<BaseModel> getList() {
        return list;
    }
}
