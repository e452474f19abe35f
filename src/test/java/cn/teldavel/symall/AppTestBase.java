package cn.teldavel.symall;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests and of StartApp: runs the app under Robolectric with the stand-in server up,
 * and plays the system's part: it starts the activities the app asks for, finishes the ones that
 * finish, hands back results, answers permission requests (see answer), and idles the main looper
 * until network work settles.
 */
@RunWith(AppTestBase.Runner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = AppTestBase.FrameworkViewAnimator.class)
public abstract class AppTestBase {

    /** The server's answer to a request it refuses. */
    protected static final String REFUSED = "{\"code\":\"500000\",\"msg\":\"操作失败\",\"result\":{}}";

    /** Robolectric's runner; it starts the stand-in server once per JVM and shares it with every sandbox. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
            try {
                StubServer.start();
            } catch (Exception e) {
                throw new InitializationError(e);
            }
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                    .doNotAcquirePackage("stubserver").build();
        }
    }

    /**
     * Robolectric's ViewAnimator shadow keeps its own index of the shown child, apart from the one
     * TextSwitcher writes to; with this the framework's own code runs, as on a device.
     */
    @Implements(ViewAnimator.class)
    public static class FrameworkViewAnimator extends ShadowViewGroup {
    }

    /** The app's activities, the top last, with the request code each was started with. */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Map<Activity, Integer> requests = new HashMap<>();

    /** As a device's MediaPlayer does, it takes any sound file the app gives it. */
    @Before
    public void mediaPlayer() {
        ShadowMediaPlayer.setMediaInfoProvider(s -> new ShadowMediaPlayer.MediaInfo());
    }

