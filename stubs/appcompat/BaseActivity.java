// Stand-in for AndroidX AppCompatActivity/FragmentActivity.
package appcompat;

import android.app.Activity;
import android.os.Bundle;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import compat.CompatDelegate;
import compat.DelegateProvider;
import java.util.HashMap;

public class BaseActivity extends Activity implements LifecycleOwner, ViewModelStoreOwner, DelegateProvider {
    final Lifecycle lifecycle = new Lifecycle();
    final CompatDelegate delegate = new CompatDelegate(this);
    DecorActionBar actionBar;
    final OnBackPressedDispatcher dispatcher = new OnBackPressedDispatcher(super::onBackPressed);
    final FragmentManager fragments = new FragmentManager(this, null);
    HashMap<Class<?>, Object> viewModels;
    /** The fragments' view models by fragment, kept like the activity's across recreation. */
    public HashMap<String, HashMap<Class<?>, Object>> fragmentModels;

    public OnBackPressedDispatcher getOnBackPressedDispatcher() { return dispatcher; }
    public FragmentManager getSupportFragmentManager() { return fragments; }
    public CompatDelegate getDelegate() { return delegate; }
    public CompatDelegate getCompatDelegate() { return delegate; }

    /**
     * This wraps the framework ActionBar and so stays null when the window has none, while
     * AppCompat builds its own action bar.
     */
    public DecorActionBar getSupportActionBar() {
        if (actionBar == null && getActionBar() != null) actionBar = new DecorActionBar(getActionBar());
        return actionBar;
    }

    public DecorActionBar getCompatActionBar() { return getSupportActionBar(); }

    @Override
    public void onBackPressed() { dispatcher.onBackPressed(); }

    @Override
    public Lifecycle getLifecycle() { return lifecycle; }

    @Override
    public HashMap<Class<?>, Object> getViewModelStore() { return viewModels; }

    /**
     * Both maps go to the next instance in one array, while AndroidX keeps fragment view models
     * inside the activity's ViewModelStore.
     */
    @Override
    public Object onRetainNonConfigurationInstance() { return new Object[] {viewModels, fragmentModels}; }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        Object[] kept = (Object[]) getLastNonConfigurationInstance();
        viewModels = kept == null ? new HashMap<>() : (HashMap<Class<?>, Object>) kept[0];
        fragmentModels = kept == null ? new HashMap<>() : (HashMap<String, HashMap<Class<?>, Object>>) kept[1];
        super.onCreate(savedInstanceState);
        fragments.restore(savedInstanceState);
        fragments.dispatch(FragmentManager.CREATED);
        lifecycle.setState(Lifecycle.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragments.dispatch(FragmentManager.STARTED);
        lifecycle.setState(Lifecycle.STARTED);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        fragments.dispatch(FragmentManager.RESUMED);
        lifecycle.setState(Lifecycle.RESUMED);
    }

    @Override
    protected void onPause() {
        fragments.dispatch(FragmentManager.STARTED);
        lifecycle.setState(Lifecycle.STARTED);
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle("fragments", fragments.save());
    }

    @Override
    protected void onStop() {
        fragments.dispatch(FragmentManager.VIEW);
        lifecycle.setState(Lifecycle.CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        fragments.dispatch(0);
        lifecycle.setState(Lifecycle.DESTROYED);
        super.onDestroy();
    }
}
