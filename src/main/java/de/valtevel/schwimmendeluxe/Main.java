/*
 * Hosts the game's main screen. onCreate applies the splash theme, requests a consent information
 * update, checks and sets the ad request configuration, loads an ad, binds the view model's state
 * to screenObserver, builds the navigation drawer and shows the home fragment on a fresh start.
 * The drawer layout, its list and the DrawerToggleHelper are kept in fields so that the later
 * lifecycle callbacks can re-sync the toggle and open or close the drawer. loadConsentForm is
 * static and takes the activity as an argument. It wires a consent form from the ConsentModule's
 * components and loads it with callbacks bound to that activity.
 */
package de.valtevel.schwimmendeluxe;

import ads.AdLoader;

import adsclient.AdsSettingsManager;

import adsconfig.RequestConfig;

import adsutil.AdsLog;

import appcompat.BaseActivity;
import appcompat.DecorActionBar;

import consent.ConsentParameters;

import counters.Counter;

import util.ListFactory;

import app.game.ActivityThemeHelper;
import app.game.PlayerCountDialogListener;
import app.game.GameViewModel;

import inject.InstanceHolder;

import listeners.DrawerItemListener;

import app.bridge.TaggedAdapter;

import androidx.lifecycle.ViewModelProvider;

import app.screens.BackPressHandler;
import app.screens.ConsentCallbacks;
import app.screens.DrawerToggleHelper;
import app.screens.GameSetupFragment;
import app.screens.MainCallback;

import app.splash.SplashScreenHelper;

import tasks.ConsentUpdateTask;

import turns.TurnController;

import ump.CachedProvider;
import ump.ConsentError;
import ump.ConsentForm;
import ump.ConsentInfo;
import ump.ConsentModule;
import ump.FormComponentFactory;
import ump.FormData;
import ump.FormHandlerFactory;
import ump.FormLoader;
import ump.FormSettings;
import ump.FormViewFactory;
import ump.LinkedProvider;
import ump.ThreadGuard;

import widget.ToolbarWrapper;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

public class Main extends BaseActivity implements PlayerCountDialogListener {

    /**
     * Assigned 0 in the static initializer below rather than at the declaration.
     */
    public static final int INITIAL_STATE;

    // Game ViewModel for all stateful operations, + Drawer handling
    public DrawerLayout drawerLayout;
    public ListView drawerList;
    public DrawerToggleHelper drawerToggle;
    public GameViewModel viewModel;

    // Pref file used for storing props
    public SharedPreferences preferences;

    // UMP SDK
    public ConsentInfo consentManager;

    /**
     * Created once per activity instance. onCreate registers it as the observer of the view
     * model's state LiveData, tied to this activity's lifecycle.
     */
    public final TaggedAdapter screenObserver = new TaggedAdapter(this, 7);

    static {
        INITIAL_STATE = 0;
    }