    @After
    public void resetServer() {
        StubServer.reset();
        // the next test is a new process: its settings are read afresh from its own application
        cn.teldavel.symall.util.sp.SharedPreferencesUtil.mInstance = null;
        // and has no loading pop-up left from this one
        ReflectionHelpers.setStaticField(cn.teldavel.symall.widget.popup_window.LoadingPopupWindow.class, "mLoadingPopupWindow", null);
        // and its home page may load the suggestions again
        cn.teldavel.symall.view.HomeScrollView.isLoadData = true;
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts an activity as a launcher or a link would, and lets the screen settle. */
    public Activity launch(Intent intent) {
        start(intent, -1);
        settle();
        return top();
    }

    /**
     * Pulls the list and tells whether that pull has ended by the time the app is idle again, so
     * that a next pull can start.
     */
    public boolean pullEnds(SmartRefreshLayout refresh) {
        refresh.autoRefresh();
        settle();
        return refresh.autoRefresh();
    }

    /** Starts the list's load-more, as a drag past its end does, and waits until the app is idle. */
    public void loadMore(SmartRefreshLayout refresh) {
        ReflectionHelpers.callInstanceMethod(refresh, "startLoadMore");
        settle();
    }

    /** The list's adapter asks for its next page, as a scroll to its end does, and waits until the app is idle. */
    public void loadMore(RecyclerView list) {
        BaseQuickAdapter.RequestLoadMoreListener more = ReflectionHelpers.getField(list.getAdapter(), "mRequestLoadMoreListener");
        more.onLoadMoreRequested();
        settle();
    }

    /** The device loses its network: NetWorkUtil finds no active connection. */
    public void offline() {
        shadowOf(app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    /**
     * WeChat hands its pay result back to the app's WXPayEntryActivity: the result in a bundle with
     * WeChat's token, sent through the open SDK's own channel (which signs it with its checksum).
     */
    public Activity weChatPayReturns(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app().getPackageName();
        args.targetClassName = cn.teldavel.symall.wxapi.WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        MMessageActV2.send(app(), args);
        settle();
        return top();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /**
     * Answers a service with its stand-in data file (NAME, NAME#k=v or NAME@VERSION, without .json),
     * each from (even places) replaced by the text after it.
     */
    protected static void answerChanged(String dataFile, String... fromTo) throws IOException {
        String data = new String(Files.readAllBytes(Paths.get("stubs/server/data", dataFile + ".json")), StandardCharsets.UTF_8);
        for (int i = 0; i < fromTo.length; i += 2) {
            data = data.replace(fromTo[i], fromTo[i + 1]);
        }
        StubServer.answer(dataFile.split("[#@]")[0], "{\"code\":\"000000\",\"msg\":\"success\",\"result\":" + data + "}");
    }

    /** How many messages wait on the main looper for a handler whose class name starts with the given one. */
    public static int queued(String handlerClass) {
        int n = 0;
        for (Message m = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages"); m != null; m = ReflectionHelpers.getField(m, "next")) {
            if (m.getTarget() != null && m.getTarget().getClass().getName().startsWith(handlerClass)) {
                n++;
            }
        }
        return n;
    }

    /**
     * Idles the main looper while the app's background work (server calls, worker threads) goes on,
     * starting and finishing activities on the way; simulated time runs up to a second ahead for
     * delayed tasks, and moves a frame every hundred tasks (so that an animation reposting itself at
     * once ends). Gives up after 10 seconds.
     */
    public void settle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 10000;
        long until = SystemClock.uptimeMillis() + 1000;
        for (int quiet = 0; quiet < 3 && System.currentTimeMillis() < end; ) {
            for (int n = 1; !looper.isIdle() && System.currentTimeMillis() < end; n++) {
                looper.runOneTask();
                if (n % 100 == 0 && SystemClock.uptimeMillis() < until) {
                    SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 16);
                }
            }
            long next = looper.getNextScheduledTaskTime().toMillis();
            if (follow() || StubServer.busy() || workersBusy() || !looper.isIdle()) {
                quiet = 0;
            } else if (next > 0 && next <= until) {
                looper.idleFor(Duration.ofMillis(next - SystemClock.uptimeMillis()));
                continue;
            } else {
                quiet++;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private static boolean workersBusy() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getState() == Thread.State.RUNNABLE && t != Thread.currentThread()
                    && t.getName().matches("Rx.*|OkHttp.*|AsyncTask.*|pool-.*|Thread-.*|fifo-pool.*|glide.*|Volley.*")) {
                return true;
            }
        }
        return false;
    }

    /** Removes finished activities and starts the ones asked for; true if the stack changed. */
    private boolean follow() {
        boolean changed = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).get().isFinishing()) {
                remove(i);
                changed = true;
            }
        }
        // every start is logged twice (with and without its request code) and each list hands out the
        // latest first: take all from one list, oldest first (startActivities), and drop the other
        Object ins = Shadow.extract(((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation());
        // a started service of the app runs its start command, as the system would run it
        for (Intent s; (s = ReflectionHelpers.callInstanceMethod(ins, "getNextStartedService")) != null; changed = true) {
            ResolveInfo ri = app().getPackageManager().resolveService(s, 0);
            if (ri != null) {
                try {
                    Robolectric.buildService(Class.forName(ri.serviceInfo.name).asSubclass(Service.class), s).create().startCommand(0, 1);
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        for (;;) {
            List<ShadowActivity.IntentForResult> started = new ArrayList<>();
            for (ShadowActivity.IntentForResult r; (r = ReflectionHelpers.callInstanceMethod(ins, "getNextStartedActivityForResult")) != null; ) {
                started.add(0, r);
            }
            ReflectionHelpers.callInstanceMethod(ins, "clearNextStartedActivities");
            if (started.isEmpty()) {
                return changed;
            }
            for (ShadowActivity.IntentForResult r : started) {
                start(r.intent, r.requestCode);
            }
            changed = true;
        }
    }

    private void start(Intent intent, int requestCode) {
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            permit(intent);
            return;
        }
        ResolveInfo ri = app().getPackageManager().resolveActivity(intent, 0);
        if (ri == null) {
            System.out.println("(no activity in the app for " + intent + ")");
            return;
        }
        ActivityInfo info = ri.activityInfo;
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(info.name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        int flags = intent.getFlags();
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) {
                remove(0);
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            boolean onTop = i == stack.size() - 1;
            if (stack.get(i).get().getClass() == cls && ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
                    || info.launchMode >= ActivityInfo.LAUNCH_SINGLE_TASK
                    || onTop && (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP || (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0))) {
                while (stack.size() > i + 1) {
                    remove(i + 1);
                }
                stack.get(i).pause().newIntent(intent).resume();
                return;
            }
        }
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null) {
            below.pause();
        }
        StubServer.hold(true);
        ActivityController<? extends Activity> c;
        try {
            c = Robolectric.buildActivity(cls, intent).setup();
        } finally {
            StubServer.hold(false);
        }
        stack.add(c);
        requests.put(c.get(), requestCode);
        if (below != null) {
            below.stop();
        }
    }

    /**
     * The system's permission dialog: the user answers (see answer), and the framework hands the
     * permissions the app then holds back to the top activity that asked.
     */
    private void permit(Intent intent) {
        String[] names = intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        answer(names);
        int[] results = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            results[i] = app().checkSelfPermission(names[i]);
        }
        shadowOf(top()).receiveResult(intent, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
    }

    /** The user's answer to a permission request; in tests it changes nothing: what the test granted stands. */
    protected void answer(String[] permissions) {
    }

    private void remove(int i) {
        boolean top = i == stack.size() - 1;
        ActivityController<? extends Activity> c = stack.remove(i);
        Activity a = c.get();
        if (top) {
            c.pause().stop();
        }
        c.destroy();
        int code = requests.remove(a);
        if (top && !stack.isEmpty()) {
            ActivityController<? extends Activity> back = stack.get(stack.size() - 1);
            if (code >= 0) {
                shadowOf(back.get()).callOnActivityResult(code, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
            }
            back.restart().resume();
        }
    }

    /** The top activity's windows (its own, then its dialogs and pop-ups), bottom first. */
    public List<View> windows() {
        List<View> roots = new ArrayList<>();
        WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
        View decor = top() == null ? null : top().getWindow().getDecorView();
        for (String name : wm.getViewRootNames()) {
            View v = wm.getRootView(name);
            if (v == decor) {
                roots.add(0, v);
            } else if (v.isShown() && (roots.contains(decor) || decor != null && token(v) == token(decor))) {
                // a dialog shown in onCreate/onStart is added before its activity's own window
                roots.add(v);
            }
        }
        return roots;
    }

    private static Object token(View v) {
        return ((WindowManager.LayoutParams) v.getLayoutParams()).token;
    }

    /**
     * The visible view with this id name (or text, or hint) in the top-most window that has one;
     * "name#2" is the third such view.
     */
    public View find(String name) {
        String[] p = name.split("#");
        int n = p.length > 1 ? Integer.parseInt(p[1]) : 0;
        List<View> windows = windows();
        for (int w = windows.size() - 1; w >= 0; w--) {
            List<View> found = new ArrayList<>();
            collect(windows.get(w), p[0], found);
            if (found.size() > n) {
                return found.get(n);
            }
        }
        throw new IllegalArgumentException("no view " + name);
    }

    private static void collect(View v, String name, List<View> found) {
        if (!v.isShown()) {
            return;
        }
        if (name.equals(idName(v)) || v instanceof TextView && (name.equals(String.valueOf(((TextView) v).getText()))
                || name.equals(String.valueOf(((TextView) v).getHint())))) {
            found.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), name, found);
            }
        }
    }

