// Stand-in for the rollout assignment's JSON object encoder.
package config;

public final class RolloutEncoder {
    public static final RolloutEncoder INSTANCE = new RolloutEncoder();
}
