/*
 * Drives the app by hand from a terminal. main passes its arguments to the single JUnit test
 * through a system property, and the test then turns each line of standard input into a call to
 * command. command dispatches on the first word, advances the main looper, settles, and then calls
 * print to dump the top activity, its dialogs, any new toast and the visible views of every
 * window. Two fields carry state between commands: toasts keeps new toasts from being reported
 * twice, and deny is set by one command and used up by the next permission request that answer
 * handles.
 */
package cn.teldavel.symall;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: runs the app with the stand-in server, starting SplashActivity (or the
 * activity and key=value extras given as arguments), then reads commands from standard input, one a
 * line: click ID (or text, to the end of the line), long ID (a long press), swipe ID (or text: a
 * leftward drag across its row), text ID WORDS (as typed, after one space), enter ID (the keyboard's
 * action key), deny (refuses the next permission request; others are allowed), back, open ACTIVITY
 * [k=v ...], shot FILE.png, screen. After each it lets the screen settle, lets a few seconds pass for
 * delayed work, and prints it. Extras are strings;
 * k:int=1, k:long=1, k:bool=true give others.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    /**
     * The toast count already reported; print reports the latest toast only when the count has
     * grown past this.
     */
    private int toasts;
    /**
     * Set by the deny command and cleared by answer after one permission request, so only that
     * request is refused.
     */
    private boolean deny;

    public static void main(String[] args) {
        // JUnitCore creates the test instance itself, so the command-line arguments reach run only
        // through this property; they are joined with single spaces, so extras keep their order.
        System.setProperty("start.args", String.join(" ", args).trim());
        Result result = JUnitCore.runClasses(StartApp.class);
        for (Failure f : result.getFailures()) {
            System.out.println(f.getTrace());
        }
        // The exit status is 0 only when run completed without a failure; failures in single
        // commands are caught in command and do not count.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        String args = System.getProperty("start.args", "");
        // The arguments are used as the rest of an open command: the first word is the activity,
        // the other words are extras.
        command("open " + (args.isEmpty() ? "cn.teldavel.symall.ui.index.splash.SplashActivity" : args));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        // Reading stops at end of input, and the test then ends; blank lines are skipped and are
        // not echoed.
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.trim().isEmpty()) {
                System.out.println("> " + line);
                command(line);
            }
        }
    }

    private void command(String line) {
        // w holds the words split on whitespace, while rest keeps everything after the first word
        // with its inner spaces, so "click 确 定" looks for the text "确 定".
        String[] w = line.trim().split("\\s+");
        String rest = line.trim().replaceFirst("^\\S+\\s*", "");
        try {
            switch (w[0]) {
                case "click":
                    click(rest);
                    break;
                case "long":
                    // A command given without its id makes w[1] throw; the catch below prints that
                    // exception and the session goes on.
                    longClick(w[1]);
                    break;
                case "swipe":
                    swipe(rest);
                    break;
                case "enter":
                    enter(w[1]);
                    break;
                case "deny":
                    deny = true;
                    // Setting the flag does not touch the screen, so the command returns without
                    // idling or printing.
                    return;
                case "text":
                    // Only the command, the id and at most one space are removed, so "text et_name
                    // hi" types " hi" with the second space kept.
                    text(w[1], line.replaceFirst("^\\s*\\S+\\s+\\S+ ?", ""));
                    break;
                case "back":
                    back();
                    break;
                case "open":
                    launch(intent(w));
                    break;
                case "shot":
                    shot(w[1]);
                    // Drawing the screen changes nothing, so the command skips idling and
                    // printing.
                    return;
                case "screen":
                    break;
                default:
                    System.out.println("commands: click ID, long ID, swipe ID, text ID WORDS, enter ID, deny, back, open ACTIVITY [k=v ...], shot FILE.png, screen");
                    return;
            }
            // Moving the main looper's clock forward three seconds runs work that was posted with
            // a delay, such as timers and animations, before the screen is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            settle();
        } catch (Throwable e) {
            System.out.println("error: " + e);
            // Only the frames above the first frame of this class are printed; that is the part
            // inside the app and the test helpers.
            for (StackTraceElement at : e.getStackTrace()) {
                if (at.getClassName().equals(StartApp.class.getName())) {
                    break;
                }
                System.out.println("    at " + at);
            }
        }
        // The screen is printed after a failed command as well, so the user sees the state the
        // error left behind.
        print();
    }

    /** The user's answer to the system's permission dialog: allow, or deny once after a line deny. */
    @Override
    protected void answer(String[] permissions) {
        // Allowing a request grants the permissions to the shadow application before the app
        // checks them again.
        if (!deny) {
            shadowOf(app()).grantPermissions(permissions);
        }
        System.out.println((deny ? "permission denied: " : "permission allowed: ") + String.join(", ", permissions));
        deny = false;
    }

    /** The activity by its full name, its name under cn.teldavel.symall, or its simple name in the manifest. */
    private static Intent intent(String[] w) throws Exception {
        // A short name is replaced by the first manifest activity that equals it or ends with "."
        // plus it, so "SplashActivity" matches cn.teldavel.symall.ui.index.splash.SplashActivity;
        // a name with no match goes to Class.forName as it was given.
        String name = w[1];
        for (ActivityInfo a : app().getPackageManager().getPackageInfo(app().getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            if (a.name.equals(name) || a.name.endsWith("." + name)) {
                name = a.name;
                break;
            }
        }
        Intent intent = new Intent(app(), Class.forName(name));
        for (int i = 2; i < w.length; i++) {
            // The split is made at the first '=', so a value may itself contain '='; a word with
            // no '=' gives indexOf -1, and substring then throws.
            String k = w[i].substring(0, w[i].indexOf('='));
            String v = w[i].substring(w[i].indexOf('=') + 1);
            if (k.endsWith(":int")) {
                // For "count:int=3", dropping the four characters of ":int" gives the key "count"
                // with the Integer 3; ":long" and ":bool" are five characters each.
                intent.putExtra(k.substring(0, k.length() - 4), Integer.parseInt(v));
            } else if (k.endsWith(":long")) {
                intent.putExtra(k.substring(0, k.length() - 5), Long.parseLong(v));
            } else if (k.endsWith(":bool")) {
                // parseBoolean gives true only for "true" in any case, so any other text is stored
                // as false.
                intent.putExtra(k.substring(0, k.length() - 5), Boolean.parseBoolean(v));
            } else {
                intent.putExtra(k, v);
            }
        }
        return intent;
    }

    /** The top activity, its dialogs, the latest toast, and every visible view with an id or text. */
    private void print() {
        Activity top = top();
        System.out.println("activity: " + (top == null ? "none" : top.getClass().getName()));
        // Only a FragmentActivity has a support fragment manager to search for shown
        // DialogFragments.
        if (top instanceof FragmentActivity) {
            dialogs(((FragmentActivity) top).getSupportFragmentManager().getFragments());
        }
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Robolectric's list keeps dialogs that have since been dismissed and dialogs of other
            // activities, so it is filtered to those still showing and owned by the top activity.
            if (d.isShowing() && d.getOwnerActivity() == top) {
                System.out.println("dialog: " + d.getClass().getName());
            }
        }
        // When several toasts appear between two prints, only the text of the newest one is shown.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        for (View w : windows()) {
            // The layout params of each window root are WindowManager.LayoutParams, and their
            // title names the window.
            System.out.println("window: " + ((WindowManager.LayoutParams) w.getLayoutParams()).getTitle());
            views(w);
        }
        System.out.println();
    }

    /**
     * Walks the fragment tree depth first and names every DialogFragment whose dialog is showing,
     * including those nested in child fragment managers.
     */
    private static void dialogs(List<Fragment> fragments) {
        for (Fragment f : fragments) {
            // The fragment list can hold null entries and fragments that have been removed, and a
            // removed fragment's child manager can't be used.
            if (f == null || !f.isAdded()) {
                continue;
            }
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                    && ((DialogFragment) f).getDialog().isShowing()) {
                System.out.println("dialog: " + f.getClass().getName());
            }
            dialogs(f.getChildFragmentManager().getFragments());
        }
    }

    private static void views(View v) {
        // A view that is not shown hides its whole subtree, so the walk returns without visiting
        // the children.
        if (!v.isShown()) {
            return;
        }
        String id = idName(v);
        String text = v instanceof TextView ? String.valueOf(((TextView) v).getText()) : "";
        // An empty text field shows its hint instead, marked "(hint)", so empty inputs can still
        // be found by what they ask for.
        if (text.isEmpty() && v instanceof TextView && ((TextView) v).getHint() != null) {
            text = "(hint) " + ((TextView) v).getHint();
        }
        if (id != null || !text.isEmpty()) {
            // A line reads, for example, `  cb_agree CheckBox [x] "同意"`, with "-" where the view
            // has no id name; views with neither an id nor text are left out, but their children
            // are still visited.
            System.out.println("  " + (id == null ? "-" : id) + " " + v.getClass().getSimpleName()
                    + (v instanceof CompoundButton ? ((CompoundButton) v).isChecked() ? " [x]" : " [ ]" : "")
                    + (v.isEnabled() ? "" : " (disabled)")
                    + (text.isEmpty() ? "" : " \"" + text.replace("\n", "\\n") + "\""));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                views(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    /** A PNG of the top activity's windows, dialogs and pop-ups drawn over it. */
    private void shot(String file) throws Exception {
        List<View> windows = windows();
        // The first window gives the bitmap its size; every other window is laid over it, and an
        // empty window list makes get(0) throw.
        View decor = windows.get(0);
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Rect screen = new Rect(0, 0, decor.getWidth(), decor.getHeight());
        Rect at = new Rect();
        for (View w : windows) {
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) w.getLayoutParams();
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                // A window that dims what is behind it first covers everything drawn so far with
                // black at alpha dimAmount × 255, so 0.5 gives 127.
                canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
            }
            // The window's place on the screen comes from its gravity and offsets; a 600×400
            // window with CENTER gravity on a 1080×1920 screen lands at left 240 and top 760.
            Gravity.apply(lp.gravity, w.getWidth(), w.getHeight(), screen, lp.x, lp.y, at);
            // save and restore undo the translation, so each window is placed from the screen
            // origin and not from the last window.
            canvas.save();
            canvas.translate(at.left, at.top);
            w.draw(canvas);
            canvas.restore();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("shot: " + file);
    }
}
