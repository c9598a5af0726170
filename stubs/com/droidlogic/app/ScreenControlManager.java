// Stand-in for com.droidlogic.app.ScreenControlManager, the projector firmware's screen capture (reached by
// reflection from LuckyStarApi; served by no registry): writes a plain grey picture of the asked size.
package com.droidlogic.app;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

public class ScreenControlManager {
    private static final ScreenControlManager INSTANCE = new ScreenControlManager();

    public static ScreenControlManager getInstance() {
        return INSTANCE;
    }

    /** Writes a JPEG to path; 0 on success, -1 on failure. */
    public int getScreenShot(int width, int height, String path) {
        try {
            BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics g = image.getGraphics();
            g.setColor(Color.DARK_GRAY);
            g.fillRect(0, 0, width, height);
            g.dispose();
            return ImageIO.write(image, "jpg", new File(path)) ? 0 : -1;
        } catch (Exception e) {
            return -1;
        }
    }
}