    /**
     * Builds the consent form by hand from the module's providers and loads it. If the loader
     * holds no form data, this only builds a ConsentError and loads nothing.
     */
    public static void loadConsentForm(Main main) {
        ConsentCallbacks callbacks =
                new ConsentCallbacks(main);

        Counter counter = new Counter(6);
        FormLoader formLoader = (FormLoader) ((CachedProvider) ConsentModule.from(main).formLoader).get();
        ThreadGuard.check();

        FormData formData = (FormData) formLoader.formReference.get();
        if (formData == null) {
            new ConsentError(
                    "No available form can be built.", 3).build();
        }
        else {
            FormComponentFactory create =
                    (FormComponentFactory) formLoader.componentFactory.get();
            ConsentModule module = create.module;
            InstanceHolder application = (InstanceHolder) module.application;
            CachedProvider cachedProvider = CachedProvider.of(new LinkedProvider(application));
            InstanceHolder formHolder = new InstanceHolder(formData);
            // formProvider starts unlinked and is handed to the view factory now. Its delegate,
            // formSource, can only be built after handlerFactory, and handlerFactory itself needs
            // viewFactory.
            LinkedProvider formProvider = new LinkedProvider();
            InstanceHolder applicationHolder;
            CachedProvider executorProvider;
            FormViewFactory viewFactory = new FormViewFactory(applicationHolder = (InstanceHolder) module.application,
                    cachedProvider, (CachedProvider) module.threadProvider, (FormSettings) module.settings,
                    formProvider, executorProvider = (CachedProvider) module.executor);
            FormHandlerFactory handlerFactory = new FormHandlerFactory(cachedProvider, viewFactory);
            CachedProvider formSource = CachedProvider.of(new TurnController(applicationHolder,
                    (CachedProvider) module.contextProvider, cachedProvider, executorProvider, formHolder,
                    handlerFactory));

            // The delegate may only be linked once
            if (formProvider.delegate != null) {
                throw new IllegalStateException();
            }
            // Closes that cycle: from here formProvider.get() resolves through formSource, the
            // cached provider wrapping the TurnController.
            formProvider.delegate = formSource;
            ((ConsentForm) formProvider.get()).load(callbacks, counter);
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        // After the base class handles the change, the drawer toggle's indicator is re-synced with
        // the drawer's current state.
        DrawerToggleHelper toggle = drawerToggle;
        toggle.toggleDelegate.getThemeUpIndicator();
        toggle.syncState();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // Apply uniform styling on splashscreen across all devices
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            new SplashScreenHelper(this).applyTheme();
        else new ActivityThemeHelper((Activity) this).applyTheme();
        // Requested before super.onCreate and setContentView, because window features have to be
        // set before the window's content is created.
        getDelegate().requestWindowFeature(8);
        super.onCreate(savedInstanceState);

        // Instantiate and register ViewModel for current lifecycle (activity)
        viewModel = (GameViewModel) new ViewModelProvider(this).get(GameViewModel.class);

        // Show app
        setTheme(R.style.AppTheme);
        setContentView(R.layout.activity_main);

        // UMP Init (Consents)
        ConsentParameters builder = new ConsentParameters(0);
        // Marks the request as not under the age of consent before params are built from this
        // builder.
        builder.tagForUnderAgeOfConsent = false;
        ConsentParameters params = new ConsentParameters(builder);

        // Access the global shared ConsentManager instance
        ConsentInfo consentInfo = (ConsentInfo) ((CachedProvider) ConsentModule.from(this).consentInformation).get();
        consentManager = consentInfo;

        // Request a consent information update
        ConsentCallbacks callbacks = new ConsentCallbacks(this);
        ListFactory failureListener = new ListFactory(6);
        // Only the requested flag is set under the info's lock; the parameters are stored and the
        // update task is queued outside it.
        synchronized (consentInfo.lock) {
            consentInfo.updateRequested = true;
        }
        consentInfo.requestParameters = params;
        ConsentModule module = consentInfo.module;
        // The update runs as a task on the module's executor instead of inline, and it receives
        // both the activity's ConsentCallbacks and failureListener.
        ConsentUpdateTask updateTask = new ConsentUpdateTask(module, this, params, callbacks, failureListener, 2, false);
        ((Executor) module.executor).execute(updateTask);

        // Validate the current ad request configuration and apply the test devices
        RequestConfig current = (RequestConfig) AdsSettingsManager.getInstance().requestConfiguration;
        ArrayList<String> testDevices = new ArrayList<>();
        // Each tag is accepted only as -1, 0 or 1. Any other value, for example 5, is logged and
        // replaced by -1.
        int childDirected = current.tagForChildDirectedTreatment;
        if (childDirected != -1 && childDirected != 0 && childDirected != 1) {
            AdsLog.warn("Invalid value passed to setTagForChildDirectedTreatment: " + childDirected);
            childDirected = -1;
        }
        int underAge = current.tagForUnderAgeOfConsent;
        if (underAge != -1 && underAge != 0 && underAge != 1) {
            AdsLog.warn("Invalid value passed to setTagForUnderAgeOfConsent: " + underAge);
            underAge = -1;
        }
        String contentRating = current.maxAdContentRating;
        // Null, empty and any rating other than G, PG, T or MA all end up as null. For example,
        // "R" is logged and dropped.
        if (contentRating != null && !"".equals(contentRating)) {
            if (!"G".equals(contentRating) && !"PG".equals(contentRating) && !"T".equals(contentRating)
                    && !"MA".equals(contentRating)) {
                AdsLog.warn("Invalid value passed to setMaxAdContentRating: ".concat(contentRating));
                contentRating = null;
            }
        } else {
            contentRating = null;
        }
        List<String> currentDevices = current.testDeviceIds;
        testDevices.clear();
        if (currentDevices != null) {
            testDevices.addAll(currentDevices);
        }
        List<String> deviceIds = Arrays.asList(new String[]{"45679067AFF90804E136CC1EDD37AC85",
                "09AB50591F7F561FC746EE8A37B5FC85", "2A1792FF5339A75C5EBFD961AA3E03AA",
                "B3EEABB8EE11C2BE770B684D95219ECB"});
        // The list is cleared again, so the configuration ends up with only these four fixed ids
        // and not the ones read from current.
        testDevices.clear();
        if (deviceIds != null) {
            testDevices.addAll(deviceIds);
        }
        // The checked values and the fixed device list form the configuration that is set before
        // the ad load below.
        MobileAds.setRequestConfiguration(new RequestConfig(childDirected, underAge, contentRating, testDevices, 1));

        // Loads an ad with the view model's request after the configuration above is in place,
        // passing a MainCallback bound to this activity.
        AdLoader.load(this, getString(R.string.prompt_store), viewModel.adRequest, new MainCallback(this, 0));

        viewModel.stateLiveData.observe(this, screenObserver);

        // Configure drawer components
        drawerLayout = findViewById(R.id.drawer_layout);
        drawerList = findViewById(R.id.drawer_list);

        // The order of these six strings is the order of the drawer rows, and so it fixes the
        // position that DrawerItemListener receives on a click.
        String[] menuItems = {
                getString(R.string.drawer_settings),
                getString(R.string.drawer_names),
                getString(R.string.drawer_difficulty),
                getString(R.string.drawer_help),
                getString(R.string.drawer_about),
                getString(R.string.drawer_credits)
        };
        ArrayAdapter<String> navBarAdapter = new ArrayAdapter<>(this,
                R.layout.drawer_list_item,
                menuItems);

        drawerList.setAdapter(navBarAdapter);
        drawerList.setOnItemClickListener(new DrawerItemListener(this, 1));

        // Enable hamburger button (show home, home as up)
        DecorActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(R.string.drawer_open);
        ToolbarWrapper toolbar = (ToolbarWrapper) actionBar.toolbar;
        // Clearing and then setting bit 2 changes only that bit; for example, options 8 become 10.
        // The next step does the same for bit 4, so 10 becomes 14.
        toolbar.setDisplayOptions(toolbar.displayOptions & ~2 | 2);
        ToolbarWrapper homeToolbar = (ToolbarWrapper) actionBar.toolbar;
        int displayOptions = homeToolbar.displayOptions;
        actionBar.homeAsUpSet = true;
        homeToolbar.setDisplayOptions(displayOptions & ~4 | 4);
        drawerToggle = new DrawerToggleHelper(this,
                this,
                drawerLayout);

        // Register the toggle as drawer listener
        DrawerLayout layout = drawerLayout;
        // The listener list is created here if it is still null, so the toggle can be added even
        // when the layout has no listeners yet.
        if (layout.mListeners == null) {
            layout.mListeners = new ArrayList<>();
        }
        layout.mListeners.add(drawerToggle);
        // Matches the indicator to the drawer's state right after registration.
        drawerToggle.syncState();

        // Load the home screen (initial state only)
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment selectionFragment = fragmentManager.findFragmentByTag("HomeFragment");

        // A fragment already held under the tag is reused; otherwise a new GameSetupFragment is
        // made.
        if (selectionFragment == null) selectionFragment = new GameSetupFragment();

        // Only on a fresh start. After recreation the fragment manager restores its own fragments,
        // so the transaction is skipped.
        if (savedInstanceState == null) {
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            transaction.replace(R.id.fragment_holder, selectionFragment, "HomeFragment");
            transaction.commitInternal(true);
        }

        // Register back handler
        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        DrawerToggleHelper toggle = drawerToggle;
        // Only the home button toggles the drawer. Every item, including a null one, still returns
        // true, so a selection is never passed on to the base class.
        if (item != null && item.getItemId() == android.R.id.home) {
            toggle.toggleDrawer();
        }

        return true;
    }

    @Override
    public final void onDestroy()
    {
        // Drops the view references before the base class tears down; drawerToggle is kept.
        drawerLayout = null;
        drawerList = null;
        super.onDestroy();
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState)
    {
        super.onPostCreate(savedInstanceState);
        // Runs after state restoration, so the toggle indicator reflects a drawer state that was
        // restored from savedInstanceState.
        drawerToggle.syncState();
    }
}
