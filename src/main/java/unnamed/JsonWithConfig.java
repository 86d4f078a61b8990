/*
 * Holds a JSONObject and a Metadata value together in final fields.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonWithConfig {
    public final Metadata config;
    public final JSONObject json;

    public JsonWithConfig(JSONObject json, Metadata config) {
        this.json = json;
        this.config = config;
    }
}
