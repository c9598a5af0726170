// Stand-in for the Brightcove Player SDK's com.brightcove.player.display.VideoDisplayComponent (not served by any
// registry): the display of a video view, which knows the source it plays.
package com.brightcove.player.display;

import com.brightcove.player.model.Source;
import com.brightcove.player.model.Video;
import com.brightcove.player.view.BaseVideoView;

public class VideoDisplayComponent {
    protected final BaseVideoView videoView;

    public VideoDisplayComponent(BaseVideoView videoView) {
        this.videoView = videoView;
    }

    public Source getCurrentSource() {
        Video video = videoView.getCurrentVideo();
        // Always the first source, where the Brightcove SDK picks one through its source selector.
        return video == null || video.getSources().isEmpty() ? null : video.getSources().get(0);
    }
}
