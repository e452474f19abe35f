/*
 * Connects MemberInfoActivity to its layout. The constructor looks up each required view by id and
 * stores it in the activity's fields. It routes clicks on the six row layouts and the back icon to
 * the activity's single onClick, which tells them apart by view id. The clickable views are also
 * kept here, because unbind needs them to remove the listeners after it has cleared the activity's
 * fields. Construct this once after the layout is set, then call unbind once; a second call
 * throws.
 */
package cn.teldavel.symall.ui.member.info;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.view.RoundImageView;

public class MemberInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null value to detect a repeated call.
   */
  private MemberInfoActivity target;

  private View viewRlPortraits;

  private View viewRlNickname;

  private View viewRlGender;

  private View viewRlDate;

  private View viewRlEmail;

  private View viewRlSecure;

  /**
   * The back icon has no field in the activity, so this is the only reference unbind has for
   * detaching its listener.
   */
  private View viewIvBack;

  public MemberInfoActivity_ViewBinding(MemberInfoActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public MemberInfoActivity_ViewBinding(final MemberInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws IllegalStateException naming the field if the id is absent
    // from the layout or has the wrong view type, so a layout edit that drops one of these ids
    // fails here at bind time.
    target.iv_portrait = Utils.findRequiredViewAsType(source, R.id.portrait, "field 'iv_portrait'", RoundImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    target.birthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'birthday'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_portraits, "field 'rl_portraits' and method 'onClick'");
    target.rl_portraits = Utils.castView(view, R.id.rl_portraits, "field 'rl_portraits'", RelativeLayout.class);
    viewRlPortraits = view;
    // The debouncing listener drops a click that arrives before the main thread has handled the
    // previous one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nickname, "field 'rl_nickname' and method 'onClick'");
    target.rl_nickname = Utils.castView(view, R.id.rl_nickname, "field 'rl_nickname'", RelativeLayout.class);
    viewRlNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'tvNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_gender, "field 'rl_gender' and method 'onClick'");
    target.rl_gender = Utils.castView(view, R.id.rl_gender, "field 'rl_gender'", RelativeLayout.class);
    viewRlGender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_date, "field 'rl_date' and method 'onClick'");
    target.rl_date = Utils.castView(view, R.id.rl_date, "field 'rl_date'", RelativeLayout.class);
    viewRlDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_email, "field 'rl_email' and method 'onClick'");
    target.rl_email = Utils.castView(view, R.id.rl_email, "field 'rl_email'", RelativeLayout.class);
    viewRlEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_secure, "field 'rl_secure' and method 'onClick'");
    target.rl_secure = Utils.castView(view, R.id.rl_secure, "field 'rl_secure'", RelativeLayout.class);
    viewRlSecure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound only for its click, which is why the description mentions just the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MemberInfoActivity target = this.target;
    // Clearing target before anything else makes a second unbind fail fast instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its view tree.
    target.iv_portrait = null;
    target.username = null;
    target.sex = null;
    target.birthday = null;
    target.email = null;
    target.rl_portraits = null;
    target.rl_nickname = null;
    target.tvNickName = null;
    target.rl_gender = null;
    target.rl_date = null;
    target.rl_email = null;
    target.rl_secure = null;

    // Each anonymous listener captures the activity, so removing them keeps a view that outlives
    // the activity from holding it reachable.
    viewRlPortraits.setOnClickListener(null);
    viewRlPortraits = null;
    viewRlNickname.setOnClickListener(null);
    viewRlNickname = null;
    viewRlGender.setOnClickListener(null);
    viewRlGender = null;
    viewRlDate.setOnClickListener(null);
    viewRlDate = null;
    viewRlEmail.setOnClickListener(null);
    viewRlEmail = null;
    viewRlSecure.setOnClickListener(null);
    viewRlSecure = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