    public static String idName(View v) {
        try {
            return v.getId() == View.NO_ID ? null : v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Clicks the view as a touch would: the view itself or the clickable parent that takes the touch,
     * or the list (ListView, a dialog's list) whose row it is in; one that takes touches itself (a
     * touch listener, its own onTouchEvent) gets a tap at its centre; a disabled view does nothing.
     */
    public void click(String name) {
        View v = find(name);
        while (!v.isClickable() && !v.hasOnClickListeners() && v.getParent() instanceof View) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                settle();
                return;
            }
            if (takesTouches(v)) {
                touch(v, MotionEvent.ACTION_DOWN);
                touch(v, MotionEvent.ACTION_UP);
                settle();
                return;
            }
            v = (View) v.getParent();
        }
        if (v.isEnabled()) {
            v.performClick();
        }
        settle();
    }

    /** A long press on the view or the parent that takes it, or the list's item long click on its row. */
    public void longClick(String name) {
        View v = find(name);
        while (!v.isLongClickable() && v.getParent() instanceof View) {
            if (v.getParent() instanceof AdapterView && ((AdapterView<?>) v.getParent()).getOnItemLongClickListener() != null) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.getOnItemLongClickListener().onItemLongClick(list, v, position, list.getItemIdAtPosition(position));
                settle();
                return;
            }
            v = (View) v.getParent();
        }
        if (v.isEnabled()) {
            v.performLongClick();
        }
        settle();
    }

    /**
     * A finger's leftward drag across the view's row: from near the window's right edge to near its
     * left, at the view's height, through the window as a touch comes.
     */
    public void swipe(String name) {
        View v = find(name);
        View root = v.getRootView();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float y = at[1] + v.getHeight() / 2f;
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            root.dispatchTouchEvent(MotionEvent.obtain(0, i * 10, action, root.getWidth() * (0.95f - i * 0.09f), y, 0));
        }
        settle();
    }

    /**
     * Touches the field (it takes the focus, as a tap does, and the activity's getCurrentFocus, which
     * Robolectric answers only as set, tells it), then types the words into it.
     */
    public void text(String name, String words) {
        TextView v = (TextView) find(name);
        touch(v, MotionEvent.ACTION_DOWN);
        touch(v, MotionEvent.ACTION_UP);
        settle();
        shadowOf(top()).setCurrentFocus(top().getWindow().getDecorView().findFocus());
        v.setText(words);
        settle();
    }

    /** A finger's touch at the view's centre. */
    private static void touch(View v, int action) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, v.getWidth() / 2f, v.getHeight() / 2f, 0));
    }

    /** The view has a touch listener, or its class (not the framework's) has its own onTouchEvent. */
    private static boolean takesTouches(View v) {
        Object listeners = ReflectionHelpers.getField(v, "mListenerInfo");
        if (listeners != null && ReflectionHelpers.getField(listeners, "mOnTouchListener") != null) {
            return true;
        }
        for (Class<?> c = v.getClass(); !c.getName().startsWith("android."); c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals("onTouchEvent")) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The keyboard's action key (search, done...) on the field: its editor action, then the Enter key. */
    public void enter(String name) {
        TextView v = (TextView) find(name);
        v.onEditorAction(v.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        settle();
    }

    /** The text a TextView shows. */
    public String text(String name) {
        return ((TextView) find(name)).getText().toString();
    }

    /** Starts an activity with no extras. */
    public void open(Class<?> cls) {
        launch(new Intent(app(), cls));
    }

    /**
     * Logs the stand-in's known member (13800000000 / 123456, memberId 10086) in through LoginActivity
     * as a user would; afterwards CoreApplication.isLogin() is true and the screen below is back on top.
     */
    public void login() {
        launch(new Intent(app(), cn.teldavel.symall.ui.member.login.LoginActivity.class));
        text("et_username", "13800000000");
        text("et_password", "123456");
        click("cb_agree");
        click("btn_login_commit");
    }

    /** The back key: it goes to the top window (a dialog or pop-up) or else to the activity. */
    public void back() {
        List<View> windows = windows();
        View w = windows.get(windows.size() - 1);
        // as the system does: the key events go to the window (an activity's onKeyDown sees them too)
        w.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        w.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle();
    }

    /** A sheet or dialog draws its own surface, so the screen below doesn't show through its rows. */
    public static void assertOpaque(View sheet) {
        if (sheet.getBackground() == null || sheet.getBackground().getOpacity() != PixelFormat.OPAQUE) {
            throw new AssertionError("see-through: " + idName(sheet));
        }
    }

    /** The fill colour of the shape a view's background shows in its current state. */
    public static int fill(View v) {
        Drawable d = v.getBackground();
        while (d.getCurrent() != d) {
            d = d.getCurrent();
        }
        return ((GradientDrawable) d).getColor().getDefaultColor();
    }

    /** A text view shows on screen wide enough for its whole text (or hint, when empty). */
    public static void assertFits(View view) {
        TextView tv = (TextView) view;
        CharSequence shown = tv.getText().length() > 0 ? tv.getText() : tv.getHint();
        Rect r = new Rect();
        if (!tv.getGlobalVisibleRect(r) || r.width() < Layout.getDesiredWidth(shown, tv.getPaint()) + tv.getTotalPaddingLeft() + tv.getTotalPaddingRight()) {
            throw new AssertionError("cut off: " + idName(tv));
        }
    }
}
