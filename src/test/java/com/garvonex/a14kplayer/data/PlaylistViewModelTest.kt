package com.garvonex.a14kplayer.data

import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlaylistViewModelTest {
    @get:Rule val folder = TemporaryFolder()

    private val vm = PlaylistViewModel(ApplicationProvider.getApplicationContext())
    private val state get() = vm.uiState.value

    @Test
    fun moviesHubPagesSortsAndKeepsFavourites() {
        // 120 movies in Action, listed Z..A by name so that sorting shows.
        val server = startStandIn(folder.newFolder()) { dir ->
            File(dir, "vod.csv").writeText("stream_id,name,category_id,container_extension,stream_icon,added\n" +
                (1..120).joinToString("") { "${1000 + it},Movie ${"%03d".format(121 - it)},10,mp4,,$it\n" })
        }
        try {
            val portal = server.portal()
            vm.loadForPortal(portal, "vod")
            waitFor { state.channels.size == 50 }
            // Virtual folders first, then the server's categories; a loaded category counts its streams.
            assertEquals(listOf("recently_added", "__favorites__", "__recent__", "10", "11"), state.categories.map { it.id }.takeLast(5))
            assertEquals(listOf(120, 0), state.categories.takeLast(2).map { it.count })
            assertTrue(state.hasMoreChannels)

            vm.loadMoreChannels()
            waitFor { state.channels.size == 100 }
            vm.loadMoreChannels()
            waitFor { state.channels.size == 120 }
            assertFalse(state.hasMoreChannels)

            vm.toggleSort()
            assertEquals(50, state.channels.size)
            assertEquals("Movie 001", state.channels.first().name)
            // A category picked with sort on gives back the portal's order when sort goes off.
            vm.selectCategory(portal, state.categories.first { it.id == "10" })
            waitFor { state.channels.size == 50 }
            vm.toggleSort()
            assertEquals("Movie 120", state.channels.first().name)
            vm.toggleSort()

            val favourite = state.channels[1]
            vm.toggleFavorite(favourite)
            assertEquals(setOf(favourite.url), vm.favoritesFlowFor("vod").value)
            waitFor { state.categories.first { it.id == "__favorites__" }.count == 1 }
            vm.selectCategory(portal, state.categories.first { it.id == "__favorites__" })
            waitFor { state.channels == listOf(favourite) }
        } finally {
            server.stop()
        }
    }

    @Test
    fun m3uPlaylistLoadsThroughLoadForPortal() {
        val server = startStandIn(folder.newFolder()) { dir ->
            File(dir, "categories.csv").writeText("type,category_id,category_name\nlive,1,Live News\nlive,2,Sport TV\nvod,10,Action Movies\nvod,11,Comedy\n")
        }
        try {
            vm.loadPlaylist("${server.url()}/get.php?username=demo&password=demo123&type=m3u_plus")
            waitFor { state.categories.isNotEmpty() }
            assertEquals(listOf("Live News" to 2, "Sport TV" to 1), state.categories.map { it.name to it.count })
            assertEquals(listOf("Stand-in News", "Stand-in Weather"), state.channels.map { it.name })
        } finally {
            server.stop()
        }
    }
}
