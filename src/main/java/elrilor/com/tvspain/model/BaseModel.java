/*
 * Holds one title, set at construction with no setter afterwards, in a serializable base type.
 */
package elrilor.com.tvspain.model;

import java.io.Serializable;

public class BaseModel implements Serializable {
    private String title;

    public BaseModel(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
