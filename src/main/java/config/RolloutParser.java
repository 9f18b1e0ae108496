/*
 * Turns rollout JSON text into RolloutAssignment objects, and when the class loads it builds one
 * encoder registry that it shares through the static moshi field.
 */
package config;

import app.game.ui.GameOverObserver;

import encoding.EncoderRegistry;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class RolloutParser {
    public static final GameOverObserver moshi;

    static {
        // Both RolloutParser and RolloutAssignment are mapped to the same RolloutEncoder instance
        // before the registry is wrapped.
        EncoderRegistry registry = new EncoderRegistry();
        registry.registerEncoder(RolloutParser.class, RolloutEncoder.INSTANCE);
        registry.registerEncoder(RolloutAssignment.class, RolloutEncoder.INSTANCE);
        moshi = new GameOverObserver(registry);
    }

    public static RolloutAssignment parseRollout(String rollout_json) throws JSONException {

        // Malformed text, or any of the five keys missing, throws JSONException to the caller, so
        // no assignment is built.
        JSONObject json = new JSONObject(rollout_json);
        String rolloutId = json.getString("rolloutId");
        String  parameterKey = json.getString("parameterKey");
        String   parameterValue = json.getString("parameterValue");
        String  variantId = json.getString("variantId");
        long templateVersion = json.getLong("templateVersion");
        // Only values longer than 256 characters are cut: a 300-character value keeps its first
        // 256, and a value of exactly 256 is unchanged.
        if (parameterValue.length() > 256) {
            parameterValue = parameterValue.substring(0, 256);
        }
        RolloutAssignment rolloutAssignment = new RolloutAssignment(rolloutId, parameterKey, parameterValue, variantId, templateVersion);
        return rolloutAssignment;


    }



}
