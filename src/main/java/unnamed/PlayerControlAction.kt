/*
 * Maps a fixed actionId to one PlayerViewModel call on each invoke, and any id outside 0 to 4,
 * negatives included, falls to the default seekBack.
 */
package unnamed

import com.garvonex.a14kplayer.data.PlayerViewModel

class PlayerControlAction(private val viewModel: PlayerViewModel, private val actionId: Int) : () -> Unit {
    override fun invoke() {
        when (actionId) {
            0 -> viewModel.togglePlayPause()
            1 -> viewModel.seekForward(20_000)
            2 -> viewModel.seekBack(20_000)
            3 -> viewModel.loadStream(viewModel.currentStream)
            4 -> viewModel.seekForward()
            else -> viewModel.seekBack()
        }
    }
}
