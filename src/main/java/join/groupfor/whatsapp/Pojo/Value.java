/*
 * Read-only holder of one group's name, link and category, filled by Gson from the JSON fields of
 * the same names.
 */
package join.groupfor.whatsapp.Pojo;

/**
 * One group of the get_groups answer.
 */
public class Value {
    private String name;
    private String link;
    private String category;

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }

    public String getCategory() {
        return category;
    }
}
