/*
 * Hosts the older member-centre fragment through LegacyHomeTest.host, checks that its menu text is
 * shown, and checks that the more button opens the older more screen.
 */
package cn.teldavel.symall.ui.member;

import org.junit.Test;

import cn.teldavel.symall.AppTestBase;
import cn.teldavel.symall.ui.home.LegacyHomeTest;
import cn.teldavel.symall.ui.member.more.MemberMoreActivity_;

import static org.junit.Assert.assertTrue;

/** The older member-centre tab, hosted as its missing tab host did. */
public class LegacyMemberCoreTest extends AppTestBase {

    @Test
    public void memberCentreShowsItsMenuAndLeadsToMore() {
        LegacyHomeTest.host(this, new MemberCoreFragment_());
        assertTrue(find("客服热线").isShown());
        click("ib_more");
        assertTrue(top() instanceof MemberMoreActivity_);
    }
}
