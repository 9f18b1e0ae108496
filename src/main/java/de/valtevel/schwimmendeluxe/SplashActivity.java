/*
 * Launches Main and finishes at once, so this activity does not stay in the task's back stack.
 */
package de.valtevel.schwimmendeluxe;

import android.content.Intent;
import android.os.Bundle;

import appcompat.BaseActivity;

public class SplashActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, Main.class));

        finish();
    }
}
