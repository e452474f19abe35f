/*
 * Looks up the activity's ViewPager and TabLayout by id and assigns them to its fields, throwing
 * if either is missing or of the wrong type. The one-argument constructor searches from the
 * window's decor view, the root of the whole window. unbind nulls both fields and throws if called
 * a second time.
 */
package cn.teldavel.symall.ui.group_member;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class GroupMemberActivity_ViewBinding implements Unbinder {

    private GroupMemberActivity target;

    @UiThread
    public GroupMemberActivity_ViewBinding(GroupMemberActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupMemberActivity_ViewBinding(GroupMemberActivity target, View source) {
        this.target = target;

        target.vpGroupMember = Utils.findRequiredViewAsType(source, R.id.vp_group_member, "field 'vpGroupMember'", ViewPager.class);
        target.tlGroupMember = Utils.findRequiredViewAsType(source, R.id.tl_group_member, "field 'tlGroupMember'", TabLayout.class);
    }

    @Override
    public void unbind() {
        GroupMemberActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpGroupMember = null;
        target.tlGroupMember = null;
    }
}
