/*
 * Gson fills value from the answer's "value" array and leaves it null if that key is absent.
 */
package join.groupfor.whatsapp.Pojo;

import java.util.ArrayList;

/**
 * The get_groups answer: the groups of the asked category.
 */
public class WhatsappData {
    private ArrayList<Value> value;

    public ArrayList<Value> getValue() {
        return value;
    }
}
