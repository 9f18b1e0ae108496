package table;

import render.AnimationEndCallback;

/** Receives the next game state (same role as the end-of-animation callback). */
public interface InstructionSink extends AnimationEndCallback {
}
