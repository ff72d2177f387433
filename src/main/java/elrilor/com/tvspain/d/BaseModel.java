package elrilor.com.tvspain.d;

import java.io.Serializable;

/**
 * Being Serializable, subclass fields must themselves be serializable or transient to serialize.
 */
public class BaseModel implements Serializable {
    // Stub: always throws a NullPointerException.
    public String getTitle() {
        throw null;
    }
}
