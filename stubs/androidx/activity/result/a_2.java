// Stand-in for AndroidX ActivityResult (minified): t = result code, u = data.
package androidx.activity.result;

import android.content.Intent;

public class a_2 {
    public int t;
    public Intent u;
}
