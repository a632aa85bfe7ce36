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

            // A section search that finds nothing says so once it has finished.
            vm.submitSearch("No such film")
            waitFor { state.noResultsFound }
        } finally {
            server.stop()
        }
    }

    @Test
    fun m3uPlaylistLoadsThroughLoadForPortal() {
        val server = startStandIn(folder.newFolder()) { dir ->
            // Category 3 has no name, so its channel has a blank group.
            File(dir, "categories.csv").writeText("type,category_id,category_name\nlive,1,Live News\nlive,2,Sport TV\nlive,3,\nvod,10,Action Movies\nvod,11,Comedy\n")
            File(dir, "live.csv").appendText("104,Stand-in Local,3,local.stub,,0,0,1700000000\n")
        }
        try {
            vm.loadPlaylist("${server.url()}/get.php?username=demo&password=demo123&type=m3u_plus")
            waitFor { state.categories.isNotEmpty() }
            assertEquals(listOf("Live News" to 2, "Sport TV" to 1, "General" to 1), state.categories.map { it.name to it.count })
            assertEquals(listOf("Stand-in News", "Stand-in Weather"), state.channels.map { it.name })
            // Sorting the first group keeps the whole playlist for the other groups; ungrouped channels stand under General.
            vm.toggleSort()
            vm.selectCategory(server.portal(PanelType.M3U_URL), state.categories[1])
            waitFor { state.channels.map { it.name } == listOf("Stand-in Sports") }
            vm.selectCategory(server.portal(PanelType.M3U_URL), state.categories[2])
            waitFor { state.channels.map { it.name } == listOf("Stand-in Local") }
            // An entry with no URL line is dropped and the next entry keeps its own URL.
            assertEquals(listOf("B" to "http://b"), M3uParser.INSTANCE.parse("#EXTM3U\n#EXTINF:-1,A\n#EXTINF:-1,B\nhttp://b\n").map { it.name to it.url })
        } finally {
            server.stop()
        }
    }
}
