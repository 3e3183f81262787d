/*
 * Drives the like icon on the first Discover card twice: once as a guest and once signed in. It
 * checks the result both in the adapter's list and at the backend. Both tests share
 * openDiscoverList, which opens Home, switches to the Discover tab and waits until row 0 is bound.
 * The signed-in test writes its token into AppPreferences before calling it, so the screen opens
 * as that user.
 */
package com.obletor.dancestudio.swipe.modules.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.course.adapter.CourseDiscoverAdapter
import app.register.dialog.RegisterDialog
import app.storage.AppPreferences
import com.obletor.dancestudio.swipe.R
import com.obletor.dancestudio.swipe.modules.home.ui.activity.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * The heart on a Discover card likes through the like interactor; a guest gets the
 * register dialog instead, and the stand-in records no like.
 */
@RunWith(RobolectricTestRunner::class)
class DiscoverLikeTest : StandInAppTest() {

    private fun openDiscoverList(): Pair<HomeActivity, RecyclerView> {
        val home = openHomeAsLaunchDoes()
        home.binding.discoverView.performClick()
        // The fragment is added after the click rather than during it, so the test polls for its
        // view instead of reading it at once.
        runMainUntil { home.supportFragmentManager.findFragmentByTag("discover")?.view != null }
        val list = home.supportFragmentManager.findFragmentByTag("discover")!!.requireView()
            .findViewById<RecyclerView>(R.id.course_list_view)
        // The tests click inside row 0's view holder, which stays null until the list has loaded
        // and bound that row.
        runMainUntil { list.findViewHolderForAdapterPosition(0) != null }
        return home to list
    }

    @Test fun aGuestsHeartOpensRegisterAndLikesNothing() {
        val (home, list) = openDiscoverList()
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.like_icon).performClick()
        runMainUntil { home.supportFragmentManager.findFragmentByTag("BaseDialog") is RegisterDialog }
        // Checking != true rather than == false lets a null isLiked pass as well; the guest's
        // click only has to leave the course not liked.
        assertTrue((list.adapter as CourseDiscoverAdapter).currentList[0].isLiked != true)
    }

    @Test fun aSignedInUsersHeartLikesThenUnlikesAtTheServer() {
        val token = HomeTestBackend.signInAtStandIn()
        GlobalContext.get().get<AppPreferences>().writeValue("KEY_USER_TOKEN", token)
        val (_, list) = openDiscoverList()
        val adapter = list.adapter as CourseDiscoverAdapter
        // The id is taken before any click so that the server's liked list can be compared with
        // exactly this course.
        val id = adapter.currentList[0].id!!

        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.like_icon).performClick()
        runMainUntil { adapter.currentList[0].isLiked == true }
        // The comparison is against a one-element list, so a duplicate like or a like on another
        // course would fail it.
        assertEquals(listOf(id), HomeTestBackend.likedIds(token))

        // The view holder is looked up again because the list update after the like may rebind row
        // 0.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.like_icon).performClick()
        runMainUntil { adapter.currentList[0].isLiked == false }
        // The unlike has to reach the server too: the same token's liked list must now come back
        // empty.
        assertEquals(emptyList<String>(), HomeTestBackend.likedIds(token))
    }
}
