// Stand-in for the Firebase JSON data encoder builder.
package encoding;

import java.util.HashMap;

public final class EncoderRegistry {
    public final HashMap<Class, Object> encoders = new HashMap<>();

    public EncoderRegistry registerEncoder(Class type, Object encoder) {
        encoders.put(type, encoder);
        return this;
    }
}
